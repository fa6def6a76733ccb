/*
 * Stand-in for the reader library's sign-in screen (outside code that cannot be had here): only the
 * preference key under which it keeps the signed-in user's id.
 */
package com.ralsavia.reader.activity;

import android.app.Activity;

public class PPSignInActivity extends Activity {
    public static final String USER_ID_KEY = "PPSignInActivity.USER_ID_KEY";
}
