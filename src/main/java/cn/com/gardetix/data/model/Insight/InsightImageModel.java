/*
 * A pair of strings, code and name, both null until set; same shape as InsightIndustryModel.
 */
package cn.com.gardetix.data.model.Insight;

/**
 * Industry image entry of the insight page.
 */
public class InsightImageModel {
    private String code;
    private String name;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
