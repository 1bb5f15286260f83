/*
 * Read-only note record with a title, content and a link to a context through contextType and
 * contextId. It also carries the same name variants and enableClick code as FollowerItem. It
 * implements Serializable so it can be passed where Java serialization is needed.
 */
package cn.com.gardetix.data.model.personal;

import java.io.Serializable;

public class Note implements Serializable {
    private String id ;
    private String title;
    private String contextId;
    private int contextType;
    private String fullName;
    private String shortName;
    private String intFullName;
    private String intShortName;
    private String personCnName;
    private String personEnName;
    private int enableClick;
    /**
     * All fields are String, int or long, so default Java serialization can write the whole
     * object. modifyTime is a long, unlike the String times in BusinessCard.
     */
    private String content;
    private long modifyTime;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContextId() {
        return contextId;
    }

    public int getContextType() {
        return contextType;
    }

    public String getFullName() {
        return fullName;
    }

    public String getShortName() {
        return shortName;
    }
    public String getIntFullName() {
        return intFullName;
    }

    public String getIntShortName() {
        return intShortName;
    }
    public String getPersonCnName() {
        return personCnName;
    }

    public String getPersonEnName() {
        return personEnName;
    }

    public int getEnableClick() {
        return enableClick;
    }

    public String getContent() {
        return content;
    }

    public long getModifyTime() {
        return modifyTime;
    }
}
