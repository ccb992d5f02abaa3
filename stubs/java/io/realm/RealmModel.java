// Stand-in for the Realm database (io.realm:realm-android), whose native core can't run on this
// JVM: the marker of a model class the in-memory store (Realm.java) holds.
package io.realm;

public interface RealmModel {
}
