/*
 * New-issue search filters built on SearchOptions keywords, with a static check for whether any
 * filter is set. The constructor fills industries, ipoTypes, moneys, tag, area and times. The six
 * list fields from tradeStatuss to exchangeIds start null and have setters but no getters, so
 * inside this class only isDefault reads them.
 */
package cn.com.gardetix.data.model.searchoptions;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class NewIssueSearchOptions extends SearchOptions implements Serializable {
    private IndustrySearchParam industries;
    private List<Integer> ipoTypes;
    private List<AmountSearchParam> moneys;
    private TagSearchParam tag;
    private AreaSearchParam area;
    private List<TimeSearchParam> times;
    /**
     * This field and the five after it count as unset only while null, so an empty list given to
     * any of their setters still marks the options as non-default.
     */
    private List<String> tradeStatuss;
    private List<String> investSitesStr;
    private List<String> exitSitesStr;
    private List<String> investIpoSearchType;
    private List<String> exitIpoSearchType;
    private List<String> exchangeIds;

    /**
     * Starts these six as empty values because isDefault examines their contents. ipoTypes, moneys
     * and times must stay non-null, since isEmpty is called on them.
     */
    public NewIssueSearchOptions() {
        industries = new IndustrySearchParam();
        ipoTypes = new ArrayList<>();
        moneys = new ArrayList<>();
        tag = new TagSearchParam();
        area = new AreaSearchParam();
        times = new ArrayList<>();
    }

    /**
     * True for null options, or when every filter keeps its constructor state and the inherited
     * keywords are empty; && stops at the first filter that differs. Example: setExchangeIds(new
     * ArrayList<>()) leaves exchangeIds non-null, so that test fails and the result is false
     * although no exchange is chosen.
     */
    public static boolean isDefault(NewIssueSearchOptions options) {
        return options == null ||
                (IndustrySearchParam.isDefault(options.industries)
                        && options.ipoTypes.isEmpty()
                        && options.moneys.isEmpty()
                        && TagSearchParam.isDefault(options.tag)
                        && AreaSearchParam.isDefault(options.area)
                        && options.times.isEmpty()
                        && options.investSitesStr == null
                        && options.exitSitesStr == null
                        && options.investIpoSearchType == null
                        && options.exitIpoSearchType == null
                        && options.tradeStatuss == null
                        && options.exchangeIds == null
                        && options.getKeyWords().isEmpty());
    }

    public IndustrySearchParam getIndustries() {
        return industries;
    }

    public void setIndustries(IndustrySearchParam industries) {
        this.industries = industries;
    }

    public List<Integer> getIpoTypes() {
        return ipoTypes;
    }

    public void setIpoTypes(List<Integer> ipoTypes) {
        this.ipoTypes = ipoTypes;
    }

    public List<AmountSearchParam> getMoneys() {
        return moneys;
    }

    public void setMoneys(List<AmountSearchParam> moneys) {
        this.moneys = moneys;
    }

    public TagSearchParam getTag() {
        return tag;
    }

    public void setTag(TagSearchParam tag) {
        this.tag = tag;
    }

    public AreaSearchParam getArea() {
        return area;
    }

    public void setArea(AreaSearchParam area) {
        this.area = area;
    }

    public List<TimeSearchParam> getTimes() {
        return times;
    }

    public void setTimes(List<TimeSearchParam> times) {
        this.times = times;
    }

    public void setInvestSitesStr(List<String> investSitesStr) {
        this.investSitesStr = investSitesStr;
    }

    public void setExitSitesStr(List<String> exitSitesStr) {
        this.exitSitesStr = exitSitesStr;
    }

    public void setInvestIpoSearchType(List<String> investIpoSearchType) {
        this.investIpoSearchType = investIpoSearchType;
    }

    /**
     * No getter exists for this list, nor for tradeStatuss, investSitesStr, exitSitesStr,
     * investIpoSearchType or exchangeIds.
     */
    public void setExitIpoSearchType(List<String> exitIpoSearchType) { this.exitIpoSearchType = exitIpoSearchType; }

    public void setTradeStatuss(List<String> tradeStatuss) {
        this.tradeStatuss = tradeStatuss;
    }

    public void setExchangeIds(List<String> exchangeIds) {
        this.exchangeIds = exchangeIds;
    }
}
