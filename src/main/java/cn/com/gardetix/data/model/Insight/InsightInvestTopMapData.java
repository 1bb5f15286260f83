/*
 * Pairs two read-only lists of InsightInvestTopData, one under invest and one under exit, each
 * null until filled from outside.
 */
package cn.com.gardetix.data.model.Insight;

import java.util.List;

public class InsightInvestTopMapData {

    private List<InsightInvestTopData> invest;
    private List<InsightInvestTopData> exit;

    public List<InsightInvestTopData> getExit() {
        return exit;
    }

    public List<InsightInvestTopData> getInvest() {
        return invest;
    }
}
