// Stand-in for the Realm database (io.realm:realm-android), whose native core can't run on this
// JVM: the migration hook a RealmConfiguration carries.
package io.realm;

public interface RealmMigration {
    void migrate(DynamicRealm realm, long oldVersion, long newVersion);
}
