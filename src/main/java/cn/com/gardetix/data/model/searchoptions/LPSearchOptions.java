/*
 * LP search filters built on SearchOptions keywords: LP types, sources, area and times, plus a
 * static check for whether any filter is set.
 */
package cn.com.gardetix.data.model.searchoptions;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class LPSearchOptions extends SearchOptions implements Serializable {
    /**
     * Left null by the constructor and has no getter; isDefault treats it as unset only while it
     * is null, so even an empty list set here counts as a filter.
     */
    private List<TimeSearchParam> times;
    private List<Integer> lpTypes;
    private List<String> sources;
    private AreaSearchParam area;

    public LPSearchOptions() {
        lpTypes = new ArrayList<>();
        sources = new ArrayList<>();
        area = new AreaSearchParam();
    }

    /**
     * True for null options, or when lpTypes and sources are empty, the area is default, times is
     * null and the keywords are empty. lpTypes and sources must stay non-null because isEmpty is
     * called on them.
     */
    public static boolean isDefault(LPSearchOptions options) {
        return options == null ||
                (options.lpTypes.isEmpty()
                        && options.sources.isEmpty()
                        && AreaSearchParam.isDefault(options.area)
                        && options.times == null
                        && options.getKeyWords().isEmpty());
    }

    public List<Integer> getLpTypes() {
        return lpTypes;
    }

    public void setLpTypes(List<Integer> lpTypes) {
        this.lpTypes = lpTypes;
    }

    public List<String> getSources() {
        return sources;
    }

    public AreaSearchParam getArea() {
        return area;
    }

    public void setArea(AreaSearchParam area) {
        this.area = area;
    }

    public void setSources(List<String> sources) {
        this.sources = sources;
    }

    public void setTimes(List<TimeSearchParam> times) {
        this.times = times;
    }
}
