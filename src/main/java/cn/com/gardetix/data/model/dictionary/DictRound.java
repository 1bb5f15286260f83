package cn.com.gardetix.data.model.dictionary;

import java.util.List;

/**
 * Investment round of the downloaded dictionary, one row of table "round"; c holds the child rounds
 * as sent by the server.
 */
public class DictRound {

    private int id;
    private String roundName;
    private int parentId;
    private int level;
    /** Not stored: the DAO flattens the tree into rows. */
    private List<DictRound> c;

    /**
     * Argument order follows the column order DictRoundDao.readEntity passes in.
     */
    public DictRound(int id, String roundName, int parentId, int level) {
        this.id = id;
        this.roundName = roundName;
        this.parentId = parentId;
        this.level = level;
    }

    public DictRound() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getRoundName() {
        return roundName;
    }

    public void setRoundName(String roundName) {
        this.roundName = roundName;
    }

    public int getParentId() {
        return parentId;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public List<DictRound> getC() {
        return c;
    }

    public void setC(List<DictRound> c) {
        this.c = c;
    }
}
