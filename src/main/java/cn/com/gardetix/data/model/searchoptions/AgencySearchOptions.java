/*
 * Holds agency search filters (area, invest rounds, agency types and times) next to the inherited
 * keyword list. A static check tells whether a filter set still has its starting values.
 */
package cn.com.gardetix.data.model.searchoptions;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AgencySearchOptions extends SearchOptions implements Serializable{

    /**
     * Returns true for null, or when every filter is unset, and returns false at the first filter
     * that is set. The list fields use different tests: times counts as unset only while it is
     * null, but the round and type lists must be empty. A setter given null for either of those
     * lists makes this method throw.
     */
    public static boolean isDefault(AgencySearchOptions param) {
        if (param == null)
            return true;

        if (!AreaSearchParam.isDefault(param.area))
            return false;

        if (!param.investRounds.isEmpty())
            return false;

        if (!param.agencyTypes.isEmpty())
            return false;

        if (param.times != null)
            return false;

        if (!param.getKeyWords().isEmpty())
            return false;

        return true;
    }

    private AreaSearchParam area = new AreaSearchParam();
    private List<Integer> investRounds = new ArrayList<>();
    private List<Integer> agencyTypes = new ArrayList<>();
    private List<TimeSearchParam> times;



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
        this.investRounds = investRounds;
    }

    public List<Integer> getAgencyTypes() {
        return agencyTypes;
    }

    public void setAgencyTypes(List<Integer> agencyTypes) {
        this.agencyTypes = agencyTypes;
    }

    public void setTimes(List<TimeSearchParam> times) {
        this.times = times;
    }
}
