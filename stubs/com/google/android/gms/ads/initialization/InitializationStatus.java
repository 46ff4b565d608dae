// Stand-in for Google Mobile Ads' InitializationStatus (com.google.android.gms.ads.initialization).
// The app only passes it on, so it has no members.
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
