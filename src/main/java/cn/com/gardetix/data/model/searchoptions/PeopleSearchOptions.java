/*
 * People search filters built on SearchOptions keywords: amount ranges and an area, with a static
 * check for whether any filter is set.
 */
package cn.com.gardetix.data.model.searchoptions;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PeopleSearchOptions  extends SearchOptions implements Serializable {
    private List<AmountSearchParam> amounts;
    private AreaSearchParam area;

    public PeopleSearchOptions() {
        amounts = new ArrayList<>();
        area = new AreaSearchParam();
    }

    /**
     * True for null options, or when amounts is empty, the area is default and the keywords are
     * empty. amounts must stay non-null because isEmpty is called on it.
     */
    public static boolean isDefault(PeopleSearchOptions options) {
        return options == null ||
                (options.amounts.isEmpty()
                        && AreaSearchParam.isDefault(options.area)
                        && options.getKeyWords().isEmpty());
    }

    public List<AmountSearchParam> getAmounts() {
        return amounts;
    }

    public void setAmounts(List<AmountSearchParam> amounts) {
        this.amounts = amounts;
    }

    public AreaSearchParam getArea() {
        return area;
    }

    public void setArea(AreaSearchParam area) {
        this.area = area;
    }
}
