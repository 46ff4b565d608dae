// Stand-in for the Google Mobile Ads SDK's internal runnable (19.x) that tells one listener the
// initialization status, under the obfuscated name MainActivity uses.
package c.d.b.b.e.a;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class fn2 implements Runnable {
    private final dn2 mobileAds;
    private final OnInitializationCompleteListener listener;

    public fn2(dn2 mobileAds, OnInitializationCompleteListener listener) {
        this.mobileAds = mobileAds;
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.a(mobileAds.a());
    }
}
