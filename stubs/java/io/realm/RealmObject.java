// Stand-in for the Realm database (io.realm:realm-android), whose native core can't run on this
// JVM: the base class of the app's Realm models, stored by the in-memory store (Realm.java).
package io.realm;

import java.util.Collections;

public abstract class RealmObject implements RealmModel {

    /** Removes this managed object from its store, inside a write transaction. */
    public final void deleteFromRealm() {
        ObjectStore store = ObjectStore.owner(this);
        if (store == null) {
            throw new IllegalArgumentException("Object not managed by Realm, so it cannot be removed.");
        }
        store.remove(Collections.singletonList(this));
    }
}
