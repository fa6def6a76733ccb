/*
 * Declares an AppCompatActivity subclass that overrides no lifecycle method.
 */
package com.ralsavia.paperlitsp.presentation.view.activity;

import androidx.appcompat.app.AppCompatActivity;

public class MainActivity extends AppCompatActivity {
}
