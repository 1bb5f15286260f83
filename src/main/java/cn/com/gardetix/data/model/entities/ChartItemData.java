/*
 * Read-only chart entry made of seven String fields exposed through getters, with no method in
 * this class assigning any of them.
 */
package cn.com.gardetix.data.model.entities;

public class ChartItemData {

    private String coordinate;
    private String shortName;
    private String fullName;
    private String intShortName;
    private String intFullName;
    /**
     * count and money are Strings, not numbers, so callers must parse them before doing any
     * arithmetic.
     */
    private String count;
    private String money;

    public String getCoordinate() {
        return coordinate;
    }

    public String getShortName() {
        return shortName;
    }

    public String getFullName() {
        return fullName;
    }

    public String getIntShortName() {
        return intShortName;
    }

    public String getIntFullName() {
        return intFullName;
    }

    public String getCount() {
        return count;
    }

    public String getMoney() {
        return money;
    }
}
