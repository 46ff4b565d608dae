// Stand-in for the Google Mobile Ads SDK's internal runnable that MainActivity wraps for the settings
// manager (19.x), under the obfuscated name it uses. Nothing calls it back here, and it does nothing.
package c.d.b.b.e.a;

import android.content.Context;

public class cn2 implements Runnable {
    public cn2(dn2 mobileAds, Context context) {
    }

    @Override
    public void run() {
    }
}
