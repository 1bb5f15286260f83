/*
 * Holds all parts of the downloaded dictionary as separate lists plus one map of common
 * dictionaries. Each part stays null until its setter is called, so a part missing from the data
 * comes back as null rather than an empty list.
 */
package cn.com.gardetix.data.model.dictionary;

import java.util.List;
import java.util.Map;

/**
 * The dictionary bundle the server sends at sign-in; DictHelper.createTables stores each part in
 * its table.
 */
public class Dictionary {

    /**
     * Industry entries, held under this field name.
     */
    private List<DictIndustry> cvList;
    private List<DictTag> tagsList;
    private List<DictRound> roundList;
    private List<DictArea> areaList;
    /** Common dictionaries by type; each Dict gets its type from the key when stored. */
    private Map<String, List<Dict>> commonList;
    /**
     * Holds a list even though its name is singular.
     */
    private List<DictReportType> reportType;
    private List<DictPublishOrg> publishOrgList;

    public List<DictIndustry> getCvList() {
        return cvList;
    }

    public void setCvList(List<DictIndustry> cvList) {
        this.cvList = cvList;
    }

    public List<DictTag> getTagsList() {
        return tagsList;
    }

    public void setTagsList(List<DictTag> tagsList) {
        this.tagsList = tagsList;
    }

    public List<DictRound> getRoundList() {
        return roundList;
    }

    public void setRoundList(List<DictRound> roundList) {
        this.roundList = roundList;
    }

    public List<DictArea> getAreaList() {
        return areaList;
    }

    public void setAreaList(List<DictArea> areaList) {
        this.areaList = areaList;
    }

    public Map<String, List<Dict>> getCommonList() {
        return commonList;
    }

    public void setCommonList(Map<String, List<Dict>> commonList) {
        this.commonList = commonList;
    }

    public List<DictReportType> getReportType() {
        return reportType;
    }

    public void setReportType(List<DictReportType> reportType) {
        this.reportType = reportType;
    }

    public List<DictPublishOrg> getPublishOrgList() {
        return publishOrgList;
    }

    public void setPublishOrgList(List<DictPublishOrg> publishOrgList) {
        this.publishOrgList = publishOrgList;
    }
}
