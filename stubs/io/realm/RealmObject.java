// Stand-in for Realm Java (io.realm), which cannot load its native core under Robolectric.
package io.realm;

/** Base of the model classes. A managed object is the stored object itself. */
public abstract class RealmObject {
    transient BaseRealm.Store store;

    public final void deleteFromRealm() {
        if (store == null) throw new IllegalStateException("Object not managed by Realm, so it cannot be removed.");
        store.delete(this);
    }
}
