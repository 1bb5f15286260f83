/*
 * Has the same seven string fields as UserProfile but does not implement Serializable, so it
 * cannot go through Java serialization as UserProfile can. There is no conversion between the two
 * here, so copying values means calling each setter in turn.
 */
package cn.com.gardetix.data.model.personal;

/**
 * Request body of a profile edit.
 */
public class UserProfileEditor {
    /**
     * Every field is null until its setter runs, and no field is required or validated by this
     * class.
     */
    private String nickname;
    private String userName;
    private String gender;
    private String company;
    private String position;
    private String email;
    private String logo;

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }
}
