package cn.com.gardetix.data.model.search;

/**
 * One saved search keyword of the search screen.
 */
public class SearchHistory {
    private String searchKeyword;

    public String getSearchKeyword() {
        return searchKeyword;
    }

    public void setSearchKeyword(String searchKeyword) {
        this.searchKeyword = searchKeyword;
    }
}
