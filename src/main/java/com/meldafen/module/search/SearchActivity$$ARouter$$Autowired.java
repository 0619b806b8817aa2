/*
 * Fills a SearchActivity's routed fields from its launch intent. searchContent and hint come from
 * string extras, and isSearch comes from a boolean extra that is false when absent. The target is
 * cast without a check, so it must be a SearchActivity.
 */
package com.meldafen.module.search;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SearchActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SearchActivity substitute = (SearchActivity)target;
    substitute.searchContent = substitute.getIntent().getStringExtra("searchContent");
    substitute.hint = substitute.getIntent().getStringExtra("hint");
    substitute.isSearch = substitute.getIntent().getBooleanExtra("isSearch", false);
  }
}
