// Stand-in for the anonymous Runnable inside Realm Java's BaseRealm.deleteRealm (it has no name of its own):
// deletes the configuration's realm file and records in the flag whether it is gone.
package io.realm;

import java.io.File;
import java.util.concurrent.atomic.AtomicBoolean;

public class DeleteRealmRunnable implements Runnable {
    private final RealmConfiguration config;
    private final AtomicBoolean deleted;

    public DeleteRealmRunnable(RealmConfiguration config, AtomicBoolean deleted) {
        this.config = config;
        this.deleted = deleted;
    }

    @Override
    public void run() {
        File file = new File(config.canonicalPath);
        deleted.set(!file.exists() || file.delete());
    }
}
