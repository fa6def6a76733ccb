/* Stand-in for Firebase Authentication's FirebaseUser (not served here): a signed-in user, named by its uid; the app reads none of its members. */
package com.google.firebase.auth;

public class FirebaseUser {
    private final String uid;

    FirebaseUser(String uid) {
        this.uid = uid;
    }
}
