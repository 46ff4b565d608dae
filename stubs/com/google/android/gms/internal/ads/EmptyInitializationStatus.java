// Stand-in for the Google Mobile Ads SDK's internal InitializationStatus (19.x, kept under an obfuscated
// name). There are no adapters, so it has nothing to report.
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.initialization.InitializationStatus;

public class EmptyInitializationStatus implements InitializationStatus {
    public EmptyInitializationStatus(MobileAdsSingleton mobileAds) {
    }
}
