/*
 * Mutable holder for one list row, with a getter and setter per field and no constructor. Most
 * setters store their argument unchanged, but setName and setInvests replace a null or zero-length
 * string with a fixed placeholder, so once set, those two never read back as null or empty.
 * Several values that HomeEvent returns as numbers, such as investRound, the amount and the
 * currency, are held here as strings, while modifyTime stays a long next to a separate String
 * time.
 */
package cn.com.gardetix.data.model.home;

import android.text.TextUtils;

/***
 * 列表动态Bean（服务器传回串经过在封装的）
 * 通过HomeEvent对象，在实例化成该类
 */

public class HomeEventViewModel {
    public String getSimpleDesc() {
        return simpleDesc;
    }

    public void setSimpleDesc(String simpleDesc) {
        this.simpleDesc = simpleDesc;
    }

    public String getExchangeCode() {
        return exchangeCode;
    }

    public void setExchangeCode(String exchangeCode) {
        this.exchangeCode = exchangeCode;
    }

    /**
     * 动态简短描述
     */
    private String simpleDesc;
    /**
     * 上市股票代码
     */
    private String exchangeCode;
    /***
     * 数据发生的时间
     */
    private long modifyTime;
    /**
     * 二级交易属性
     */
    private String body;
    /***
     * 股权折让率
     */
    private String stockRight;
    /***
     * 上市板块
     */
    private String exchangeName;
    /***
     * 事件Id
     */
    private String eventId;
    /***
     * 图片 冗余
     */
    private String logo;
    /***
     * 名称、代码
     */
    private String name;
    /***
     * 事件类型 一级交易属性
     */
    private int eventType;
    /***
     * 轮次
     */
    private String investRound;
    /***
     * 币种
     */
    private String currencySymbol;
    /***
     * 金额
     */
    private String amount;
    /***
     * 是否跳转
     */
    private int enableClick;
    /***
     * 机构列表
     */
    private String invests;
    /***
     * 被机构列表
     */
    private String exits;
    /***
     * 行业
     */
    private String industry;
    /***
     * 交易时间
     */
    private String time;
    /***
     * 标题信息
     */
    private String title;

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public int getCompanyEnableClick() {
        return companyEnableClick;
    }

    /**
     * companyEnableClick is independent of enableClick; both are plain ints stored without any
     * range check.
     */
    public void setCompanyEnableClick(int companyEnableClick) {
        this.companyEnableClick = companyEnableClick;
    }

    /**
     * 公司Id号
     */
    private String companyId;

    /**
     * 公司标号是否可点击
     */
    private int companyEnableClick;


    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public String getStockRight() {
        return stockRight;
    }

    public void setStockRight(String stockRight) {
        this.stockRight = stockRight;
    }

    public String getExchangeName() {
        return exchangeName;
    }

    public void setExchangeName(String exchangeName) {
        this.exchangeName = exchangeName;
    }

    public String getEventId() {
        return eventId;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getName() {
        return name;
    }

    /**
     * TextUtils.isEmpty is true for null or length zero, so setName(null) and setName("") both
     * store "***", while a blank such as " " is kept as given.
     */
    public void setName(String name) {
        this.name = TextUtils.isEmpty(name)? "***":name;
    }

    public int getEventType() {
        return eventType;
    }

    public void setEventType(int eventType) {
        this.eventType = eventType;
    }

    public String getInvestRound() {
        return investRound;
    }

    public void setInvestRound(String investRound) {
        this.investRound = investRound;
    }

    public String getCurrencySymbol() {
        return currencySymbol;
    }

    public void setCurrencySymbol(String currencySymbol) {
        this.currencySymbol = currencySymbol;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public int getEnableClick() {
        return enableClick;
    }

    public void setEnableClick(int enableClick) {
        this.enableClick = enableClick;
    }

    public String getInvests() {
        return invests;
    }

    /**
     * Same rule as setName with a different placeholder: null or "" stores "未披露", and any other
     * value, even whitespace, is stored unchanged.
     */
    public void setInvests(String invests) {
        if(TextUtils.isEmpty(invests)){
            this.invests = "未披露";
        }else{
            this.invests = invests;
        }
    }

    public String getExits() {
        return exits;
    }

    /**
     * No placeholder is used here, so null or an empty string is stored as given and getExits can
     * return either.
     */
    public void setExits(String exits) {
        this.exits = exits;
    }

    public String getIndustry() {
        return industry;
    }

    public void setIndustry(String industry) {
        this.industry = industry;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
    /**
     * modifyTime is a raw long kept next to the String time, and setting one leaves the other
     * untouched.
     */
    public long getModifyTime() {
        return modifyTime;
    }

    public void setModifyTime(long modifyTime) {
        this.modifyTime = modifyTime;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

}
