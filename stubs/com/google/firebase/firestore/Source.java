// Stand-in for Cloud Firestore's Source (the in-memory store answers every source alike).
package com.google.firebase.firestore;

public enum Source {
    DEFAULT, SERVER, CACHE
}
