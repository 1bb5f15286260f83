/*
 * Holds one company summary entry with ids, counts, an amount and names, all private with getters
 * only. Nothing in the class assigns them, so each keeps its Java default unless written
 * reflectively.
 */
package cn.com.gardetix.data.model.searchoptions;

public class TopCompanyData  {

    private String orgTypeData;
    private String businessId;
    /**
     * id and businessId are separate String fields; the class neither relates nor compares them.
     */
    private String id;
    /**
     * count and exitCount are ints and amount is a double, all defaulting to 0. Because amount is
     * floating point, it cannot hold a decimal value such as 0.1 exactly.
     */
    private int count;
    private int enableClick;
    private int attentionStatus;
    private int exitCount;
    private double amount;
    private String shortName;
    private String fullName;
    private String logo;
    private String intShortName;
    private String intFullName;
    private String industryCv1;

    public String getOrgTypeData() {
        return orgTypeData;
    }

    public String getBusinessId() {
        return businessId;
    }

    public String getId() {
        return id;
    }

    public int getCount() {
        return count;
    }

    public int getEnableClick() {
        return enableClick;
    }

    public int getAttentionStatus() {
        return attentionStatus;
    }

    public int getExitCount() {
        return exitCount;
    }

    public double getAmount() {
        return amount;
    }

    public String getShortName() {
        return shortName;
    }

    public String getFullName() {
        return fullName;
    }

    public String getLogo() {
        return logo;
    }

    public String getIntShortName() {
        return intShortName;
    }

    public String getIntFullName() {
        return intFullName;
    }

    public String getIndustryCv1() {
        return industryCv1;
    }
}
