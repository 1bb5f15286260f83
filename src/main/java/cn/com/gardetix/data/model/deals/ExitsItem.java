/*
 * Read-only view of one exit record. It covers the company side (ids, logo, name variants, click
 * and round ints, transaction date, modify time) and the exit side (exit names, stock, type,
 * status, value, currency code, effective money, and the computeIncome and computeIrr strings). It
 * declares getters but no setters or constructor, so outside code can fill its private fields only
 * by writing them directly, as reflection-based mapping does; otherwise every field keeps its Java
 * default.
 */
package cn.com.gardetix.data.model.deals;

public class ExitsItem {
    private String eventId;
    private String exitId;
    private String companyId;
    private String logo;
    private String companyName;
    private String fullName;
    private String shortName;
    private String intFullName;
    private String intShortName;
    private int companyEnableClick;
    /**
     * transactionDate is a long while modifyTime is a String, so the two time fields need
     * different handling when compared or formatted.
     */
    private long transactionDate;
    private int investRound;
    private int enableClick;
    private String modifyTime;
    private int tradeMagnitude;

    /**
     * companyEnableClick, enableClick and exitEnableClick are three separate ints, each returned
     * as stored with no link between them.
     */
    private int exitEnableClick;
    private String thistransfer;
    private String exitStock;
    private int exitType;
    private String exitFullName;
    private String exitShortName;
    private String exitIntShortName;
    private String exitIntFullName;
    private int exitStatus;
    /**
     * exitValue, computeIncome and computeIrr are Strings whereas effectiveMoney is a double. No
     * parsing happens here, so any arithmetic across them must parse the strings first.
     */
    private String exitValue;
    private int exitCurrencyType;
    private double effectiveMoney;
    private String computeIncome;
    private String computeIrr;

    public String getEventId() {
        return eventId;
    }

    public String getExitId() {
        return exitId;
    }

    public String getExitFullName() {
        return exitFullName;
    }

    public String getExitShortName() {
        return exitShortName;
    }

    public String getExitIntShortName() {
        return exitIntShortName;
    }

    public String getExitIntFullName() {
        return exitIntFullName;
    }

    public int getExitEnableClick() {
        return exitEnableClick;
    }

    public String getThistransfer() {
        return thistransfer;
    }

    public String getExitStock() {
        return exitStock;
    }

    public int getExitType() {
        return exitType;
    }

    public int getExitStatus() {
        return exitStatus;
    }

    public String getExitValue() {
        return exitValue;
    }

    public int getExitCurrencyType() {
        return exitCurrencyType;
    }

    public double getEffectiveMoney() {
        return effectiveMoney;
    }

    public String getComputeIncome() {
        return computeIncome;
    }

    public String getComputeIrr() {
        return computeIrr;
    }

    public String getCompanyId() {
        return companyId;
    }

    public String getLogo() {
        return logo;
    }

    public String getCompanyName() {
        return companyName;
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

    public int getCompanyEnableClick() {
        return companyEnableClick;
    }

    public long getTransactionDate() {
        return transactionDate;
    }

    public int getEnableClick() {
        return enableClick;
    }

    public String getModifyTime() {
        return modifyTime;
    }

    public int getTradeMagnitude() {
        return tradeMagnitude;
    }

    public int getInvestRound() {
        return investRound;
    }
}
