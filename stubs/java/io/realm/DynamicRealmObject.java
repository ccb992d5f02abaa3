// Stand-in for the Realm database (io.realm:realm-android), whose native core can't run on this
// JVM: an object of a DynamicRealm, its fields read and written by name.
package io.realm;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Keeps field values in a map keyed by field name, unlike Realm, whose objects read and write rows
 * in its native store. Each read and write first checks the field against the realm's schema, and
 * each write also checks the store's transaction.
 */
public class DynamicRealmObject {

    private final DynamicRealm realm;
    final String className;
    final Map<String, Object> values = new LinkedHashMap<>();

    DynamicRealmObject(DynamicRealm realm, String className) {
        this.realm = realm;
        this.className = className;
    }

    public DynamicRealm getDynamicRealm() {
        return realm;
    }

    public boolean hasField(String fieldName) {
        RealmObjectSchema schema = realm.getSchema().get(className);
        return schema != null && schema.hasField(fieldName);
    }

    public String getString(String fieldName) {
        return (String) get(fieldName);
    }

    public int getInt(String fieldName) {
        return ((Number) get(fieldName)).intValue();
    }

    public double getDouble(String fieldName) {
        return ((Number) get(fieldName)).doubleValue();
    }

    public DynamicRealmObject getObject(String fieldName) {
        return (DynamicRealmObject) get(fieldName);
    }

    public RealmList<DynamicRealmObject> getList(String fieldName) {
        return (RealmList<DynamicRealmObject>) get(fieldName);
    }

    public void setString(String fieldName, String value) {
        set(fieldName, value);
    }

    public void setInt(String fieldName, int value) {
        set(fieldName, (long) value);
    }

    public void setLong(String fieldName, long value) {
        set(fieldName, value);
    }

    public void setDouble(String fieldName, double value) {
        set(fieldName, value);
    }

    public void setObject(String fieldName, DynamicRealmObject value) {
        set(fieldName, value);
    }

    /** The list field takes the given objects in place of what it held. */
    public void setList(String fieldName, RealmList<DynamicRealmObject> list) {
        RealmList<DynamicRealmObject> field = getList(fieldName);
        field.clear();
        field.addAll(list);
    }

    private Object get(String fieldName) {
        if (!hasField(fieldName)) {
            throw new IllegalArgumentException("Field not found: " + fieldName + " in " + className);
        }
        return values.get(fieldName);
    }

    private void set(String fieldName, Object value) {
        if (!hasField(fieldName)) {
            throw new IllegalArgumentException("Field not found: " + fieldName + " in " + className);
        }
        realm.store.checkInTransaction();
        values.put(fieldName, value);
    }
}
