// Stand-in for the Google Mobile Ads SDK's internal adapter creator (19.x, kept under an obfuscated name)
// that MainActivity passes to the settings manager. It carries no behaviour.
package com.google.android.gms.internal.ads;

public class AdapterCreator {
}
