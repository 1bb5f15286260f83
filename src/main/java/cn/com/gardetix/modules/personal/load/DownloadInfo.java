package cn.com.gardetix.modules.personal.load;

import java.io.File;

/**
 * Progress of one file download: the source url, bytes received so far, the expected total and,
 * once finished, the written file.
 */
public class DownloadInfo {

    private final String url;
    private long progress;
    private long total;
    private String fileName;
    private File file;

    public DownloadInfo(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public long getProgress() {
        return progress;
    }

    public void setProgress(long progress) {
        this.progress = progress;
    }

    public long getTotal() {
        return total;
    }

    public void setTotal(long total) {
        this.total = total;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public File getFile() {
        return file;
    }

    public void setFile(File file) {
        this.file = file;
    }
}
