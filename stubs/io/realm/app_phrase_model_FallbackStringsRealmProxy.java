// Stand-in for the proxy Realm Java's annotation processor generates for FallbackStrings (table VocabularyHeader);
// the JSON stand-in makes it through BundledRealmModuleMediator.newInstance() and fills its fields from the row.
package io.realm;

import app.phrase.model.FallbackStrings;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;

public class app_phrase_model_FallbackStringsRealmProxy extends FallbackStrings implements RealmObjectProxy {
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo = new OsObjectSchemaInfo("VocabularyHeader");

    /** Column info of table VocabularyHeader; the stand-in reads columns by name, so it holds nothing. */
    public static final class FallbackStringsColumnInfo extends ColumnInfo {
        public FallbackStringsColumnInfo(OsSchemaInfo schemaInfo) {
        }
    }

    /** Nothing to inject: the stand-in fills the fields after construction. */
    @Override
    public void realm$injectObjectContext() {
    }
}
