/*
 * Holds the selected publishing-organisation values for report searches, starting from an empty
 * list.
 */
package cn.com.gardetix.data.model.searchoptions;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PublishOrgSearchParam implements Serializable {
    private List<String> publishOrgData;

    public PublishOrgSearchParam() {
        publishOrgData = new ArrayList<>();
    }

    public List<String> getPublishOrgData() {
        return publishOrgData;
    }

    public void setPublishOrgData(List<String> publishOrgData) {
        this.publishOrgData = publishOrgData;
    }

    /**
     * True for a null param or an empty list. The list must not have been set to null, because
     * isEmpty is called on it.
     */
    public static boolean isDefault(PublishOrgSearchParam param) {
        return param == null || param.publishOrgData.isEmpty();
    }
}
