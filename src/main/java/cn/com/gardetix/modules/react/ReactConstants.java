/*
 * Holds the intent extra keys and the React page names used to open a React screen on a given
 * detail page, plus a mapping from numeric type codes to those names. MainReactActivity reads the
 * PAGE and ID extras into the page node of its launch options.
 */
package cn.com.gardetix.modules.react;

/**
 * 常量
 */
public class ReactConstants {
    /**
     * 页面参数key
     */
    public static final String PAGE = "page";
    /**
     * 数据标识
     */
    public static final String ID = "id";

    /**
     * 页面名称
     */
    public static class Page {
        /**
         * 公司节点
         */
        public static final String COMPANY_DETAIL = "CompanyDetail";

        /**
         * 品牌节点
         */
        public static final String BRAND_DETAIL = "BrandDetail";

        /**
         * 投资人节点
         */
        public static final String INVESTOR_DETAIL = "InvestorDetail";

        /**
         * 机构节点
         */
        public static final String AGENCY_DETAIL = "AgencyDetail";

        /**
         * LP节点
         */
        public static final String LP_DETAIL = "LpDetail";

        /**
         * 基金节点
         */
        public static final String FUND_DETAIL = "FundDetail";

        /**
         * 人物节点
         */
        public static final String PERSON_DETAIL = "PersonDetail";

        /**
         * 研报节点
         */
        public static final String REPORT_DETAIL = "ReportDetail";

        /**
         * 融资节点
         */
        public static final String FINANCING_DETAIL = "FinancingDetail";

        /**
         * 撤案节点
         */
        public static final String WITHDRAW_DETAIL = "WithdrawDetail";

        /**
         * 并购节点
         */
        public static final String MNA_DETAIL = "MNADetail";

        /**
         * IPO节点
         */
        public static final String IPO_DETAIL = "IPODetail";

        /**
         * IPO撤案节点
         */
        public static final String WITHDRAW_IPO_DETAIL = "WithdrawIPODetail";

        /**
         * 竞争格局
         */
        public static final String COMPETING_PRODUCT = "CompetingProduct";

    }

    /**
     * Checks the code against each known value in turn. For example, 70 gives AgencyDetail and 3
     * gives FundDetail. BRAND_DETAIL, WITHDRAW_IPO_DETAIL and COMPETING_PRODUCT have no code here,
     * so this method never returns them.
     */
    public static String getPageName(int cType) {

        if (cType == 1) {
            return Page.COMPANY_DETAIL;
        } else if (cType == 2) {
            return Page.INVESTOR_DETAIL;
        } else if (cType == 70) {
            return Page.AGENCY_DETAIL;
        } else if (cType == 4) {
            return Page.LP_DETAIL;
        } else if (cType == 3) {
            return Page.FUND_DETAIL;
        } else if (cType == 15) {
            return Page.PERSON_DETAIL;
        } else if (cType == 90) {
            return Page.REPORT_DETAIL;
        } else if (cType == 17) {
            return Page.FINANCING_DETAIL;
        } else if (cType == 55) {
            return Page.WITHDRAW_DETAIL;
        } else if (cType == 18) {
            return Page.MNA_DETAIL;
        } else if (cType == 16) {
            return Page.IPO_DETAIL;
        }
        // Unmapped codes, including 0 and negatives, give an empty string, not null.
        // MainReactActivity only omits the page node on null, so an empty name passed as the PAGE
        // extra would still be sent.
        return "";
    }
}
