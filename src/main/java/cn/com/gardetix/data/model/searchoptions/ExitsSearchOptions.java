/*
 * Holds exit-search filters. Industry, exit status, amount ranges, tags, area and times start as
 * empty objects or lists. Seven further lists start null: invest and exit sites, invest types, the
 * two IPO search types, trade statuses and invest rounds. isDefault reads every one of them, plus
 * the inherited keywords, to decide whether any filter is in effect.
 */
package cn.com.gardetix.data.model.searchoptions;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ExitsSearchOptions extends SearchOptions implements Serializable {

    /**
     * Returns true only for null input, or when every filter still matches its starting state. The
     * first filter found set returns false. Nested industry, tag and area objects count as default
     * when null. exitStatus, moneys and times have isEmpty called on them directly, so passing
     * null to their setters makes this method throw a NullPointerException.
     */
    public static boolean isDefault(ExitsSearchOptions param) {
        if (param == null)
            return true;
        if (!IndustrySearchParam.isDefault(param.industries))
            return false;
        if (!param.exitStatus.isEmpty())
            return false;
        if (!param.moneys.isEmpty())
            return false;
        if (!TagSearchParam.isDefault(param.tag))
            return false;
        if (!AreaSearchParam.isDefault(param.area))
            return false;
        if (!param.times.isEmpty())
            return false;
        // The seven optional lists count as set whenever they are non-null, even when empty. For
        // example, setTradeStatuss(new ArrayList<>()) on a fresh instance is enough to make the
        // result false.
        if (param.investSitesStr !=null||param.exitSitesStr !=null||param.investTypes !=null || param.investIpoSearchType != null||param.exitIpoSearchType != null||param.tradeStatuss !=null || param.investRounds != null)
            return false;
        if (!param.getKeyWords().isEmpty())
            return false;
        return true;
    }

    private IndustrySearchParam industries = new IndustrySearchParam();
    /**
     * These three lists start empty and are tested with isEmpty, unlike the null-tested lists
     * declared below them.
     */
    private List<String> exitStatus = new ArrayList<>();
    private List<AmountSearchParam> moneys = new ArrayList<>();
    private TagSearchParam tag = new TagSearchParam();
    private AreaSearchParam area = new AreaSearchParam();
    private List<TimeSearchParam> times = new ArrayList<>();

    private List<String> investSitesStr;

    private List<String> exitSitesStr;
    private List<String> investTypes;
    private List<String> investIpoSearchType;
    private List<String> exitIpoSearchType;

    private List<String> tradeStatuss;

    /**
     * investRounds starts null here and has only a setter, so isDefault tests it by null.
     * FinancingSearchOptions instead starts its investRounds as an empty list.
     */
    private List<Integer> investRounds;
    public IndustrySearchParam getIndustries() {
        return industries;
    }

    public void setIndustries(IndustrySearchParam industries) {
        this.industries = industries;
    }

    public List<String> getExitStatus() {
        return exitStatus;
    }

    public void setExitStatus(List<String> exitStatus) {
        this.exitStatus = exitStatus;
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
