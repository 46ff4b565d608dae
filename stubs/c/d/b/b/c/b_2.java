// Stand-in for Play services' ObjectWrapper (com.google.android.gms.dynamic.ObjectWrapper), under the
// obfuscated name MainActivity uses; it only holds the wrapped object.
package c.d.b.b.c;

public final class b_2<T> {
    public final T a;

    public b_2(T wrapped) {
        this.a = wrapped;
    }
}
