package com.valteno.utils.gps.event;

/**
 * Banner calls of a banner ad helper.
 */
public interface IAdmobBannerListener {
    void loadAds();

    void showAds();

    void hideAds();
}
