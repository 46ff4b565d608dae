// Stand-in for the proxy Realm Java's annotation processor generates for LanguageScriptStrings (table Dorbeno);
// the JSON stand-in makes it through BundledRealmModuleMediator.newInstance() and fills its fields from the row.
package io.realm;

import app.phrase.model.LanguageScriptStrings;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;

public class app_phrase_model_LanguageScriptStringsRealmProxy extends LanguageScriptStrings implements RealmObjectProxy {
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo = new OsObjectSchemaInfo("Dorbeno");

    /** Column info of table Dorbeno; the stand-in reads columns by name, so it holds nothing. */
    public static final class LanguageScriptStringsColumnInfo extends ColumnInfo {
        public LanguageScriptStringsColumnInfo(OsSchemaInfo schemaInfo) {
        }
    }

    /** Nothing to inject: the stand-in fills the fields after construction. */
    @Override
    public void realm$injectObjectContext() {
    }
}
