// Stand-in for Realm Java's io.realm.BaseRealm: the application context Realm.init keeps, and the
// thread-local object context (b_2 = RealmObjectContext, c_4 = objectContext) the mediator fills around g().
package io.realm;

import android.content.Context;

import d.a.k0.c_2;
import d.a.k0.p;

import java.util.List;

public abstract class BaseRealm {
    public static volatile Context applicationContext;

    public static final ThreadLocal<b_2> c_4 = ThreadLocal.withInitial(b_2::new);

    public static final class b_2 {
        public BaseRealm a;
        public p b;
        public c_2 c;
        public boolean d;
        public List<String> e;

        public void a() {
            a = null;
            b = null;
            c = null;
            d = false;
            e = null;
        }
    }
}
