/*
 * Holds one person together with the company they belong to, keeping the person's name in two
 * fields, cnName and enName, and the company name in four variants. PeopleViewModel has a single
 * name field and a single company field, so choosing among these variants happens outside this
 * class. All fields are plain mutable values with getters and setters and no logic.
 */
package cn.com.gardetix.data.model.entities;

/**
 * Person row of the people list as the server sends it.
 */
public class PeopleItem {
    private String companyId;
    /**
     * Both personId and companyId are kept, so the person and their company can be identified
     * separately.
     */
    private String personId;
    /**
     * photograph holds the picture reference as a String, and this class does not check it.
     */
    private String photograph;
    private String cnName;
    private String enName;
    private String companyShortName;
    /**
     * The company short and full names each come in two variants, plain and Int-prefixed. They are
     * independent fields, and any of them may be null.
     */
    private String companyIntShortName;
    private String companyFullName;
    private String companyIntFullName;
    private String position;
    /**
     * attentionStatus and enableClick start at 0 until their setters run.
     */
    private int attentionStatus;
    private int enableClick;

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getPersonId() {
        return personId;
    }

    public void setPersonId(String personId) {
        this.personId = personId;
    }

    public String getPhotograph() {
        return photograph;
    }

    public void setPhotograph(String photograph) {
        this.photograph = photograph;
    }

    public String getCnName() {
        return cnName;
    }

    public void setCnName(String cnName) {
        this.cnName = cnName;
    }

    public String getEnName() {
        return enName;
    }

    public void setEnName(String enName) {
        this.enName = enName;
    }

    public String getCompanyShortName() {
        return companyShortName;
    }

    public void setCompanyShortName(String companyShortName) {
        this.companyShortName = companyShortName;
    }

    public String getCompanyIntShortName() {
        return companyIntShortName;
    }

    public void setCompanyIntShortName(String companyIntShortName) {
        this.companyIntShortName = companyIntShortName;
    }

    public String getCompanyFullName() {
        return companyFullName;
    }

    public void setCompanyFullName(String companyFullName) {
        this.companyFullName = companyFullName;
    }

    public String getCompanyIntFullName() {
        return companyIntFullName;
    }

    public void setCompanyIntFullName(String companyIntFullName) {
        this.companyIntFullName = companyIntFullName;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public int getAttentionStatus() {
        return attentionStatus;
    }

    public void setAttentionStatus(int attentionStatus) {
        this.attentionStatus = attentionStatus;
    }

    public int getEnableClick() {
        return enableClick;
    }

    public void setEnableClick(int enableClick) {
        this.enableClick = enableClick;
    }
}
