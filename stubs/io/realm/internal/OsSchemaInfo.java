// Stand-in for Realm Java's io.realm.internal.OsSchemaInfo: the schema of one realm (its classes' schema infos).
package io.realm.internal;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class OsSchemaInfo {
    public final List<OsObjectSchemaInfo> objectSchemaInfos;

    public OsSchemaInfo(Collection<OsObjectSchemaInfo> objectSchemaInfos) {
        this.objectSchemaInfos = new ArrayList<>(objectSchemaInfos);
    }
}
