/*
 * Binds LoginByPhoneActivity's view fields from a root view and routes clicks on its four
 * clickable views to the activity's onClick, each through a Butter Knife
 * DebouncingOnClickListener. The clicked views are also kept in view2131427412 and its sibling
 * fields so that unbind can detach their listeners. unbind nulls the activity's fields and clears
 * target, so a second call throws IllegalStateException.
 */
package com.meldafen.account.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldafen.account.R;
import com.meldafen.account.VerifyCodeButton;

public class LoginByPhoneActivity_ViewBinding implements Unbinder {
  private LoginByPhoneActivity target;

  private View view2131427412;

  private View view2131427407;

  private View view2131427667;

  private View view2131427498;

  @UiThread
  public LoginByPhoneActivity_ViewBinding(LoginByPhoneActivity target) {
    // The one-argument form binds against the activity's decor view, so the content view must
    // already be set. Otherwise the required lookups throw because their ids are absent.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginByPhoneActivity_ViewBinding(final LoginByPhoneActivity target, View source) {
    this.target = target;

    View view;
    target.mPhoneEditText = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mPhoneEditText'", EditText.class);
    target.mVerifyEditText = Utils.findRequiredViewAsType(source, R.id.et_verify, "field 'mVerifyEditText'", EditText.class);
    // btn_verifycode is both a field and a click target, so it is found once as a plain View, kept
    // for unbind, and then cast to VerifyCodeButton.
    view = Utils.findRequiredView(source, R.id.btn_verifycode, "field 'mVerifyCodeButton' and method 'onClick'");
    target.mVerifyCodeButton = Utils.castView(view, R.id.btn_verifycode, "field 'mVerifyCodeButton'", VerifyCodeButton.class);
    view2131427412 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'mConfirmTextView' and method 'onClick'");
    target.mConfirmTextView = Utils.castView(view, R.id.tv_confirm, "field 'mConfirmTextView'", TextView.class);
    view2131427667 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_phone_recovery, "field 'mIvPhoneRecovery' and method 'onClick'");
    target.mIvPhoneRecovery = Utils.castView(view, R.id.iv_phone_recovery, "field 'mIvPhoneRecovery'", ImageView.class);
    view2131427498 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // btn_back has no field in the activity; it is looked up only to attach the click listener.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    view2131427407 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginByPhoneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind fail at the check above instead of touching
    // fields that are already null.
    this.target = null;

    target.mPhoneEditText = null;
    target.mVerifyEditText = null;
    target.mVerifyCodeButton = null;
    target.mConfirmTextView = null;
    target.mIvPhoneRecovery = null;

    // Listeners are removed before the references are dropped, so these views stop calling back
    // into the unbound activity.
    view2131427412.setOnClickListener(null);
    view2131427412 = null;
    view2131427667.setOnClickListener(null);
    view2131427667 = null;
    view2131427498.setOnClickListener(null);
    view2131427498 = null;
    view2131427407.setOnClickListener(null);
    view2131427407 = null;
  }
}
