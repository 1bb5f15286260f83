/*
 * Holds one company's display strings, such as name, time, address, round, money, listing details,
 * income, ratios and valuation. It also has int status fields for listing, attention and
 * clickability. Five setters replace a null or empty argument with a fixed placeholder text, so
 * readers of those fields get a string to show instead of nothing. The other setters store
 * whatever they are given.
 */
package cn.com.gardetix.data.model.industrychain;

import android.text.TextUtils;

public class IndustryCompanyViewModel {
    private String companyId;
    private String logo;
    private String name;
    private String time;
    private String address;
    private String round;
    private String money;
    private String ipoType;
    private String ipoTime;
    private String income;
    private String peTTM;
    private String pbMQR;
    private String valuation;

    public int getCompanyIsIpo() {
        return companyIsIpo;
    }

    public void setCompanyIsIpo(int companyIsIpo) {
        this.companyIsIpo = companyIsIpo;
    }

    private int companyIsIpo;

    public String getPbMQR() {
        return pbMQR;
    }

    public String getValuation() {
        return valuation;
    }

    /**
     * Unlike the money, income and ratio setters, valuation and ipoTime take no placeholder, so
     * null or empty input is stored as is.
     */
    public void setValuation(String valuation) {
        this.valuation = valuation;
    }

    public void setPbMQR(String pbMQR) {
        // TextUtils.isEmpty is true only for null and for zero length. So setPbMQR(null) and
        // setPbMQR("") both store the placeholder, while a single space is kept as given.
        this.pbMQR = TextUtils.isEmpty(pbMQR) ? "未披露" : pbMQR;
    }

    public String getPeTTM() {
        return peTTM;
    }

    public void setPeTTM(String peTTM) {
        this.peTTM = TextUtils.isEmpty(peTTM) ? "未披露" : peTTM;
    }

    public String getIncome() {
        return income;
    }

    public void setIncome(String income) {
        // The placeholder is applied only when this setter runs. A new instance whose setter was
        // never called still returns null here.
        this.income = TextUtils.isEmpty(income) ? "未披露" : income;
    }

    public String getIpoTime() {
        return ipoTime;
    }

    public void setIpoTime(String ipoTime) {
        this.ipoTime = ipoTime;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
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

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getRound() {
        return round;
    }

    public void setRound(String round) {
        this.round = round;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = TextUtils.isEmpty(money) ? "未披露" : money;
    }

    public String getIpoType() {
        return ipoType;
    }

    public void setIpoType(String ipoType) {
        // This setter uses its own placeholder text, distinct from the one the money, income and
        // ratio setters use.
        this.ipoType = TextUtils.isEmpty(ipoType) ? "未上市" : ipoType;
    }

    public int getAttentionStatus() {
        return attentionStatus;
    }

    public void setAttentionStatus(int attentionStatus) {
        this.attentionStatus = attentionStatus;
    }

    private int attentionStatus;

    public int getEnableClick() {
        return enableClick;
    }

    public void setEnableClick(int enableClick) {
        this.enableClick = enableClick;
    }

    private int enableClick;
}
