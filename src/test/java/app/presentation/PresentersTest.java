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

    @Test
    public void productBundlesComeFromTheApi() throws Exception {
        start("{\"productBundles\":[{\"id\":\"5\",\"title\":\"Digital + print\"}]}");
        ProductBundlesLoader loader = new ProductBundlesLoader();
        loader.getProductBundlesUseCase = new IssueListEvents(api, new BackgroundExecutor(), new MainThreadExecutor());
        IssueListListener.IssueResultCallback callback = new IssueListListener.IssueResultCallback() {
            public void onUpdated(IssueUpdate update) { seen.add(update.getStringForKey("title")); }
            public void onError(ErrorMessage message) { seen.add("error"); }
        };
        loader.loadProductBundles(5, callback);
        await(() -> seen.size() == 1);
        loader.loadProductBundles(6, callback);
        await(() -> seen.size() == 2);
        assertEquals("[Digital + print, error]", seen.toString());
    }

    @Test
    public void contentViewRedeemsFromTheHeaderOpensUrlsAndShares() {
        TestApp.bindBilling();
        BillingSPService.accept("GIFT", new PurchasedTransactionList());
        ContentViewPresenter presenter = new ContentViewPresenter(new BillingController(), new Dispatcher(activity));
        presenter.attachView(new HeaderView() {
            public View getView() { return new FrameLayout(activity); }
            public void dismissHeader() { seen.add("dismissed"); }
            public Context getContext() { return activity; }
            public void showLoading() { seen.add("loading"); }
            public void hideLoading() { seen.add("loaded"); }
            public void showMessage(String message) { }
        });
        presenter.resume(activity);
        presenter.loadPage("GIFT");
        ShadowLooper.idleMainLooper();
        assertEquals("[loading, loaded, dismissed]", seen.toString());

        presenter.openUrl("https://example.org/offer");
        assertEquals("https://example.org/offer", shadowOf(activity).getNextStartedActivity().getDataString());
        presenter.sendShareMessage("May issue", "Read it", "https://example.org/may");
        Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Read it\nhttps://example.org/may", share.getStringExtra(Intent.EXTRA_TEXT));
        presenter.destroy();
    }
}
