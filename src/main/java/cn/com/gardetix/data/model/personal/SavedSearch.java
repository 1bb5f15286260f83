/*
 * Describes one saved search: an id, a title, a creation time, an int quickType, the structured
 * criteria in SearchData and a list of SearchNameData label entries. The outer class and both
 * nested classes expose getters only, so their values come from reflection-based filling or stay
 * at null and 0. Every list getter returns the stored reference, so a caller that modifies a
 * returned list changes the saved search itself.
 */
package cn.com.gardetix.data.model.personal;

import cn.com.gardetix.data.model.searchoptions.AmountSearchParam;
import cn.com.gardetix.data.model.searchoptions.AreaSearchParam;
import cn.com.gardetix.data.model.searchoptions.IndustrySearchParam;
import cn.com.gardetix.data.model.searchoptions.PublishOrgSearchParam;
import cn.com.gardetix.data.model.searchoptions.TagSearchParam;
import cn.com.gardetix.data.model.searchoptions.TimeSearchParam;

import java.util.List;

public class SavedSearch {
    private long createTime;
    private String id;
    /**
     * quickType is an int code with no interpretation in this class, and an absent value reads as
     * 0.
     */
    private int quickType;
    private SearchData searchData;
    private String searchTitle;
    /**
     * searchNameData is kept alongside searchData as separate data, and nothing here keeps the two
     * in step.
     */
    private List<SearchNameData> searchNameData;

    public long getCreateTime() {
        return createTime;
    }

    public String getId() {
        return id;
    }

    public int getQuickType() {
        return quickType;
    }

    public SearchData getSearchData() {
        return searchData;
    }

    public String getSearchTitle() {
        return searchTitle;
    }

    public List<SearchNameData> getSearchNameData() {
        return searchNameData;
    }

    /**
     * Static nested holder of the filter criteria. Each criterion is either a list or one of the
     * imported search-parameter types. An unset criterion is null rather than an empty list, so
     * readers must check for null before iterating.
     */
    public static class SearchData {
        private List<String> exitStatus;      //退出状态
        private AreaSearchParam area;         //区域
        private IndustrySearchParam industries; //行业领域
        private TagSearchParam tag; //标签
        private List<String> keyWords; //关键词
        private List<String> exchangeIds; // 交易所
        private List<AmountSearchParam> managementMoneys; // 机构管理规模
        private List<String> fundAssociations; // 基金协会会员
        private List<String> ipoStatus; // IPO状态
        private List<String> investTypes; // 投资类型
        /**
         * tradeStatuss, borderStatus, investSitesStr, exitSitesStr, investIpoSearchType and
         * exitIpoSearchType carry no comment. They are plain String lists with no conversion in
         * this class.
         */
        private List<String> tradeStatuss;
        private List<TimeSearchParam> times; // 时间
        /**
         * Round, fund, org, IPO, LP, agency, report and cycle types are Integer lists, while the
         * status and id filters are String lists. Numeric codes and string codes must not be mixed
         * when comparing.
         */
        private List<Integer> investRounds; // 投资轮次
        private List<String> borderStatus;
        private List<Integer> fundTypes; // 基金类型
        private List<String> sources; // 数据源
        private List<Integer> orgTypes; // 机构类型
        private List<Integer> ipoTypes; // IPO类型
        private List<Integer> lpTypes; // LP类型
        /**
         * moneys and managementMoneys both use AmountSearchParam and times uses TimeSearchParam,
         * so range criteria are lists of parameter objects rather than plain values.
         */
        private List<AmountSearchParam> moneys;     //金额
        private List<Integer> agencyTypes; // 中介服务类型
        private List<String> investSitesStr;
        private List<String> exitSitesStr;
        private List<String> investIpoSearchType;
        private List<String> exitIpoSearchType;
        /**
         * publishOrgs, area, industries and tag are single objects rather than lists, so each
         * holds at most one parameter value of its type.
         */
        private PublishOrgSearchParam publishOrgs; // 发布机构
        private List<Integer> reportTypes; // 报告类型
        private List<Integer> cycleTypes;  //周期类型
        private List<String> companyStatus; //公司状态

        public List<String> getExitStatus() {
            return exitStatus;
        }

        public AreaSearchParam getArea() {
            return area;
        }

        public IndustrySearchParam getIndustries() {
            return industries;
        }

        public TagSearchParam getTag() {
            return tag;
        }

        public List<String> getKeyWords() {
            return keyWords;
        }

        public List<String> getExchangeIds() {
            return exchangeIds;
        }

        public List<AmountSearchParam> getManagementMoneys() {
            return managementMoneys;
        }

        public List<String> getFundAssociations() {
            return fundAssociations;
        }

        public List<String> getIpoStatus() {
            return ipoStatus;
        }

        public List<String> getInvestTypes() {
            return investTypes;
        }

        public List<String> getTradeStatuss() {
            return tradeStatuss;
        }

        public List<TimeSearchParam> getTimes() {
            return times;
        }

        public List<Integer> getInvestRounds() {
            return investRounds;
        }

        public List<String> getBorderStatus() {
            return borderStatus;
        }

        public List<Integer> getFundTypes() {
            return fundTypes;
        }

        public List<String> getSources() {
            return sources;
        }

        public List<Integer> getOrgTypes() {
            return orgTypes;
        }

        public List<Integer> getIpoTypes() {
            return ipoTypes;
        }

        public List<Integer> getLpTypes() {
            return lpTypes;
        }

        public List<AmountSearchParam> getMoneys() {
            return moneys;
        }

        public List<Integer> getAgencyTypes() {
            return agencyTypes;
        }

        public List<String> getInvestSitesStr() {
            return investSitesStr;
        }

        public List<String> getExitSitesStr() {
            return exitSitesStr;
        }

        public List<String> getInvestIpoSearchType() {
            return investIpoSearchType;
        }

        public List<String> getExitIpoSearchType() {
            return exitIpoSearchType;
        }

        public PublishOrgSearchParam getPublishOrgs() {
            return publishOrgs;
        }

        public List<Integer> getReportTypes() {
            return reportTypes;
        }

        public List<Integer> getCycleTypes() {
            return cycleTypes;
        }

        public List<String> getCompanyStatus() {
            return companyStatus;
        }
    }

    /**
     * One labelled entry of a saved search, made of a dictType string, a label and a list of value
     * strings. value may be null or hold several entries.
     */
    public static class SearchNameData {
        private String dictType;
        private String label;
        /**
         * value is a List of String, so even a single-valued entry is read as a one-element list.
         */
        private List<String> value;

        public String getLabel() {
            return label;
        }

        public String getDictType() {
            return dictType;
        }

        public List<String> getValue() {
            return value;
        }
    }
}
