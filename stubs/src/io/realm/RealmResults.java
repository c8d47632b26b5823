/*
 * Stand-in for Realm's io.realm.RealmResults: the rows a RealmQuery found, in query order. They
 * are the stored objects themselves, so a change made to one in a transaction is kept; the list
 * is taken when the query runs and does not follow later writes.
 */
package io.realm;

import java.util.AbstractList;
import java.util.List;

/**
 * Unlike Realm's results, reads here never check the calling thread or whether the Realm is
 * closed.
 */
public class RealmResults<E extends RealmObject> extends AbstractList<E> {

    private final List<E> rows;

    RealmResults(List<E> rows) {
        this.rows = rows;
    }

    @Override
    public E get(int index) {
        return rows.get(index);
    }

    @Override
    public int size() {
        return rows.size();
    }
}
