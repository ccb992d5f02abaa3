// Stand-in for the Realm database (io.realm:realm-android), whose native core can't run on this
// JVM. This class is the stand-in's storage: the objects of one Realm file, kept in memory for the
// life of the process, one table per model class (or per class name for a DynamicRealm).
package io.realm;

import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

import io.realm.exceptions.RealmException;

/**
 * Rows are the stored objects themselves ("managed" objects): a query hands them out, and setting
 * their fields inside a write transaction writes the store. Objects from outside are copied in,
 * with their linked objects, each into its own table. One write transaction at a time: the write
 * lock is held from beginTransaction to commit or cancel, and cancel puts back the tables and the
 * field values they had at the start.
 */
final class ObjectStore {

    private static final Map<String, ObjectStore> FILES = new HashMap<>();
    private static final Map<Class<?>, List<Field>> FIELDS = new HashMap<>();

    final String name;
    long schemaVersion;
    private final ReentrantLock writeLock = new ReentrantLock();
    private final Map<Object, List<Object>> tables = new LinkedHashMap<>();
    // row -> its table key, for every managed row
    private final Map<Object, Object> managed = new IdentityHashMap<>();
    // state at beginTransaction, for cancel; rows deleted since then, for unlinking at commit
    private Map<Object, List<Object>> tablesBefore;
    private Map<Object, Object[]> valuesBefore;
    private Map<Object, Boolean> deleted;

    private ObjectStore(String name, long schemaVersion) {
        this.name = name;
        this.schemaVersion = schemaVersion;
    }

    static synchronized ObjectStore open(String name, long schemaVersion) {
        ObjectStore store = FILES.get(name);
        if (store == null) {
            store = new ObjectStore(name, schemaVersion);
            FILES.put(name, store);
        }
        return store;
    }

    /** An empty store of its own, not one of the files (a DynamicRealm's). */
    static ObjectStore detached(String name) {
        return new ObjectStore(name, 0);
    }

    /** The store holding this row, or null if the object is not managed. */
    static ObjectStore owner(Object row) {
        List<ObjectStore> stores;
        synchronized (ObjectStore.class) {
            stores = new ArrayList<>(FILES.values());
        }
        for (ObjectStore store : stores) {
            if (store.isManaged(row)) {
                return store;
            }
        }
        return null;
    }

    // region Transactions

    boolean inTransaction() {
        return writeLock.isHeldByCurrentThread();
    }

    void begin() {
        if (inTransaction()) {
            throw new IllegalStateException("The Realm is already in a write transaction in " + name);
        }
        writeLock.lock();
        synchronized (this) {
            tablesBefore = new HashMap<>();
            valuesBefore = new IdentityHashMap<>();
            deleted = new IdentityHashMap<>();
            for (Map.Entry<Object, List<Object>> table : tables.entrySet()) {
                tablesBefore.put(table.getKey(), new ArrayList<>(table.getValue()));
                for (Object row : table.getValue()) {
                    valuesBefore.put(row, values(row));
                }
            }
        }
    }

    /**
     * Before the lock is let go, links to deleted rows are dropped and unmanaged objects that were
     * linked to managed ones (by a setter or a list add) are copied in, as Realm does at once.
     */
    void commit() {
        checkInTransaction();
        synchronized (this) {
            Map<Object, Object> copies = new IdentityHashMap<>();
            for (Object row : new ArrayList<>(managed.keySet())) {
                if (row instanceof DynamicRealmObject) {
                    continue;
                }
                for (Field field : fields(row.getClass())) {
                    Object value = get(field, row);
                    if (value instanceof RealmList) {
                        RealmList<Object> list = (RealmList<Object>) value;
                        for (int i = list.size() - 1; i >= 0; i--) {
                            Object element = list.get(i);
                            if (element instanceof RealmModel && deleted.containsKey(element)) {
                                list.remove(i);
                            } else if (element instanceof RealmModel && !managed.containsKey(element)) {
                                list.set(i, copy(element, true, copies));
                            }
                        }
                    } else if (value instanceof RealmModel && deleted.containsKey(value)) {
                        set(field, row, null);
                    } else if (value instanceof RealmModel && !managed.containsKey(value)) {
                        set(field, row, copy(value, true, copies));
                    }
                }
            }
            endTransaction();
        }
    }

