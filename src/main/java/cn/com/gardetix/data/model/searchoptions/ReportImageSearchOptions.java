/*
 * Report-image search filters built on SearchOptions keywords: statistics types and image types,
 * with a static check for whether any filter is set.
 */
package cn.com.gardetix.data.model.searchoptions;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ReportImageSearchOptions extends SearchOptions implements Serializable {
    private List<Integer> statisticsTypes;

    private List<Integer> imgTypes;

    public ReportImageSearchOptions() {
        statisticsTypes = new ArrayList<>();

        imgTypes = new ArrayList<>();
    }

    /**
     * True for null options, or when both type lists and the inherited keywords are empty. Both
     * lists must stay non-null, because isEmpty is called on them.
     */
    public static boolean isDefault(ReportImageSearchOptions options) {
        return options == null ||
                (options.statisticsTypes.isEmpty()
                        && options.imgTypes.isEmpty()
                        && options.getKeyWords().isEmpty());
    }

    public List<Integer> getStatisticsTypes() {
        return statisticsTypes;
    }

    public void setStatisticsTypes(List<Integer> statisticsTypes) {
        this.statisticsTypes = statisticsTypes;
    }

    public List<Integer> getImgTypes() {
        return imgTypes;
    }

    public void setImgTypes(List<Integer> imgTypes) {
        this.imgTypes = imgTypes;
    }
}
