// Stand-in for Cloud Firestore's DocumentReference over the in-memory store; results as Tasks.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.HashMap;
import java.util.Map;

public class DocumentReference {
    private final FirebaseFirestore db;
    private final String path;

    DocumentReference(FirebaseFirestore db, String path) {
        this.db = db;
        this.path = path;
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(db, path + "/" + collectionPath);
    }

    public Task<Void> set(Object data) {
        db.write(path, data, false, false);
        // Done at once; the library's task completes only once the server confirms the write.
        return Tasks.forResult(null);
    }

    public Task<Void> set(Object data, SetOptions options) {
        db.write(path, data, true, false);
        return Tasks.forResult(null);
    }

    public Task<Void> update(String field, Object value, Object... moreFieldsAndValues) {
        Map<String, Object> data = new HashMap<>();
        data.put(field, value);
        // Dotted names stay literal keys and an unpaired last value is dropped; the library reads
        // dots as nested paths and rejects odd counts.
        for (int i = 0; i + 1 < moreFieldsAndValues.length; i += 2) {
            data.put((String) moreFieldsAndValues[i], moreFieldsAndValues[i + 1]);
        }
        if (db.write(path, data, true, true)) return Tasks.forResult(null);
        return Tasks.forException(new FirebaseFirestoreException(
                "NOT_FOUND: No document to update: " + path, FirebaseFirestoreException.Code.NOT_FOUND));
    }

    public Task<Void> delete() {
        db.write(path, null, false, false);
        return Tasks.forResult(null);
    }

    public Task<DocumentSnapshot> get() {
        return Tasks.forResult(db.snapshot(path));
    }

    public Task<DocumentSnapshot> get(Source source) {
        return get();
    }

    public ListenerRegistration addSnapshotListener(EventListener<DocumentSnapshot> listener) {
        return db.listen(path, () -> listener.onEvent(db.snapshot(path), null));
    }
}
