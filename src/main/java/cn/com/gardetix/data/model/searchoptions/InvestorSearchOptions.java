/*
 * Investor search filters built on the keyword support of SearchOptions, with a static check for
 * whether any filter is set. The constructor creates the industry, tag, area, times and orgTypes
 * values. The managementMoneys, sources and fundAssociations lists stay null until a setter fills
 * them.
 */
package cn.com.gardetix.data.model.searchoptions;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class InvestorSearchOptions extends SearchOptions implements Serializable {
    private IndustrySearchParam industries;
    private TagSearchParam tag;
    private AreaSearchParam area;
    private List<TimeSearchParam> times;
    private List<Integer> orgTypes;
    /**
     * This field and the next two have setters but no getters, so inside this class only isDefault
     * reads them.
     */
    private List<AmountSearchParam> managementMoneys;
    private List<String> sources;
    private List<String> fundAssociations;

    /**
     * Starts industries, tag, area, times and orgTypes as empty objects because isDefault examines
     * their contents instead of testing them for null.
     */
    public InvestorSearchOptions() {
        industries = new IndustrySearchParam();
        tag = new TagSearchParam();
        area = new AreaSearchParam();
        times = new ArrayList<>();
        orgTypes = new ArrayList<>();
    }

    /**
     * True for null options, or when every filter still holds its starting value; && stops at the
     * first filter that differs. times and orgTypes must be non-null because isEmpty is called on
     * them. managementMoneys, sources and fundAssociations count as default only while null, so
     * setSources(new ArrayList<>()) already makes the result false. The inherited keywords must
     * also be empty.
     */
    public static boolean isDefault(InvestorSearchOptions options) {
        return options == null ||
                (IndustrySearchParam.isDefault(options.industries)
                        && TagSearchParam.isDefault(options.tag)
                        && AreaSearchParam.isDefault(options.area)
                        && options.times.isEmpty()
                        && options.orgTypes.isEmpty()
                        && options.managementMoneys == null
                        && options.sources == null
                        && options.fundAssociations == null
                        && options.getKeyWords().isEmpty());
    }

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

    public List<TimeSearchParam> getTimes() {
        return times;
    }

    public void setTimes(List<TimeSearchParam> times) {
        this.times = times;
    }

    public List<Integer> getOrgTypes() {
        return orgTypes;
    }

    public void setOrgTypes(List<Integer> orgTypes) {
        this.orgTypes = orgTypes;
    }

    public void setManagementMoneys(List<AmountSearchParam> managementMoneys) {
        this.managementMoneys = managementMoneys;
    }

    public void setSources(List<String> sources) {
        this.sources = sources;
    }

    public void setFundAssociations(List<String> fundAssociations) {
        this.fundAssociations = fundAssociations;
    }
}
