/*
 * msg carries the server's text for both accepted and refused codes.
 */
package com.meldafen.mvp.course.view;

/**
 * The course buy screen: receives the result of a redeem code check.
 */
public interface CourseBuyView {
    void onRedeemResult(boolean success, String msg);
}
