// Stand-in for Realm Java's io.realm.internal.Row (obfuscated d.a.k0.p); the JSON stand-in keeps rows itself.
package d.a.k0;

public interface p {
}
