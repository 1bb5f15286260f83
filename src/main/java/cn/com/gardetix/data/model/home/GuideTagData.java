package cn.com.gardetix.data.model.home;

import java.util.List;

/**
 * Request body of the guide-tag call: the chosen industry ids.
 */
public class GuideTagData {
    private List<Integer> industryIdsList;

    public List<Integer> getIndustryIdsList() {
        return industryIdsList;
    }

    public void setIndustryIdsList(List<Integer> industryIdsList) {
        this.industryIdsList = industryIdsList;
    }
}
