package com.google.android.gms.ads;

import android.content.Context;

/**
 * Stand-in for the Mobile Ads entry point: there is no ad service to initialize.
 */
public final class MobileAds {
    /**
     * Does nothing here, unlike the real call, which sets up the ads SDK.
     */
    public static void initialize(Context context, String applicationCode) {
    }
}
