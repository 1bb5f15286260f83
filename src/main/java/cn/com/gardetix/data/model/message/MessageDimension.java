/*
 * Read-only named dimension with a type string and a list of DimensionSubordinate entries.
 * getSubordinate returns the stored list itself, or null if it was never filled.
 */
package cn.com.gardetix.data.model.message;

import java.util.List;

public class MessageDimension {

    private String type;
    private String name;
    private List<DimensionSubordinate> subordinate;

    public String getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public List<DimensionSubordinate> getSubordinate() {
        return subordinate;
    }
}
