/*
 * Holds seven chart series, data0 to data6, each a list of ChartViewModel that is set and read on
 * its own. Every list starts null and is returned by reference, with no size rules or links
 * between the lists.
 */
package cn.com.gardetix.data.model.industrychain;

import cn.com.gardetix.data.model.entities.ChartViewModel;

import java.io.Serializable;
import java.util.List;

/**
 * Company counts by province, one series per tab; passed as an extra, so Serializable.
 */
public class ProvinceCompanyViewModel implements Serializable {
    /**
     * Java serialization writes each non-null list and its elements, so ChartViewModel must be
     * Serializable or writing this object fails.
     */
    private List<ChartViewModel> data0;
    private List<ChartViewModel> data1;
    private List<ChartViewModel> data2;
    private List<ChartViewModel> data3;
    private List<ChartViewModel> data4;
    private List<ChartViewModel> data5;
    /**
     * The series are reached only through their own getters, and no method picks one by index, so
     * code that chooses a series by tab position must map the number to a getter itself.
     */
    private List<ChartViewModel> data6;

    public List<ChartViewModel> getData0() {
        return data0;
    }

    public void setData0(List<ChartViewModel> data0) {
        this.data0 = data0;
    }

    public List<ChartViewModel> getData1() {
        return data1;
    }

    public void setData1(List<ChartViewModel> data1) {
        this.data1 = data1;
    }

    public List<ChartViewModel> getData2() {
        return data2;
    }

    public void setData2(List<ChartViewModel> data2) {
        this.data2 = data2;
    }

    public List<ChartViewModel> getData3() {
        return data3;
    }

    public void setData3(List<ChartViewModel> data3) {
        this.data3 = data3;
    }

    public List<ChartViewModel> getData4() {
        return data4;
    }

    public void setData4(List<ChartViewModel> data4) {
        this.data4 = data4;
    }

    public List<ChartViewModel> getData5() {
        return data5;
    }

    public void setData5(List<ChartViewModel> data5) {
        this.data5 = data5;
    }

    public List<ChartViewModel> getData6() {
        return data6;
    }

    public void setData6(List<ChartViewModel> data6) {
        this.data6 = data6;
    }
}
