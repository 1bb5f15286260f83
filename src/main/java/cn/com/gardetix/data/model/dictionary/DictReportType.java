package cn.com.gardetix.data.model.dictionary;

/**
 * Report type of the downloaded dictionary, one row of table "report_type".
 */
public class DictReportType {

    private int id;
    private String typeName;

    /**
     * Argument order follows the column order DictReportTypeDao.readEntity passes in.
     */
    public DictReportType(int id, String typeName) {
        this.id = id;
        this.typeName = typeName;
    }

    public DictReportType() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }
}
