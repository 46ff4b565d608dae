// Stand-in for the Google Mobile Ads SDK's internal main-thread handler (19.x, kept under an obfuscated
// name).
package com.google.android.gms.internal.ads;

import android.os.Handler;
import android.os.Looper;

public class MainThread {
    public static final Handler HANDLER = new Handler(Looper.getMainLooper());
}
