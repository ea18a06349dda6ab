// Stand-in for Cloud Firestore: a working in-memory store of documents with snapshot listeners.
package com.google.firebase.firestore;

import android.os.Handler;
import android.os.Looper;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class FirebaseFirestore {
    private static final FirebaseFirestore INSTANCE = new FirebaseFirestore();
    private final TreeMap<String, Map<String, Object>> docs = new TreeMap<>();
    private final List<Object[]> watchers = new CopyOnWriteArrayList<>();
    private FirebaseFirestoreSettings settings = new FirebaseFirestoreSettings.Builder().build();

    public static FirebaseFirestore getInstance() {
        return INSTANCE;
    }

    public FirebaseFirestoreSettings getFirestoreSettings() {
        return settings;
    }

    public void setFirestoreSettings(FirebaseFirestoreSettings settings) {
        this.settings = settings;
    }

    public CollectionReference collection(String path) {
        return new CollectionReference(this, path);
    }

    synchronized DocumentSnapshot snapshot(String path) {
        Map<String, Object> data = docs.get(path);
        return new DocumentSnapshot(data == null ? null : new HashMap<>(data));
    }

    synchronized QuerySnapshot query(String path, Map<String, Object> filters) {
        List<DocumentSnapshot> found = new ArrayList<>();
        for (Map.Entry<String, Map<String, Object>> doc : docs.entrySet()) {
            if (!parent(doc.getKey()).equals(path)) continue;
            boolean match = true;
            for (Map.Entry<String, Object> filter : filters.entrySet()) {
                match &= same(doc.getValue().get(filter.getKey()), filter.getValue());
            }
            if (match) found.add(new DocumentSnapshot(new HashMap<>(doc.getValue())));
        }
        return new QuerySnapshot(found);
    }

    boolean write(String path, Object data, boolean merge, boolean mustExist) {
        synchronized (this) {
            Map<String, Object> old = docs.get(path);
            if (mustExist && old == null) return false;
            if (data == null) {
                docs.remove(path);
            } else {
                // Merge replaces whole top-level fields, so a stored nested map is overwritten;
                // the library's merge combines nested maps key by key.
                Map<String, Object> map = merge && old != null ? new HashMap<>(old) : new HashMap<>();
                map.putAll(toMap(data));
                docs.put(path, map);
            }
        }
        // Any write under the collection re-runs every listener on it, matching or not; the
        // library skips writes to documents that neither enter nor leave a query's result.
        for (Object[] watcher : watchers) {
            if (watcher[0].equals(path) || watcher[0].equals(parent(path))) post(watcher);
        }
        return true;
    }

    ListenerRegistration listen(String path, Runnable fire) {
        Object[] watcher = {path, fire};
        watchers.add(watcher);
        post(watcher);
        return () -> watchers.remove(watcher);
    }

    private void post(Object[] watcher) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (watchers.contains(watcher)) ((Runnable) watcher[1]).run();
        });
    }

    private static String parent(String path) {
        return path.substring(0, Math.max(0, path.lastIndexOf('/')));
    }

    private static boolean same(Object a, Object b) {
        if (a instanceof Number && b instanceof Number) {
            return ((Number) a).doubleValue() == ((Number) b).doubleValue();
        }
        return Objects.equals(a, b);
    }

    private static Map<String, Object> toMap(Object data) {
        Map<String, Object> map = new HashMap<>();
        if (data instanceof Map) {
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) data).entrySet()) {
                map.put(String.valueOf(entry.getKey()), entry.getValue());
            }
            return map;
        }
        try {
            // Declared fields are read directly, private ones too; the library goes through
            // getters and public fields.
            for (Field field : data.getClass().getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers())) continue;
                field.setAccessible(true);
                map.put(field.getName(), field.get(data));
            }
        } catch (IllegalAccessException e) {
            throw new IllegalArgumentException(e);
        }
        return map;
    }
}
