// Stand-in for Realm Java's io.realm.internal.OsObjectSchemaInfo: the schema of one table, by class name.
package io.realm.internal;

public class OsObjectSchemaInfo {
    public final String className;

    public OsObjectSchemaInfo(String className) {
        this.className = className;
    }
}
