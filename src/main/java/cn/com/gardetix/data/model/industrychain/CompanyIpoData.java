/*
 * Groups an ipoType code and companyCount with eight lists of Double values covering valuation,
 * PE, PB, income, profit, financing, patent and risk figures. Every field is private and has a
 * getter only, so values can be placed only by reflection-based mapping or serialization. A plain
 * new instance keeps 0 for the ints and null for every list.
 */
package cn.com.gardetix.data.model.industrychain;

import java.io.Serializable;
import java.util.List;

public class CompanyIpoData implements Serializable {
    private int ipoType;
    private int companyCount;
    /**
     * List elements are boxed Double, so entries may be null, and unboxing such an entry into a
     * double throws NullPointerException.
     */
    private List<Double> valuation;

    public int getIpoType() {
        return ipoType;
    }

    public int getCompanyCount() {
        return companyCount;
    }

    public List<Double> getValuation() {
        return valuation;
    }

    public List<Double> getPeTtm() {
        return peTtm;
    }

    public List<Double> getPbMqr() {
        return pbMqr;
    }

    public List<Double> getIncomeFiscalYear() {
        return incomeFiscalYear;
    }

    public List<Double> getProfitFiscalYear() {
        return profitFiscalYear;
    }

    public List<Double> getFinancingAmount() {
        return financingAmount;
    }

    public List<Double> getPatentCount() {
        return patentCount;
    }

    public List<Double> getRiskCount() {
        return riskCount;
    }

    private List<Double> peTtm;
    private List<Double> pbMqr;
    private List<Double> incomeFiscalYear;
    private List<Double> profitFiscalYear;
    private List<Double> financingAmount;
    private List<Double> patentCount;

    private List<Double> riskCount;

}
