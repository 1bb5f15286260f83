/*
 * Groups one search response by category: agencys, brands, enterprices, funds, lps, orgs, persons,
 * reports and tags, each a list of a nested bean. The outer class and every nested bean implement
 * Serializable, so the whole graph can go through Java serialization as long as the lists
 * themselves are serializable. Getters return the stored lists directly and give null for a
 * category never set. A few setters normalise input: LpsBean and CompanysBean replace an empty
 * short name with "***", while the other beans store values as given.
 */
package cn.com.gardetix.data.model.search;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

public class SearchData implements Serializable {


    /**
     * Only setTags and setReports exist among the outer setters, so the other seven lists are
     * filled reflectively or stay null.
     */
    private List<AgencyBean> agencys;
    private List<BrandBean> brands;
    private List<CompanysBean> enterprices;
    private List<FundsBean> funds;
    private List<LpsBean> lps;
    private List<OrgsBean> orgs;
    private List<PersonBean> persons;
    private List<ReportBean> reports;
    private List<TagsBean> tags;

    public List<BrandBean> getBrands() {
        return brands;
    }

    public List<TagsBean> getTags() {
        return tags;
    }

    /**
     * Replaces the list reference with the argument, null included.
     */
    public void setTags(List<TagsBean> tags) {
        this.tags = tags;
    }

    /**
     * Stores the caller's list itself, not a copy, so later changes to that list show through
     * getReports.
     */
    public void setReports(List<ReportBean> reports) {
        this.reports = reports;
    }

    public List<CompanysBean> getEnterprices() {
        return enterprices;
    }


    public List<OrgsBean> getOrgs() {
        return orgs;
    }

    public List<LpsBean> getLps() {
        return lps;
    }

    public List<FundsBean> getFunds() {
        return funds;
    }


    public List<PersonBean> getPersons() {
        return persons;
    }

    public List<AgencyBean> getAgencys() {
        return agencys;
    }

    /**
     * Returns the stored list itself; callers that modify it change this SearchData too.
     */
    public List<ReportBean> getReports() {
        return reports;
    }


    /**
     * Brand hit with cnName, enName and an enableClick flag; every field has a getter and a
     * setter, all storing values as given.
     */
    public static class BrandBean implements Serializable {


        private String brandId;
        private String cnName;

        public String getBrandId() {
            return brandId;
        }

        public void setBrandId(String brandId) {
            this.brandId = brandId;
        }

        public String getCnName() {
            return cnName;
        }

        public void setCnName(String cnName) {
            this.cnName = cnName;
        }

        public String getEnName() {
            return enName;
        }

        public void setEnName(String enName) {
            this.enName = enName;
        }



        private String enName;

        public int getEnableClick() {
            return enableClick;
        }

        public void setEnableClick(int enableClick) {
            this.enableClick = enableClick;
        }

        /**
         * An int, so it defaults to 0 when never set.
         */
        private int enableClick;


    }

    /**
     * Tag hit pairing an id with tagsName.
     */
    public static class TagsBean implements Serializable {

        /**
         * A boxed Integer, so unlike the int flags it can be null; unboxing getId() into an int
         * without a null check throws NullPointerException.
         */
        private Integer id;
        private String tagsName;

        public Integer getId() {
            return id;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public String getTagsName() {
            return tagsName;
        }

        public void setTagsName(String tagsName) {
            this.tagsName = tagsName;
        }
    }

    /**
     * Report hit: id can only be read from outside, while title can be replaced through setTitle.
     */
    public static class ReportBean implements Serializable {

        private String id;
        private String title;

        public String getId() {
            return id;
        }

        public void setTitle(String title) {
            this.title = title;
        }


        public String getTitle() {
            return title;
        }


    }

    /**
     * Agency hit with fullName, shortName, intFullName, intShortName, a logo and a click flag;
     * setShortName is its only setter and stores input unchanged, so an empty short name stays
     * empty here, unlike in LpsBean.
     */
    public static class AgencyBean implements Serializable {
        /**
         * 字符串
         */
        private String id;

