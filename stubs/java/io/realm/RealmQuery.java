// Stand-in for the Realm database (io.realm:realm-android), whose native core can't run on this
// JVM: a query over the objects the in-memory store (Realm.java) holds.
package io.realm;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Conditions name a field of the model (or a dotted path through linked objects) and are joined
 * by AND; or() starts another alternative of the current group, so AND binds tighter than OR, and
 * beginGroup()/endGroup() bracket a group. Each find runs over the table as it is at that moment.
 */
public class RealmQuery<E> {

    private interface Condition {
        boolean matches(Object row);
    }

    private static final class Group implements Condition {
        final Group parent;
        final List<List<Condition>> alternatives = new ArrayList<>();

        Group(Group parent) {
            this.parent = parent;
            alternatives.add(new ArrayList<Condition>());
        }

        @Override
        public boolean matches(Object row) {
            for (List<Condition> alternative : alternatives) {
                boolean all = true;
                for (Condition condition : alternative) {
                    if (!condition.matches(row)) {
                        all = false;
                        break;
                    }
                }
                if (all) {
                    return true;
                }
            }
            return false;
        }
    }

    private final Realm realm;
    private final ObjectStore store;
    private final Object table;
    private final Group root = new Group(null);
    private Group group = root;

    /** realm is null for a DynamicRealm's query. */
    RealmQuery(Realm realm, ObjectStore store, Object table) {
        this.realm = realm;
        this.store = store;
        this.table = table;
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return add(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, Boolean value) {
        return add(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        return add(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, Long value) {
        return add(fieldName, value);
    }

    public RealmQuery<E> contains(final String fieldName, final String value, final Case casing) {
        final String needle = casing == Case.INSENSITIVE ? value.toLowerCase(Locale.ROOT) : value;
        return add(new Condition() {
            @Override
            public boolean matches(Object row) {
                Object field = ObjectStore.value(row, fieldName);
                if (!(field instanceof String)) {
                    return false;
                }
                String text = (String) field;
                return (casing == Case.INSENSITIVE ? text.toLowerCase(Locale.ROOT) : text).contains(needle);
            }
        });
    }

    public RealmQuery<E> beginGroup() {
        Group inner = new Group(group);
        add(inner);
        group = inner;
        return this;
    }

    public RealmQuery<E> endGroup() {
        if (group.parent == null) {
            throw new UnsupportedOperationException("endGroup() without a matching beginGroup()");
        }
        group = group.parent;
        return this;
    }

    /**
     * A leading or trailing or(), or two in a row, leaves an empty alternative, which matches
     * every row in this stub, where Realm rejects the query instead.
     */
    public RealmQuery<E> or() {
        group.alternatives.add(new ArrayList<Condition>());
        return this;
    }

    public RealmResults<E> findAll() {
        return new RealmResults<>(realm, store, find(false));
    }

    public E findFirst() {
        List<E> rows = find(true);
        return rows.isEmpty() ? null : rows.get(0);
    }

    /**
     * An unclosed beginGroup() is not reported here: its conditions still count as though the
     * group were closed, where Realm rejects the query for a missing closing parenthesis.
     */
    private List<E> find(boolean firstOnly) {
        if (realm != null) {
            realm.checkIfValid();
        }
        List<E> rows = new ArrayList<>();
        for (Object row : store.rows(table)) {
            if (root.matches(row)) {
                rows.add((E) row);
                if (firstOnly) {
                    break;
                }
            }
        }
        return rows;
    }

    /**
     * Numbers match by value whatever type the field holds, so an Integer matches a long field,
     * where Realm rejects an equalTo whose type does not fit the field.
     */
    private RealmQuery<E> add(final String fieldName, final Object value) {
        return add(new Condition() {
            @Override
            public boolean matches(Object row) {
                Object field = ObjectStore.value(row, fieldName);
                if (field instanceof Number && value instanceof Number) {
                    if (field instanceof Double || field instanceof Float) {
                        return ((Number) field).doubleValue() == ((Number) value).doubleValue();
                    }
                    return ((Number) field).longValue() == ((Number) value).longValue();
                }
                return field == null ? value == null : field.equals(value);
            }
        });
    }

    private RealmQuery<E> add(Condition condition) {
        List<List<Condition>> alternatives = group.alternatives;
        alternatives.get(alternatives.size() - 1).add(condition);
        return this;
    }
}
