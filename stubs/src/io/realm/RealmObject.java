/*
 * Stand-in for Realm's io.realm.RealmObject: base class of the stored models. An object that the
 * in-memory Realm stand-in holds knows its store, so it can remove itself.
 */
package io.realm;

public abstract class RealmObject {

    /** The store that holds this object; null while it is a plain (unmanaged) object. */
    transient RealmStore realmStore;

    /** Removes this stored object; only inside a write transaction, like every other change. */
    public final void deleteFromRealm() {
        if (realmStore == null) {
            // Realm throws IllegalArgumentException for an unmanaged object, not
            // IllegalStateException.
            throw new IllegalStateException("Object is not managed by Realm, so it can't be removed from it.");
        }
        realmStore.checkInTransaction();
        realmStore.remove(this);
    }
}
