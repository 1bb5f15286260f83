/*
 * Holds display values for an industry chain summary. The event count and invested amount are
 * Strings, while their ratios and the two market valuations are doubles; it also holds a brand
 * investment list and two Float series. The field names match those in
 * MainContentData.EventCountBean and ValuationBean, but here counts and amounts are text and the
 * series are Float lists. Copying data across from those beans therefore needs formatting and type
 * conversion.
 */
package cn.com.gardetix.data.model.industrychain;

import java.util.List;

public class IndustryChainViewModel {

    /**
     * These are Strings rather than numbers, so any formatting happens before the setter runs. The
     * getter returns the text exactly as given, including null.
     */
    private String eventNum;
    private String investAmount;

    public String getValuationAmount() {
        return valuationAmount;
    }

    public void setValuationAmount(String valuationAmount) {
        this.valuationAmount = valuationAmount;
    }

    private String valuationAmount;

    private double investAmountRatio;
    private double eventNumRatio;
    private double hkStockValuation;

    public List<BrandInvestBean> getBrandInvestCount() {
        return brandInvestCount;
    }

    public void setBrandInvestCount(List<BrandInvestBean> brandInvestCount) {
        this.brandInvestCount = brandInvestCount;
    }

    private List<BrandInvestBean> brandInvestCount;
    /**
     * The two Float series are held independently, and nothing here ties their lengths together.
     * Code that reads both by a shared index has to check both sizes.
     */
    private List<Float> eventCountList;
    private List<Float> eventMoneyList;
    private double astockValuation;

    public double getAstockValuation() {
        return astockValuation;
    }

    public void setAstockValuation(double astockValuation) {
        this.astockValuation = astockValuation;
    }

    public double getHkStockValuation() {
        return hkStockValuation;
    }

    public void setHkStockValuation(double hkStockValuation) {
        this.hkStockValuation = hkStockValuation;
    }

    public double getEventNumRatio() {
        return eventNumRatio;
    }

    public void setEventNumRatio(double eventNumRatio) {
        this.eventNumRatio = eventNumRatio;
    }

    public double getInvestAmountRatio() {
        return investAmountRatio;
    }

    public void setInvestAmountRatio(double investAmountRatio) {
        this.investAmountRatio = investAmountRatio;
    }

    public String getInvestAmount() {
        return investAmount;
    }

    public void setInvestAmount(String investAmount) {
        this.investAmount = investAmount;
    }

    public String getEventNum() {
        return eventNum;
    }

    public void setEventNum(String eventNum) {
        this.eventNum = eventNum;
    }

    public List<Float> getEventCountList() {
        return eventCountList;
    }

    public void setEventCountList(List<Float> eventCountList) {
        this.eventCountList = eventCountList;
    }

    public List<Float> getEventMoneyList() {
        return eventMoneyList;
    }

    public void setEventMoneyList(List<Float> eventMoneyList) {
        this.eventMoneyList = eventMoneyList;
    }
}
