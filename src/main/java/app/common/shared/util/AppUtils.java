package app.common.shared.util;

import android.os.Bundle;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import io.realm.Realm;
import io.realm.RealmModel;
import io.realm.RealmQuery;

/**
 * Small static helpers used by VocabularyTestWrite.
 */
public class AppUtils {

    /** A query over the table of modelClass in realm; the first argument is the same realm. */
    public static <E extends RealmModel> RealmQuery<E> createQuery(Realm checked, Realm realm, Class<E> modelClass) {
        // Only realm builds the query; checked is not read, so whatever is passed there has no
        // effect.
        return realm.where(modelClass);
    }

    /**
     * Each call returns a fresh builder holding just the extras for adapterClass.
     */
    public static AdRequest.Builder builderWithExtras(Class<?> adapterClass, Bundle extras) {
        return new AdRequest.Builder().addNetworkExtrasBundle(adapterClass, extras);
    }

    /**
     * build() runs at load time, so later edits to builder do not affect this request.
     */
    public static void loadInterstitial(AdRequest.Builder builder, InterstitialAd interstitialAd) {
        interstitialAd.loadAd(builder.build());
    }
}
