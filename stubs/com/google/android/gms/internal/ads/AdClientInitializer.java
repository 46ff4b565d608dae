// Stand-in for the Google Mobile Ads SDK's internal ad-client initializer singleton (19.x, kept under an
// obfuscated name); there is no client to start, so initialize(Context, String) does nothing.
package com.google.android.gms.internal.ads;

import android.content.Context;

public class AdClientInitializer {
    public static AdClientInitializer instance;

    public void initialize(Context context, String appId) {
    }
}
