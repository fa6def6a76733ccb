package app.presentation;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import app.issues.ArticleDetailsInteractor;
import app.network.DefaultRalsaviaService;
import app.presentation2.ActionView;
import backend.BackendStandIn;
import http.HttpResponse;
import model.IssueSettingsData;
import reader.ui.JsonUtils;
import routing.Dispatcher;
import threading.BackgroundExecutor;
import viewmodel.ContactFormViewModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ContactFormPresenterTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final ContactFormViewModel form = new ContactFormViewModel();
    private final StringBuilder shown = new StringBuilder();
    private BackendStandIn backend;
    private ContactFormPresenter presenter;

    @Before
    public void setUp() throws Exception {
        backend = BackendStandIn.start("{}");
        DefaultRalsaviaService api = new DefaultRalsaviaService(backend.getUrl(), new IssueSettingsData(),
                new HttpResponse(context.getCacheDir()), new JsonUtils("device", "1"), new BackgroundExecutor());
        presenter = new ContactFormPresenter(new ArticleDetailsInteractor(api, context), new Dispatcher(context));
        presenter.bind(new ActionView() {
            public void refresh() { shown.append("sent"); }
            public Context getContext() { return context; }
            public void showLoading() { }
            public void hideLoading() { }
            public void showMessage(String message) { shown.append(message); }
        }, form);
    }

    @After
    public void stop() {
        backend.stop();
    }

    @Test
    public void missingFieldsAreListedAndNothingIsSent() {
        form.getEmail().setValue("ann@example.org");
        form.getText().setValue("Hello");
        presenter.validateAndSubmit();
        assertEquals("Please fill in: \nName\nSubject\nPrivacy policy accepted", shown.toString());
        assertEquals(0, backend.hits("requests"));
    }

    @Test
    public void aCompleteFormIsSent() throws Exception {
        form.getEmail().setValue("ann@example.org");
        form.getName().setValue("Ann");
        form.getSubject().setValue("Delivery");
        form.getText().setValue("My issue did not arrive");
        form.getPrivacyPolicyAccepted().setValue(true);
        presenter.validateAndSubmit();
        for (int i = 0; i < 500 && shown.length() == 0; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        assertEquals("sent", shown.toString());
        assertEquals(1, backend.hits("requests"));
    }
}
