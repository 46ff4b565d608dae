// Stand-in for Realm Java's io.realm.RealmQuery: equalTo conditions on column names (ANDed, or() starts an
// alternative) evaluated against the realm's JSON rows; findAll gives live RealmResults.
package io.realm;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

public class RealmQuery<E extends RealmModel> {
    final Realm realm;
    final Class<E> clazz;
    private final List<List<Predicate<JSONObject>>> alternatives = new ArrayList<>();

    public RealmQuery(Realm realm, Class<E> clazz) {
        realm.checkIfValid();
        realm.store.checkClass(clazz);
        this.realm = realm;
        this.clazz = clazz;
        alternatives.add(new ArrayList<>());
    }

    private RealmQuery<E> add(Predicate<JSONObject> condition) {
        alternatives.get(alternatives.size() - 1).add(condition);
        return this;
    }

    public RealmQuery<E> equalTo(String fieldName, String value, Case casing) {
        final String col = realm.store.checkField(clazz, fieldName);
        return add(row -> {
            String s = row.isNull(col) ? null : row.optString(col);
            if (s == null || value == null) {
                return s == value;
            }
            return casing == Case.INSENSITIVE ? s.equalsIgnoreCase(value) : s.equals(value);
        });
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return equalTo(fieldName, value, Case.SENSITIVE);
    }

    public RealmQuery<E> equalTo(String fieldName, Boolean value) {
        final String col = realm.store.checkField(clazz, fieldName);
        return add(row -> value == null ? row.isNull(col) : !row.isNull(col) && value == row.optBoolean(col));
    }

    public RealmQuery<E> or() {
        alternatives.add(new ArrayList<>());
        return this;
    }

    public RealmResults<E> findAll() {
        realm.checkIfValid();
        return new RealmResults<>(this);
    }

    /** The objects of the rows that meet every condition of at least one alternative, in table order. */
    List<E> run() {
        List<E> found = new ArrayList<>();
        for (JSONObject row : realm.store.rows(clazz)) {
            for (List<Predicate<JSONObject>> all : alternatives) {
                // An empty alternative, as from an or() with no condition after it, matches every
                // row here, whereas Realm Java rejects an OR that is missing a side.
                if (all.stream().allMatch(c -> c.test(row))) {
                    found.add(realm.store.object(realm, clazz, row));
                    break;
                }
            }
        }
        return found;
    }
}
