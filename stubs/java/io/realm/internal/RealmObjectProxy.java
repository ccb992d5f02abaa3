// Stand-in for the Realm database (io.realm:realm-android), whose native core can't run on this
// JVM: the interface of Realm's generated proxy classes. The in-memory store (io.realm.Realm) has
// no proxies: it stores the model objects themselves, so no object here implements this.
package io.realm.internal;

public interface RealmObjectProxy {
    void realm$injectObjectContext();
}
