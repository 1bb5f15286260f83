/*
 * Carries two string filters, a brand id string and a chain code, both null until set. It has no
 * isDefault check and no inherited keyword list.
 */
package cn.com.gardetix.data.model.searchoptions;

public class ChainBrandEventSearchOptions {

    private String brandIdStr;
    private String chainCode;

    public String getBrandIdStr() {
        return brandIdStr;
    }

    public void setBrandIdStr(String brandIdStr) {
        this.brandIdStr = brandIdStr;
    }

    public String getChainCode() {
        return chainCode;
    }

    public void setChainCode(String chainCode) {
        this.chainCode = chainCode;
    }

}
