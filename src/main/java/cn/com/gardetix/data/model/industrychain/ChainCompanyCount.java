/*
 * Serializable holder of one chain code and seven int counts, each with a plain getter and setter.
 * totalCount is stored on its own and is not computed from the other counts, so it can differ from
 * their sum. For example, financedCount 3 and unFinancedCount 2 leave totalCount at whatever was
 * last set, or 0 if it was never set.
 */
package cn.com.gardetix.data.model.industrychain;

import java.io.Serializable;

/**
 * 对象名称：ChainCompanyCount
 */
public class ChainCompanyCount implements Serializable {
    private String chainCode;
    private int financedCount;
    private int ipoAStockCount;
    private int ipoAUsStockCount;
    private int ipoHKStockCount;
    private int ipoNewThirdBoardCount;
    private int totalCount;
    private int unFinancedCount;
    public String getChainCode() {
        return chainCode;
    }
    public void setChainCode(String chainCode) {
        this.chainCode = chainCode;
    }
    public int getFinancedCount() {
        return financedCount;
    }
    public void setFinancedCount(int financedCount) {
        this.financedCount = financedCount;
    }
    public int getIpoAStockCount() {
        return ipoAStockCount;
    }
    public void setIpoAStockCount(int ipoAStockCount) {
        this.ipoAStockCount = ipoAStockCount;
    }
    public int getIpoAUsStockCount() {
        return ipoAUsStockCount;
    }
    public void setIpoAUsStockCount(int ipoAUsStockCount) {
        this.ipoAUsStockCount = ipoAUsStockCount;
    }
    public int getIpoHKStockCount() {
        return ipoHKStockCount;
    }
    public void setIpoHKStockCount(int ipoHKStockCount) {
        this.ipoHKStockCount = ipoHKStockCount;
    }
    public int getIpoNewThirdBoardCount() {
        return ipoNewThirdBoardCount;
    }
    public void setIpoNewThirdBoardCount(int ipoNewThirdBoardCount) {
        this.ipoNewThirdBoardCount = ipoNewThirdBoardCount;
    }
    public int getTotalCount() {
        return totalCount;
    }
    /**
     * setTotalCount accepts any int, including a negative value or one smaller than a single
     * category count, because no check ties the counts together.
     */
    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }
    public int getUnFinancedCount() {
        return unFinancedCount;
    }
    public void setUnFinancedCount(int unFinancedCount) {
        this.unFinancedCount = unFinancedCount;
    }
}
