/*
 * Fills LoginByPhoneActivity's targetUri from the launching Intent's "targetUri" string extra. The
 * target passed to inject must be that activity, because it is cast without a type check.
 */
package com.meldafen.account.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class LoginByPhoneActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    LoginByPhoneActivity substitute = (LoginByPhoneActivity)target;
    substitute.targetUri = substitute.getIntent().getStringExtra("targetUri");
  }
}
