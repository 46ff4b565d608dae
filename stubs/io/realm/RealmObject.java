// Stand-in for Realm Java's io.realm.RealmObject: the base class of the app's model classes.
package io.realm;

public abstract class RealmObject implements RealmModel {
}
