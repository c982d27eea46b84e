package com.google.android.gms.ads;

/**
 * Stand-in for the Mobile Ads request: no ad service is reached.
 */
public final class AdRequest {
    private AdRequest() {
    }

    public static final class Builder {
        /**
         * Ignores the id here, unlike the real builder, which records the test device.
         */
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
