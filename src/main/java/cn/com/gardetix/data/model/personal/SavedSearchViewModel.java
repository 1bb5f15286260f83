/*
 * Holds display strings alongside the SearchOptions they belong to, filled by setters with no
 * formatting done here.
 */
package cn.com.gardetix.data.model.personal;

import cn.com.gardetix.data.model.searchoptions.SearchOptions;

import java.util.Map;

/**
 * Display-ready saved search with its options.
 */
public class SavedSearchViewModel {
    /**
     * position and time are stored as strings, so this class does no number or date formatting of
     * its own.
     */
    private String position;
    private String title;
    private String time;
    /**
     * The map and the options object are kept by reference and are null until set. The map's keys
     * and values are whatever the caller put in.
     */
    private Map<String, String> optionNames;
    private SearchOptions options;

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public Map<String, String> getOptionNames() {
        return optionNames;
    }

    public void setOptionNames(Map<String, String> optionNames) {
        this.optionNames = optionNames;
    }

    public SearchOptions getOptions() {
        return options;
    }

    public void setOptions(SearchOptions options) {
        this.options = options;
    }
}
