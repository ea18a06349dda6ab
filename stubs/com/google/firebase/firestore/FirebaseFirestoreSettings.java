// Stand-in for Cloud Firestore's settings (the in-memory store has none to apply).
package com.google.firebase.firestore;

public final class FirebaseFirestoreSettings {
    public static final class Builder {
        public FirebaseFirestoreSettings build() {
            return new FirebaseFirestoreSettings();
        }
    }
}
