// Stand-in for Realm Java's io.realm.internal.RealmObjectProxy (obfuscated d.a.k0.n); b() is
// realm$injectObjectContext().
package d.a.k0;

public interface n {
    void b();
}
