/*
 * Holds an industry's code and title with two lists of ChartViewModel, one of investors and one of
 * exits.
 */
package cn.com.gardetix.data.model.Insight;

import cn.com.gardetix.data.model.entities.ChartViewModel;

import java.io.Serializable;
import java.util.List;

/**
 * Top investors and exits of an industry; passed as an extra, so Serializable.
 */
public class InsightInvestTopListData implements Serializable {
    /**
     * code and title are plain strings, null until set.
     */
    private String code;
    private String title;
    /**
     * Java serialization writes these lists with their elements, so the list classes and
     * ChartViewModel must be Serializable, or writing throws NotSerializableException.
     */
    private List<ChartViewModel> investorList;
    private List<ChartViewModel> exitList;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<ChartViewModel> getInvestorList() {
        return investorList;
    }

    public void setInvestorList(List<ChartViewModel> investorList) {
        this.investorList = investorList;
    }

    public List<ChartViewModel> getExitList() {
        return exitList;
    }

    public void setExitList(List<ChartViewModel> exitList) {
        this.exitList = exitList;
    }
}
