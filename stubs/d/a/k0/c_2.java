// Stand-in for Realm Java's io.realm.internal.ColumnInfo (obfuscated d.a.k0.c_2): a table's column info.
package d.a.k0;

public abstract class c_2 {
}
