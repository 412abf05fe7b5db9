package com.valteno.utils.cocos;

/**
 * Compile-time flags. Setting one false turns every call it guards in ValtenoNative into a no-op.
 */
public class GameConfig {
    public static final String AD_ID = "YOUR_ADMOB_BANNER_AD_UNIT_ID";
    public static final String INTERSTITIAL_ID = "YOUR_ADMOB_INTERSTITIAL_AD_UNIT_ID";
    public static final boolean USE_GOOGLE_PLAY_GAME_SERVICES = true;
    public static final boolean USE_AD_MOB = true;
    public static final boolean USE_INTERSTITIAL = true;
    public static final boolean AD_MOB_DEBUG = false;
}
