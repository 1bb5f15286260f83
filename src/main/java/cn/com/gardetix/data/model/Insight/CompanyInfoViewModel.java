/*
 * Holds a company row as ready-made strings plus two int fields. Figures such as peRatioLry, pb
 * and amount are strings, so they are shown as given and need parsing before any arithmetic.
 */
package cn.com.gardetix.data.model.Insight;

/**
 * Display-ready listed company row of the insight page.
 */
public class CompanyInfoViewModel {
    private String companyId;
    private String name;
    /**
     * logo is kept as a string and is not loaded or checked by this class.
     */
    private String logo;
    private String time;
    private String peRatioLry;
    private String pb;
    private String amount;
    /**
     * exchange is a free string; no set of allowed values is enforced here.
     */
    private String exchange;
    /**
     * attentionStatus and enableClick are plain ints that read 0 until their setters run; nothing
     * in this class checks their range.
     */
    private int attentionStatus;
    private int enableClick;

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getPeRatioLry() {
        return peRatioLry;
    }

    public void setPeRatioLry(String peRatioLry) {
        this.peRatioLry = peRatioLry;
    }

    public String getPb() {
        return pb;
    }

    public void setPb(String pb) {
        this.pb = pb;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getExchange() {
        return exchange;
    }

    public void setExchange(String exchange) {
        this.exchange = exchange;
    }

    public int getAttentionStatus() {
        return attentionStatus;
    }

    public void setAttentionStatus(int attentionStatus) {
        this.attentionStatus = attentionStatus;
    }

    public int getEnableClick() {
        return enableClick;
    }

    public void setEnableClick(int enableClick) {
        this.enableClick = enableClick;
    }
}
