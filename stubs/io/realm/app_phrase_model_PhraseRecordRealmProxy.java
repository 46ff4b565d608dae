// Stand-in for the proxy Realm Java's annotation processor generates for PhraseRecord (table Vocabulary);
// the JSON stand-in makes it through BundledRealmModuleMediator.newInstance() and fills its fields from the row.
package io.realm;

import app.phrase.model.PhraseRecord;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;

public class app_phrase_model_PhraseRecordRealmProxy extends PhraseRecord implements RealmObjectProxy {
    /**
     * Holds the table name only; the generated proxy also lists properties.
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo = new OsObjectSchemaInfo("Vocabulary");

    /** Column info of table Vocabulary; the stand-in reads columns by name, so it holds nothing. */
    public static final class PhraseRecordColumnInfo extends ColumnInfo {
        public PhraseRecordColumnInfo(OsSchemaInfo schemaInfo) {
        }
    }

    /** Nothing to inject: the stand-in fills the fields after construction. */
    @Override
    public void realm$injectObjectContext() {
    }
}
