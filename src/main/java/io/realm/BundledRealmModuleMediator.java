/*
 * Maps the five model classes of this module to their generated proxy classes, their expected
 * schema info, their column info and the class names used in storage. Each per-class method tests
 * equality against each model class in a fixed order and throws getMissingProxyClassException for
 * any other class. MODEL_CLASSES is built once in the static block and returned by
 * getModelClasses. newInstance fills the context from BaseRealm.objectContext.get() before
 * constructing a proxy and clears it in a finally block.
 */
package io.realm;

import app.phrase.model.Category;
import app.phrase.model.FallbackStrings;
import app.phrase.model.LanguageScriptStrings;
import app.phrase.model.PhraseRecord;
import app.phrase.model.SecondaryStrings;

import io.realm.annotations.RealmModule;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmProxyMediator;
import io.realm.internal.Row;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@RealmModule
public class BundledRealmModuleMediator extends RealmProxyMediator {

    /**
     * Holds exactly the five model classes handled by the branches below, so a class in this set
     * has a matching branch in each lookup method.
     */
    @SuppressWarnings("StaticInitializerReferencesSubClass")
    public static final Set<Class<? extends RealmModel>> MODEL_CLASSES;

    static {
        // Create a Set of model classes (from this module).
        final HashSet<Class<? extends RealmModel>> modelClasses = new HashSet<>(5);
        modelClasses.add(PhraseRecord.class);
        modelClasses.add(FallbackStrings.class);
        modelClasses.add(Category.class);
        modelClasses.add(SecondaryStrings.class);
        modelClasses.add(LanguageScriptStrings.class);
        // The set cannot be modified, so getModelClasses() can hand out this same instance with no copy.
        MODEL_CLASSES = Collections.unmodifiableSet(modelClasses);
    }

    @Override
    public ColumnInfo createColumnInfo(Class<? extends RealmModel> clazz, OsSchemaInfo schemaInfo) {
        // Checked first so a null class fails with this message instead of a bare
        // NullPointerException from clazz.equals.
        if (clazz == null) {
            throw new NullPointerException("A class extending RealmObject must be provided");
        }
        // Each branch reads the proxy's expected schema info before building its column info.
        if (clazz.equals(PhraseRecord.class)) {
            OsObjectSchemaInfo expectedSchemaInfo = app_phrase_model_PhraseRecordRealmProxy.expectedObjectSchemaInfo;
            return new app_phrase_model_PhraseRecordRealmProxy.PhraseRecordColumnInfo(schemaInfo);
        }
        if (clazz.equals(FallbackStrings.class)) {
            OsObjectSchemaInfo expectedSchemaInfo = app_phrase_model_FallbackStringsRealmProxy.expectedObjectSchemaInfo;
            return new app_phrase_model_FallbackStringsRealmProxy.FallbackStringsColumnInfo(schemaInfo);
        }
        if (clazz.equals(Category.class)) {
            OsObjectSchemaInfo expectedSchemaInfo = app_phrase_model_CategoryRealmProxy.expectedObjectSchemaInfo;
            return new app_phrase_model_CategoryRealmProxy.CategoryColumnInfo(schemaInfo);
        }
        if (clazz.equals(SecondaryStrings.class)) {
            OsObjectSchemaInfo expectedSchemaInfo = app_phrase_model_SecondaryStringsRealmProxy.expectedObjectSchemaInfo;
            return new app_phrase_model_SecondaryStringsRealmProxy.SecondaryStringsColumnInfo(schemaInfo);
        }
        if (clazz.equals(LanguageScriptStrings.class)) {
            OsObjectSchemaInfo expectedSchemaInfo = app_phrase_model_LanguageScriptStringsRealmProxy.expectedObjectSchemaInfo;
            return new app_phrase_model_LanguageScriptStringsRealmProxy.LanguageScriptStringsColumnInfo(schemaInfo);
        }
        // Reached by any class outside the five, including a RealmModel subclass whose proxy
        // belongs to another module.
        throw getMissingProxyClassException(clazz);
    }

