package cn.com.gardetix.data.model.dictionary;

import java.io.Serializable;
import java.util.List;

/**
 * Industry of the downloaded dictionary, one row of table "industry"; c holds the child industries
 * as sent by the server. Put in a Bundle, so Serializable.
 */
public class DictIndustry implements Serializable {

    private int id;
    private String code;
    private String name;
    private String parentCode;
    private int level;
    private String fullValue;
    private String fullName;
    /** Not stored: the DAO flattens the tree into rows. */
    private List<DictIndustry> c;

    /**
     * Argument order follows the column order DictIndustryDao.readEntity passes in.
     */
    public DictIndustry(int id, String code, String name, String parentCode, int level, String fullValue, String fullName) {
        this.id = id;
        this.code = code;
        this.name = name;
        this.parentCode = parentCode;
        this.level = level;
        this.fullValue = fullValue;
        this.fullName = fullName;
    }

    public DictIndustry() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getParentCode() {
        return parentCode;
    }

    public void setParentCode(String parentCode) {
        this.parentCode = parentCode;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getFullValue() {
        return fullValue;
    }

    public void setFullValue(String fullValue) {
        this.fullValue = fullValue;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public List<DictIndustry> getC() {
        return c;
    }

    public void setC(List<DictIndustry> c) {
        this.c = c;
    }
}
