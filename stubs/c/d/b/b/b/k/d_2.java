// Stand-in for the Google Mobile Ads SDK's internal client logger (19.x), under the obfuscated name
// MainActivity uses: r1 warns, h1 and d1 log errors.
package c.d.b.b.b.k;

import android.util.Log;

public final class d_2 {
    private static final String TAG = "Ads";

    public static void r1(String message) {
        Log.w(TAG, message);
    }

    public static void h1(String message, Throwable t) {
        Log.e(TAG, message, t);
    }

    public static void d1(String message, Throwable t) {
        Log.e(TAG, message, t);
    }
}
