/*
 * Part of the stand-in for Realm (io.realm.Realm): the in-memory tables of one Realm, shared by
 * every Realm instance opened on it in this process. Saving copies an object field by field
 * (nested RealmObjects and RealmLists are copied with it); the copy is the stored row.
 */
package io.realm;

import io.realm.annotations.PrimaryKey;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

final class RealmStore {

    /** Held from beginTransaction to commitTransaction: one writer at a time, as in Realm. */
    final ReentrantLock writeLock = new ReentrantLock();

    private final Map<Class<?>, List<RealmObject>> tables = new HashMap<>();

    void checkInTransaction() {
        if (!writeLock.isHeldByCurrentThread()) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }
    }

    /**
     * Stores a copy of object, or, when its class has a @PrimaryKey and a row with that key is
     * stored, writes its fields into that row. A class without a @PrimaryKey always gets a new row.
     */
    synchronized <E extends RealmObject> E upsert(E object) {
        List<RealmObject> rows = table(object.getClass());
        Field key = primaryKey(object.getClass());
        if (key != null) {
            Object id = read(key, object);
            for (RealmObject row : rows) {
                if (id == null ? read(key, row) == null : id.equals(read(key, row))) {
                    copyFields(object, row);
                    @SuppressWarnings("unchecked") E stored = (E) row;
                    return stored;
                }
            }
        }
        E copy = copyOf(object);
        copy.realmStore = this;
        rows.add(copy);
        return copy;
    }

    synchronized void remove(RealmObject object) {
        List<RealmObject> rows = table(object.getClass());
        for (int i = 0; i < rows.size(); i++) {
            if (rows.get(i) == object) {
                rows.remove(i);
                object.realmStore = null;
                return;
            }
        }
        throw new IllegalStateException("Object is no longer stored in this Realm.");
    }

    synchronized void clear(Class<? extends RealmObject> clazz) {
        for (RealmObject row : table(clazz)) {
            row.realmStore = null;
        }
        table(clazz).clear();
    }

    /** The stored rows of clazz, in the order they were first saved. */
    @SuppressWarnings("unchecked")
    synchronized <E extends RealmObject> List<E> rows(Class<E> clazz) {
        return new ArrayList<>((List<E>) (List<?>) table(clazz));
    }

    private List<RealmObject> table(Class<?> clazz) {
        List<RealmObject> rows = tables.get(clazz);
        if (rows == null) {
            rows = new ArrayList<>();
            tables.put(clazz, rows);
        }
        return rows;
    }

    /** The named field of clazz or of a superclass below RealmObject. */
    static Field field(Class<?> clazz, String name) {
        for (Class<?> c = clazz; c != null && c != RealmObject.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                if (f.getName().equals(name) && !Modifier.isStatic(f.getModifiers())) {
                    f.setAccessible(true);
                    return f;
                }
            }
        }
        throw new IllegalArgumentException("Invalid query: field '" + name + "' not found in class '" + clazz.getSimpleName() + "'.");
    }

    static Object read(Field field, Object object) {
        try {
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Field primaryKey(Class<?> clazz) {
        for (Field f : fields(clazz)) {
            if (f.isAnnotationPresent(PrimaryKey.class)) {
                return f;
            }
        }
        return null;
    }

    private static List<Field> fields(Class<?> clazz) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = clazz; c != null && c != RealmObject.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                if (!Modifier.isStatic(f.getModifiers())) {
                    f.setAccessible(true);
                    fields.add(f);
                }
            }
        }
        return fields;
    }

    private static <E> E copyOf(E object) {
        try {
            java.lang.reflect.Constructor<?> constructor = object.getClass().getDeclaredConstructor();
            constructor.setAccessible(true);
            @SuppressWarnings("unchecked") E copy = (E) constructor.newInstance();
            copyFields(object, copy);
            return copy;
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(object.getClass().getName() + " needs a no-argument constructor to be stored in Realm.", e);
        }
    }

    private static void copyFields(Object from, Object to) {
        if (from == to) return;
        try {
            for (Field f : fields(from.getClass())) {
                f.set(to, copyValue(f.get(from)));
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Object copyValue(Object value) {
        if (value instanceof RealmObject) {
            // A nested object is copied into its parent only: it gets no realmStore and no row in
            // its own table, so rows() of its class won't list it and its @PrimaryKey is never
            // matched. Realm instead stores every object of the graph as a row of its own class.
            return copyOf(value);
        }
        if (value instanceof RealmList) {
            RealmList<Object> list = new RealmList<>();
            for (Object element : (RealmList<?>) value) {
                list.add(copyValue(element));
            }
            return list;
        }
        return value;
    }
}