        /**
         * 全称
         */
        private String fullName;

        /**
         * 简称
         */
        private String shortName;

        /**
         * 英文全称
         */
        private String intFullName;

        /**
         * 英文简称
         */
        private String intShortName;

        /**
         * logo路径
         */
        private String logo;
        /**
         * Defaults to 0; no setter exists, so only reflective population changes it.
         */
        private int enableClick;

        public String getId() {
            return id;
        }

        public String getFullName() {
            return fullName;
        }

        public String getShortName() {
            return shortName;
        }

        public String getIntFullName() {
            return intFullName;
        }

        public String getIntShortName() {
            return intShortName;
        }

        public String getLogo() {
            return logo;
        }

        public int getEnableClick() {
            return enableClick;
        }

        /**
         * Stores null or "" unchanged; compare LpsBean.setShortName, which maps both to "***".
         */
        public void setShortName(String shortName) {
            this.shortName = shortName;
        }
    }

    /**
     * Person hit with cnName, enName, id, logo and enableClick; setCnName is the only setter, so
     * the rest stay at their defaults unless filled reflectively.
     */
    public static class PersonBean implements Serializable {

        private String cnName;
        private int enableClick;
        private String enName;
        private String id;
        private String logo;

        public String getCnName() {
            return cnName;
        }

        public String getEnName() {
            return enName;
        }

        public int getEnableClick() {
            return enableClick;
        }

        public String getId() {
            return id;
        }

        public String getLogo() {
            return logo;
        }

        public void setCnName(String cnName) {
            this.cnName = cnName;
        }
    }

    /**
     * Fund hit with the same fields as AgencyBean but a full set of setters, each storing its
     * argument unchanged.
     */
    public static class FundsBean implements Serializable {
        /**
         * 字符串
         */
        private String id;

        /**
         * 全称
         */
        private String fullName;

        /**
         * 简称
         */
        private String shortName;

        /**
         * 英文全称
         */
        private String intFullName;

        /**
         * 英文简称
         */
        private String intShortName;

        /**
         * logo路径
         */
        private String logo;
        /**
         * Int default 0 until setEnableClick runs.
         */
        private int enableClick;

        public void setId(String id) {
            this.id = id;
        }

        public void setFullName(String fullName) {
            this.fullName = fullName;
        }

        /**
         * No placeholder for empty input here, unlike LpsBean and CompanysBean.
         */
        public void setShortName(String shortName) {
            this.shortName = shortName;
        }

        public void setIntFullName(String intFullName) {
            this.intFullName = intFullName;
        }

        public void setIntShortName(String intShortName) {
            this.intShortName = intShortName;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public void setEnableClick(int enableClick) {
            this.enableClick = enableClick;
        }

        public String getId() {
            return id;
        }

        public String getFullName() {
            return fullName;
        }

        public String getShortName() {
            return shortName;
        }

        public String getIntFullName() {
            return intFullName;
        }

        public String getIntShortName() {
            return intShortName;
        }

        public String getLogo() {
            return logo;
        }

        public int getEnableClick() {
            return enableClick;
        }


    }

    /**
     * lps hit with the same fields as AgencyBean; setShortName is its only setter and it rewrites
     * empty input.
     */
    public static class LpsBean implements Serializable {
        /**
         * 字符串
         */
        private String id;

        /**
         * 全称
         */
        private String fullName;

        /**
         * 简称
         */
        private String shortName;

        /**
         * 英文全称
         */
        private String intFullName;

        /**
         * 英文简称
         */
        private String intShortName;

        /**
         * logo路径
         */
        private String logo;
        /**
         * No setter, so it stays 0 unless filled reflectively.
         */
        private int enableClick;

        public void setShortName(String shortName) {


            // TextUtils.isEmpty is true for null and length 0, so setShortName(null) and
            // setShortName("") both store "***" while " " is kept; a field never set stays null,
            // so getShortName can still return null if this setter never ran.
            this.shortName = TextUtils.isEmpty(shortName) ? "***" : shortName;

        }

