// Stand-in for Cloud Firestore's Query: equality filters over one collection of the in-memory store.
package com.google.firebase.firestore;

import java.util.HashMap;
import java.util.Map;

public class Query {
    final FirebaseFirestore db;
    final String path;
    private final Map<String, Object> filters;

    Query(FirebaseFirestore db, String path, Map<String, Object> filters) {
        this.db = db;
        this.path = path;
        this.filters = filters;
    }

    public Query whereEqualTo(String field, Object value) {
        Map<String, Object> more = new HashMap<>(filters);
        // A repeat field replaces its earlier filter; the library ANDs both filters.
        more.put(field, value);
        return new Query(db, path, more);
    }

    public ListenerRegistration addSnapshotListener(EventListener<QuerySnapshot> listener) {
        return db.listen(path, () -> listener.onEvent(db.query(path, filters), null));
    }
}
