/*
 * Keeps a selected template number for its subclasses. On creation the number is restored from the
 * saved state, or from the arguments on first creation. While the fragment is resumed, a local
 * "PPNativeHomeActivity.templateSelection" broadcast updates it. It is saved under the same key it
 * is restored from. The receiver is registered in onResume and unregistered in onPause, both
 * through the application context's manager.
 */
package app.archive;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.ralsavia.paperlitsp.presentation.view.fragment.BaseFragment;

public abstract class TemplatedFragment extends BaseFragment {
    private int selectedTemplate = 0;
    private BroadcastReceiver templateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A broadcast without the extra sets the template to 1.
            int newTemplate = intent.getIntExtra("TemplatedFragment.selectedTemplate", 1);
            setSelectedTemplate(newTemplate);
        }
    };

    /**
     * A missing key reads as 0. The restored value is applied only while the field is still 0, so
     * a template already set through setSelectedTemplate is kept.
     */
    private void restoreTemplate(Bundle savedInstance) {
        int extra = savedInstance.getInt("TemplatedFragment.selectedTemplate");
        if (selectedTemplate == 0) {
            setSelectedTemplate(extra);
        }
    }

    public int getSelectedTemplate() {
        return selectedTemplate;
    }

    public void setSelectedTemplate(int selectedTemplate) {
        this.selectedTemplate = selectedTemplate;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle savedInstance = savedInstanceState;
        Bundle args = getArguments();
        // Saved state takes priority over the arguments. For example, on first creation with
        // arguments holding template 2, the template becomes 2.
        if (savedInstanceState == null) {
            savedInstance = args;
        }

        restoreTemplate(savedInstance);
    }

    @Override
    public void onPause() {
        super.onPause();
        // The receiver is unregistered from the same application-context manager it was registered
        // with in onResume.
        LocalBroadcastManager.getInstance(getActivity().getApplicationContext()).unregisterReceiver(templateReceiver);
    }

    @Override
    public void onResume() {
        super.onResume();
        LocalBroadcastManager.getInstance(getActivity().getApplicationContext()).registerReceiver(templateReceiver,
                new IntentFilter("PPNativeHomeActivity.templateSelection"));
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Written under the key restoreTemplate reads, so the template survives recreation.
        outState.putInt("TemplatedFragment.selectedTemplate", selectedTemplate);
    }
}
