/*
 * Builds the account screen from its layout and wires its two buttons to one
 * AccountActionsPresenter. Each tap first shows a fresh PPDialog and then passes it to the
 * presenter's deletion flow or logout flow.
 */
package navigation;

import android.os.Bundle;

import com.ralsavia.paperlitsp.presentation.view.dialogs.PPDialog;

import app.presentation.AccountActionsPresenter;
import it.hearst.cosmopolitan.R;

/** The account screen: delete the account (then log out) or log out, each outcome told in a PPDialog. */
public class AccountActivity extends ScreenActivity {
    private AccountActionsPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.account_activity);
        presenter = new AccountActionsPresenter();
        findViewById(R.id.account_delete).setOnClickListener(v -> presenter.showAccountDeletion(showDialog()));
        findViewById(R.id.account_logout).setOnClickListener(v -> presenter.showLogout(showDialog()));
    }

    /**
     * Each tap gets a new dialog, and every dialog is shown under the same "account" tag.
     */
    private PPDialog showDialog() {
        PPDialog dialog = new PPDialog();
        dialog.show(getSupportFragmentManager(), "account");
        return dialog;
    }
}
