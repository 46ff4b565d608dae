// Stand-in for Realm Java's io.realm.internal.Row; the JSON stand-in keeps rows itself.
package io.realm.internal;

public interface Row {
}
