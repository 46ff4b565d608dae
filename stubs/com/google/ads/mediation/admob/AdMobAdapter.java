// Stand-in for the AdMob mediation adapter (com.google.ads.mediation.admob.AdMobAdapter); the app uses only
// its class literal as the key of the network extras ("npa").
package com.google.ads.mediation.admob;

public final class AdMobAdapter {
}
