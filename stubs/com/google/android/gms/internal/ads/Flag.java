// Stand-in for the Google Mobile Ads SDK's internal client flags (19.x), which the SDK keeps under obfuscated
// names: initialize(Context) loads them, ADAPTER_INITIALIZATION_ENABLED is the flag MainActivity reads through
// ClientSingletons. A flag is its default value.
package com.google.android.gms.internal.ads;

import android.content.Context;

public class Flag {
    /** Whether initialization reports through the adapter callback; the stand-in's manager does. */
    public static final Flag ADAPTER_INITIALIZATION_ENABLED = new Flag(Boolean.TRUE);

    public final Object defaultValue;

    public Flag(Object defaultValue) {
        this.defaultValue = defaultValue;
    }

    public static void initialize(Context context) {
    }
}
