/*
 * Pairs a single int statCount with a list of ProvinceModel entries, each a province name and a
 * float count. The list is stored and returned as the same reference, and it is null if never set.
 */
package cn.com.gardetix.data.model.industrychain;

import java.util.List;

public class ChainStatCountData {

    private int statCount;
    private List<ProvinceModel> chainStatCountVOS;

    public List<ProvinceModel> getChainStatCountVOS() {
        return chainStatCountVOS;
    }

    public void setChainStatCountVOS(List<ProvinceModel> chainStatCountVOS) {
        this.chainStatCountVOS = chainStatCountVOS;
    }

    public int getStatCount() {
        return statCount;
    }

    public void setStatCount(int statCount) {
        this.statCount = statCount;
    }

}
