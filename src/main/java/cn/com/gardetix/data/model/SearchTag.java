/*
 * Mutable search descriptor made of keywords, a sortKey string and an int type, each with a getter
 * and a setter.
 */
package cn.com.gardetix.data.model;

public class SearchTag {

    private String keywords;
    private String sortKey;
    /**
     * Until a setter runs, type reads 0 and keywords and sortKey read null.
     */
    private int type;

    public String getKeywords() {
        return keywords;
    }

    public String getSortKey() {
        return sortKey;
    }

    public int getType() {
        return type;
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    public void setSortKey(String sortKey) {
        this.sortKey = sortKey;
    }

    public void setType(int type) {
        this.type = type;
    }
}
