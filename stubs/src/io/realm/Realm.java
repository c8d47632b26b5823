/*
 * Stand-in for Realm's io.realm.Realm: the registry's Realm needs its native library and a Gradle
 * bytecode transformer; this one keeps the objects in memory for the life of the process, so what
 * one screen saves another finds. Every instance opened on a configuration shares one store, kept
 * per the app's files folder, where Realm keeps its files;
 * writes happen inside a transaction (one writer at a time); an async transaction runs later on
 * the calling thread's Looper, or on a background thread when the caller has none.
 */
package io.realm;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class Realm {

    public interface Transaction {
        void execute(Realm realm);
    }

    private static final Map<String, RealmStore> STORES = new HashMap<>();
    private static final ExecutorService ASYNC = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "realm-async");
        thread.setDaemon(true);
        return thread;
    });
    private static RealmConfiguration defaultConfiguration;
    private static String directory = "";

    private final RealmStore store;

    private Realm(RealmStore store) {
        this.store = store;
    }

    /** Must run once, before getDefaultInstance (the app does it at start). */
    public static synchronized void init(Context context) {
        directory = context.getFilesDir().getAbsolutePath() + "/";
        if (defaultConfiguration == null) {
            defaultConfiguration = new RealmConfiguration.Builder().build();
        }
    }

    public static synchronized void setDefaultConfiguration(RealmConfiguration configuration) {
        defaultConfiguration = configuration;
    }

    public static synchronized Realm getDefaultInstance() {
        if (defaultConfiguration == null) {
            throw new IllegalStateException("Call Realm.init(Context) before using Realm.");
        }
        return getInstance(defaultConfiguration);
    }

    public static synchronized Realm getInstance(RealmConfiguration configuration) {
        RealmStore store = STORES.get(directory + configuration.name);
        if (store == null) {
            store = new RealmStore();
            STORES.put(directory + configuration.name, store);
        }
        // A new instance is made on every call, unlike Realm, which hands back the thread's cached
        // instance and counts its references.
        return new Realm(store);
    }

    /** Blocks while another thread is writing. */
    public void beginTransaction() {
        store.writeLock.lock();
    }

    public void commitTransaction() {
        store.checkInTransaction();
        store.writeLock.unlock();
    }

    /** Runs transaction in a write transaction; if it throws, the transaction is ended and the error passed on. */
    public void executeTransaction(Transaction transaction) {
        beginTransaction();
        try {
            transaction.execute(this);
        } finally {
            store.writeLock.unlock();
        }
    }

    public void executeTransactionAsync(final Transaction transaction) {
        final Realm realm = new Realm(store);
        Runnable run = () -> realm.executeTransaction(transaction);
        Looper looper = Looper.myLooper();
        if (looper != null) {
            // With a Looper, the transaction runs later on this same thread, unlike Realm, which
            // runs async transactions on a background thread.
            new Handler(looper).post(run);
        } else {
            ASYNC.execute(run);
        }
    }

    /** Saves a copy of object, replacing the row with its @PrimaryKey; returns the stored row. */
    public <E extends RealmObject> E copyToRealmOrUpdate(E object) {
        store.checkInTransaction();
        return store.upsert(object);
    }

    public void insertOrUpdate(RealmObject object) {
        store.checkInTransaction();
        store.upsert(object);
    }

    /** Removes every stored object of clazz. */
    public void delete(Class<? extends RealmObject> clazz) {
        store.checkInTransaction();
        store.clear(clazz);
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(store, clazz);
    }

    /** The store stays for the process; an instance holds nothing to release. */
    public void close() {
    }
}
