package cn.com.gardetix.data.model.message;

import java.io.Serializable;

/**
 * One setting under a message dimension; put in a Bundle, so Serializable.
 */
public class DimensionSubordinate implements Serializable {
    private String sType;
    private String sName;

    public String getsType() {
        return sType;
    }

    public void setsType(String sType) {
        this.sType = sType;
    }

    public String getsName() {
        return sName;
    }

    public void setsName(String sName) {
        this.sName = sName;
    }
}
