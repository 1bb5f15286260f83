/*
 * Holds financing-event filters. Industry, invest rounds, amount ranges, tags, area and times
 * start as empty objects or lists. Six string lists (exit sites, invest types, border status, the
 * two IPO search types, and the invest-site list under the existing comment) start null. isDefault
 * combines all of them with the inherited keyword list to tell whether the search is unfiltered.
 */
package cn.com.gardetix.data.model.searchoptions;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class FinancingSearchOptions extends SearchOptions implements Serializable {

    /**
     * Returns false as soon as one filter is found set, so true means null input or a fully
     * untouched filter set. Industry, tag and area defer to their own isDefault checks.
     * investRounds, moneys and times are read with isEmpty, so none of them may have been set to
     * null.
     */
    public static boolean isDefault(FinancingSearchOptions param) {
        if (param == null)
            return true;
        if (!IndustrySearchParam.isDefault(param.industries))
            return false;
        if (!param.investRounds.isEmpty())
            return false;
        if (!param.moneys.isEmpty())
            return false;
        if (!TagSearchParam.isDefault(param.tag))
            return false;
        if (!AreaSearchParam.isDefault(param.area))
            return false;
        if (!param.times.isEmpty())
            return false;

        // These optional lists are judged by null, not by size. For example, borderStatus set to
        // an empty list still counts as a filter, while investRounds set to an empty list does
        // not.
        if (param.investSitesStr !=null||param.exitSitesStr !=null||param.investTypes !=null || param.borderStatus != null|| param.investIpoSearchType != null||param.exitIpoSearchType != null)
            return false;

        if (!param.getKeyWords().isEmpty())
            return false;
        return true;
    }

    private IndustrySearchParam industries = new IndustrySearchParam();
    /**
     * investRounds starts empty and is tested with isEmpty, unlike the null-based test that
     * ExitsSearchOptions uses for its field of the same name.
     */
    private List<Integer> investRounds = new ArrayList<>();
    private List<AmountSearchParam> moneys = new ArrayList<>();
    private TagSearchParam tag = new TagSearchParam();
    private AreaSearchParam area = new AreaSearchParam();
    private List<TimeSearchParam> times = new ArrayList<>();

    /**在投地点*/
    private List<String> investSitesStr;
    /**
     * This list and the ones after it have only setters, so within this class they are read solely
     * by isDefault.
     */
    private List<String> exitSitesStr;
    private List<String> investTypes;
    private List<String> borderStatus;
    private List<String> investIpoSearchType;
    private List<String> exitIpoSearchType;


    public IndustrySearchParam getIndustries() {
        return industries;
    }

    public void setIndustries(IndustrySearchParam industries) {
        this.industries = industries;
    }

    public List<Integer> getInvestRounds() {
        return investRounds;
    }

    public void setInvestRounds(List<Integer> investRounds) {
        this.investRounds = investRounds;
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
}
