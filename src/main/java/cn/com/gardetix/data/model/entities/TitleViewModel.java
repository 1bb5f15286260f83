/*
 * Holds a section header's text fields, count and type as mutable state with no logic. Each getter
 * returns what its setter last stored.
 */
package cn.com.gardetix.data.model.entities;

/**
 * Section header row: title, count, unit, tips and a hidden flag.
 */
public class TitleViewModel {
    private String title;
    /**
     * title and name are separate fields set independently, and either may be null.
     */
    private String name;
    private String id;
    private String tips;
    private String unit;
    /**
     * count and type start at 0 and gone starts false, so a header built without calling the
     * setters reads as count 0 and not hidden.
     */
    private int count;
    private int type;
    private boolean gone;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isGone() {
        return gone;
    }

    public void setGone(boolean gone) {
        this.gone = gone;
    }
}
