package com.mivovik.learngreekfree.RealmObjects;

import io.realm.annotations.RealmModule;

/**
 * The app's Realm module, passed to every RealmConfiguration; its classes and tables are those of
 * io.realm.BundledRealmModuleMediator.
 */
@RealmModule
public class BundledRealmModule {
}
