// Small stand-in for the Aliyun player SDK (com.aliyun.player.bean.ErrorInfo).
package com.aliyun.player.bean;

/**
 * A playback error as the player reports it.
 */
public class ErrorInfo {
    private String msg;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
