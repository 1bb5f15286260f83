/*
 * Read-only summary: four String count fields and a double money field, readable only through
 * getters, since nothing in this class assigns them.
 */
package cn.com.gardetix.data.model.entities;

public class FinancingCountItem {

    private String eventCount;
    private double money;
    private String investCompanyAgain;
    private String investIpo;
    private String companyCount;

    public String getEventCount() {
        return eventCount;
    }

    public double getMoney() {
        return money;
    }

    public String getCompanyCount() {
        return companyCount;
    }

    public String getInvestIpo() {
        return investIpo;
    }

    public String getInvestCompanyAgain() {
        return investCompanyAgain;
    }
}
