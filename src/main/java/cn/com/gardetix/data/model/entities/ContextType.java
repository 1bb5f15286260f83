/*
 * Defines int codes for entity and event kinds and maps each code to a Chinese display label
 * through getContextName. The codes are not contiguous: 0 to 18 are consecutive, then come 20, 27,
 * 40, 45, 50, 55, 60, 70, 80, 90 and 9001. Callers pass one of these constants and display the
 * returned string. The class keeps no state.
 */
package cn.com.gardetix.data.model.entities;

public class ContextType {


    /**
     * 工商
     */
    public static final int BUSINESS = 0;
    /**
     * 企业
     */
    public static final int COMPANY = 1;
    /**
     * 机构
     */
    public static final int ORGANIZATION = 2;
    /**
     * 基金
     */
    public static final int FUND = 3;
    /**
     * lp
     */
    public static final int LP = 4;
    /**
     * 投行
     */
    public static final int INVESTMENT_BANK = 5;
    /**
     * 律所
     */
    public static final int LAW_FIRM = 6;
    /**
     * 会计事务所
     */
    public static final int ACCOUNTING_OFFICE = 7;
    /**
     * 交易所
     */
    public static final int EXCHANGE = 8;
    /**
     * 托管行
     */
    public static final int TRUSTEE_BANK = 9;
    /**
     * 评估公司
     */
    public static final int APPRAISAL_COMPANY = 10;
    /**
     * 精品投行
     */
    public static final int BOUTIQUE_BANK = 11;
    /**
     * 承销商
     */
    public static final int UNDERWRITER = 12;
    /**
     * 保荐机构
     */
    public static final int SPONSOR_AGENCY = 13;
    /**
     * 发布机构
     */
    public static final int PUBLISHING_BODY = 14;
    /**
     * 人物
     */
    public static final int PERSON = 15;
    /**
     * 新股发行
     */
    public static final int IPO = 16;
    /**
     * 融资事件
     */
    public static final int FINANCING_EVENTS = 17;
    /**
     * 并购事件
     */
    public static final int MERGER_EVENTS = 18;
    /**
     * 项目属性
     */
    public static final int ITEM_ATTRIBUTE = 20;
    /**
     * 品牌
     */
    public static final int BRAND = 27;
    /**
     * 地区
     */
    public static final int AREA = 45;
    /**
     * 行业
     */
    public static final int INDUSTRY = 40;
    /**
     * 标签
     */
    public static final int TAG = 50;
    /**
     * 退出事件
     */
    public static final int EXIT_EVENT = 55;
    /**
     * 所有事件
     */
    public static final int ALL_EVENTS = 60;
    /**
     * 中介机构
     */
    public static final int AGENCY = 70;
    /**
     * 新闻
     */
    public static final int NEWS = 80;
    /**
     * 研究报告
     */
    public static final int RESEARCH_REPORT = 90;

    /**
     * 报告图像
     */
    public static final int REPORT_IMG = 9001;


    /**
     * Returns the label for a type code through a switch over the constants. Any code with no
     * case, such as 19 or 100, matches nothing and returns the empty string set first, never null.
     */
    public static String getContextName(int type) {
        // This default applies to unmatched codes and keeps the result non-null, so callers can
        // display or concatenate it directly.
        String contextName = "";
        // Every case but the last ends in break, so only one label is assigned; the last case
        // needs no break because nothing follows it.
        switch (type) {
            case BUSINESS:
                contextName = "工商";
                break;
            case COMPANY:
                contextName = "企业";
                break;
            case ORGANIZATION:
                // ORGANIZATION (2) maps to the literal "GP", kept verbatim rather than taken from
                // its Javadoc wording.
                contextName = "GP";
                break;
            case FUND:
                contextName = "基金";
                break;
            case LP:
                contextName = "LP";
                break;
            case INVESTMENT_BANK:
                contextName = "投行";
                break;
            case LAW_FIRM:
                contextName = "律所";
                break;
            case ACCOUNTING_OFFICE:
                contextName = "会计所";
                break;
            case EXCHANGE:
                contextName = "交易所";
                break;
            case TRUSTEE_BANK:
                contextName = "托管银行";
                break;
            case APPRAISAL_COMPANY:
                contextName = "评估公司";
                break;
            case BOUTIQUE_BANK:
                contextName = "新型投行";
                break;
            case UNDERWRITER:
                contextName = "承销商";
                break;
            case SPONSOR_AGENCY:
                contextName = "保荐机构";
                break;
            case PUBLISHING_BODY:
                contextName = "发布机构";
                break;
            case PERSON:
                contextName = "人物";
                break;
            case IPO:
                contextName = "新股发行";
                break;
            case FINANCING_EVENTS:
                contextName = "融资事件";
                break;
            case MERGER_EVENTS:
                contextName = "并购事件";
                break;
            case ITEM_ATTRIBUTE:
                contextName = "项目属性";
                break;
            // AREA (45) is listed before INDUSTRY (40), but a switch matches by value, so the
            // order of cases has no effect.
            case AREA:
                contextName = "地区";
                break;
            case INDUSTRY:
                contextName = "行业";
                break;
            case TAG:
                contextName = "标签";
                break;
            case EXIT_EVENT:
                contextName = "退出事件";
                break;
            case ALL_EVENTS:
                contextName = "所有事件";
                break;
            case AGENCY:
                contextName = "中介机构";
                break;
            case NEWS:
                contextName = "新闻";
                break;
            case RESEARCH_REPORT:
                contextName = "研究报告";
                break;
            // BRAND (27) is matched here, out of numeric order. A duplicate case value fails
            // compilation, so any new constant needs a unique number.
            case BRAND:
                contextName = "品牌";
                break;
            // REPORT_IMG (9001) is the largest code, and getContextName(9001) returns its label in
            // the same way as the smaller codes.
            case REPORT_IMG:
                contextName="报告图表";
        }
        // For example, getContextName(17) returns the financing-events label, while
        // getContextName(-1) returns the empty string.
        return contextName;
    }
}
