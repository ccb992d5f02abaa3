// Stand-in for the Realm database (io.realm:realm-android), whose native core can't run on this
// JVM: how RealmQuery compares strings.
package io.realm;

public enum Case {
    INSENSITIVE
}
