// Stand-in for the Google Mobile Ads SDK's internal InitializationStatus (19.x), under the obfuscated name
// MainActivity uses. There are no adapters, so it has nothing to report.
package c.d.b.b.e.a;

import com.google.android.gms.ads.initialization.InitializationStatus;

public class en2 implements InitializationStatus {
    public en2(dn2 mobileAds) {
    }
}
