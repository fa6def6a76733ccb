/*
 * Broadcast receiver that hands each received intent's extras to the fragment's handleExtras.
 */
package app.archive;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.ralsavia.paperlitsp.presentation.view.fragment.IssueDetailsFragment;

public class IssueExtrasReceiver extends BroadcastReceiver {
    private final IssueDetailsFragment fragment;

    public IssueExtrasReceiver(IssueDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // getExtras returns null when the intent carries no extras, and that null is passed on.
        Bundle extras = intent.getExtras();
        fragment.handleExtras(extras);
    }
}
