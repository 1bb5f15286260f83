/*
 * Holds seven chart series and seven integer totals, indexed 0 to 6, as a plain bean: a caller
 * fills it through setters and a screen reads it back through getters. Each index has its own list
 * field and int field with separate accessors. Nothing in the class links a list to its int or
 * checks either one. It implements Serializable with no declared serialVersionUID, so the runtime
 * derives one from the class shape, and adding or renaming a field changes that id.
 */
package cn.com.gardetix.data.model.industrychain;

import cn.com.gardetix.data.model.entities.ChartViewModel;

import java.io.Serializable;
import java.util.List;

/**
 * Person counts by province, one series and total per tab; passed as an extra, so Serializable.
 */
public class ProvinceViewModel implements Serializable {
    /**
     * Series fields start as null and stay null until their setter runs, so readers must handle a
     * missing list for any index.
     */
    private List<ChartViewModel> data0;
    private List<ChartViewModel> data1;
    private List<ChartViewModel> data2;
    private List<ChartViewModel> data3;
    private List<ChartViewModel> data4;
    private List<ChartViewModel> data5;
    private List<ChartViewModel> data6;
    /**
     * Totals read 0 when never set, which the getters cannot tell apart from a real zero. count0
     * is stored exactly as given and is not computed from the size of data0.
     */
    private int count0;
    private int count1;
    private int count2;
    private int count3;
    private int count4;
    private int count5;
    private int count6;

    public List<ChartViewModel> getData0() {
        return data0;
    }

    public void setData0(List<ChartViewModel> data0) {
        // The list is kept by reference, not copied, so later changes the caller makes to it show
        // through getData0 and go into any serialized form; the same holds for every dataN setter.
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

    public int getCount0() {
        return count0;
    }

    public void setCount0(int count0) {
        this.count0 = count0;
    }

    public int getCount1() {
        return count1;
    }

    public void setCount1(int count1) {
        this.count1 = count1;
    }

    public int getCount2() {
        return count2;
    }

    public void setCount2(int count2) {
        this.count2 = count2;
    }

    public int getCount3() {
        return count3;
    }

    public void setCount3(int count3) {
        this.count3 = count3;
    }

    public int getCount4() {
        return count4;
    }

    public void setCount4(int count4) {
        this.count4 = count4;
    }

    public int getCount5() {
        return count5;
    }

    public void setCount5(int count5) {
        this.count5 = count5;
    }

    public int getCount6() {
        return count6;
    }

    public void setCount6(int count6) {
        this.count6 = count6;
    }
}
