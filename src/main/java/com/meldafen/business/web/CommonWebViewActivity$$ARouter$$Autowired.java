package com.meldafen.business.web;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CommonWebViewActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CommonWebViewActivity substitute = (CommonWebViewActivity)target;
    substitute.injectJS = substitute.getIntent().getStringExtra("injectJS");
    substitute.articleId = substitute.getIntent().getStringExtra("articleId");
    substitute.html = substitute.getIntent().getStringExtra("html");
    substitute.isFullScreen = substitute.getIntent().getBooleanExtra("isFullScreen", false);
    substitute.collected = substitute.getIntent().getBooleanExtra("collected", false);
    substitute.ignoreSkipPage = substitute.getIntent().getBooleanExtra("ignoreSkipPage", false);
    substitute.thumbed = substitute.getIntent().getBooleanExtra("thumbed", false);
    substitute.title = substitute.getIntent().getStringExtra("title");
    substitute.withHead = substitute.getIntent().getBooleanExtra("withHead", false);
  }
}
