/*
 * Wraps a list of area strings that serves as one search filter.
 */
package cn.com.gardetix.data.model.searchoptions;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AreaSearchParam implements Serializable{
    private List<String> areaData = new ArrayList<>();

    public AreaSearchParam() {
    }

    /**
     * Treats null, or an empty area list, as no filter. A list set to null through the constructor
     * or setter makes this throw, because isEmpty is called on it directly.
     */
    public static boolean isDefault(AreaSearchParam param) {
       if (param == null)
           return true;
       return param.areaData.isEmpty();
    }

    public AreaSearchParam(List<String> areaData) {
        this.areaData = areaData;
    }

    public List<String> getAreaData() {
        return areaData;
    }

    public void setAreaData(List<String> areaData) {
        this.areaData = areaData;
    }
}
