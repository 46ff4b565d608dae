// Stand-in for the Google Mobile Ads SDK's internal ad-client initializer singleton (19.x), under the
// obfuscated name MainActivity uses; there is no client to start, so a(Context, String) does nothing.
package c.d.b.b.e.a;

import android.content.Context;

public class ka {
    public static ka a;

    public void a(Context context, String appId) {
    }
}
