// Stand-in for Realm Java's io.realm.internal.RealmObjectProxy.
package io.realm.internal;

/**
 * No realm$getProxyState, unlike Realm's.
 */
public interface RealmObjectProxy {
    void realm$injectObjectContext();
}
