/*
 * Opens the destination of a clicked banner. The click position indexes the holder's banners list,
 * which bindBanners sets before the banner starts. The route runs only when that entry and its
 * link are non-empty.
 */
package com.meldafen.module.home.holder;

import android.view.View;

import com.meldafen.app.route.builder.CategoryRouteBuilder;
import com.meldafen.base.utils.CollectionUtils;
import com.meldafen.business.util.ActivityRouter;
import com.meldafen.business.net.bean.home.BannerBean;
import com.meldafen.business.view.banner.listener.OnBannerListener;

class BannerClickListener implements OnBannerListener {

    final HomeBannerHolder holder;
    final View view;

    BannerClickListener(HomeBannerHolder holder, View convertView) {
        this.holder = holder;
        this.view = convertView;
    }

    @Override
    public void onBannerClick(int position) {
        BannerBean bannerBean = holder.banners.get(position);
        if(CollectionUtils.isNotEmpty(bannerBean)
                && CollectionUtils.isNotEmpty(bannerBean.getLink())) {
            ActivityRouter.route(CategoryRouteBuilder.build(bannerBean), view.getContext());
        }
    }

}
