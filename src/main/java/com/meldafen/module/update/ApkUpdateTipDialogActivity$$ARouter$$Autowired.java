/*
 * Fills ApkUpdateTipDialogActivity's two @Autowired fields from the string extras of its launching
 * Intent, matched by key. The target is cast without a check, and a missing extra leaves its field
 * null.
 */
package com.meldafen.module.update;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ApkUpdateTipDialogActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ApkUpdateTipDialogActivity substitute = (ApkUpdateTipDialogActivity)target;
    substitute.apk_download_params = substitute.getIntent().getStringExtra("apk_download_params");
    substitute.app_update_params = substitute.getIntent().getStringExtra("app_update_params");
  }
}
