// Stand-in for Realm Java (io.realm), which cannot load its native core under Robolectric.
package io.realm;

import android.os.Looper;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

/** Live results: read after a write, they run their query again. */
public class RealmResults<E extends RealmObject> extends AbstractList<E> {
    private final RealmQuery<E> query;
    private final String sortField;
    private final Sort sortOrder;
    private List<E> rows;
    private long seenVersion = -1;
    private final List<Object[]> listeners = new ArrayList<>();

    RealmResults(RealmQuery<E> query, String sortField, Sort sortOrder) {
        this.query = query;
        this.sortField = sortField;
        this.sortOrder = sortOrder;
    }

    private List<E> rows() {
        query.realm.checkOpen();
        BaseRealm.Store store = query.realm.store;
        synchronized (store) {
            if (rows == null || seenVersion != store.version) {
                seenVersion = store.version;
                rows = query.run(sortField, sortOrder);
            }
            return rows;
        }
    }

    @Override
    public E get(int location) {
        return rows().get(location);
    }

    @Override
    public int size() {
        return rows().size();
    }

    /** The listener runs after each commit on this file, on the thread that added it. */
    public void addChangeListener(RealmChangeListener<? super RealmResults<E>> listener) {
        // This stub accepts a null listener and a thread without a Looper, whereas Realm throws
        // IllegalArgumentException and IllegalStateException for those cases.
        query.realm.checkOpen();
        synchronized (listeners) {
            listeners.add(new Object[]{listener, Thread.currentThread(), Looper.myLooper()});
        }
        synchronized (query.realm.store) {
            if (!query.realm.store.watched.contains(this)) query.realm.store.watched.add(this);
        }
    }

    public void removeChangeListener(RealmChangeListener<? super RealmResults<E>> listener) {
        synchronized (listeners) {
            // Here a null listener matches nothing and is ignored, whereas Realm throws
            // IllegalArgumentException.
            for (int i = listeners.size() - 1; i >= 0; i--) if (listeners.get(i)[0] == listener) listeners.remove(i);
        }
    }

    @SuppressWarnings("unchecked")
    void notifyListeners() {
        List<Object[]> current;
        synchronized (listeners) {
            current = new ArrayList<>(listeners);
        }
        for (final Object[] l : current)
            BaseRealm.deliver((Thread) l[1], (Looper) l[2], () -> {
                if (!query.realm.closed) ((RealmChangeListener<RealmResults<E>>) l[0]).onChange(RealmResults.this);
            });
    }
}
