/*
 * Mutable holder for an app update check result: seven private fields, each with a plain getter
 * and setter and no validation or conversion. Fields never set keep Java defaults, so the two int
 * flags read 0 and the five strings read null.
 */
package com.meldafen.business.net.bean.app;

public class AppUpdateInfoResultBean {

    /**
     * Both flags are plain ints, not booleans, so a setter keeps any value it receives; callers
     * decide which numbers count as set.
     */
    private int forceUpdate;
    private int hasNewest;
    private String releaseTime;
    private String updateDesc;
    private String url;
    private String versionCode;
    private String versionName;

    public int getForceUpdate() {
        return forceUpdate;
    }

    public int getHasNewest() {
        return hasNewest;
    }

    public String getReleaseTime() {
        return releaseTime;
    }

    public String getUpdateDesc() {
        return updateDesc;
    }

    public String getUrl() {
        return url;
    }

    public String getVersionCode() {
        return versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setForceUpdate(int forceUpdate) {
        this.forceUpdate = forceUpdate;
    }

    public void setHasNewest(int hasNewest) {
        this.hasNewest = hasNewest;
    }

    public void setReleaseTime(String releaseTime) {
        this.releaseTime = releaseTime;
    }

    public void setUpdateDesc(String updateDesc) {
        this.updateDesc = updateDesc;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setVersionCode(String versionCode) {
        this.versionCode = versionCode;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }
}
