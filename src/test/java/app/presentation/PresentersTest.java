package app.presentation;

import app.TestApp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import app.issues.AccountDeletion;
import app.issues.AccountLogout;
import app.issues.IssueListListener;
import app.network.DefaultRalsaviaService;
import app.presentation2.BillingController;
import app.presentation2.HeaderView;
import backend.BackendStandIn;
import com.ralsavia.billing.services.BillingSPService;
import com.ralsavia.paperlitcore.domain.PurchasedTransactionList;
import com.ralsavia.paperlitsp.presentation.view.dialogs.PPDialog;
import com.ralsavia.paperlitsp.presentation.view.fragment.inapprating.InAppRatingBadPathDialog;
import errors.ErrorMessage;
import http.HttpResponse;
import issues.IssueListEvents;
import issues.RefreshDelegate;
import model.IssueSettingsData;
import model.IssueUpdate;
import reader.ui.JsonUtils;
import routing.Dispatcher;
import threading.BackgroundExecutor;
import threading.MainThreadExecutor;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class PresentersTest {
    private final FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
    private final List<String> seen = new ArrayList<>();
    private BackendStandIn backend;
    private DefaultRalsaviaService api;

    private void start(String data) throws Exception {
        backend = BackendStandIn.start(data);
        api = new DefaultRalsaviaService(backend.getUrl(), new IssueSettingsData(), new HttpResponse(activity.getCacheDir()),
                new JsonUtils("device", "1"), new BackgroundExecutor());
    }

    @After
    public void stop() {
        if (backend != null) {
            backend.stop();
        }
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
    }

    private int ratingCounter() {
        return activity.getSharedPreferences("Ralsavia", Context.MODE_PRIVATE).getInt("PREF_KEY_IN_APP_RATING_DIALOG_COUNTER", 0);
    }

    @Test
    public void feedbackRefusesEmptyTextWhileCompleteAndSkipMoveTheCounter() throws Exception {
        start("{}");
        InAppRatingBadPathDialog dialog = new InAppRatingBadPathDialog();
        dialog.show(activity.getSupportFragmentManager(), "rating");
        ShadowLooper.idleMainLooper();
        InAppRatingFeedbackPresenter presenter = new InAppRatingFeedbackPresenter();
        presenter.sendFeedbackUseCase = new RefreshDelegate(api, activity);
        presenter.attachDialog(dialog);
        int before = ratingCounter();
        assertFalse(presenter.submitFeedback(""));
        EditText field = (EditText) shadowOf((AlertDialog) dialog.getDialog()).getView();
        assertNotNull(field.getError());
        assertEquals(before, ratingCounter());
        assertTrue(presenter.submitFeedback("The pages load slowly"));
        assertEquals(before + 1, ratingCounter());
        await(() -> backend.hits("requests") == 1);
        assertEquals(1, backend.hits("requests"));
        presenter.skipFeedback();
        assertEquals(0, ratingCounter());
    }

    private AlertDialog shown(PPDialog dialog) {
        dialog.show(activity.getSupportFragmentManager(), "account");
        ShadowLooper.idleMainLooper();
        return (AlertDialog) dialog.getDialog();
    }

    @Test
    public void deletingTheAccountLogsOutAndLogoutWorksAlone() throws Exception {
        start("{\"account\":{\"id\":\"u1\"},\"session\":{\"id\":\"s1\"}}");
        AccountActionsPresenter presenter = new AccountActionsPresenter();
        presenter.deleteAccountUseCase = new AccountDeletion(api, activity);
        presenter.logoutUseCase = new AccountLogout(api, new BackgroundExecutor(), new MainThreadExecutor());
        PPDialog dialog = new PPDialog();
        AlertDialog deletion = shown(dialog);
        presenter.showAccountDeletion(dialog);
        await(() -> shadowOf(deletion).getMessage().length() > 0);
        assertEquals("Your account has been deleted.", shadowOf(deletion).getMessage().toString());
        presenter.showAccountDeletion(dialog);
        await(() -> shadowOf(deletion).getMessage().toString().contains("not"));
        assertEquals("Your account could not be deleted.", shadowOf(deletion).getMessage().toString());
        assertEquals(1, backend.hits("logout"));

        presenter.showLogout(null);
        await(() -> backend.hits("logout") == 2);
        assertEquals(2, backend.hits("logout"));
    }
}
