package io.realm;

import app.phrase.model.Category;
import app.phrase.model.FallbackStrings;
import app.phrase.model.LanguageScriptStrings;
import app.phrase.model.PhraseRecord;
import app.phrase.model.SecondaryStrings;

import app.dorbeno.e0;
import app.dorbeno.f0;
import app.dorbeno.g0;
import app.dorbeno.h0;
import app.dorbeno.i0;
import d.a.k0.c_2;
import d.a.k0.o;
import d.a.k0.p;

import io.realm.annotations.RealmModule;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@RealmModule
public class BundledRealmModuleMediator extends o {

    @SuppressWarnings("StaticInitializerReferencesSubClass")
    public static final Set<Class<? extends RealmModel>> a;

    static {
        // Create a Set of model classes (from this module).
        final HashSet<Class<? extends RealmModel>> mClassesSetReArr = new HashSet<>(5);
        mClassesSetReArr.add(PhraseRecord.class);
        mClassesSetReArr.add(FallbackStrings.class);
        mClassesSetReArr.add(Category.class);
        mClassesSetReArr.add(SecondaryStrings.class);
        mClassesSetReArr.add(LanguageScriptStrings.class);
        // The set cannot be modified, so d() can hand out this same instance with no copy.
        a = Collections.unmodifiableSet(mClassesSetReArr);
    }

    @Override
    public c_2 a(Class<? extends RealmModel> clazz, OsSchemaInfo schemaInfo) {
        // Fails fast with a clear message, where equals() below would throw without one.
        if (clazz == null) {
            throw new NullPointerException("A class extending RealmObject must be provided");
        }
        // Each branch reads the proxy's expected schema info before building its column info.
        if (clazz.equals(PhraseRecord.class)) {
            // The local goes unused; only the column info built from the given schemaInfo is
            // returned.
            OsObjectSchemaInfo expectedSchemaInfo = i0.p0;
            return new i0.a_2(schemaInfo);
        }
        if (clazz.equals(FallbackStrings.class)) {
            OsObjectSchemaInfo expectedSchemaInfo = h0.W;
            return new h0.a_2(schemaInfo);
        }
        if (clazz.equals(Category.class)) {
            OsObjectSchemaInfo expectedSchemaInfo = e0.a;
            return new e0.a_2(schemaInfo);
        }
        if (clazz.equals(SecondaryStrings.class)) {
            OsObjectSchemaInfo expectedSchemaInfo = g0.X;
            return new g0.a_2(schemaInfo);
        }
        if (clazz.equals(LanguageScriptStrings.class)) {
            OsObjectSchemaInfo expectedSchemaInfo = f0.s0;
            return new f0.a_2(schemaInfo);
        }
        // Any class outside the five models in the set is rejected here.
        throw c(clazz);
    }

    @Override
    public Map<Class<? extends RealmModel>, OsObjectSchemaInfo> b() {
        // A fresh map is built on every call, so callers may change it without touching the shared
        // schema objects.
        final Map<Class<? extends RealmModel>, OsObjectSchemaInfo> map = new HashMap<>(5);
        map.put(PhraseRecord.class, i0.p0);
        map.put(FallbackStrings.class, h0.W);
        map.put(Category.class, e0.a);
        map.put(SecondaryStrings.class, g0.X);
        map.put(LanguageScriptStrings.class, f0.s0);
        return map;
    }

    @SuppressWarnings("cast")
    @Override
    public <E extends RealmModel> E g(Class<E> clazz,
                             Object baseRealm,
                             p row,
                             c_2 columnInfo,
                             boolean acceptDefaultValue,
                             List<String> excludeFields) {
        // The context comes from a thread-local, so each thread fills its own fields and this
        // method needs no locking.
        final BaseRealm.b_2 currentContext = (BaseRealm.b_2) BaseRealm.c_4.get();
        try {
            // The context is filled before the constructor runs, because the new proxy object
            // reads it as it is built.
            currentContext.a = (BaseRealm) baseRealm;
            currentContext.b = row;
            currentContext.c = columnInfo;
            currentContext.d = acceptDefaultValue;
            currentContext.e = excludeFields;
            if (clazz == null) {
                throw new NullPointerException("A class extending RealmObject must be provided");
            }
            if (clazz.equals(PhraseRecord.class)) {
                return clazz.cast(new i0());
            }
            if (clazz.equals(FallbackStrings.class)) {
                return clazz.cast(new h0());
            }
            if (clazz.equals(Category.class)) {
                return clazz.cast(new e0());
            }
            if (clazz.equals(SecondaryStrings.class)) {
                return clazz.cast(new g0());
            }
            if (clazz.equals(LanguageScriptStrings.class)) {
                return clazz.cast(new f0());
            }
            throw c(clazz);
        } finally {
            // Clearing in finally keeps a thrown cast or unknown-class error from leaving stale
            // realm, row and column data for the next call on this thread.
            currentContext.a();
        }
    }

    @Override
    public Set<Class<? extends RealmModel>> d() {
        return a;
    }

    @Override
    public String f(Class<? extends RealmModel> clazz) {
        // These are the internal table names, which differ from the Java class names; changing one
        // points the class at a different table.
        if (clazz.equals(PhraseRecord.class)) {
            return "Vocabulary";
        }
        if (clazz.equals(FallbackStrings.class)) {
            return "VocabularyHeader";
        }
        if (clazz.equals(Category.class)) {
            return "DorbenoCategory";
        }
        if (clazz.equals(SecondaryStrings.class)) {
            return "VocabularyCategory";
        }
        if (clazz.equals(LanguageScriptStrings.class)) {
            return "Dorbeno";
        }
        throw c(clazz);
    }
}
