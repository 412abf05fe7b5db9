package com.valteno.utils.gps.event;

/**
 * Told when an interstitial closes; it then decides when to load the next one.
 */
public interface InterstitialAdListener {
    void onAdClosed();
}
