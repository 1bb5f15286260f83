/*
 * Bundles two independent lists: data01 of IndustryChainMainData and data02 of DictIndustry. Each
 * list is passed in and out as the same reference, with no null handling and no link between their
 * sizes.
 */
package cn.com.gardetix.data.model.industrychain;

import cn.com.gardetix.data.model.dictionary.DictIndustry;

import java.util.List;

public class InsightMainViewModel {
    private List<IndustryChainMainData> data01;
    private List<DictIndustry> data02;

    public List<IndustryChainMainData> getData01() {
        return data01;
    }

    public void setData01(List<IndustryChainMainData> data01) {
        this.data01 = data01;
    }

    public List<DictIndustry> getData02() {
        return data02;
    }

    public void setData02(List<DictIndustry> data02) {
        this.data02 = data02;
    }
}
