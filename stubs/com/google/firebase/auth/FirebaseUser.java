// Stand-in for Firebase Auth's FirebaseUser, kept in memory by the FirebaseAuth stand-in.
package com.google.firebase.auth;

import android.net.Uri;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.UUID;

public class FirebaseUser {
    private final String uid = UUID.randomUUID().toString().replace("-", "").substring(0, 28);
    private String email;
    private String displayName;
    private Uri photoUrl;

    FirebaseUser(String email) {
        this.email = email;
    }

    public String getUid() {
        return uid;
    }

    public boolean isAnonymous() {
        return email == null;
    }

    public String getEmail() {
        return email;
    }

    public String getDisplayName() {
        return displayName;
    }

    public Uri getPhotoUrl() {
        return photoUrl;
    }

    public Task<GetTokenResult> getIdToken(boolean forceRefresh) {
        // forceRefresh is ignored; the library returns a signed, expiring JWT, not text built from
        // the uid.
        return Tasks.forResult(new GetTokenResult("idtoken-" + uid));
    }

    public Task<AuthResult> linkWithCredential(AuthCredential credential) {
        FirebaseAuth auth = FirebaseAuth.getInstance();
        synchronized (auth) {
            FirebaseUser owner = auth.linked.get(credential.idToken);
            if (owner != null && owner != this) {
                return Tasks.forException(new FirebaseAuthUserCollisionException(
                        "ERROR_CREDENTIAL_ALREADY_IN_USE", "This credential is already associated with a different user account."));
            }
            auth.linked.put(credential.idToken, this);
            email = credential.idToken;
        }
        auth.changed();
        return Tasks.forResult(() -> this);
    }

    public Task<Void> updateProfile(UserProfileChangeRequest request) {
        // Null means unchanged here, so nothing can be cleared; the library removes a value
        // explicitly set to null.
        if (request.getDisplayName() != null) displayName = request.getDisplayName();
        if (request.getPhotoUri() != null) photoUrl = request.getPhotoUri();
        FirebaseAuth.getInstance().changed();
        return Tasks.forResult(null);
    }

    public Task<Void> delete() {
        FirebaseAuth auth = FirebaseAuth.getInstance();
        synchronized (auth) {
            auth.linked.values().remove(this);
        }
        if (auth.getCurrentUser() == this) auth.signOut();
        return Tasks.forResult(null);
    }
}
