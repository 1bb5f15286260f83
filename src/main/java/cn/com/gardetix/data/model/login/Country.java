/*
 * Read-only record for one area entry: an id, an area code, a name, an English name, an initial, a
 * pinyin string and a display order. It implements Serializable, so instances can pass through
 * Java object serialization.
 */
package cn.com.gardetix.data.model.login;

import java.io.Serializable;

public class Country implements Serializable {
    private int id;
    private String areaCode;
    private String areaName;
    private String areaEnName;
    /**
     * Declared as Object rather than a number, so getDisplayOrder returns whatever was stored and
     * a caller must check its type before casting. Java serialization also needs that value to be
     * serializable.
     */
    private Object displayOrder;
    private String initial;
    private String pinyin;

    public int getId() {
        return id;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public String getAreaName() {
        return areaName;
    }

    public String getAreaEnName() {
        return areaEnName;
    }

    public Object getDisplayOrder() {
        return displayOrder;
    }

    public String getInitial() {
        return initial;
    }

    public String getPinyin() {
        return pinyin;
    }
}
