// Stand-in for Realm Java (io.realm), which cannot load its native core under Robolectric.
package io.realm;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * getDefaultInstance gives each thread one counted instance per file, as Realm does: every call
 * adds one to the count and close() takes one off; the instance closes when it reaches 0.
 */
public class Realm extends BaseRealm {
    private static RealmConfiguration defaultConfiguration;

    private Realm(RealmConfiguration configuration) {
        super(configuration);
    }

    /** Also starts afresh, as a new process does: every file is read again when next opened. */
    public static synchronized void init(Context context) {
        applicationContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        synchronized (stores) {
            stores.clear();
        }
        synchronized (instances) {
            instances.clear();
        }
        defaultConfiguration = new RealmConfiguration.Builder().build();
    }

    public static synchronized void setDefaultConfiguration(RealmConfiguration configuration) {
        defaultConfiguration = configuration;
    }

    public static Realm getDefaultInstance() {
        RealmConfiguration configuration;
        synchronized (Realm.class) {
            configuration = defaultConfiguration;
        }
        if (configuration == null) throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
        return getInstance(configuration);
    }

    /** Opens the file the configuration names; a file that is not a Realm file throws. */
    public static Realm getInstance(RealmConfiguration configuration) {
        String path = configuration.file.getAbsolutePath();
        synchronized (instances) {
            Map<String, Realm> byPath = instances.get(Thread.currentThread());
            if (byPath == null) instances.put(Thread.currentThread(), byPath = new HashMap<>());
            Realm realm = byPath.get(path);
            if (realm != null && !realm.closed) {
                realm.refCount++;
                realm.store.sync();
                return realm;
            }
            realm = new Realm(configuration);
            byPath.put(path, realm);
            return realm;
        }
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        checkOpen();
        store.sync();
        return new RealmQuery<>(this, clazz);
    }

    /** Stores a copy of the object and returns that copy, which later commits save. */
    public <E extends RealmObject> E copyToRealm(E object) {
        checkOpen();
        checkInTransaction();
        return store.add(object);
    }
}
