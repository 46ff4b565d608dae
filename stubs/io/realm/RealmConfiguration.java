// Stand-in for Realm Java's io.realm.RealmConfiguration and its Builder: the realm file's name and canonical
// path, and the module whose mediator (io.realm.<Module>Mediator) maps classes to tables.
package io.realm;

import android.content.Context;

import io.realm.internal.RealmProxyMediator;

import java.io.File;

public class RealmConfiguration {
    public final String canonicalPath;
    final String name;
    final long schemaVersion;
    final RealmProxyMediator mediator;

    RealmConfiguration(String path, String name, long schemaVersion, RealmProxyMediator mediator) {
        this.canonicalPath = path;
        this.name = name;
        this.schemaVersion = schemaVersion;
        this.mediator = mediator;
    }

    public String getPath() {
        return canonicalPath;
    }

    public static class Builder {
        private final Context context;
        private String name = "default.realm";
        private long schemaVersion;
        private Object module;

        public Builder() {
            this(BaseRealm.applicationContext);
        }

        public Builder(Context context) {
            if (context == null) {
                throw new IllegalStateException("Call `Realm.init(Context)` before creating a RealmConfiguration");
            }
            this.context = context;
        }

        /**
         * Accepts any filename, even null or empty, where Realm Java rejects those.
         */
        public Builder name(String filename) {
            this.name = filename;
            return this;
        }

        public Builder schemaVersion(long version) {
            this.schemaVersion = version;
            return this;
        }

        /**
         * Ignores additionalModules, where Realm Java builds the schema from every module given.
         */
        public Builder modules(Object baseModule, Object... additionalModules) {
            this.module = baseModule;
            return this;
        }

        public RealmConfiguration build() {
            // Throws when modules() was never called, where Realm Java uses its default module
            // instead.
            if (module == null) {
                throw new IllegalStateException("A module annotated with @RealmModule is required.");
            }
            // Realm's annotation processor names a module's mediator io.realm.<ModuleSimpleName>Mediator.
            String mediatorName = "io.realm." + module.getClass().getSimpleName() + "Mediator";
            RealmProxyMediator mediator;
            try {
                mediator = (RealmProxyMediator) Class.forName(mediatorName).getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Could not find " + mediatorName, e);
            }
            String path = new File(context.getFilesDir(), name).getAbsolutePath();
            return new RealmConfiguration(path, name, schemaVersion, mediator);
        }
    }
}
