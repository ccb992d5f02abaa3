// Stand-in for the Realm database (io.realm:realm-android), whose native core can't run on this
// JVM: one class of a DynamicRealm's schema. Changes to the fields apply to the class's objects.
package io.realm;

import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public class RealmObjectSchema {

    public interface Function {
        void apply(DynamicRealmObject obj);
    }

    private final DynamicRealm realm;
    private final String className;
    private final Map<String, RealmFieldType> fields = new LinkedHashMap<>();
    // fields whose type can't hold null start at 0 or false
    private final Map<String, Object> defaults = new LinkedHashMap<>();
    String primaryKey;

    RealmObjectSchema(DynamicRealm realm, String className) {
        this.realm = realm;
        this.className = className;
    }

    public RealmObjectSchema addField(String fieldName, Class<?> fieldType, FieldAttribute... attributes) {
        RealmFieldType type;
        Object initial = null;
        if (fieldType == int.class || fieldType == long.class || fieldType == short.class || fieldType == byte.class) {
            type = RealmFieldType.INTEGER;
            initial = 0L;
        } else if (fieldType == Integer.class || fieldType == Long.class || fieldType == Short.class || fieldType == Byte.class) {
            type = RealmFieldType.INTEGER;
        } else if (fieldType == boolean.class || fieldType == Boolean.class) {
            type = RealmFieldType.BOOLEAN;
            initial = fieldType == boolean.class ? Boolean.FALSE : null;
        } else if (fieldType == double.class || fieldType == Double.class) {
            type = RealmFieldType.DOUBLE;
            initial = fieldType == double.class ? 0.0 : null;
        } else if (fieldType == String.class) {
            type = RealmFieldType.STRING;
        } else if (fieldType == Date.class) {
            type = RealmFieldType.DATE;
        } else {
            // Types Realm accepts but this chain does not list, such as float and byte[], are
            // refused here, while Realm adds them as fields.
            throw new IllegalArgumentException("Realm doesn't support this field type: " + fieldName + "(" + fieldType + ")");
        }
        add(fieldName, type, initial);
        for (FieldAttribute attribute : attributes) {
            if (attribute == FieldAttribute.PRIMARY_KEY) {
                addPrimaryKey(fieldName);
            }
        }
        return this;
    }

    public RealmObjectSchema addRealmObjectField(String fieldName, RealmObjectSchema objectSchema) {
        // The objectSchema argument is ignored, so the field records only its type, whereas Realm
        // records which class the link points to.
        add(fieldName, RealmFieldType.OBJECT, null);
        return this;
    }

    public RealmObjectSchema addRealmListField(String fieldName, RealmObjectSchema objectSchema) {
        add(fieldName, RealmFieldType.LIST, null);
        return this;
    }

    /** Removing the primary key field removes the primary key too. */
    public RealmObjectSchema removeField(String fieldName) {
        checkFieldExists(fieldName);
        fields.remove(fieldName);
        defaults.remove(fieldName);
        if (fieldName.equals(primaryKey)) {
            primaryKey = null;
        }
        for (DynamicRealmObject object : realm.where(className).findAll()) {
            object.values.remove(fieldName);
        }
        return this;
    }

    public RealmObjectSchema renameField(String currentFieldName, String newFieldName) {
        checkFieldExists(currentFieldName);
        if (fields.containsKey(newFieldName)) {
            throw new IllegalArgumentException("Field already exists in '" + className + "': " + newFieldName);
        }
        Map<String, RealmFieldType> renamed = new LinkedHashMap<>();
        for (Map.Entry<String, RealmFieldType> field : fields.entrySet()) {
            renamed.put(field.getKey().equals(currentFieldName) ? newFieldName : field.getKey(), field.getValue());
        }
        fields.clear();
        fields.putAll(renamed);
        if (defaults.containsKey(currentFieldName)) {
            defaults.put(newFieldName, defaults.remove(currentFieldName));
        }
        if (currentFieldName.equals(primaryKey)) {
            primaryKey = newFieldName;
        }
        for (DynamicRealmObject object : realm.where(className).findAll()) {
            object.values.put(newFieldName, object.values.remove(currentFieldName));
        }
        return this;
    }

    public boolean hasField(String fieldName) {
        return fields.containsKey(fieldName);
    }

    public Set<String> getFieldNames() {
        return Collections.unmodifiableSet(new LinkedHashSet<>(fields.keySet()));
    }

    public RealmFieldType getFieldType(String fieldName) {
        checkFieldExists(fieldName);
        return fields.get(fieldName);
    }

    public RealmObjectSchema transform(Function function) {
        for (DynamicRealmObject object : realm.where(className).findAll()) {
            function.apply(object);
        }
        return this;
    }

    public RealmObjectSchema addPrimaryKey(String fieldName) {
        checkFieldExists(fieldName);
        if (primaryKey != null) {
            throw new IllegalStateException(className + " already has a primary key: " + primaryKey);
        }
        // Values already stored in this field are not checked for uniqueness, unlike Realm, which
        // refuses the primary key when existing objects share a value.
        primaryKey = fieldName;
        return this;
    }

    public RealmObjectSchema removePrimaryKey() {
        if (primaryKey == null) {
            throw new IllegalStateException(className + " doesn't have a primary key.");
        }
        primaryKey = null;
        return this;
    }

    void fillDefaults(DynamicRealmObject object) {
        for (String fieldName : fields.keySet()) {
            object.values.put(fieldName, initialValue(fieldName));
        }
    }

    private void add(String fieldName, RealmFieldType type, Object initial) {
        if (fields.containsKey(fieldName)) {
            throw new IllegalArgumentException("Field already exists in '" + className + "': " + fieldName);
        }
        fields.put(fieldName, type);
        if (initial != null) {
            defaults.put(fieldName, initial);
        }
        for (DynamicRealmObject object : realm.where(className).findAll()) {
            object.values.put(fieldName, initialValue(fieldName));
        }
    }

    private Object initialValue(String fieldName) {
        return fields.get(fieldName) == RealmFieldType.LIST ? new RealmList<DynamicRealmObject>() : defaults.get(fieldName);
    }

    private void checkFieldExists(String fieldName) {
        if (!fields.containsKey(fieldName)) {
            // Realm throws IllegalArgumentException for a field name that does not exist; this
            // stub throws IllegalStateException.
            throw new IllegalStateException("Field name doesn't exist on object '" + className + "': " + fieldName);
        }
    }
}
