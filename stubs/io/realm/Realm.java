// Stand-in for Realm Java's io.realm.Realm: a realm is a plain JSON file ({"Table": [{column: value}, ...]})
// named by the configuration in the app's files dir, seeded on first open from the app asset of that name.
// Tables and model instances come through the configuration module's mediator (io.realm.<Module>Mediator).
package io.realm;

import android.content.Context;

import io.realm.annotations.RealmField;
import io.realm.exceptions.RealmError;
import io.realm.internal.OsSchemaInfo;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.Closeable;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class Realm extends BaseRealm implements Closeable {
    /** Data of each realm file that has an open instance, by path; shared by those instances. */
    private static final Map<String, Store> OPEN = new HashMap<>();
    private static final Map<Class<?>, List<Field>> FIELDS = new HashMap<>();

    final Store store;
    private boolean closed;
    private boolean inTransaction;

    private Realm(Store store) {
        this.store = store;
    }

    public static void init(Context context) {
        applicationContext = context.getApplicationContext();
    }

    /**
     * Each call makes a new Realm object that shares the file's Store, whereas Realm Java returns
     * one cached instance per thread and counts how often it was opened.
     */
    public static Realm getInstance(RealmConfiguration config) {
        synchronized (OPEN) {
            Store store = OPEN.get(config.canonicalPath);
            if (store == null) {
                store = new Store(config);
                OPEN.put(config.canonicalPath, store);
            }
            store.instances++;
            return new Realm(store);
        }
    }

    /**
     * Checks only the closed flag, whereas Realm Java also throws when an instance is used on a
     * thread other than the one that opened it.
     */
    public void checkIfValid() {
        if (closed) {
            throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
        }
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        checkIfValid();
        return new RealmQuery<>(this, clazz);
    }

    /**
     * Takes no write lock and accepts a nested call, whereas Realm Java throws if a write
     * transaction is already open.
     */
    public void beginTransaction() {
        checkIfValid();
        inTransaction = true;
    }

    /** Writes changed fields of this file's objects to their rows and the file, then tells the results' listeners. */
    public void commitTransaction() {
        checkIfValid();
        if (!inTransaction) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }
        inTransaction = false;
        // Saves every field that differs from its row, even one set outside a transaction, and
        // runs result listeners before returning, whereas Realm Java rejects writes outside a
        // transaction and delivers notifications later through the looper.
        store.commit();
    }

    @Override
    public void close() {
        if (closed) {
            return;
        }
        closed = true;
        synchronized (OPEN) {
            if (--store.instances == 0) {
                OPEN.remove(store.config.canonicalPath);
            }
        }
    }

    static List<Field> fields(Class<?> clazz) {
        synchronized (FIELDS) {
            List<Field> list = FIELDS.get(clazz);
            if (list == null) {
                list = new ArrayList<>();
                for (Class<?> c = clazz; c != RealmObject.class && c != Object.class; c = c.getSuperclass()) {
                    for (Field f : c.getDeclaredFields()) {
                        if (!Modifier.isStatic(f.getModifiers()) && !Modifier.isTransient(f.getModifiers())) {
                            f.setAccessible(true);
                            list.add(f);
                        }
                    }
                }
                FIELDS.put(clazz, list);
            }
            return list;
        }
    }

    static String column(Field f) {
        RealmField named = f.getAnnotation(RealmField.class);
        return named != null && !named.name().isEmpty() ? named.name() : f.getName();
    }

    /** One realm file's JSON, its objects (one per row) and its live results. */
    static final class Store {
        final RealmConfiguration config;
        final JSONObject root;
        final OsSchemaInfo schemaInfo;
        final Map<JSONObject, RealmModel> objects = new IdentityHashMap<>();
        final List<WeakReference<RealmResults<?>>> results = new ArrayList<>();
        int instances;

        Store(RealmConfiguration config) {
            this.config = config;
            this.schemaInfo = new OsSchemaInfo(config.mediator.getExpectedObjectSchemaInfoMap().values());
            File file = new File(config.canonicalPath);
            try {
                if (!file.exists()) {
                    seed(file);
                }
                root = new JSONObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
            } catch (IOException | JSONException e) {
                throw new RealmError(e.toString());
            }
        }

        private void seed(File file) throws IOException {
            byte[] data;
            try (InputStream in = applicationContext.getAssets().open(config.name)) {
                data = in.readAllBytes();
            } catch (FileNotFoundException noAsset) {
                data = "{}".getBytes(StandardCharsets.UTF_8);
            }
            Files.write(file.toPath(), data);
        }

        void checkClass(Class<? extends RealmModel> clazz) {
            if (!config.mediator.getModelClasses().contains(clazz)) {
                throw new IllegalArgumentException(clazz + " is not part of the schema for this Realm.");
            }
        }

        /** The column name a query names, checked against the model's fields. */
        String checkField(Class<? extends RealmModel> clazz, String field) {
            for (Field f : fields(clazz)) {
                if (column(f).equals(field)) {
                    return field;
                }
            }
            throw new IllegalArgumentException("Invalid query: field '" + field + "' not found in class '"
                    + config.mediator.getSimpleClassNameImpl(clazz) + "'.");
        }

        List<JSONObject> rows(Class<? extends RealmModel> clazz) {
            JSONArray table = root.optJSONArray(config.mediator.getSimpleClassNameImpl(clazz));
            List<JSONObject> rows = new ArrayList<>();
            for (int i = 0; table != null && i < table.length(); i++) {
                rows.add(table.optJSONObject(i));
            }
            return rows;
        }

        /** The row's object: made once by the mediator, then filled from the row by reflection. */
        <E extends RealmModel> E object(Realm realm, Class<E> clazz, JSONObject row) {
            // Fields are copied in once, when the object is first made, and are never re-read from
            // the row, whereas Realm Java's managed objects read their row on each access.
            RealmModel obj = objects.get(row);
            if (obj == null) {
                obj = config.mediator.newInstance(clazz, realm, null, config.mediator.createColumnInfo(clazz, schemaInfo), false,
                        Collections.<String>emptyList());
                try {
                    for (Field f : fields(clazz)) {
                        String col = column(f);
                        if (row.has(col) && !(row.isNull(col) && f.getType().isPrimitive())) {
                            Object value = row.isNull(col) ? null : row.get(col);
                            if (f.getType() == String.class && value != null) {
                                value = String.valueOf(value);
                            }
                            f.set(obj, value);
                        }
                    }
                } catch (IllegalAccessException | JSONException e) {
                    throw new RealmError(e.toString());
                }
                objects.put(row, obj);
            }
            return clazz.cast(obj);
        }

        void commit() {
            boolean changed = false;
            try {
                for (Map.Entry<JSONObject, RealmModel> entry : objects.entrySet()) {
                    JSONObject row = entry.getKey();
                    for (Field f : fields(entry.getValue().getClass())) {
                        Object value = f.get(entry.getValue());
                        Object old = row.opt(column(f));
                        if (value == null ? old != null && old != JSONObject.NULL : !value.equals(old)) {
                            row.put(column(f), value == null ? JSONObject.NULL : value);
                            changed = true;
                        }
                    }
                }
                if (!changed) {
                    return;
                }
                Files.write(new File(config.canonicalPath).toPath(), root.toString().getBytes(StandardCharsets.UTF_8));
            } catch (IllegalAccessException | JSONException | IOException e) {
                throw new RealmError(e.toString());
            }
            List<RealmResults<?>> live = new ArrayList<>();
            for (Iterator<WeakReference<RealmResults<?>>> it = results.iterator(); it.hasNext(); ) {
                RealmResults<?> r = it.next().get();
                if (r == null) {
                    it.remove();
                } else {
                    r.refresh();
                    live.add(r);
                }
            }
            for (RealmResults<?> r : live) {
                r.notifyListeners();
            }
        }
    }
}
