/*
 * Describes an industry filter as an integer type code plus a list of industry strings.
 */
package cn.com.gardetix.data.model.searchoptions;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class IndustrySearchParam implements Serializable {

    /**
     * Default means null, or an empty list with the type still at 1. For example, type 2 with no
     * industries is not default, so changing only the type already counts as a filter.
     */
    public static boolean isDefault(IndustrySearchParam param) {
        if (param == null)
            return true;
        return param.industryData.isEmpty() && param.industryType ==1;
    }
    /**
     * The starting value of 1 is the one isDefault accepts, so a fresh instance passes that check.
     */
    private int industryType = 1;
    private List<String> industryData = new ArrayList<>();

    public IndustrySearchParam() {
    }

    public List<String> getIndustryData() {
        return industryData;
    }

    public void setIndustryData(List<String> industryData) {
        this.industryData = industryData;
    }

    public int getIndustryType() {
        return industryType;
    }

    public void setIndustryType(int industryType) {
        this.industryType = industryType;
    }
}
