// Stand-in for Realm Java's io.realm.RealmResults: a live list of a query's objects; it is re-run and its
// change listeners are told after a commit that changed the realm's data.
package io.realm;

import java.lang.ref.WeakReference;
import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

public class RealmResults<E extends RealmModel> extends AbstractList<E> {
    private final RealmQuery<E> query;
    private List<E> items;
    private final List<RealmChangeListener<RealmResults<E>>> listeners = new ArrayList<>();

    RealmResults(RealmQuery<E> query) {
        this.query = query;
        this.items = query.run();
        query.realm.store.results.add(new WeakReference<>(this));
    }

    @Override
    public E get(int location) {
        // No closed-realm check here, unlike Realm, which throws when results of a closed instance
        // are read.
        return items.get(location);
    }

    @Override
    public int size() {
        return items.size();
    }

    public void addChangeListener(RealmChangeListener<RealmResults<E>> listener) {
        if (listener == null) {
            throw new IllegalArgumentException("Listener should not be null");
        }
        listeners.add(listener);
    }

    void refresh() {
        items = query.run();
    }

    void notifyListeners() {
        for (RealmChangeListener<RealmResults<E>> listener : new ArrayList<>(listeners)) {
            listener.onChange(this);
        }
    }
}
