// Stand-in for the Realm database (io.realm:realm-android), whose native core can't run on this
// JVM: the type of a field as RealmObjectSchema records it.
package io.realm;

public enum RealmFieldType {
    INTEGER,
    BOOLEAN,
    STRING,
    DATE,
    DOUBLE,
    OBJECT,
    LIST
}
