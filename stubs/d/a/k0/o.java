// Stand-in for Realm Java's io.realm.internal.RealmProxyMediator (obfuscated d.a.k0.o): what a module's
// generated mediator provides (column info a, schema map b, model classes d, table names f, new instances g).
package d.a.k0;

import io.realm.RealmModel;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;

import java.util.List;
import java.util.Map;
import java.util.Set;

public abstract class o {
    public abstract c_2 a(Class<? extends RealmModel> clazz, OsSchemaInfo schemaInfo);

    public abstract Map<Class<? extends RealmModel>, OsObjectSchemaInfo> b();

    public abstract <E extends RealmModel> E g(Class<E> clazz, Object baseRealm, p row, c_2 columnInfo,
                                               boolean acceptDefaultValue, List<String> excludeFields);

    public abstract Set<Class<? extends RealmModel>> d();

    public abstract String f(Class<? extends RealmModel> clazz);

    protected static RuntimeException c(Class<? extends RealmModel> clazz) {
        return new IllegalArgumentException(clazz + " is not part of the schema for this Realm.");
    }
}
