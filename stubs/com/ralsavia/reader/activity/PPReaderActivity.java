/*
 * Stand-in for the reader library's reader screen (outside code that cannot be had here): it shows the issue
 * it was handed (title and id), the pages of its stored file, or an error. Open it with open(context, issue).
 */
package com.ralsavia.reader.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.ralsavia.reader.model.issue.PPIssue;

import java.util.List;

import app.presentation2.IssueView;

public class PPReaderActivity extends Activity implements IssueView {
    private static final String EXTRA_ISSUE = "PPReaderActivity.issue";
    private TextView text;

    public static void open(Context context, PPIssue issue) {
        context.startActivity(new Intent(context, PPReaderActivity.class).putExtra(EXTRA_ISSUE, issue)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        text = new TextView(this);
        setContentView(text);
        PPIssue issue = getIntent().getParcelableExtra(EXTRA_ISSUE);
        if (issue != null) {
            showIssue(issue);
        }
    }

    @Override
    public void showIssue(PPIssue issue) {
        setTitle(issue.getTitle());
        text.setText(issue.getTitle() + " (" + issue.getId() + ")" + text.getText());
    }

    @Override
    public void showIssues(List pages) {
        text.setText("\n" + pages.size() + " pages");
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void showLoading() {
        text.setText("");
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showMessage(String message) {
        text.setText(message);
    }
}
