/*
 * Copies the "courseBean" parcelable extra from the target activity's launching intent into its
 * courseBean field. It also fetches the router's SerializationService. inject casts its argument,
 * so it must receive a CourseBuyActivity.
 */
package com.meldafen.module.course.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.meldafen.business.net.bean.home.CourseBean;

public class CourseBuyActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CourseBuyActivity substitute = (CourseBuyActivity)target;
    substitute.courseBean = (CourseBean) substitute.getIntent().getParcelableExtra("courseBean");
  }
}
