// Small stand-in for the Aliyun player SDK (com.aliyun.player.source.VidAuth).
package com.aliyun.player.source;

/**
 * A video source given by video id and play auth token.
 */
public class VidAuth {
    private String vid;
    private String playAuth;
    private String region;

    public void setVid(String vid) {
        this.vid = vid;
    }

    public String getPlayAuth() {
        return playAuth;
    }

    public void setPlayAuth(String playAuth) {
        this.playAuth = playAuth;
    }

    public void setRegion(String region) {
        this.region = region;
    }
}
