/*
 * Holds one industryCv1 value; no getter exists to read it back.
 */
package cn.com.gardetix.data.model.search;

public class InsightSearch {
    private String industryCv1;


    public void setIndustryCv1(String industryCv1) {
        this.industryCv1 = industryCv1;
    }
}
