/*
 * Read-only record of one company: ids, names, logo, location, listing, amount and status fields.
 * Fields are private with getters only and no constructor, so within this class each keeps its
 * default (null, 0 or 0.0) unless written directly, for example by reflection. amountActual,
 * financeAmount and valuation are doubles, while tradeMagnitude and currencyType are separate ints
 * that nothing here applies to them.
 */
package cn.com.gardetix.data.model.industrychain;

/**
 * 产业链公司
 */

public class ChainCompanyItem {
    /**
     * companyIsIpo is an int and ipoType a String, both stored independently of ipoDate, which
     * stays 0 when unset.
     */
    private int companyIsIpo; //是否已IPO

    private double pbMQR;
    private double peTTM;
    private double income;

    private long ipoDate; //IPO时间
    private String ipoType; //上市方式

    private String companyId;
    private String fullName;
    private String shortName;
    private String intFullName;
    private String intShortName;
    private String logo;
    private long beginTime;
    private String country;
    private String province;
    private String city;
    private int investRound;
    private String companyStatus;//公司状态
    private double amountActual; //金额
    private int tradeMagnitude; //金额缩放尺度
    private int currencyType; //币种
    /**
     * financeAmount and amountActual are separate doubles, and neither getter derives from the
     * other.
     */
    private double financeAmount;
    private double valuation; //估值
    /*
    * enableClick = 1 时 才能点击并跳转公司详情
    * */
    private int enableClick;
    private int attentionStatus;

    public int getCompanyIsIpo() {
        return companyIsIpo;
    }

    public double getPbMQR() {
        return pbMQR;
    }

    public double getPeTTM() {
        return peTTM;
    }

    public double getIncome() {
        return income;
    }

    public long getIpoDate() {
        return ipoDate;
    }

    public String getIpoType() {
        return ipoType;
    }

    public String getCompanyId() {
        return companyId;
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

    public long getBeginTime() {
        return beginTime;
    }

    public String getCountry() {
        return country;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public int getInvestRound() {
        return investRound;
    }

    public String getCompanyStatus() {
        return companyStatus;
    }

    public double getAmountActual() {
        return amountActual;
    }

    public int getTradeMagnitude() {
        return tradeMagnitude;
    }

    public int getCurrencyType() {
        return currencyType;
    }

    public double getFinanceAmount() {
        return financeAmount;
    }

    public double getValuation() {
        return valuation;
    }

    public int getEnableClick() {
        return enableClick;
    }

    /**
     * attentionStatus is a raw int, and this class does not restrict it to particular values.
     */
    public int getAttentionStatus() {
        return attentionStatus;
    }
}
