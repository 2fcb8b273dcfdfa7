// Stand-in for Realm Java (io.realm), which cannot load its native core under Robolectric.
package io.realm;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Transactions, closing and file copies. All instances on one file share one Store: the records in
 * memory, written as JSON to the configured file on every commit and read again when the file
 * changed on disk (a restored backup) or on Realm.init (a new process).
 */
public abstract class BaseRealm {
    static Context applicationContext;
    static final Map<String, Store> stores = new HashMap<>();
    static final Map<Thread, Map<String, Realm>> instances = new WeakHashMap<>();

    final RealmConfiguration configuration;
    final Store store;
    int refCount = 1;
    boolean closed;
    boolean inTransaction;

    BaseRealm(RealmConfiguration configuration) {
        this.configuration = configuration;
        synchronized (stores) {
            String path = configuration.file.getAbsolutePath();
            Store s = stores.get(path);
            if (s == null) stores.put(path, s = new Store(configuration.file));
            this.store = s;
        }
        store.sync();
    }

    /**
     * Checks only that this instance is open; Realm also throws IllegalStateException when an
     * instance is used from a thread other than the one that opened it.
     */
    void checkOpen() {
        if (closed) throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
    }

    void checkInTransaction() {
        if (!inTransaction) throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
    }

    /**
     * Sets a flag on this instance alone, so two instances on the same file on different threads
     * can both be in a transaction; Realm instead blocks beginTransaction until the file's single
     * write lock is free.
     */
    public void beginTransaction() {
        checkOpen();
        if (inTransaction) throw new IllegalStateException("The Realm is already in a write transaction in " + configuration.file);
        store.sync();
        inTransaction = true;
    }

    public void commitTransaction() {
        checkOpen();
        if (!inTransaction) throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        inTransaction = false;
        store.commit();
    }

    public void writeCopyTo(File destination) {
        checkOpen();
        if (destination.exists()) throw new IllegalStateException("File already exists: " + destination);
        synchronized (store) {
            store.write(destination);
        }
    }

    public void close() {
        if (closed) return;
        if (--refCount > 0) return;
        closed = true;
        synchronized (instances) {
            Map<String, Realm> byPath = instances.get(Thread.currentThread());
            if (byPath != null && byPath.get(configuration.file.getAbsolutePath()) == this) byPath.remove(configuration.file.getAbsolutePath());
        }
        // Closing inside a write transaction discards it: the file holds the last commit.
        if (inTransaction) {
            inTransaction = false;
            store.read();
        }
    }

    /** The records of one database file, shared by every instance opened on it. */
    static final class Store {
        private static final Gson GSON = new GsonBuilder().serializeNulls().serializeSpecialFloatingPointValues().create();
        final File file;
        final Map<Class<?>, List<RealmObject>> tables = new LinkedHashMap<>();
        final List<RealmResults<?>> watched = new ArrayList<>();
        long version;
        private long stampTime = -1, stampLength = -1;

        Store(File file) {
            this.file = file;
        }

        synchronized List<RealmObject> table(Class<?> clazz) {
            List<RealmObject> rows = tables.get(clazz);
            if (rows == null) tables.put(clazz, rows = new ArrayList<>());
            return rows;
        }

        /** Reads the file again when it changed on disk since this store last read or wrote it. */
        synchronized void sync() {
            if (!file.exists()) {
                if (stampTime == -1) write(file);
                return;
            }
            if (file.lastModified() != stampTime || file.length() != stampLength) read();
        }

        synchronized void read() {
            tables.clear();
            version++;
            try {
                String text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
                if (!text.trim().isEmpty()) {
                    JsonElement root = JsonParser.parseString(text);
                    if (!root.isJsonObject() || !root.getAsJsonObject().has("realmTables"))
                        throw new IllegalStateException("Not a Realm file: " + file);
                    for (Map.Entry<String, JsonElement> t : root.getAsJsonObject().getAsJsonObject("realmTables").entrySet()) {
                        Class<?> clazz = Class.forName(t.getKey(), true, BaseRealm.class.getClassLoader());
                        List<RealmObject> rows = table(clazz);
                        for (JsonElement e : t.getValue().getAsJsonArray()) {
                            RealmObject o = (RealmObject) GSON.fromJson(e, clazz);
                            o.store = this;
                            rows.add(o);
                        }
                    }
                }
            } catch (IOException | ClassNotFoundException | RuntimeException e) {
                tables.clear();
                throw new IllegalStateException("Not a Realm file: " + file, e);
            }
            stampTime = file.lastModified();
            stampLength = file.length();
        }

        synchronized void write(File target) {
            JsonObject tablesJson = new JsonObject();
            for (Map.Entry<Class<?>, List<RealmObject>> t : tables.entrySet()) {
                JsonArray rows = new JsonArray();
                for (RealmObject o : t.getValue()) rows.add(GSON.toJsonTree(o));
                tablesJson.add(t.getKey().getName(), rows);
            }
            JsonObject root = new JsonObject();
            root.add("realmTables", tablesJson);
            try (OutputStream out = new FileOutputStream(target)) {
                out.write(GSON.toJson(root).getBytes(StandardCharsets.UTF_8));
            } catch (IOException e) {
                throw new IllegalStateException("Could not write " + target, e);
            }
            if (target.equals(file)) {
                stampTime = file.lastModified();
                stampLength = file.length();
            }
        }

        void commit() {
            List<RealmResults<?>> notify;
            synchronized (this) {
                version++;
                write(file);
                notify = new ArrayList<>(watched);
            }
            for (RealmResults<?> results : notify) results.notifyListeners();
        }

        /**
         * Puts the copy in the shared table at once, so other instances on the file see it before
         * the commit; Realm keeps a write transaction's changes hidden from other threads until it
         * commits.
         */
        synchronized <E extends RealmObject> E add(E object) {
            E copy = copyOf(object);
            copy.store = this;
            table(object.getClass()).add(copy);
            version++;
            return copy;
        }

        /**
         * Needs no open transaction, unlike Realm, whose deleteFromRealm throws
         * IllegalStateException outside a write transaction.
         */
        synchronized void delete(RealmObject object) {
            if (table(object.getClass()).remove(object)) version++;
            object.store = null;
        }

        @SuppressWarnings("unchecked")
        private static <E extends RealmObject> E copyOf(E object) {
            try {
                java.lang.reflect.Constructor<?> ctor = object.getClass().getDeclaredConstructor();
                ctor.setAccessible(true);
                E copy = (E) ctor.newInstance();
                // Copies field values shallowly, so referenced model objects and lists stay shared
                // with the original; Realm's copyToRealm copies the whole object graph into the
                // Realm.
                for (Class<?> c = object.getClass(); c != RealmObject.class; c = c.getSuperclass())
                    for (Field f : c.getDeclaredFields()) {
                        if ((f.getModifiers() & (Modifier.STATIC | Modifier.TRANSIENT)) != 0) continue;
                        f.setAccessible(true);
                        f.set(copy, f.get(object));
                    }
                return copy;
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException("A model class needs a no-argument constructor: " + object.getClass(), e);
            }
        }
    }

    /** Runs a listener on the thread that added it (through its Looper), or here if that is this thread. */
    static void deliver(Thread thread, Looper looper, Runnable call) {
        if (thread == Thread.currentThread() || looper == null) call.run();
        else new Handler(looper).post(call);
    }
}
