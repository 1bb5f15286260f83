/*
 * Holds a brand's two name variants and its event count as plain fields. Either name may be null
 * independently of the other.
 */
package cn.com.gardetix.data.model.industrychain;

/**
 * Brand with its event count in an industry chain's main data.
 */
public class BrandInvestBean {
    private String brandCnName;
    private String brandEnName;
    /**
     * eventCount starts at 0 until setEventCount is called.
     */
    private int eventCount;

    public String getBrandCnName() {
        return brandCnName;
    }

    public void setBrandCnName(String brandCnName) {
        this.brandCnName = brandCnName;
    }

    public String getBrandEnName() {
        return brandEnName;
    }

    public void setBrandEnName(String brandEnName) {
        this.brandEnName = brandEnName;
    }

    public int getEventCount() {
        return eventCount;
    }

    public void setEventCount(int eventCount) {
        this.eventCount = eventCount;
    }
}
