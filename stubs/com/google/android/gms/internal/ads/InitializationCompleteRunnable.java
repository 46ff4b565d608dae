// Stand-in for the Google Mobile Ads SDK's internal runnable (19.x, kept under an obfuscated name) that tells
// one listener the initialization status.
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class InitializationCompleteRunnable implements Runnable {
    private final MobileAdsSingleton mobileAds;
    private final OnInitializationCompleteListener listener;

    public InitializationCompleteRunnable(MobileAdsSingleton mobileAds, OnInitializationCompleteListener listener) {
        this.mobileAds = mobileAds;
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.onInitializationComplete(mobileAds.getInitializationStatus());
    }
}
