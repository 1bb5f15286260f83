/*
 * Serializable holder for three independent lists of ChartViewModel, data01 to data03, each with a
 * getter and setter that pass the list reference through unchanged. Java serialization of an
 * instance succeeds only if the assigned lists and their ChartViewModel elements are themselves
 * serializable.
 */
package cn.com.gardetix.data.model.industrychain;

import cn.com.gardetix.data.model.entities.ChartViewModel;

import java.io.Serializable;
import java.util.List;

/**
 * 趋势分析
 */

public class AnalysisTrendViewModel implements Serializable {

    /**
     * 产业链1   海外产业链  近十年交易事件统计
     */
    private List<ChartViewModel> data01;
    /**
     * 产业链2   A股产业链  近十年交易事件统计
     */
    private List<ChartViewModel> data02;

    /**
     * 产业链3   海外产业链  当前在投项目的交易数
     */
    private List<ChartViewModel> data03;

    public List<ChartViewModel> getData01() {
        return data01;
    }

    public void setData01(List<ChartViewModel> data01) {
        this.data01 = data01;
    }

    public List<ChartViewModel> getData02() {
        return data02;
    }

    public void setData02(List<ChartViewModel> data02) {
        this.data02 = data02;
    }

    public List<ChartViewModel> getData03() {
        return data03;
    }

    public void setData03(List<ChartViewModel> data03) {
        this.data03 = data03;
    }
}
