// Stand-in for Realm Java's io.realm.exceptions.RealmError: thrown when the realm file cannot be read or written.
package io.realm.exceptions;

public class RealmError extends Error {
    public RealmError(String detailMessage) {
        super(detailMessage);
    }
}
