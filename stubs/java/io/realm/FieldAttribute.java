// Stand-in for the Realm database (io.realm:realm-android), whose native core can't run on this
// JVM: a field attribute a migration gives RealmObjectSchema.addField.
package io.realm;

public enum FieldAttribute {
    PRIMARY_KEY
}
