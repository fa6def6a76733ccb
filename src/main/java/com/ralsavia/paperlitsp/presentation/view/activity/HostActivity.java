package com.ralsavia.paperlitsp.presentation.view.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import it.hearst.cosmopolitan.R;

/** Screen with a content area over the bottom tab bar (R.id.bottom_navigation) that a tab-bar presenter drives. */
public class HostActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set right after super.onCreate, so a subclass that calls super first can
        // look up views by id afterwards.
        setContentView(R.layout.host_activity);
    }
}
