/*
 * Mutable bean for one LP record: a company id, four name variants (short and full, plus the
 * Int-prefixed short and full), an lpType code and an enableClick int. Accessors store and return
 * values unchanged, with no validation or defaults beyond Java's own.
 */
package cn.com.gardetix.data.model.brand;

public class BrandLpData {
    private String lpCompanyId;
    private String lpShortName;
    private String lpFullName;
    private String lpIntShortName;
    private String lpIntFullName;
    /**
     * Both ints default to 0 when never set, so a reader cannot tell an unset value from an
     * explicit 0.
     */
    private int lpType;
    private int enableClick;

    public String getLpCompanyId() {
        return lpCompanyId;
    }

    public void setLpCompanyId(String lpCompanyId) {
        this.lpCompanyId = lpCompanyId;
    }

    public String getLpShortName() {
        return lpShortName;
    }

    public void setLpShortName(String lpShortName) {
        this.lpShortName = lpShortName;
    }

    public String getLpFullName() {
        return lpFullName;
    }

    public void setLpFullName(String lpFullName) {
        this.lpFullName = lpFullName;
    }

    public String getLpIntShortName() {
        return lpIntShortName;
    }

    public void setLpIntShortName(String lpIntShortName) {
        this.lpIntShortName = lpIntShortName;
    }

    public String getLpIntFullName() {
        return lpIntFullName;
    }

    public void setLpIntFullName(String lpIntFullName) {
        this.lpIntFullName = lpIntFullName;
    }

    public int getLpType() {
        return lpType;
    }

    public void setLpType(int lpType) {
        this.lpType = lpType;
    }

    public int getEnableClick() {
        return enableClick;
    }

    public void setEnableClick(int enableClick) {
        this.enableClick = enableClick;
    }
}
