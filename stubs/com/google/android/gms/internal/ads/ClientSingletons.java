// Stand-in for the Google Mobile Ads SDK's internal client singleton (19.x, kept under an obfuscated name);
// flagReader reads a Flag, which here is always its default.
package com.google.android.gms.internal.ads;

public class ClientSingletons {
    public static final ClientSingletons INSTANCE = new ClientSingletons();

    public final FlagReader flagReader = new FlagReader();

    public static class FlagReader {
        public Object get(Flag flag) {
            return flag.defaultValue;
        }
    }
}
