// Stand-in for the Realm database (io.realm:realm-android), whose native core can't run on this
// JVM: the order RealmResults.sort puts the stored objects in.
package io.realm;

public enum Sort {
    ASCENDING,
    DESCENDING
}
