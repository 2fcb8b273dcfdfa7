// Stand-in for Realm Java (io.realm), which cannot load its native core under Robolectric.
package io.realm;

public interface RealmChangeListener<T> {
    void onChange(T t);
}
