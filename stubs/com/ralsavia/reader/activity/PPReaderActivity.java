/*
 * Stand-in for the reader library's reader screen (outside code that cannot be had here): an activity that lays
 * out an issue's pages, one numbered view a page, in a scrolling column. The app's reader extends it and hands
 * it the pages; the issue it reads comes in the intent's EXTRA_ISSUE.
 */
package com.ralsavia.reader.activity;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.List;

public class PPReaderActivity extends AppCompatActivity {
    public static final String EXTRA_ISSUE = "PPReaderActivity.issue";
    /** The reader's column: the app may add its own views above or below the pages. */
    protected LinearLayout column;
    private LinearLayout pages;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        column = new LinearLayout(this);
        column.setOrientation(LinearLayout.VERTICAL);
        pages = new LinearLayout(this);
        pages.setOrientation(LinearLayout.VERTICAL);
        column.addView(pages);
        ScrollView scroll = new ScrollView(this);
        scroll.addView(column);
        setContentView(scroll);
    }

    /** Lays out the pages, replacing those shown before. */
    public void showPages(List<?> list) {
        pages.removeAllViews();
        for (int i = 0; i < list.size(); i++) {
            TextView page = new TextView(this);
            page.setText("Page " + (i + 1));
            page.setPadding(24, 24, 24, 24);
            pages.addView(page);
        }
    }
}
