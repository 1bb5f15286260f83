/*
 * Holds one follow folder as mutable fields with getters and setters and no logic. The row kind is
 * told apart only through folderType.
 */
package cn.com.gardetix.data.model.entities;

/**
 * Follow folder; folderType -1 marks the "new folder" row.
 */
public class FoldersItem {
    private int id;
    private String folderName;
    private int folderType;
    /**
     * attentionSum is a plain int that starts at 0 and changes only through its setter.
     */
    private int attentionSum;
    /**
     * selection starts false, so a new item is unselected until setSelection(true) is called.
     */
    private boolean selection;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getFolderName() {
        return folderName;
    }

    public void setFolderName(String folderName) {
        this.folderName = folderName;
    }

    public int getFolderType() {
        return folderType;
    }

    public void setFolderType(int folderType) {
        this.folderType = folderType;
    }

    public int getAttentionSum() {
        return attentionSum;
    }

    public void setAttentionSum(int attentionSum) {
        this.attentionSum = attentionSum;
    }

    public boolean isSelection() {
        return selection;
    }

    public void setSelection(boolean selection) {
        this.selection = selection;
    }
}
