package cn.com.gardetix.data.model.searchoptions;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Base of every filter set: search keywords and a sort clause. Passed in extras and bundles, so
 * Serializable.
 */
public class SearchOptions implements Serializable {

    private List<String> keyWords = new ArrayList<>();
    private String orderByClause;

    /**
     * Never null: the isDefault checks of the subclasses call isEmpty on it.
     */
    public List<String> getKeyWords() {
        return keyWords;
    }

    /**
     * A null list (e.g. a saved search without keywords) is stored as an empty one.
     */
    public void setKeyWords(List<String> keyWords) {
        this.keyWords = keyWords != null ? keyWords : new ArrayList<>();
    }

    public String getOrderByClause() {
        return orderByClause;
    }

    public void setOrderByClause(String orderByClause) {
        this.orderByClause = orderByClause;
    }
}
