/* Stand-in for Firebase Authentication's AuthResult (not served here): the outcome of one sign-in; the app reads none of its members. */
package com.google.firebase.auth;

public class AuthResult {
    AuthResult() {
    }
}
