// Stand-in for Realm Java (io.realm), which cannot load its native core under Robolectric.
package io.realm;

import java.io.File;

public class RealmConfiguration {
    final File file;

    private RealmConfiguration(File file) {
        this.file = file;
    }

    public static class Builder {
        private String name = "default.realm";
        private File directory;

        public Builder() {
            if (BaseRealm.applicationContext == null) throw new IllegalStateException("Call `Realm.init(Context)` before creating a RealmConfiguration");
        }

        /**
         * Takes any name, where Realm rejects a null or empty one with IllegalArgumentException.
         */
        public Builder name(String filename) {
            this.name = filename;
            return this;
        }

        public Builder directory(File directory) {
            this.directory = directory;
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration(new File(directory != null ? directory : BaseRealm.applicationContext.getFilesDir(), name));
        }
    }
}
