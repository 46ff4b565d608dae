// Stand-in for the Runnable inside Realm Java's BaseRealm.deleteRealm (obfuscated d.a.c_2): deletes the
// configuration's realm file and records in the flag whether it is gone.
package d.a;

import io.realm.RealmConfiguration;

import java.io.File;
import java.util.concurrent.atomic.AtomicBoolean;

public class c_2 implements Runnable {
    private final RealmConfiguration config;
    private final AtomicBoolean deleted;

    public c_2(RealmConfiguration config, AtomicBoolean deleted) {
        this.config = config;
        this.deleted = deleted;
    }

    @Override
    public void run() {
        File file = new File(config.e);
        deleted.set(!file.exists() || file.delete());
    }
}
