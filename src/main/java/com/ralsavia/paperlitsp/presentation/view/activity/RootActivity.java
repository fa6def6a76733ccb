/*
 * Declares an AppCompatActivity subclass with no members of its own.
 */
package com.ralsavia.paperlitsp.presentation.view.activity;

import androidx.appcompat.app.AppCompatActivity;

public class RootActivity extends AppCompatActivity {
}
