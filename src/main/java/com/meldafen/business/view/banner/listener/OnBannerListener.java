package com.meldafen.business.view.banner.listener;

/**
 * Told which banner page was tapped: the 0-based index into the list given to setImages.
 */
public interface OnBannerListener {
    void onBannerClick(int position);
}
