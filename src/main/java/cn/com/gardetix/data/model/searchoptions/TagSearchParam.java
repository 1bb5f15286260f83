/*
 * Holds a tag filter made of a list of integer tags and an intersectionType. isDefault reports
 * whether the filter is still in its starting state.
 */
package cn.com.gardetix.data.model.searchoptions;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TagSearchParam implements Serializable{
    public TagSearchParam() {
        intersectionType = 2;
        tags = new ArrayList<>();
    }

    /**
     * Returns true for null, or for type 2 with no tags. If tags were set to null while the type
     * is 2, the isEmpty call throws NullPointerException.
     */
    public static boolean isDefault(TagSearchParam param) {
        return param == null || (param.getIntersectionType() == 2 && param.getTags().isEmpty());
    }

    /**
     * The field initializer and the constructor both give 2, so changing the default means
     * changing both.
     */
    private int intersectionType = 2;
    private List<Integer> tags;

    public int getIntersectionType() {
        return intersectionType;
    }

    public void setIntersectionType(int intersectionType) {
        this.intersectionType = intersectionType;
    }

    public List<Integer> getTags() {
        return tags;
    }

    public void setTags(List<Integer> tags) {
        this.tags = tags;
    }
}
