package com.mivovik.learngreekfree;

import android.content.Context;
import android.content.SharedPreferences;

import io.realm.Realm;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.Map;

/** Test helper: the preferences a user has after the first start and a visit to Settings. */
final class AppState {
    private AppState() {
    }

    static SharedPreferences prefs() {
        // The tests write and read this one preferences file name, so it must match the name the
        // app uses.
        return RuntimeEnvironment.getApplication()
                .getSharedPreferences("DORBENO_APP", Context.MODE_PRIVATE);
    }

    /** A later start in the given interface language (index into MainActivity's list). */
    static SharedPreferences started(String language, int index, String vocabularyColumn) {
        SharedPreferences prefs = prefs();
        // commit writes before returning, so the values are stored before the next activity is
        // built. language must be non-empty: charAt(0) throws on "". For "en", SEARCH_DORBENO is
        // "lanEn".
        prefs.edit()
                .putBoolean("FIRST_START", false)
                .putString("NATIVE_LANGUAGE", language)
                .putInt("LANGUAGE_CODE_INDEX", index)
                .putString("FOREIGN_LANGUAGE", "el")
                .putLong("RATE_TIME", Long.MAX_VALUE)
                .putString("CONSENT_STATUS", "PERSONALIZED")
                .putString("SEARCH_DORBENO", "lan" + Character.toUpperCase(language.charAt(0)) + language.substring(1))
                .putString("SEARCH_VOCABULARY", vocabularyColumn)
                .putString("SEARCH_DORBENO_FOREIGN", "lanEl")
                .putString("SEARCH_DORBENO_FOREIGN_ROM", "romEl")
                .putString("SEARCH_VOCABULARY_FOREIGN", "vocLanEl")
                .putString("SEARCH_VOCABULARY_FOREIGN_ROM", "vocRomEl")
                .commit();
        return prefs;
    }

    /** Realm instances open now, read from the Realm stand-in's table of open files. */
    static int openRealms() throws ReflectiveOperationException {
        // Reflection ties this helper to the field names "OPEN" (static, read with get(null)) and
        // "instances" (an int). Renaming either makes getDeclaredField throw NoSuchFieldException.
        Field open = Realm.class.getDeclaredField("OPEN");
        open.setAccessible(true);
        int count = 0;
        for (Object store : ((Map<?, ?>) open.get(null)).values()) {
            Field instances = store.getClass().getDeclaredField("instances");
            instances.setAccessible(true);
            count += instances.getInt(store);
        }
        return count;
    }

    /** A later start in English. */
    static SharedPreferences started() {
        // Index 0 and column "vocLanEn" belong to "en".
        return started("en", 0, "vocLanEn");
    }
}
