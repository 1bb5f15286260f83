/*
 * MA search filters built on the keyword support of SearchOptions, with a static check for whether
 * anything is selected. The constructor fills industries, moneys, tag, area and times. The eight
 * list fields from tradeStatuss to investRounds start null and have setters but no getters, so
 * inside this class only isDefault reads them.
 */
package cn.com.gardetix.data.model.searchoptions;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MASearchOptions extends SearchOptions implements Serializable {
    private IndustrySearchParam industries;
    private List<AmountSearchParam> moneys;
    private TagSearchParam tag;
    private AreaSearchParam area;
    private List<TimeSearchParam> times;
    /**
     * Each field from here to investRounds counts as unset only while null. An empty list passed
     * to its setter still makes isDefault return false.
     */
    private List<String> tradeStatuss;
    private List<String> investSitesStr;
    private List<String> exitSitesStr;
    private List<String> investTypes;
    private List<String> borderStatus;
    private List<String> investIpoSearchType;
    private List<String> exitIpoSearchType;
    private List<Integer> investRounds;

    /**
     * Starts these five as empty values because isDefault examines their contents instead of
     * testing for null. moneys and times in particular must stay non-null, since isEmpty is called
     * on them.
     */
    public MASearchOptions() {
        industries = new IndustrySearchParam();
        moneys = new ArrayList<>();
        tag = new TagSearchParam();
        area = new AreaSearchParam();
        times = new ArrayList<>();
    }

    /**
     * Returns true for null options. Otherwise it is true only when every filter matches its
     * constructor state and the inherited keywords are empty. Example: after setInvestRounds(new
     * ArrayList<>()), the investRounds == null test fails, && stops there, and the result is false
     * even though no round is chosen. Checks run in field order, so the first non-default filter
     * ends the evaluation.
     */
    public static boolean isDefault(MASearchOptions options) {
        return options == null ||
                (IndustrySearchParam.isDefault(options.industries)
                        && options.moneys.isEmpty()
                        && TagSearchParam.isDefault(options.tag)
                        && AreaSearchParam.isDefault(options.area)
                        && options.times.isEmpty()
                        && options.investSitesStr == null
                        && options.exitSitesStr == null
                        && options.investTypes == null
                        && options.borderStatus == null
                        && options.investIpoSearchType == null
                        && options.exitIpoSearchType == null
                        && options.tradeStatuss == null
                        && options.investRounds == null
                        && options.getKeyWords().isEmpty());
    }

    public IndustrySearchParam getIndustries() {
        return industries;
    }

    public void setIndustries(IndustrySearchParam industries) {
        this.industries = industries;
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

    public void setInvestTypes(List<String> investTypes) {
        this.investTypes = investTypes;
    }

    public void setBorderStatus(List<String> borderStatus) {
        this.borderStatus = borderStatus;
    }
    public void setInvestIpoSearchType(List<String> investIpoSearchType) {
        this.investIpoSearchType = investIpoSearchType;
    }
    public void setExitIpoSearchType(List<String> exitIpoSearchType) {
        this.exitIpoSearchType = exitIpoSearchType;
    }

    public void setInvestRounds(List<Integer> investRounds) {
        this.investRounds = investRounds;
    }

    public void setTradeStatuss(List<String> tradeStatuss) {
        this.tradeStatuss = tradeStatuss;
    }
}
