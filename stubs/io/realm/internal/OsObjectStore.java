// Stand-in for Realm Java's io.realm.internal.OsObjectStore: nativeCallWithLock runs the callback while
// holding a process-wide lock (there is no native file lock here) and reports that it ran.
package io.realm.internal;

public class OsObjectStore {
    public static boolean nativeCallWithLock(String realmPath, Runnable runnable) {
        synchronized (OsObjectStore.class) {
            runnable.run();
            // Always true, unlike Realm's.
            return true;
        }
    }
}
