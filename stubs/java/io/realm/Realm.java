// Stand-in for the Realm database (io.realm:realm-android), whose native core can't run on this
// JVM: an object store kept in memory per configuration (ObjectStore), with the members this app
// calls.
package io.realm;

import android.content.Context;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

import io.realm.exceptions.RealmException;

/**
 * As with Realm, each thread gets one instance per configuration, counted: getInstance hands out
 * the same instance until close has been called as many times, and a closed instance refuses
 * further use. The data lives for the process; a store starts empty at the configuration's schema
 * version, so its migration is never needed here.
 */
public class Realm {

    private static Context applicationContext;
    private static RealmConfiguration defaultConfiguration;
    private static final ThreadLocal<Map<String, Realm>> INSTANCES = new ThreadLocal<Map<String, Realm>>() {
        @Override
        protected Map<String, Realm> initialValue() {
            return new HashMap<>();
        }
    };

    final ObjectStore store;
    private int openCount;

    private Realm(ObjectStore store) {
        this.store = store;
    }

    public interface Transaction {
        void execute(Realm realm);
    }

    // region Instances

    public static synchronized void init(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("Non-null context required.");
        }
        if (applicationContext == null) {
            applicationContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
            defaultConfiguration = new RealmConfiguration.Builder().build();
        }
    }

    static synchronized boolean isInitialized() {
        return applicationContext != null;
    }

    public static synchronized void setDefaultConfiguration(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        defaultConfiguration = configuration;
    }

    public static synchronized RealmConfiguration getDefaultConfiguration() {
        return defaultConfiguration;
    }

    public static Realm getDefaultInstance() {
        RealmConfiguration configuration = getDefaultConfiguration();
        if (configuration == null) {
            throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
        }
        return getInstance(configuration);
    }

    public static Realm getInstance(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        Map<String, Realm> instances = INSTANCES.get();
        // Instances and stores are matched by name alone, so a configuration with the same name
        // but another schema version or migration gets the existing instance unchanged, where
        // Realm rejects a different configuration for a file it already has open.
        Realm realm = instances.get(configuration.name);
        if (realm == null) {
            realm = new Realm(ObjectStore.open(configuration.name, configuration.schemaVersion));
            instances.put(configuration.name, realm);
        }
        realm.openCount++;
        return realm;
    }

    /** Closing the last count cancels a write transaction left open, as Realm does. */
    public void close() {
        if (openCount == 0) {
            return;
        }
        openCount--;
        if (openCount == 0) {
            if (store.inTransaction()) {
                store.cancel();
            }
            INSTANCES.get().remove(store.name);
        }
    }

    /**
     * Only the open count is checked here; Realm also throws an IllegalStateException when an
     * instance is used from a thread other than the one that opened it, and this stub has no such
     * check.
     */
    void checkIfValid() {
        if (openCount == 0) {
            throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
        }
    }

    // endregion

    // region Transactions

    public void beginTransaction() {
        checkIfValid();
        store.begin();
    }

    public void commitTransaction() {
        checkIfValid();
        store.commit();
    }

    public boolean isInTransaction() {
        checkIfValid();
        return store.inTransaction();
    }

    public void cancelTransaction() {
        checkIfValid();
        store.cancel();
    }

    /** A transaction that throws is cancelled and the exception passed on. */
    public void executeTransaction(Transaction transaction) {
        if (transaction == null) {
            throw new IllegalArgumentException("Transaction should not be null");
        }
        beginTransaction();
        try {
            transaction.execute(this);
        } catch (RuntimeException | Error e) {
            if (store.inTransaction()) {
                store.cancel();
            }
            throw e;
        }
        if (store.inTransaction()) {
            commitTransaction();
        }
    }

    // endregion

    // region Reads and writes

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        checkIfValid();
        return new RealmQuery<>(this, store, clazz);
    }

    public <E extends RealmModel> E copyToRealm(E object) {
        return copy(object, false);
    }

    public <E extends RealmModel> List<E> copyToRealm(Iterable<E> objects) {
        return copyAll(objects, false);
    }

    public <E extends RealmModel> E copyToRealmOrUpdate(E object) {
        checkHasPrimaryKey(object);
        return copy(object, true);
    }

    public <E extends RealmModel> List<E> copyToRealmOrUpdate(Iterable<E> objects) {
        for (E object : objects) {
            checkHasPrimaryKey(object);
        }
        return copyAll(objects, true);
    }

    /** Like copyToRealmOrUpdate, for objects with or without a primary key. */
    public void insertOrUpdate(RealmModel object) {
        copy(object, true);
    }

    public void delete(Class<? extends RealmModel> clazz) {
        checkIfValid();
        store.clear(clazz);
    }

    /**
     * Writes what the store holds, as text: each class with its objects and their field values.
     */
    public void writeCopyTo(File destination) {
        checkIfValid();
        // Realm writes a binary copy of the Realm file here, one that can be opened as a Realm;
        // this stub writes a plain-text listing of each class and its rows instead.
        try (Writer out = new FileWriter(destination)) {
            for (Map.Entry<Object, List<Object>> table : store.allRows().entrySet()) {
                Class<?> rowClass = (Class<?>) table.getKey();
                out.write(rowClass.getSimpleName() + " (" + table.getValue().size() + ")\n");
                for (Object row : table.getValue()) {
                    StringBuilder line = new StringBuilder(" ");
                    for (Field field : ObjectStore.fields(rowClass)) {
                        Object value = ObjectStore.get(field, row);
                        line.append(' ').append(field.getName()).append('=')
                                .append(value instanceof RealmModel ? value.getClass().getSimpleName() : value);
                    }
                    out.write(line.append('\n').toString());
                }
            }
        } catch (IOException e) {
            throw new RealmException("Could not write " + destination, e);
        }
    }

    private <E extends RealmModel> E copy(E object, boolean update) {
        checkIfValid();
        if (object == null) {
            throw new IllegalArgumentException("Null objects cannot be copied into Realm.");
        }
        return (E) store.copy(object, update, new IdentityHashMap<>());
    }

    private <E extends RealmModel> List<E> copyAll(Iterable<E> objects, boolean update) {
        checkIfValid();
        Map<Object, Object> copies = new IdentityHashMap<>();
        List<E> managed = new ArrayList<>();
        for (E object : objects) {
            if (object == null) {
                throw new IllegalArgumentException("Null objects cannot be copied into Realm.");
            }
            managed.add((E) store.copy(object, update, copies));
        }
        return managed;
    }

    private static void checkHasPrimaryKey(RealmModel object) {
        if (object != null && ObjectStore.primaryKey(object.getClass()) == null) {
            throw new IllegalArgumentException("A RealmObject with no @PrimaryKey cannot be updated: " + object.getClass());
        }
    }

    // endregion
}
