/*
 * Read-only holder for one event record, with private fields, getters, and no setters or
 * constructor. Within this class each field keeps its Java default (null, 0 or 0.0) unless
 * something writes it directly, for example by reflection. Numeric codes such as eventType,
 * exchangeId, investRound and currencyType are kept as raw ints and are not interpreted here.
 * Institutions are carried in two lists of the inner types Investment and ExitEvent, which share
 * the same four-name shape.
 */
package cn.com.gardetix.data.model.home;

import java.util.List;

/**
 * 服务器传回串转对象的Bean
 * 首页
 */

public class HomeEvent {

    private String eventId; //事件id
    private String companyId; //公司id
    private long transactionDate; //时间

    /**
     * 简短描述
     */
    private String simpleDesc;

    public String getSimpleDesc() {
        return simpleDesc;
    }

    public String getStockCode() {
        return stockCode;
    }

    /**
     * 股票代码
     */
    private String stockCode;

    /**
     * transactionDate and modifyTime are two separate long values, and neither getter falls back
     * to the other when one is 0.
     */
    public long getTransactionDate() {
        return transactionDate;
    }

    public String getEventTitle() {
        return eventTitle;
    }

    private String eventTitle;

    public String getTotalStockRate() {
        return totalStockRate;
    }

    private String totalStockRate; //股权比例

    public int getExchangeId() {
        return exchangeId;
    }

    private int exchangeId;//上市板块（上市板块id）

    public String getEventId() {
        return eventId;
    }


    public String getCompanyId() {
        return companyId;
    }


    public String getLogo() {
        return logo;
    }

    private String logo; //公司-Logo

    public String getCompanyName() {
        return companyName;
    }

    private String companyName;//公司-名称

    public String getFullName() {
        return fullName;
    }

    private String fullName;//公司-中文全称

    public String getShortName() {
        return shortName;
    }

    private String shortName;//公司-中文简称

    public String getIntFullName() {
        return intFullName;
    }

    private String intFullName;//公司-英文全称

    public String getIntShortName() {
        return intShortName;
    }

    private String intShortName;//公司-英文简称

    public int getEventType() {
        return eventType;
    }

    private int eventType;//事件类型

    /**
     * This flag is separate from getEnableClick; the class keeps two independent click flags, and
     * neither is derived from the other.
     */
    public int getCompanyEnableClick() {
        return companyEnableClick;
    }

    private int companyEnableClick;

    private String industryCv1;

    public String getIndustryCv1() {
        return industryCv1;
    }

    public String getIndustryCv2() {
        return industryCv2;
    }

    private String industryCv2;

    public int getTradeMagnitude() {
        return tradeMagnitude;
    }

    private int tradeMagnitude;

    public int getInvestRound() {
        return investRound;
    }

    private int investRound; //轮次

    public int getCurrencyType() {
        return currencyType;
    }

    private int currencyType;//币种表识

    /**
     * amountActual is a double, so fractional amounts are kept; tradeMagnitude and currencyType
     * sit beside it without being applied to it.
     */
    public double getAmountActual() {
        return amountActual;
    }

    private double amountActual;//金额

    public long getModifyTime() {
        return modifyTime;
    }

    private long modifyTime; //数据发生的时间

    public int getEnableClick() {
        return enableClick;
    }

    private int enableClick;

    /**
     * Returns the stored list itself, so a caller that changes it changes this event's list; it is
     * null when no list was ever assigned.
     */
    public List<Investment> getInvests() {
        return invests;
    }

    private List<Investment> invests; //投资机构

    public List<ExitEvent> getExits() {
        return exits;
    }

    private List<ExitEvent> exits;//退出机构

    /**
     * This is a non-static inner class, so creating one with new needs an enclosing HomeEvent
     * instance, and each instance holds a hidden reference to it. Its fields are package-private
     * with getters only.
     */
    public class Investment {
        String investShortName;//投资机构-中文简称
        String investFullName;//投资机构-中文全称
        String investIntShortName;//投资机构-英文简称
        String investIntFullName;//投资机构-英文全称

        public String getInvestShortName() {
            return investShortName;
        }

        public String getInvestFullName() {
            return investFullName;
        }

        public String getInvestIntShortName() {
            return investIntShortName;
        }

        public String getInvestIntFullName() {
            return investIntFullName;
        }

    }

    /**
     * Mirrors Investment field for field with exit-prefixed names, and the same enclosing-instance
     * rule applies.
     */
    public class ExitEvent {
        String exitShortName;//退出机构-中文简称
        String exitFullName;//退出机构-中文全称
        String exitIntShortName;//退出机构-英文简称
        String exitIntFullName;//退出机构-英文全称

        public String getExitShortName() {
            return exitShortName;
        }

        public String getExitFullName() {
            return exitFullName;
        }

        public String getExitIntShortName() {
            return exitIntShortName;
        }

        public String getExitIntFullName() {
            return exitIntFullName;
        }
    }
}
