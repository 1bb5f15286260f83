/*
 * Read-only entry for one investor, held in the invests lists of FinancingItem, MAItem and
 * NewIssueItem. It carries an id, four name variants, enableClick, status and control ints, an
 * amount, a currency type and a stock string. With no setters, its fields change only through
 * direct field writes.
 */
package cn.com.gardetix.data.model.deals;

public class Invests {
    private String investId;
    private String investFullName;
    private String investShortName;
    private String investIntShortName;
    private String investIntFullName;
    private int investEnableClick;
    private int investStatus;
    /**
     * investAmount is a whole-number long and investCurrencyType is a String, unlike the int
     * currency codes on the event records.
     */
    private long investAmount;
    private String investCurrencyType;
    private String investStock;
    private int controlStatus;

    public String getInvestId() {
        return investId;
    }

    public String getInvestFullName() {
        return investFullName;
    }

    public String getInvestShortName() {
        return investShortName;
    }

    public String getInvestIntShortName() {
        return investIntShortName;
    }

    public String getInvestIntFullName() {
        return investIntFullName;
    }

    public int getInvestEnableClick() {
        return investEnableClick;
    }

    public int getInvestStatus() {
        return investStatus;
    }

    public long getInvestAmount() {
        return investAmount;
    }

    public String getInvestCurrencyType() {
        return investCurrencyType;
    }

    public String getInvestStock() {
        return investStock;
    }

    public int getControlStatus() {
        return controlStatus;
    }
}
