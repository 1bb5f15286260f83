package cn.com.gardetix.data.model.entities;

/**
 * Industry-preference chart point with its marker text (a ChartViewModel, so Serializable).
 */
public class ChartIndustryModel extends ChartViewModel {
    private String marker;

    public String getMarker() {
        return marker;
    }

    public void setMarker(String marker) {
        this.marker = marker;
    }
}
