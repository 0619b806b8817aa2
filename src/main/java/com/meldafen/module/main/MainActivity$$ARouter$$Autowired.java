/*
 * Fills MainActivity's routed fields from the intent that launched it. tabId and subTabId default
 * to 0 and needShowLaunchView defaults to false when the extra is missing. The target must be a
 * MainActivity, or the cast fails.
 */
package com.meldafen.module.main;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MainActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MainActivity substitute = (MainActivity)target;
    substitute.tabId = substitute.getIntent().getIntExtra("tabId", 0);
    substitute.subTabId = substitute.getIntent().getIntExtra("subTabId", 0);
    substitute.needShowLaunchView = substitute.getIntent().getBooleanExtra("needShowLaunchView", false);
  }
}
