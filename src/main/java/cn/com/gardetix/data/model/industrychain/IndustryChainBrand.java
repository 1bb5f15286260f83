/*
 * Describes an investment brand with its names, logo, event and company counts, managed money with
 * a currency code, type labels and a list of ChainBrandEvent entries. Three fields carry Gson
 * SerializedName annotations, so their JSON keys differ from the Java field names. The other
 * fields use their own names under Gson's default naming. Accessors are plain getters and setters
 * with no validation.
 */
package cn.com.gardetix.data.model.industrychain;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class IndustryChainBrand {
    private String brandId;
    /**
     * Gson reads and writes this field under the key enName. Renaming the Java field is therefore
     * harmless, but changing the annotation value stops it matching existing JSON.
     */
    @SerializedName("enName")
    private String brandEnName;
    @SerializedName("cnName")
    private String brandCnName;
    private int eventCount;
    private int companyCount;
    /**
     * The amount is held as a long, and its currency is given separately by
     * managementCurrencyType. Nothing here converts between them.
     */
    private long managementMoney;
    private int managementCurrencyType;
    /**
     * The JSON key is the singular brandType while the field is a List, so the payload value has
     * to be a JSON array for Gson to fill it.
     */
    @SerializedName("brandType")
    private List<String> brandTypes;

    public String getBrandId() {
        return brandId;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public String getBrandEnName() {
        return brandEnName;
    }

    public void setBrandEnName(String brandEnName) {
        this.brandEnName = brandEnName;
    }

    public String getBrandCnName() {
        return brandCnName;
    }

    public void setBrandCnName(String brandCnName) {
        this.brandCnName = brandCnName;
    }

    public int getEventCount() {
        return eventCount;
    }

    public void setEventCount(int eventCount) {
        this.eventCount = eventCount;
    }

    public int getCompanyCount() {
        return companyCount;
    }

    public void setCompanyCount(int companyCount) {
        this.companyCount = companyCount;
    }

    public long getManagementMoney() {
        return managementMoney;
    }

    public void setManagementMoney(long managementMoney) {
        this.managementMoney = managementMoney;
    }

    public int getManagementCurrencyType() {
        return managementCurrencyType;
    }

    public void setManagementCurrencyType(int managementCurrencyType) {
        this.managementCurrencyType = managementCurrencyType;
    }

    public List<String> getBrandTypes() {
        return brandTypes;
    }

    public void setBrandTypes(List<String> brandTypes) {
        this.brandTypes = brandTypes;
    }

    public List<ChainBrandEvent> getIndustryChainBrandInvestEvents() {
        return industryChainBrandInvestEvents;
    }

    public void setIndustryChainBrandInvestEvents(List<ChainBrandEvent> industryChainBrandInvestEvents) {
        this.industryChainBrandInvestEvents = industryChainBrandInvestEvents;
    }

    private List<ChainBrandEvent> industryChainBrandInvestEvents;

    private String logo;
    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getLogo() {
        return logo;
    }

    private int enableClick;

    public int getEnableClick() {
        return enableClick;
    }

    public void setEnableClick(int enableClick) {
        this.enableClick = enableClick;
    }
}
