/* Stand-in for Firebase Authentication's AuthResult (not served here): the signed-in user of one sign-in. */
package com.google.firebase.auth;

public class AuthResult {
    private final FirebaseUser user;

    AuthResult(FirebaseUser user) {
        this.user = user;
    }
}
