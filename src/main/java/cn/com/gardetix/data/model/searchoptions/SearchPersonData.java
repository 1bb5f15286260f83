/*
 * Holds one person record from search results, with a personId alongside companyId and four
 * company name fields, and no lists. Fields are private with getters only and nothing here assigns
 * them, so each stays at its Java default unless written reflectively.
 */
package cn.com.gardetix.data.model.searchoptions;

public class SearchPersonData {

    private String companyShortName;
    private String companyFullName;
    private String companyIntShortName;
    private String companyIntFullName;
    /**
     * attentionStatus and enableClick are ints, so absent values read as 0.
     */
    private int attentionStatus;
    private String personId;
    /**
     * cnName and enName are separate fields; neither getter falls back to the other name when its
     * own is null.
     */
    private String cnName;
    private String enName;
    private String companyId;
    private String position;
    private String photograph;
    private int enableClick;

    public String getCompanyShortName() {
        return companyShortName;
    }

    public String getCompanyFullName() {
        return companyFullName;
    }

    public String getCompanyIntShortName() {
        return companyIntShortName;
    }

    public String getCompanyIntFullName() {
        return companyIntFullName;
    }

    public String getPersonId() {
        return personId;
    }

    public String getCnName() {
        return cnName;
    }

    public String getEnName() {
        return enName;
    }

    public String getCompanyId() {
        return companyId;
    }

    public String getPosition() {
        return position;
    }

    public String getPhotograph() {
        return photograph;
    }

    public int getEnableClick() {
        return enableClick;
    }

    public int getAttentionStatus() {
        return attentionStatus;
    }

}
