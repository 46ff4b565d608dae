// Stand-in for the Google Mobile Ads SDK's internal client logger (19.x), which the SDK keeps under an
// obfuscated name.
package com.google.android.gms.ads.internal.util.client;

import android.util.Log;

public final class ClientLogger {
    private static final String TAG = "Ads";

    public static void warn(String message) {
        Log.w(TAG, message);
    }

    public static void error(String message, Throwable t) {
        Log.e(TAG, message, t);
    }
}
