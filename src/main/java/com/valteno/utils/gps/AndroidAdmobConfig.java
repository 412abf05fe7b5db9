/*
 * Holds the mutable settings for interstitial ad requests: a test flag, an id and a list of test
 * device ids that AndroidInterstitialAdHelper adds to each request when the flag is set.
 */
package com.valteno.utils.gps;

import java.util.ArrayList;

public class AndroidAdmobConfig
{
    public boolean isTest;
    public String mId;
    public ArrayList<String> mTestDevice;

    public AndroidAdmobConfig()
    {
        this.isTest = false;
        this.mId = "";
        this.mTestDevice = new ArrayList<String>();
    }

    /**
     * Duplicates are kept as given.
     */
    public void addTestDevice(String deviceId)
    {
        this.mTestDevice.add(deviceId);
    }
}
