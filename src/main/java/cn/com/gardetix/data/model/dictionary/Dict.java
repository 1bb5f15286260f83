/*
 * Represents one dictionary entry in the "common" table handled by DictDao, made of a type string
 * and two more strings, n and v. It also declares a set of public string constants, and the value
 * of each constant is identical to its field name. Instances are built either through the
 * three-argument constructor, which DictDao uses when reading rows, or empty and then filled
 * through setters.
 */
package cn.com.gardetix.data.model.dictionary;

import com.google.gson.annotations.Expose;

public class Dict {

    @Expose
    private String type;
    /**
     * Stored in column N by DictDao and may be null. v below maps to column V in the same way.
     */
    private String n;
    private String v;

    @Expose
    public static final String whether = "whether";


    // 个人
    @Expose
    public static final String personType = "personType";  //个人类型
    @Expose
    public static final String personSearchType = "personSearchType"; //个人查询类型
    @Expose
    public static final String personTeamLevel = "personTeamLevel";  //个人团队级别
    @Expose
    public static final String personSearchNameType = "personSearchNameType";
    @Expose
    public static final String personSex = "personSex";  //人员 性别
    @Expose
    public static final String repairStatus = "repairStatus";
    @Expose
    public static final String personEducation = "personEducation";
    @Expose
    public static final String personContactType = "personContactType";

    @Expose
    public static final String raiseStatus = "raiseStatus";
    @Expose
    public static final String runStatus = "runStatus";
    @Expose
    public static final String tradeStatus = "tradeStatus";

    @Expose
    public static final String exitType = "exitType";
    @Expose
    public static final String tradeMode = "tradeMode";
    @Expose
    public static final String tradeMagnitude = "tradeMagnitude";
    @Expose
    public static final String payMode = "payMode";

    @Expose
    public static final String ipoType = "ipoType";
    @Expose
    public static final String ipoStatus = "ipoStatus";
    @Expose
    public static final String investmentStatus = "investmentStatus";

    // 公司
    @Expose
    public static final String companyStatus = "companyStatus";
    @Expose
    public static final String companySearchNameType = "companySearchNameType";
    @Expose
    public static final String companyIdentity = "companyIdentity";
    @Expose
    public static final String companyIdentityView = "companyIdentityView";

    @Expose
    public static final String infoStatus = "infoStatus";
    @Expose
    public static final String infoType = "infoType";
    @Expose
    public static final String exchangeShortName = "exchangeShortName";
    @Expose
    public static final String brandTags = "brandTags";   // 公司品牌标签类型
    @Expose
    public static final String companyIpoStatus = "companyIpoStatus";  // IPO状态
    @Expose
    public static final String exchangeType = "exchangeType";
    @Expose
    public static final String businessType = "businessType";
    @Expose
    public static final String capitalFromType = "capitalFromType";
    /**估值类型*/
    @Expose
    public static final String stockRightValuationType = "stockRightValuationType";


    // 基金
    @Expose
    public static final String fundManageType = "fundManageType";
    @Expose
    public static final String fundType = "fundType";
    @Expose
    public static final String lpType = "lpType";
    @Expose
    public static final String qualityStatus = "qualityStatus";

    @Expose
    public static final String eventType = "eventType";
    @Expose
    public static final String operateStatus = "operateStatus";

    @Expose
    public static final String appraiseWay = "appraiseWay";
    @Expose
    public static final String bankRoleType = "bankRoleType";
    @Expose
    public static final String brandType = "brandType";
    @Expose
    public static final String currencyType = "currencyType";
    @Expose
    public static final String cycleType = "cycleType";
    @Expose
    public static final String fundLPType = "fundLPType";
    @Expose
    public static final String industryType = "industryType";
    @Expose
    public static final String mediaType = "mediaType";
    @Expose
    public static final String tagType = "tagType";
    @Expose
    public static final String orgType = "orgType";
    @Expose
    public static final String tradeAreaType = "tradeAreaType";
    @Expose
    public static final String tradeType = "tradeType";
    @Expose
    public static final String worthType = "worthType";
    @Expose
    public static final String financeReportFormType = "financeReportFormType";
    //报告类别
    @Expose
    public static final String financeReportType = "financeReportType";


    @Expose
    public static final String guestType = "guestType";
    @Expose
    public static final String guestState = "guestState";
    @Expose
    public static final String userState = "userState";
    /**推荐级别*/
    @Expose
    public static final String recommendLevel="recommendLevel";
    /***
     * 搜索类型
     * **/
    @Expose
    public static final String searchTitleType="searchTitleType";

    @Expose
    public static final String openSearchNameType = "openSearchNameType";
    @Expose
    public static final String mergeAreaType = "mergeAreaType";


    @Expose
    public static final String contextType = "contextType";
    @Expose
    public static final String imgType = "imgType";
    @Expose
    public static final String imgStatisticsType = "imgStatisticsType";
    @Expose
    public static final String Intermediary = "Intermediary";  // 中介机构类型
    @Expose
    public static final String publisherType = "publisherType";


    /**
     * DictDao.readEntity passes the columns in type, n, v order. A NULL column arrives here as
     * null and is stored unchanged.
     */
    public Dict(String type, String n, String v) {
        this.type = type;
        this.n = n;
        this.v=v;
    }
    /**
     * The no-argument form gives an entry whose three fields are all null, ready for setters or
     * for DictDao's in-place readEntity.
     */
    public Dict() {
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getN() {
        return n;
    }

    public void setN(String n) {
        this.n = n;
    }

    public String getV() {
        return v;
    }

    public void setV(String v) {
        this.v = v;
    }
}
