/*
 * Holds one brand row of an industry chain for display, with counts, amount text and a list of
 * type labels in the nested BrandType. Getters return the stored values and the list itself, so
 * editing the returned list edits this row.
 */
package cn.com.gardetix.data.model.industrychain;

import java.util.List;

/**
 * Display-ready brand row of an industry chain.
 */
public class BrandViewModel {
    private String brandId;
    private String brandName;
    private String logoUrl;
    /**
     * amount is a String, so no numeric check is done here.
     */
    private String amount;
    private int enableClick;
    /**
     * companyCount and eventCount start at 0 and are set independently.
     */
    private int companyCount;
    private int eventCount;
    /**
     * brandTypes starts null, unlike ChainNode.children, so code reading it must handle a missing
     * list.
     */
    private List<BrandType> brandTypes;

    public String getBrandId() {
        return brandId;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public int getEnableClick() {
        return enableClick;
    }

    public void setEnableClick(int enableClick) {
        this.enableClick = enableClick;
    }

    public int getCompanyCount() {
        return companyCount;
    }

    public void setCompanyCount(int companyCount) {
        this.companyCount = companyCount;
    }

    public int getEventCount() {
        return eventCount;
    }

    public void setEventCount(int eventCount) {
        this.eventCount = eventCount;
    }

    public List<BrandType> getBrandTypes() {
        return brandTypes;
    }

    public void setBrandTypes(List<BrandType> brandTypes) {
        this.brandTypes = brandTypes;
    }

    /**
     * A brand type label.
     */
    public static class BrandType {
        /**
         * BrandType is a plain id and name pair, and both start null.
         */
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
