/*
 * Sends a redeem code with a course id through CourseApi and reports a single boolean and message
 * to CourseBuyView, whatever the outcome of the request.
 */
package com.meldafen.mvp.course.presenter;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.meldafen.business.api.service.CourseApi;
import com.meldafen.business.net.wrapper.JsonResponseCallback;
import com.meldafen.mvp.course.view.CourseBuyView;

/**
 * Has the server check a redeem code for a course.
 */
public class CourseBuyPresenter {
    private CourseBuyView view;
    private CourseApi courseApi;

    public CourseBuyPresenter(Context context, CourseBuyView view, String tag) {
        this.view = view;
        this.courseApi = new CourseApi(context);
    }

    public void redeem(String code, String courseId) {
        courseApi.redeem(code, courseId, new JsonResponseCallback() {
            @Override
            public void onSuccess(String json) {
                JSONObject result = JSON.parseObject(json);
                // Success is the boolean "data" field, which is false when the field is absent.
                // The message comes from the nested respCode object's message field, not from the
                // top level.
                view.onRedeemResult(result.getBooleanValue("data"), result.getJSONObject("respCode").getString("message"));
            }

            @Override
            public void onFailure(int code, String message) {
                // A failed request reports false with the failure's message, the same shape as a
                // refused code.
                view.onRedeemResult(false, message);
            }
        });
    }
}
