/*
 * Groups one titled event section's metadata with its rows: id, title, industry, an int count and
 * a list of EventInfoViewModel.
 */
package cn.com.gardetix.data.model.Insight;

import java.util.List;

/**
 * Section of events on the insight page.
 */
public class EventInfoDataViewModel {
    private String id;
    private String title;
    private String industry;
    /**
     * Stored separately from data, so it need not match data.size(); 0 until set.
     */
    private int count;
    /**
     * Null until set, so an empty section has an empty list only if one is assigned.
     */
    private List<EventInfoViewModel> data;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getIndustry() {
        return industry;
    }

    public void setIndustry(String industry) {
        this.industry = industry;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<EventInfoViewModel> getData() {
        return data;
    }

    public void setData(List<EventInfoViewModel> data) {
        this.data = data;
    }
}
