/*
 * Stand-in for Realm's io.realm.RealmList: a to-many field of a RealmObject. The in-memory Realm
 * stand-in copies it, element by element, when its owner is saved.
 */
package io.realm;

import java.util.ArrayList;

/**
 * Realm's RealmList extends AbstractList, not ArrayList.
 */
public class RealmList<E> extends ArrayList<E> {

    public RealmList() {
        super();
    }
}
