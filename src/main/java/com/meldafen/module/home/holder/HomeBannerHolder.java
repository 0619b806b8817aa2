/*
 * Runs the home page's auto-playing banner carousel. The constructor configures the banner view
 * and its click listener; bindBanners supplies the images and an image loader, then starts
 * playback. The banners list is shared with BannerClickListener, which reads it by click position.
 * Each page image is inflated from a rounded-corner layout and loaded from the entry's url, with
 * options sized to the screen width and a fixed height.
 */
package com.meldafen.module.home.holder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.meldafen.R;
import com.meldafen.base.utils.CollectionUtils;
import com.meldafen.base.utils.ScreenUtils;
import com.meldafen.business.drawable.ImageLoaderUtils;
import com.meldafen.business.drawable.ImageOptions;
import com.meldafen.business.net.bean.home.BannerBean;
import com.meldafen.business.view.RoundImageView;
import com.meldafen.business.view.banner.Banner;
import com.meldafen.business.view.banner.loader.ImageLoader;

import java.util.List;

/**
 * 首页-banner
 */

public class HomeBannerHolder extends RecyclerView.ViewHolder {

    private Banner banner;
    private ImageOptions imageOptions;
    List<BannerBean> banners;

    private int bannerHeight;

    /**
     * The screen width is read once, when the holder is created, and later screen size changes do
     * not update it.
     */
    private int screenWidth = ScreenUtils.getScreenWidth();

    public HomeBannerHolder(View convertView, int index) {
        super(convertView);

        bannerHeight = convertView.getContext().getResources().getDimensionPixelSize(R.dimen.cpt_172dp);

        imageOptions = new ImageOptions.ImageOptionsBuilder()
                .setCornerRadius(5)
                .setSize(screenWidth, bannerHeight)
                .setCenterCrop()
                .build();

        banner = convertView.findViewById(R.id.view_banner);
        banner.setBannerAnimation(null);
        banner.setAutoPlay(true);
        banner.setDelayTime(2500);
        banner.setBannerStyle(0);

        banner.setOnBannerListener(new BannerClickListener(this, convertView));
        banner.setBannerStyle(7);
    }

    public void setBanners(List<BannerBean> banners) {
        bindBanners(banners);
    }

    public void bindBanners(List<BannerBean> banners) {
        // A null or empty list hides the banner and leaves the previous list in place for click
        // lookups.
        if (CollectionUtils.isNotEmpty(banners)) {
            banner.setVisibility(View.VISIBLE);
            this.banners = banners;
            banner.setImages(this.banners);
            // A fresh loader is set before start() on every bind, so the banner has one by the
            // time it draws the new images.
            banner.setImageLoader(new GlideNetImageLoader());
            banner.start();
        } else {
            banner.setVisibility(View.GONE);
        }
    }

    public class GlideNetImageLoader extends ImageLoader {

        @Override
        public ImageView createImageView(Context context) {
            //圆角ImageView
            return (RoundImageView) LayoutInflater.from(context).inflate(R.layout.item_common_banner, null);
        }

        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            // path is one element of the list passed to setImages, so it is cast back to
            // BannerBean to read its url.
            ImageLoaderUtils.loadImage(context, imageView, ((BannerBean) path).getUrl(), imageOptions);
        }
    }
}
