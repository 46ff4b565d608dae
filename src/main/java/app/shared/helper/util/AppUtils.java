package app.shared.helper.util;

import android.os.Bundle;

import com.google.android.gms.ads.AdRequest;

import io.realm.Realm;
import io.realm.RealmModel;
import io.realm.RealmQuery;

/**
 * Small static helpers used by VocabularyCategoryActivity and VocabularySearchActivity.
 */
public class AppUtils {

    /** A query over the table of modelClass in realm; the first argument is the same realm. */
    public static <E extends RealmModel> RealmQuery<E> createQuery(Realm checked, Realm realm, Class<E> modelClass) {
        // Realm queries are confined to the thread that opened realm, so build and run the query
        // there.
        return realm.where(modelClass);
    }

    public static AdRequest.Builder createAdRequestBuilder(Class<?> adapterClass, Bundle extras) {
        // The extras reach only the mediation adapter of adapterClass.
        return new AdRequest.Builder().addNetworkExtrasBundle(adapterClass, extras);
    }
}
