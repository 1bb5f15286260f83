/*
 * Holds one brand row for display, plus a nested BrandType that pairs a code with its text; the
 * row keeps a list of these in brandTypes. Every accessor stores or returns its field as is, so
 * getBrandTypes returns the same list reference it was given. That list stays null until
 * setBrandTypes runs.
 */
package cn.com.gardetix.data.model.brand;

import java.util.List;

/**
 * Display-ready brand row.
 */
public class BrandItemViewModel {
    private String id;
    private String logo;
    private String name;
    /**
     * totalMoney is text, not a number, so any sum or sort has to happen before it is set.
     */
    private String totalMoney;
    private String text1;
    private String text2;
    private int enableClick;
    private List<BrandType> brandTypes;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTotalMoney() {
        return totalMoney;
    }

    public void setTotalMoney(String totalMoney) {
        this.totalMoney = totalMoney;
    }

    public String getText1() {
        return text1;
    }

    public void setText1(String text1) {
        this.text1 = text1;
    }

    public String getText2() {
        return text2;
    }

    public void setText2(String text2) {
        this.text2 = text2;
    }

    public int getEnableClick() {
        return enableClick;
    }

    public void setEnableClick(int enableClick) {
        this.enableClick = enableClick;
    }

    public List<BrandType> getBrandTypes() {
        return brandTypes;
    }

    public void setBrandTypes(List<BrandType> brandTypes) {
        this.brandTypes = brandTypes;
    }

    /**
     * A brand type label: its code and text.
     */
    public static class BrandType {
        /**
         * The code is an Integer rather than an int, so it can be null; a BrandType made with the
         * no-argument constructor has both code and text null.
         */
        private Integer code;
        private String text;

        public BrandType() {
        }

        /**
         * Sets both fields at once, and passing null for code is allowed.
         */
        public BrandType(Integer code, String text) {
            this.code = code;
            this.text = text;
        }

        public Integer getCode() {
            return code;
        }

        public void setCode(Integer code) {
            this.code = code;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }
    }
}
