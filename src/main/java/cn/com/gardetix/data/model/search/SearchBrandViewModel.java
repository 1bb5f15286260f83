/*
 * Holds one brand result row, with a list of type labels and several display strings, filled by
 * setters and read by getters with no logic.
 */
package cn.com.gardetix.data.model.search;

import java.util.List;

/**
 * Display-ready brand row of the search results.
 */
public class SearchBrandViewModel {
    private String brandId;
    private String logo;
    private String name;
    /**
     * The list is kept by reference and is null until set. An unset list reads as null, which
     * differs from an empty list.
     */
    private List<String> brandTypes;
    /**
     * money, text1 and text2 are strings as given, and no number formatting or currency handling
     * happens here.
     */
    private String money;
    private String text1;
    private String text2;
    /**
     * enableClick is a raw int, 0 when never set.
     */
    private int enableClick;

    public String getBrandId() {
        return brandId;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<String> getBrandTypes() {
        return brandTypes;
    }

    public void setBrandTypes(List<String> brandTypes) {
        this.brandTypes = brandTypes;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getText1() {
        return text1;
    }

    public void setText1(String text1) {
        this.text1 = text1;
    }

    public String getText2() {
        return text2;
    }

    public void setText2(String text2) {
        this.text2 = text2;
    }

    public int getEnableClick() {
        return enableClick;
    }

    public void setEnableClick(int enableClick) {
        this.enableClick = enableClick;
    }
}
