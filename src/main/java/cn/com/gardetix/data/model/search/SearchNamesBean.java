/*
 * Holds the name strings one entry of a SearchResultData list can carry: fullName, shortName,
 * intFullName, intShortName, cnName and enName. With getters only, every field stays null unless
 * filled reflectively.
 */
package cn.com.gardetix.data.model.search;

public class SearchNamesBean {

    private String fullName;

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

    public String getCnName() {
        return cnName;
    }

    public String getEnName() {
        return enName;
    }

    private String shortName;
    private String intFullName;
    private String intShortName;


    private String cnName;
    private String enName;


}
