/*
 * Stand-in for Realm's io.realm.RealmQuery: filters the rows of one model class in the in-memory
 * Realm stand-in (io.realm.Realm) by field values, and sorts them by a field.
 */
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class RealmQuery<E extends RealmObject> {

    private final RealmStore store;
    private final Class<E> clazz;
    private final List<Field> fields = new ArrayList<>();
    private final List<Object> values = new ArrayList<>();

    RealmQuery(RealmStore store, Class<E> clazz) {
        this.store = store;
        this.clazz = clazz;
    }

    /** Keeps the rows whose field holds value (strings compared case-sensitively). */
    public RealmQuery<E> equalTo(String fieldName, String value) {
        fields.add(RealmStore.field(clazz, fieldName));
        values.add(value);
        return this;
    }

    public long count() {
        return matches().size();
    }

    public RealmResults<E> findAll() {
        // The results hold only the rows that match at this call, unlike Realm's results, which
        // are live and follow later writes.
        return new RealmResults<>(matches());
    }

    public E findFirst() {
        List<E> rows = matches();
        return rows.isEmpty() ? null : rows.get(0);
    }

    public RealmResults<E> findAllSorted(String fieldName) {
        return findAllSorted(fieldName, Sort.ASCENDING);
    }

    /** Rows sorted by the field's natural order; rows where it is null come first in ASCENDING. */
    public RealmResults<E> findAllSorted(String fieldName, Sort sortOrder) {
        final Field field = RealmStore.field(clazz, fieldName);
        List<E> rows = matches();
        Comparator<E> comparator = new Comparator<E>() {
            @Override
            @SuppressWarnings({"unchecked", "rawtypes"})
            public int compare(E a, E b) {
                Comparable x = (Comparable) RealmStore.read(field, a);
                Comparable y = (Comparable) RealmStore.read(field, b);
                if (x == null || y == null) {
                    return x == y ? 0 : (x == null ? -1 : 1);
                }
                return x.compareTo(y);
            }
        };
        Collections.sort(rows, sortOrder == Sort.DESCENDING ? Collections.reverseOrder(comparator) : comparator);
        return new RealmResults<>(rows);
    }

    private List<E> matches() {
        List<E> found = new ArrayList<>();
        for (E row : store.rows(clazz)) {
            boolean match = true;
            for (int i = 0; i < fields.size() && match; i++) {
                Object value = RealmStore.read(fields.get(i), row);
                match = values.get(i) == null ? value == null : values.get(i).equals(value);
            }
            if (match) {
                found.add(row);
            }
        }
        return found;
    }
}