    void cancel() {
        checkInTransaction();
        synchronized (this) {
            tables.clear();
            managed.clear();
            for (Map.Entry<Object, List<Object>> table : tablesBefore.entrySet()) {
                tables.put(table.getKey(), table.getValue());
                for (Object row : table.getValue()) {
                    managed.put(row, table.getKey());
                    restore(row, valuesBefore.get(row));
                }
            }
            endTransaction();
        }
    }

    private void endTransaction() {
        tablesBefore = null;
        valuesBefore = null;
        deleted = null;
        writeLock.unlock();
    }

    void checkInTransaction() {
        if (!inTransaction()) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }
    }

    // endregion

    // region Rows

    synchronized boolean isManaged(Object row) {
        return managed.containsKey(row);
    }

    /** The rows of a table as they are now, in insertion order. */
    synchronized List<Object> rows(Object table) {
        List<Object> rows = tables.get(table);
        return rows == null ? new ArrayList<>() : new ArrayList<>(rows);
    }

    synchronized Map<Object, List<Object>> allRows() {
        Map<Object, List<Object>> all = new LinkedHashMap<>();
        for (Map.Entry<Object, List<Object>> table : tables.entrySet()) {
            all.put(table.getKey(), new ArrayList<>(table.getValue()));
        }
        return all;
    }

    synchronized void add(Object table, Object row) {
        checkInTransaction();
        List<Object> rows = tables.get(table);
        if (rows == null) {
            rows = new ArrayList<>();
            tables.put(table, rows);
        }
        rows.add(row);
        managed.put(row, table);
    }

    synchronized void remove(Collection<?> rows) {
        checkInTransaction();
        for (Object row : rows) {
            Object table = managed.remove(row);
            if (table != null) {
                List<Object> tableRows = tables.get(table);
                for (int i = 0; i < tableRows.size(); i++) {
                    if (tableRows.get(i) == row) {
                        tableRows.remove(i);
                        break;
                    }
                }
                deleted.put(row, Boolean.TRUE);
            }
        }
    }

    synchronized void clear(Object table) {
        remove(rows(table));
    }

    /** The managed row of rowClass whose primary key equals key, or null. */
    synchronized Object find(Class<?> rowClass, Object key) {
        Field primaryKey = primaryKey(rowClass);
        for (Object row : rows(rowClass)) {
            if (sameKey(get(primaryKey, row), key)) {
                return row;
            }
        }
        return null;
    }

    /**
     * Copies an unmanaged object into the store and returns the managed row. With a primary key,
     * update writes over the row holding that key, and without update an existing key throws as
     * Realm does. Linked objects and list elements are copied the same way; a managed object is
     * returned as it is.
     */
    synchronized Object copy(Object source, boolean update, Map<Object, Object> copies) {
        checkInTransaction();
        if (managed.containsKey(source)) {
            return source;
        }
        Object done = copies.get(source);
        if (done != null) {
            return done;
        }
        Class<?> rowClass = source.getClass();
        Field primaryKey = primaryKey(rowClass);
        Object target = null;
        if (primaryKey != null) {
            Object key = get(primaryKey, source);
            target = find(rowClass, key);
            if (target != null && !update) {
                throw new RealmException("Primary key value already exists: " + key + " in " + rowClass.getSimpleName());
            }
        }
        if (target == null) {
            target = newInstance(rowClass);
            add(rowClass, target);
        }
        copies.put(source, target);
        for (Field field : fields(rowClass)) {
            Object value = get(field, source);
            if (value instanceof RealmModel) {
                value = copy(value, update, copies);
            } else if (RealmList.class.isAssignableFrom(field.getType())) {
                // as in Realm, a managed object's list is never null
                RealmList<Object> list = new RealmList<>();
                if (value != null) {
                    for (Object element : (RealmList<?>) value) {
                        list.add(element instanceof RealmModel ? copy(element, update, copies) : copyValue(element));
                    }
                }
                value = list;
            } else {
                value = copyValue(value);
            }
            set(field, target, value);
        }
        return target;
    }

    private static Object copyValue(Object value) {
        if (value instanceof Date) {
            return new Date(((Date) value).getTime());
        }
        if (value instanceof byte[]) {
            return ((byte[]) value).clone();
        }
        return value;
    }

    static boolean sameKey(Object a, Object b) {
        if (a instanceof Number && b instanceof Number) {
            return ((Number) a).longValue() == ((Number) b).longValue();
        }
        return a == null ? b == null : a.equals(b);
    }

    private Object[] values(Object row) {
        if (row instanceof DynamicRealmObject) {
            return new Object[]{new LinkedHashMap<>(((DynamicRealmObject) row).values)};
        }
        List<Field> fields = fields(row.getClass());
        Object[] values = new Object[fields.size()];
        for (int i = 0; i < values.length; i++) {
            Object value = get(fields.get(i), row);
            // a list's contents are saved too: they change in place
            values[i] = value instanceof RealmList ? new Object[]{value, new ArrayList<>((RealmList<?>) value)} : value;
        }
        return values;
    }

    private void restore(Object row, Object[] values) {
        if (row instanceof DynamicRealmObject) {
            Map<String, Object> rowValues = ((DynamicRealmObject) row).values;
            rowValues.clear();
            rowValues.putAll((Map<String, Object>) values[0]);
            return;
        }
        List<Field> fields = fields(row.getClass());
        for (int i = 0; i < values.length; i++) {
            Object value = values[i];
            if (value instanceof Object[]) {
                RealmList<Object> list = (RealmList<Object>) ((Object[]) value)[0];
                list.clear();
                list.addAll((List<Object>) ((Object[]) value)[1]);
                value = list;
            }
            set(fields.get(i), row, value);
        }
    }

    // endregion

    // region Model fields

    /**
     * The persisted fields of a model class, as Realm takes them: every field of the class and
     * its superclasses below RealmObject that is not static, transient or @Ignore.
     */
    static synchronized List<Field> fields(Class<?> rowClass) {
        List<Field> fields = FIELDS.get(rowClass);
        if (fields == null) {
            fields = new ArrayList<>();
            for (Class<?> c = rowClass; c != null && c != RealmObject.class && c != Object.class; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    int modifiers = field.getModifiers();
                    if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers) || field.isSynthetic()
                            || field.isAnnotationPresent(Ignore.class)) {
                        continue;
                    }
                    field.setAccessible(true);
                    fields.add(field);
                }
            }
            FIELDS.put(rowClass, fields);
        }
        return fields;
    }

    static Field field(Class<?> rowClass, String name) {
        for (Field field : fields(rowClass)) {
            if (field.getName().equals(name)) {
                return field;
            }
        }
        throw new IllegalArgumentException("Invalid field name: '" + name + "' in " + rowClass.getSimpleName());
    }

    static Field primaryKey(Class<?> rowClass) {
        for (Field field : fields(rowClass)) {
            if (field.isAnnotationPresent(PrimaryKey.class)) {
                return field;
            }
        }
        return null;
    }

    /** The value at a field name, or a dotted path through linked objects ("address.city"). */
    static Object value(Object row, String path) {
        Object value = row;
        for (String name : path.split("\\.")) {
            if (value == null) {
                return null;
            }
            value = value instanceof DynamicRealmObject
                    ? ((DynamicRealmObject) value).values.get(name)
                    : get(field(value.getClass(), name), value);
        }
        return value;
    }

    static Object get(Field field, Object row) {
        try {
            return field.get(row);
        } catch (IllegalAccessException e) {
            throw new RealmException(e.getMessage(), e);
        }
    }

    static void set(Field field, Object row, Object value) {
        try {
            field.set(row, value);
        } catch (IllegalAccessException e) {
            throw new RealmException(e.getMessage(), e);
        }
    }

    private static Object newInstance(Class<?> rowClass) {
        try {
            Constructor<?> constructor = rowClass.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new RealmException("Could not create an object of " + rowClass.getName(), e);
        }
    }

    // endregion
}
