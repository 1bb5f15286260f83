/*
 * Collects company search filters (industries, tags, area, invest rounds, times, company status
 * and IPO status) alongside the inherited keywords. The setters for rounds, times and company
 * status replace null with a new empty list, which keeps isDefault from failing on those fields.
 * ipoStatus is stored as given and starts null.
 */
package cn.com.gardetix.data.model.searchoptions;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CompanySearchOptions extends SearchOptions implements Serializable{

    /**
     * Checks the filters in order and returns false at the first one that differs from its
     * starting value. The nested industry, tag and area objects defer to their own isDefault,
     * which counts null as default. For example, a fresh instance with only companyStatus set to a
     * one-element list returns false at the company status check.
     */
    public static boolean isDefault(CompanySearchOptions param) {
        if (param == null)
            return true;
        if (!IndustrySearchParam.isDefault(param.industries))
            return false;

        if (!TagSearchParam.isDefault(param.tag)) {
            return false;
        }

        if (!AreaSearchParam.isDefault(param.area))
            return false;

        if (!param.investRounds.isEmpty())
            return false;

        if (!param.times.isEmpty())
            return false;

        if (!param.companyStatus.isEmpty())
            return false;
        // ipoStatus is judged by null rather than by emptiness, so an empty list passed to
        // setIpoStatus still marks the options as non-default.
        if(param.ipoStatus !=null) return false;

        if (!param.getKeyWords().isEmpty())
            return false;

        return true;
    }

    private IndustrySearchParam industries = new IndustrySearchParam();
    private TagSearchParam tag = new TagSearchParam();
    private AreaSearchParam area = new AreaSearchParam();
    private List<Integer> investRounds = new ArrayList<>();
    private List<TimeSearchParam> times = new ArrayList<>();
    private List<String> companyStatus = new ArrayList<>();



    private List<String> ipoStatus;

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

    public AreaSearchParam getArea() {
        return area;
    }

    public void setArea(AreaSearchParam area) {
        this.area = area;
    }


    public List<Integer> getInvestRounds() {
        return investRounds;
    }

    public void setInvestRounds(List<Integer> investRounds) {
        this.investRounds = investRounds != null ? investRounds : new ArrayList<>();
    }

    public List<TimeSearchParam> getTimes() {
        return times;
    }

    public void setTimes(List<TimeSearchParam> times) {
        this.times = times != null ? times : new ArrayList<>();
    }

    public void setIpoStatus(List<String> ipoStatus) {
        this.ipoStatus = ipoStatus;
    }

    public List<String> getCompanyStatus() {
        return companyStatus;
    }

    public void setCompanyStatus(List<String> companyStatus) {
        this.companyStatus = companyStatus != null ? companyStatus : new ArrayList<>();
    }

    public List<String> getIpoStatus() {
        return ipoStatus;
    }
}
