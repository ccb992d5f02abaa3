// Stand-in for the Realm database (io.realm:realm-android), whose native core can't run on this
// JVM: the objects a RealmQuery found in the in-memory store (Realm.java).
package io.realm;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

/**
 * The managed objects a query matched, in store order. Unlike Realm's live results they are
 * taken when the query runs; deleteAllFromRealm empties them along with the store.
 */
public class RealmResults<E> extends AbstractList<E> {

    private final Realm realm;
    private final ObjectStore store;
    private final List<E> rows;

    RealmResults(Realm realm, ObjectStore store, List<E> rows) {
        this.realm = realm;
        this.store = store;
        this.rows = rows;
    }

    @Override
    public E get(int location) {
        return rows.get(location);
    }

    @Override
    public int size() {
        return rows.size();
    }

    /** Removes these objects from the store, inside a write transaction. */
    public boolean deleteAllFromRealm() {
        if (realm != null) {
            realm.checkIfValid();
        }
        store.checkInTransaction();
        if (rows.isEmpty()) {
            return false;
        }
        store.remove(rows);
        rows.clear();
        return true;
    }

    public RealmResults<E> sort(String fieldName) {
        return sort(fieldName, Sort.ASCENDING);
    }

    /** Null values come first in ascending order. */
    public RealmResults<E> sort(final String fieldName, final Sort sortOrder) {
        List<E> sorted = new ArrayList<>(rows);
        Collections.sort(sorted, new Comparator<E>() {
            @Override
            public int compare(E a, E b) {
                int order = compareValues(ObjectStore.value(a, fieldName), ObjectStore.value(b, fieldName));
                return sortOrder == Sort.DESCENDING ? -order : order;
            }
        });
        return new RealmResults<>(realm, store, sorted);
    }

    private static int compareValues(Object a, Object b) {
        if (a == null || b == null) {
            return a == null ? (b == null ? 0 : -1) : 1;
        }
        if (a instanceof Number && b instanceof Number) {
            return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        }
        if (a instanceof Date) {
            return ((Date) a).compareTo((Date) b);
        }
        if (a instanceof Boolean) {
            return ((Boolean) a).compareTo((Boolean) b);
        }
        return ((String) a).compareTo((String) b);
    }
}