        public String getId() {
            return id;
        }

        public String getFullName() {
            return fullName;
        }

        public String getShortName() {
            return shortName;
        }

        public String getIntFullName() {
            return intFullName;
        }

        public String getIntShortName() {
            return intShortName;
        }

        public String getLogo() {
            return logo;
        }

        public int getEnableClick() {
            return enableClick;
        }


    }

    /**
     * Org hit shaped like FundsBean, with a plain setter and getter for every field.
     */
    public static class OrgsBean implements Serializable {


        /**
         * 字符串
         */
        private String id;

        /**
         * 全称
         */
        private String fullName;

        /**
         * 简称
         */
        private String shortName;

        /**
         * 英文全称
         */
        private String intFullName;

        /**
         * 英文简称
         */
        private String intShortName;

        /**
         * logo路径
         */
        private String logo;
        private int enableClick;

        public void setId(String id) {
            this.id = id;
        }

        public void setFullName(String fullName) {
            this.fullName = fullName;
        }

        public void setShortName(String shortName) {
            this.shortName = shortName;
        }

        public void setIntFullName(String intFullName) {
            this.intFullName = intFullName;
        }

        public void setIntShortName(String intShortName) {
            this.intShortName = intShortName;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public void setEnableClick(int enableClick) {
            this.enableClick = enableClick;
        }

        public String getId() {
            return id;
        }

        public String getFullName() {
            return fullName;
        }

        public String getShortName() {
            return shortName;
        }

        public String getIntFullName() {
            return intFullName;
        }

        public String getIntShortName() {
            return intShortName;
        }

        public String getLogo() {
            return logo;
        }

        public int getEnableClick() {
            return enableClick;
        }


    }

    /**
     * Company hit with the shared name fields plus industryCv1 and industryCv2; every field has a
     * setter, and setShortName applies the same "***" placeholder as LpsBean.
     */
    public static class CompanysBean implements Serializable {


        /**
         * 字符串
         */
        private String id;


        /**
         * 全称
         */
        private String fullName;

        /**
         * 简称
         */
        private String shortName;

        /**
         * 英文全称
         */
        private String intFullName;

        /**
         * 英文简称
         */
        private String intShortName;

        /**
         * logo路径
         */
        private String logo;
        /**
         * Defaults to 0 until setEnableClick is called.
         */
        private int enableClick;
        /**
         * industryCv1 and industryCv2 are plain strings stored as given; industryCv2 is declared
         * at the end of the class.
         */
        private String industryCv1;

        public String getId() {
            return id;
        }

        public String getFullName() {
            return fullName;
        }

        public String getShortName() {
            return shortName;
        }

        public String getIntFullName() {
            return intFullName;
        }

        public String getIntShortName() {
            return intShortName;
        }

        public String getLogo() {
            return logo;
        }

        public int getEnableClick() {
            return enableClick;
        }

        public String getIndustryCv1() {
            return industryCv1;
        }

        public String getIndustryCv2() {
            return industryCv2;
        }

        public void setIndustryCv1(String industryCv1) {
            this.industryCv1 = industryCv1;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setFullName(String fullName) {
            this.fullName = fullName;
        }

        public void setShortName(String shortName) {
            // Example: after setShortName("") getShortName() returns "***"; after
            // setShortName("abc") it returns "abc".
            this.shortName = TextUtils.isEmpty(shortName) ? "***" : shortName;
        }

        public void setIntFullName(String intFullName) {
            this.intFullName = intFullName;
        }

        public void setIntShortName(String intShortName) {
            this.intShortName = intShortName;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public void setEnableClick(int enableClick) {
            this.enableClick = enableClick;
        }

        public void setIndustryCv2(String industryCv2) {
            this.industryCv2 = industryCv2;
        }

        private String industryCv2;
    }
}
