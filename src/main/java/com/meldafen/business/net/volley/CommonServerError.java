package com.meldafen.business.net.volley;

import com.android.volley.NetworkResponse;
import com.android.volley.VolleyError;

/**
 * Carries a server-side failure through Volley's error path. code, errorCode and desc are set only
 * through the setters; every constructor leaves them at 0, 0 and null.
 */
public class CommonServerError extends VolleyError {
    private int code;
    private String desc;
    private int errorCode;

    /**
     * Used by CodeCheckedJsonRequest, which fills code, errorCode and desc right after
     * construction.
     */
    public CommonServerError() {
        super();
    }

    public int getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    /**
     * Creates a new VolleyError containing the provided NetworkResponse.
     */
    public CommonServerError(NetworkResponse response) {
        super(response);
    }

    /**
     * Creates a new VolleyError with a custom message and a cause.
     */
    public CommonServerError(String exceptionMessage, Throwable reason) {
        super(exceptionMessage, reason);
    }

    /**
     * Creates a new VolleyError with a custom message only.
     */
    public CommonServerError(String exceptionMessage) {
        super(exceptionMessage);
    }

    public CommonServerError(Throwable reason) {
        super(reason);
    }

}
