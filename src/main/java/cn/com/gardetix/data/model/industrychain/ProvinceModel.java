/*
 * Holds a province name with a float count, readable through getters only. Its values can arrive
 * only through reflective field mapping.
 */
package cn.com.gardetix.data.model.industrychain;

public class ProvinceModel {
    private String province;
    private float count;

    public float getCount() {
        return count;
    }

    public String getProvince() {
        return province;
    }
}
