// Stand-in for the Realm database (io.realm:realm-android), whose native core can't run on this
// JVM: a list field of a Realm model. In the in-memory store (Realm.java) a managed object's list
// holds managed objects; unmanaged ones added to it inside a transaction are copied in at commit.
package io.realm;

import java.util.ArrayList;
import java.util.Arrays;

public class RealmList<E> extends ArrayList<E> {

    public RealmList() {
    }

    @SafeVarargs
    public RealmList(E... objects) {
        super(Arrays.asList(objects));
    }
}
