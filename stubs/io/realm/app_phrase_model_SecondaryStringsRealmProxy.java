// Stand-in for the proxy Realm Java's annotation processor generates for SecondaryStrings (table VocabularyCategory);
// the JSON stand-in makes it through BundledRealmModuleMediator.newInstance() and fills its fields from the row.
package io.realm;

import app.phrase.model.SecondaryStrings;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;

public class app_phrase_model_SecondaryStringsRealmProxy extends SecondaryStrings implements RealmObjectProxy {
    /**
     * Holds the table name only; the generated proxy also lists properties.
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo = new OsObjectSchemaInfo("VocabularyCategory");

    /** Column info of table VocabularyCategory; the stand-in reads columns by name, so it holds nothing. */
    public static final class SecondaryStringsColumnInfo extends ColumnInfo {
        public SecondaryStringsColumnInfo(OsSchemaInfo schemaInfo) {
        }
    }

    /** Nothing to inject: the stand-in fills the fields after construction. */
    @Override
    public void realm$injectObjectContext() {
    }
}
