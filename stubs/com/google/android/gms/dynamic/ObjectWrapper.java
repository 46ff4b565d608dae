// Stand-in for Play services' ObjectWrapper (com.google.android.gms.dynamic.ObjectWrapper); it only holds the
// wrapped object.
package com.google.android.gms.dynamic;

public final class ObjectWrapper<T> {
    public final T wrapped;

    public ObjectWrapper(T wrapped) {
        this.wrapped = wrapped;
    }
}
