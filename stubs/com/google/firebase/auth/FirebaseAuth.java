// Stand-in for Firebase Auth: users live in this process's memory; tokens derive from the uid.
package com.google.firebase.auth;

import android.os.Handler;
import android.os.Looper;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class FirebaseAuth {
    public interface AuthStateListener {
        void onAuthStateChanged(FirebaseAuth auth);
    }

    private static final FirebaseAuth INSTANCE = new FirebaseAuth();
    private final List<AuthStateListener> listeners = new CopyOnWriteArrayList<>();
    final Map<String, FirebaseUser> linked = new HashMap<>();
    /**
     * The signed-in user ends with the process; the library keeps it on the device across
     * restarts.
     */
    private volatile FirebaseUser currentUser;

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public void addAuthStateListener(AuthStateListener listener) {
        listeners.add(listener);
        post(listener);
    }

    public Task<AuthResult> signInAnonymously() {
        FirebaseUser user = currentUser;
        return signIn(user != null && user.isAnonymous() ? user : new FirebaseUser(null));
    }

    /**
     * The token string alone picks or creates the user; the library verifies credentials with its
     * servers.
     */
    public synchronized Task<AuthResult> signInWithCredential(AuthCredential credential) {
        FirebaseUser user = linked.get(credential.idToken);
        if (user == null) {
            user = new FirebaseUser(credential.idToken);
            linked.put(credential.idToken, user);
        }
        return signIn(user);
    }

    public void signOut() {
        currentUser = null;
        changed();
    }

    private Task<AuthResult> signIn(FirebaseUser user) {
        currentUser = user;
        changed();
        return Tasks.forResult(() -> user);
    }

    void changed() {
        for (AuthStateListener listener : listeners) post(listener);
    }

    private void post(AuthStateListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listeners.contains(listener)) listener.onAuthStateChanged(this);
        });
    }
}
