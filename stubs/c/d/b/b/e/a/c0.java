// Stand-in for the Google Mobile Ads SDK's internal client flags (19.x), under the obfuscated name
// MainActivity uses: a(Context) loads them, M2 is the flag it reads through ok2. A flag is its default value.
package c.d.b.b.e.a;

import android.content.Context;

public class c0 {
    /** Whether initialization reports through the adapter callback; the stand-in's manager does. */
    public static final c0 M2 = new c0(Boolean.TRUE);

    public final Object defaultValue;

    public c0(Object defaultValue) {
        this.defaultValue = defaultValue;
    }

    public static void a(Context context) {
    }
}