    @Override
    public Map<Class<? extends RealmModel>, OsObjectSchemaInfo> getExpectedObjectSchemaInfoMap() {
        // A new map is built on every call, so a caller may change the returned map without
        // touching later results; its keys are the same five classes as MODEL_CLASSES.
        final Map<Class<? extends RealmModel>, OsObjectSchemaInfo> map = new HashMap<>(5);
        map.put(PhraseRecord.class, app_phrase_model_PhraseRecordRealmProxy.expectedObjectSchemaInfo);
        map.put(FallbackStrings.class, app_phrase_model_FallbackStringsRealmProxy.expectedObjectSchemaInfo);
        map.put(Category.class, app_phrase_model_CategoryRealmProxy.expectedObjectSchemaInfo);
        map.put(SecondaryStrings.class, app_phrase_model_SecondaryStringsRealmProxy.expectedObjectSchemaInfo);
        map.put(LanguageScriptStrings.class, app_phrase_model_LanguageScriptStringsRealmProxy.expectedObjectSchemaInfo);
        return map;
    }

    @SuppressWarnings("cast")
    @Override
    public <E extends RealmModel> E newInstance(Class<E> clazz,
                             Object baseRealm,
                             Row row,
                             ColumnInfo columnInfo,
                             boolean acceptDefaultValue,
                             List<String> excludeFields) {
        // Fetched before the try block so the finally clause can clear this same context object.
        final BaseRealm.RealmObjectContext currentContext = BaseRealm.objectContext.get();
        try {
            // The arguments are stored in the context before any proxy is constructed, so the
            // proxy is created while they are set. A baseRealm that is not a BaseRealm throws
            // ClassCastException here, and the finally block still runs.
            currentContext.realm = (BaseRealm) baseRealm;
            currentContext.row = row;
            currentContext.columnInfo = columnInfo;
            currentContext.acceptDefaultValue = acceptDefaultValue;
            currentContext.excludeFields = excludeFields;
            // The null check comes after the context fields are set but inside the try block, so
            // this failure path also clears the context.
            if (clazz == null) {
                throw new NullPointerException("A class extending RealmObject must be provided");
            }
            if (clazz.equals(PhraseRecord.class)) {
                return clazz.cast(new app_phrase_model_PhraseRecordRealmProxy());
            }
            if (clazz.equals(FallbackStrings.class)) {
                return clazz.cast(new app_phrase_model_FallbackStringsRealmProxy());
            }
            if (clazz.equals(Category.class)) {
                return clazz.cast(new app_phrase_model_CategoryRealmProxy());
            }
            if (clazz.equals(SecondaryStrings.class)) {
                return clazz.cast(new app_phrase_model_SecondaryStringsRealmProxy());
            }
            if (clazz.equals(LanguageScriptStrings.class)) {
                return clazz.cast(new app_phrase_model_LanguageScriptStringsRealmProxy());
            }
            throw getMissingProxyClassException(clazz);
        } finally {
            // Runs on every exit, whether by return or by exception, so the realm, row, column
            // info and excluded fields are never left in the context after the call.
            currentContext.clear();
        }
    }

    @Override
    public Set<Class<? extends RealmModel>> getModelClasses() {
        // Returns the shared unmodifiable set itself, so every caller sees the same instance and
        // none can change it.
        return MODEL_CLASSES;
    }

    @Override
    public String getSimpleClassNameImpl(Class<? extends RealmModel> clazz) {
        // Returns the name the class is stored under, which can differ from the Java class name:
        // PhraseRecord gives "Vocabulary". There is no null check, so a null clazz throws
        // NullPointerException at this equals call.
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
        // Unlike the other lookups, a null class never reaches this throw, because the first
        // equals call fails before it.
        throw getMissingProxyClassException(clazz);
    }
}
