// Stand-in for Realm Java's io.realm.internal.ColumnInfo: a table's column info.
package io.realm.internal;

public abstract class ColumnInfo {
}
