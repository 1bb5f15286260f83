/*
 * A pair of strings, code and name, both null until set; same shape as InsightImageModel but a
 * separate type.
 */
package cn.com.gardetix.data.model.Insight;

/**
 * Followed industry as the server sends it.
 */
public class InsightIndustryModel {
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
