// Stand-in for the proxy Realm Java's annotation processor generates for FallbackStrings (table VocabularyHeader);
// the JSON stand-in makes it through BundledRealmModuleMediator.g() and fills its fields from the row.
package app.dorbeno;

import app.phrase.model.FallbackStrings;

import d.a.k0.c_2;
import d.a.k0.n;

import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;

public class h0 extends FallbackStrings implements n {
    public static final OsObjectSchemaInfo W = new OsObjectSchemaInfo("VocabularyHeader");

    /** Column info of table VocabularyHeader; the stand-in reads columns by name, so it holds nothing. */
    public static final class a_2 extends c_2 {
        public a_2(OsSchemaInfo schemaInfo) {
        }
    }

    /** realm$injectObjectContext(): nothing to inject, the stand-in fills the fields after construction. */
    @Override
    public void b() {
    }
}
