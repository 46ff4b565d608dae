// Stand-in for Google Mobile Ads' InterstitialAd (com.google.android.gms.ads.InterstitialAd, 19.x), also the
// class the app names c.d.b.b.a.k. With no ad server it never loads, so isLoaded() is false and show() does
// nothing; a(), b(), c(), e() are the obfuscated isLoaded, loadAd, setAdUnitId, show.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    public String adUnitId;
    public AdRequest lastRequest;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void c(String adUnitId) {
        setAdUnitId(adUnitId);
    }

    public void loadAd(AdRequest request) {
        lastRequest = request;
    }

    public void b(AdRequest request) {
        loadAd(request);
    }

    public boolean isLoaded() {
        return false;
    }

    public boolean a() {
        return isLoaded();
    }

    public void show() {
    }

    public void e() {
        show();
    }
}
