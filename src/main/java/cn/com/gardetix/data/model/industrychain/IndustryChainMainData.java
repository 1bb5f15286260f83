/*
 * Holds an industry chain's code, name, company count and brand count as plain mutable fields. The
 * counts start at 0.
 */
package cn.com.gardetix.data.model.industrychain;

import java.io.Serializable;

/**
 * Industry chain with its company and brand counts; put in a Bundle, so Serializable.
 */
public class IndustryChainMainData implements Serializable {
    /**
     * No serialVersionUID is declared, so Java computes one from the class shape. Changing the
     * fields makes copies serialized earlier fail to read back.
     */
    private String chainCode;
    private String chainName;
    private int companyCount;
    private int brandCount;

    public String getChainCode() {
        return chainCode;
    }

    public void setChainCode(String chainCode) {
        this.chainCode = chainCode;
    }

    public String getChainName() {
        return chainName;
    }

    public void setChainName(String chainName) {
        this.chainName = chainName;
    }

    public int getCompanyCount() {
        return companyCount;
    }

    public void setCompanyCount(int companyCount) {
        this.companyCount = companyCount;
    }

    public int getBrandCount() {
        return brandCount;
    }

    public void setBrandCount(int brandCount) {
        this.brandCount = brandCount;
    }
}
