// Stand-in for Realm Java's io.realm.RealmChangeListener; a(T) is its onChange(T) under the code's name.
package io.realm;

public interface RealmChangeListener<T> {
    void a(T t);
}
