package cn.com.gardetix.data.model.searchoptions;

/**
 * Request body that creates a follow folder.
 */
public class FolderAddSearch {
    private String folderName;

    public String getFolderName() {
        return folderName;
    }

    public void setFolderName(String folderName) {
        this.folderName = folderName;
    }
}
