/*
 * A plain bean for the signed-in user. fastjson reads and writes it through the getters and
 * setters, whose names give the JSON keys, such as access_token.
 */
package com.meldafen.business.account.model;

/**
 * The signed-in user as the server returns it (fastjson bean).
 */
public class UserInfo {

    /**
     * This field does not decide sign-in; the token that AccountManager saves under its own key
     * does.
     */
    private String access_token;
    private String nickname;
    private String mobile;
    private String avatar;

    public String getAccess_token() {
        return access_token;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}
