// Stand-in for the Realm database (io.realm:realm-android), whose native core can't run on this
// JVM: the untyped view of a Realm that a RealmMigration works on. The in-memory Realm (Realm.java)
// starts each store empty at its configuration's schema version, so it never runs a migration and
// nothing here creates a DynamicRealm; the class holds its objects by class name in a store of its
// own, with the schema it is told.
package io.realm;

import io.realm.exceptions.RealmException;

public class DynamicRealm {

    final ObjectStore store;
    private final RealmSchema schema = new RealmSchema(this);

    /** Writes need the store's write transaction, which the migration's caller opens. */
    DynamicRealm(ObjectStore store) {
        this.store = store;
    }

    public RealmSchema getSchema() {
        return schema;
    }

    public RealmQuery<DynamicRealmObject> where(String className) {
        return new RealmQuery<>(null, store, className);
    }

    /** A new object of className whose primary key field holds primaryKeyValue. */
    public DynamicRealmObject createObject(String className, Object primaryKeyValue) {
        RealmObjectSchema objectSchema = schema.get(className);
        if (objectSchema == null) {
            throw new IllegalArgumentException("Class not found in schema: " + className);
        }
        if (objectSchema.primaryKey == null) {
            throw new IllegalStateException(className + " does not have a primary key defined");
        }
        for (DynamicRealmObject row : where(className).findAll()) {
            Object key = row.values.get(objectSchema.primaryKey);
            if (ObjectStore.sameKey(key, primaryKeyValue)) {
                throw new RealmException("Primary key value already exists: " + primaryKeyValue + " in " + className);
            }
        }
        DynamicRealmObject object = new DynamicRealmObject(this, className);
        objectSchema.fillDefaults(object);
        object.values.put(objectSchema.primaryKey, primaryKeyValue);
        store.add(className, object);
        return object;
    }
}
