/*
 * Holds chain-company filters that can only be written from outside: a chain code and two integer
 * status lists, all null until set.
 */
package cn.com.gardetix.data.model.searchoptions;

import java.util.List;

public class ChainCompanySearchOptions {
    private String chainCode;
    private List<Integer> companyStatus;
    private List<Integer> companyFinanceStatus;
    /**
     * The ordering string starts as "-beginTime", and nothing in this class changes it.
     */
    private String orderByClause = "-beginTime";

    public void setChainCode(String chainCode) {
        this.chainCode = chainCode;
    }

    public void setCompanyStatus(List<Integer> companyStatus) {
        this.companyStatus = companyStatus;
    }

    public void setCompanyFinanceStatus(List<Integer> companyFinanceStatus) {
        this.companyFinanceStatus = companyFinanceStatus;
    }
}
