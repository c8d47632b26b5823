/*
 * Stand-in for Realm's io.realm.RealmConfiguration: names a Realm. Each name is its own store in
 * the in-memory Realm stand-in (io.realm.Realm).
 */
package io.realm;

public class RealmConfiguration {

    final String name;

    private RealmConfiguration(String name) {
        this.name = name;
    }

    public static class Builder {
        private String name = "default.realm";

        public Builder() {
        }

        public Builder name(String name) {
            // A null or empty name is accepted here, while Realm's builder rejects it with
            // IllegalArgumentException.
            this.name = name;
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration(name);
        }
    }
}
