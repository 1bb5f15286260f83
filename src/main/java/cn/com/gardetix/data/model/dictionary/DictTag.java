package cn.com.gardetix.data.model.dictionary;

/**
 * Tag of the downloaded dictionary (i = id, n = name), one row of table "tag".
 */
public class DictTag {

    private int i;
    private String n;

    /**
     * Argument order follows the column order DictTagDao.readEntity passes in.
     */
    public DictTag(int i, String n) {
        this.i = i;
        this.n = n;
    }

    public DictTag() {
    }

    public int getI() {
        return i;
    }

    public void setI(int i) {
        this.i = i;
    }

    public String getN() {
        return n;
    }

    public void setN(String n) {
        this.n = n;
    }
}
