/*
 * Holds fund search filters (industry, tags, fund types, area, times, and a source list that
 * starts null) together with the inherited keywords. A static check tells whether the search is
 * unfiltered.
 */
package cn.com.gardetix.data.model.searchoptions;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class FundSearchOptions extends SearchOptions implements Serializable {

    /**
     * Returns true for null, or when all of these hold: industry, tag and area pass their own
     * isDefault, fundTypes and times are empty, sources is null, and the keywords are empty. The
     * first filter found set ends the check with false. fundTypes and times must not have been set
     * to null, because isEmpty is called on them.
     */
    public static boolean isDefault(FundSearchOptions param) {
        if (param == null)
            return true;
        if (!IndustrySearchParam.isDefault(param.industries))
            return false;

        if (!TagSearchParam.isDefault(param.tag))
            return false;
        if (!param.fundTypes.isEmpty())
            return false;
        if (!AreaSearchParam.isDefault(param.area))
            return false;
        if (!param.times.isEmpty())
            return false;
        // sources counts as a filter whenever it is non-null, so an empty list passed to
        // setSources makes the search non-default.
        if (param.sources!= null)
            return false;
        if (!param.getKeyWords().isEmpty())
            return false;
        return true;
    }

    private IndustrySearchParam industries = new IndustrySearchParam();
    private TagSearchParam tag = new TagSearchParam();
    private List<Integer> fundTypes = new ArrayList<>();
    private AreaSearchParam area = new AreaSearchParam();
    private List<TimeSearchParam> times = new ArrayList<>();

    public IndustrySearchParam getIndustries() {
        return industries;
    }

    public void setIndustries(IndustrySearchParam industries) {
        this.industries = industries;
    }

    public TagSearchParam getTag() {
        return tag;
    }

    public void setTag(TagSearchParam tag) {
        this.tag = tag;
    }

    public List<Integer> getFundTypes() {
        return fundTypes;
    }

    public void setFundTypes(List<Integer> fundTypes) {
        this.fundTypes = fundTypes;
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

    public void setSources(List<String> sources) {
        this.sources = sources;
    }

    /**
     * sources is declared after its setter. It starts null, and this class declares no getter for
     * it.
     */
    private List<String> sources;

}
