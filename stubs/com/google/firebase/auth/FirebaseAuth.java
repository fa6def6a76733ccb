/*
 * Stand-in for Firebase Authentication's FirebaseAuth (com.google.firebase:firebase-auth, not served here):
 * a plain sign-in with a custom token, no server. The token must be a JWT whose payload names the user
 * ("uid"); the stand-in cannot check the signature. Any other token is refused (the task is cancelled,
 * since the served Tasks library needs play-services-basement to carry an exception).
 */
package com.google.firebase.auth;

import android.util.Base64;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.json.JSONObject;

public class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();
    private FirebaseUser currentUser;

    /**
     * Needs no initialized FirebaseApp, unlike Firebase, whose getInstance then throws.
     */
    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public Task<AuthResult> signInWithCustomToken(String token) {
        try {
            String[] parts = token.split("\\.");
            String uid = new JSONObject(new String(Base64.decode(parts[1], Base64.URL_SAFE), "UTF-8")).getString("uid");
            currentUser = new FirebaseUser(uid);
            return Tasks.forResult(new AuthResult());
        } catch (Exception e) {
            return Tasks.forCanceled();
        }
    }
}
