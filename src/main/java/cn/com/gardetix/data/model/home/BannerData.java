/*
 * Holds one banner or advert with its display settings: content and ad-space type codes, an alert
 * count, a stay time and the start and end of its show period. Getters and setters pass values
 * through unchanged.
 */
package cn.com.gardetix.data.model.home;

import java.io.Serializable;

/**
 * Banner or advert as the server sends it; kept by Gson in AdvertBean and the cache, so
 * Serializable.
 */
public class BannerData implements Serializable {
    /**
     * No serialVersionUID is declared, so Java derives one from the class shape. Adding or
     * removing a field therefore makes copies serialized earlier fail to read back.
     */
    private String id;
    private String url;
    /**
     * Java serialization of this object also writes extMeta, so WebExtMetaBean must itself be
     * Serializable or writing fails whenever this field is non-null.
     */
    private WebExtMetaBean extMeta;
    private int contentType;
    private int adSpaceType;
    /**
     * alertTimes and staySeconds are plain ints starting at 0, and nothing here rejects negative
     * values.
     */
    private int alertTimes;
    private int staySeconds;
    /**
     * The show period bounds are kept as Strings, so this class does no date parsing and no check
     * that the start comes before the end.
     */
    private String startShowPeriod;
    private String endShowPeriod;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public WebExtMetaBean getExtMeta() {
        return extMeta;
    }

    public void setExtMeta(WebExtMetaBean extMeta) {
        this.extMeta = extMeta;
    }

    public int getContentType() {
        return contentType;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    public int getAdSpaceType() {
        return adSpaceType;
    }

    public void setAdSpaceType(int adSpaceType) {
        this.adSpaceType = adSpaceType;
    }

    public int getAlertTimes() {
        return alertTimes;
    }

    public void setAlertTimes(int alertTimes) {
        this.alertTimes = alertTimes;
    }

    public int getStaySeconds() {
        return staySeconds;
    }

    public void setStaySeconds(int staySeconds) {
        this.staySeconds = staySeconds;
    }

    public String getStartShowPeriod() {
        return startShowPeriod;
    }

    public void setStartShowPeriod(String startShowPeriod) {
        this.startShowPeriod = startShowPeriod;
    }

    public String getEndShowPeriod() {
        return endShowPeriod;
    }

    public void setEndShowPeriod(String endShowPeriod) {
        this.endShowPeriod = endShowPeriod;
    }
}
