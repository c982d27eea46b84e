package com.google.android.gms.ads;

/**
 * Stand-in for the Mobile Ads listener; the stand-in ads never call it.
 */
public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdLeftApplication() {
    }

    public void onAdClosed() {
    }
}
