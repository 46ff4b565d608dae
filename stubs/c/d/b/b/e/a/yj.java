// Stand-in for the Google Mobile Ads SDK's internal main-thread handler (19.x), under the obfuscated name
// MainActivity uses.
package c.d.b.b.e.a;

import android.os.Handler;
import android.os.Looper;

public class yj {
    public static final Handler a = new Handler(Looper.getMainLooper());
}
