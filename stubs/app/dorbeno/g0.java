// Stand-in for the proxy Realm Java's annotation processor generates for SecondaryStrings (table VocabularyCategory);
// the JSON stand-in makes it through BundledRealmModuleMediator.g() and fills its fields from the row.
package app.dorbeno;

import app.phrase.model.SecondaryStrings;

import d.a.k0.c_2;
import d.a.k0.n;

import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;

public class g0 extends SecondaryStrings implements n {
    public static final OsObjectSchemaInfo X = new OsObjectSchemaInfo("VocabularyCategory");

    /** Column info of table VocabularyCategory; the stand-in reads columns by name, so it holds nothing. */
    public static final class a_2 extends c_2 {
        public a_2(OsSchemaInfo schemaInfo) {
        }
    }

    /** realm$injectObjectContext(): nothing to inject, the stand-in fills the fields after construction. */
    @Override
    public void b() {
    }
}
