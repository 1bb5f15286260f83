/*
 * Pairs one BrandViewModel with a list of BrandEventViewModel; both setters store references as
 * given, so null values and shared lists pass through unchanged.
 */
package cn.com.gardetix.data.model.industrychain;

import java.util.List;

/**
 * 产业链-标杆企业
 */

public class BrandSection {
    private BrandViewModel brand;
    private List<BrandEventViewModel> events;


    public BrandViewModel getBrand() {
        return brand;
    }

    public void setBrand(BrandViewModel brand) {
        this.brand = brand;
    }

    public List<BrandEventViewModel> getEvents() {
        return events;
    }

    public void setEvents(List<BrandEventViewModel> events) {
        this.events = events;
    }


}
