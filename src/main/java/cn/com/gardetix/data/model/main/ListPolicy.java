package cn.com.gardetix.data.model.main;

import java.util.List;

/**
 * Request body asking for upload policies for the given file extensions.
 */
public class ListPolicy {
    private List<String> exts;

    public List<String> getExts() {
        return exts;
    }

    public void setExts(List<String> exts) {
        this.exts = exts;
    }
}
