// Stand-in for the Google Mobile Ads SDK's internal runnable (19.x, kept under an obfuscated name) that
// MainActivity wraps and hands to the settings manager's fetchAppSettings. Nothing calls it back here, and it
// does nothing.
package com.google.android.gms.internal.ads;

import android.content.Context;

public class AppSettingsRunnable implements Runnable {
    public AppSettingsRunnable(MobileAdsSingleton mobileAds, Context context) {
    }

    @Override
    public void run() {
    }
}
