/*
 * Shows the help text passed in the "text" extra, and opens a ContactUsDialogFragment when the
 * contact button is tapped.
 */
package navigation;

import android.os.Bundle;
import android.widget.TextView;

import com.ralsavia.paperlitsp.presentation.view.fragment.ContactUsDialogFragment;

import it.hearst.cosmopolitan.R;

/** The help text, with the contact form a tap away. */
public class HelpActivity extends ScreenActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.help_activity);
        ((TextView) findViewById(R.id.help_text)).setText(getIntent().getStringExtra("text"));
        // A new contact fragment is created on every tap and shown under the "contact" tag.
        findViewById(R.id.help_contact).setOnClickListener(v -> new ContactUsDialogFragment().show(getSupportFragmentManager(), "contact"));
    }
}
