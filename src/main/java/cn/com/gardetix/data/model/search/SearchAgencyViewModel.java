/*
 * Mutable row model for an agency-style search result: companyId, logo, name, fullName, tags,
 * tagName and integer attention and click flags. Only the two name setters normalise their input;
 * every other setter stores its argument unchanged.
 */
package cn.com.gardetix.data.model.search;

import android.text.TextUtils;

public class SearchAgencyViewModel {
    private int attentionStatus;

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    private String name;
    private String fullName;

    public int getEnableClick() {
        return enableClick;
    }

    public void setEnableClick(int enableClick) {
        this.enableClick = enableClick;
    }

    private String tags;

    public int getAttentionStatus() {
        return attentionStatus;
    }

    public void setAttentionStatus(int attentionStatus) {
        this.attentionStatus = attentionStatus;
    }
    private String companyId;
    private String logo;

    private int enableClick;

    private String tagName;

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    public String getTagName() {
        return tagName;
    }

    public String getName() {
        return name;
    }

    /**
     * TextUtils.isEmpty treats null and "" alike, so setName(null) stores ""; getName returns null
     * only if this setter never ran.
     */
    public void setName(String name) {

        this.name = TextUtils.isEmpty(name) ? "" : name;

    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {

        // Same rule as setName: " " is kept because it is not empty.
        this.fullName = TextUtils.isEmpty(fullName) ? "" : fullName;

    }

    public String getTags() {
        return tags;
    }

    /**
     * Unlike the name setters, null or empty tags are stored as given.
     */
    public void setTags(String tags) {

        this.tags = tags;

    }
}
