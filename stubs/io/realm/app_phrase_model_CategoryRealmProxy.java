// Stand-in for the proxy Realm Java's annotation processor generates for Category (table DorbenoCategory);
// the JSON stand-in makes it through BundledRealmModuleMediator.newInstance() and fills its fields from the row.
package io.realm;

import app.phrase.model.Category;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;

public class app_phrase_model_CategoryRealmProxy extends Category implements RealmObjectProxy {
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo = new OsObjectSchemaInfo("DorbenoCategory");

    /** Column info of table DorbenoCategory; the stand-in reads columns by name, so it holds nothing. */
    public static final class CategoryColumnInfo extends ColumnInfo {
        public CategoryColumnInfo(OsSchemaInfo schemaInfo) {
        }
    }

    /** Nothing to inject: the stand-in fills the fields after construction. */
    @Override
    public void realm$injectObjectContext() {
    }
}
