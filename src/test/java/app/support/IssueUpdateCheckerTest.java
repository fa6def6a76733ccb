/*
 * Drives IssueUpdateChecker against a BackendStandIn that lists variants of issue i1. A stored
 * copy of i1 is on disk, and a SettingsStore has received a billing result granting pass 7. Each
 * test attaches the checker to an open PPIssue and starts it. It then waits for the backend to
 * count the issue fetches, while a listener records every save call as key, update date and URL.
 * The assertions show which variant, if any, was saved, and that a refusal stored in shared
 * preferences stops a repeated save.
 */
package app.support;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import app.network.DefaultRalsaviaService;
import app.store.DataStore;
import backend.BackendStandIn;
import com.ralsavia.paperlitcore.domain.PurchasedTransaction;
import com.ralsavia.paperlitcore.domain.PurchasedTransactionList;
import com.ralsavia.reader.model.issue.PPIssue;
import com.ralsavia.reader.util.IssueListener;
import com.ralsavia.reader.util.StoreContext;
import http.HttpResponse;
import reader.ui.JsonUtils;
import repository.PublicationRepository;
import settings.SettingsStore;
import storage.Repository;
import threading.BackgroundExecutor;
import threading.MainThreadExecutor;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** J32: a newer variant the user bought is saved for the open issue; a version the user refused is skipped. */
@RunWith(RobolectricTestRunner.class)
public class IssueUpdateCheckerTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Filled by the listener's save callback and read by the polling loops in check.
     */
    private final List<String> saved = new CopyOnWriteArrayList<>();
    /**
     * Set by attached; tearDown stops it, so a test that never calls attached would fail there
     * with NullPointerException.
     */
    private BackendStandIn backend;

    @After
    public void tearDown() {
        backend.stop();
    }

    /** Runs one check and waits for its fetch, then for a save (a while, when none comes). */
    private void check(IssueUpdateChecker checker, int fetches) throws InterruptedException {
        // The count before the check lets the second loop react only to a new save.
        int before = saved.size();
        checker.start();
        // Fetch counts are cumulative on the backend, so the caller passes the total expected so
        // far; the loop waits at most 50 passes of 100 ms.
        for (int i = 0; i < 50 && backend.hits("publications/p1/issues") < fetches; i++) {
            Thread.sleep(100);
        }
        // Idles the main looper so posted results run; when no save comes, the loop always runs
        // all 20 passes, about two seconds.
        for (int i = 0; i < 20 && saved.size() == before; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
    }

    /** A checker attached to the open issue i1 (Italian, stored as of 2024-01-01), whose buyer holds pass 7. */
    private IssueUpdateChecker attached(String variants) throws Exception {
        // One publication p1 and one issue i1 in group g, whose variants array is the caller's
        // fragment, so each test decides which variants exist.
        backend = BackendStandIn.start("{'publications': [{'id': 'p1'}], 'issues': [{'id': 'i1', 'publicationId': 'p1', 'variantGroup': 'g', 'variants': ["
                + variants + "]}]}");
        // Each checker gets its own fresh temporary cache directory.
        DefaultRalsaviaService service = new DefaultRalsaviaService(backend.getUrl(), null,
                new HttpResponse(Files.createTempDirectory("cache").toFile()), new JsonUtils("device", "1.0"), new BackgroundExecutor());
        File stored = new File(context.getFilesDir(), "issues");
        stored.mkdirs();
        // Stores i1 under the files dir as issues/i1.json with the same update date as the open
        // issue, so only a variant dated later counts as newer.
        Files.write(new File(stored, "i1.json").toPath(), "{'id': 'i1', 'publicationId': 'p1', 'updateDate': '2024-01-01'}".getBytes());
        SettingsStore purchases = new SettingsStore(context);
        PurchasedTransaction pass = new PurchasedTransaction();
        pass.setData("{'product': {'productIds': ['p1']}, 'passIds': [7]}");
        // Delivers the billing result through onReceive, as a broadcast would arrive, giving the
        // store a purchase of product p1 that holds pass 7.
        purchases.onReceive(context, new Intent().putExtra("BillingService.transactionResult", true)
                .putExtra("BillingService.transactionList", new PurchasedTransactionList(Collections.singletonList(pass))));

        // The StoreContext root is /store, which is why saved URLs are expected as the variant's
        // file name under /store rather than the backend's download URL.
        IssueUpdateChecker checker = IssueUpdateCheckerFactory.create(
                new PublicationRepository(context, service, new Repository(context), new MainThreadExecutor()),
                new BackgroundExecutor(), new MainThreadExecutor(), null, new DataStore(), new StoreContext(new File("/store")), purchases);
        PPIssue open = new PPIssue();
        // Key k, format pdf and language it are the values the listed variants are matched
        // against; the update date is the one the variants are compared with.
        open.setData("{'id': 'i1', 'publicationId': 'p1', 'variantKey': 'k', 'variantFormat': 'pdf', 'language': 'it', 'updateDate': '2024-01-01'}");
        checker.attach(new IssueListener() {
            @Override
            public void save(String key, String label, SharedPreferences refused, PPIssue update) {
                saved.add(key + " " + update.getUpdateDate() + " " + update.getUrl());
            }

            @Override
            public Context getContext() {
                return context;
            }
        }, open, context);
        return checker;
    }

    /** The unbought variant listed first, and newer, is not the one saved. */
    @Test
    public void aNewerBoughtVariantIsSavedUnlessRefused() throws Exception {
        // Both variants share key, format, group and language. The first is newer but needs pass
        // 8, which the buyer lacks, so the expected save is the second one, with pass 7.
        IssueUpdateChecker checker = attached(
                "{'key': 'k', 'format': 'pdf', 'group': 'g', 'language': 'it', 'url': 'http://cdn/i1-v3.zip', 'updateDate': '2024-03-01', 'passIds': [8]},"
                + "{'key': 'k', 'format': 'pdf', 'group': 'g', 'language': 'it', 'url': 'http://cdn/i1-v2.zip', 'updateDate': '2024-02-01', 'passIds': [7]}");
        check(checker, 1);
        assertEquals("[p1/i1 2024-02-01 /store/i1-v2.zip]", saved.toString());

        // Recording the saved variant's date as refused under key p1/i1 makes the next check find
        // the same update and skip it; commit writes synchronously before that check starts.
        context.getSharedPreferences("SPIssueUpdateChecker.refusedUpdates", Context.MODE_PRIVATE).edit()
                .putString("p1/i1", "2024-02-01").commit();
        // Two fetches in total, because the backend's counter is not reset between checks.
        check(checker, 2);
        assertEquals(1, saved.size());
    }

    @Test
    public void anOlderVariantInAnotherLanguageIsNotSaved() throws Exception {
        // The only variant is in English and older than the stored copy, so nothing qualifies, and
        // check waits its full save timeout before the count is read.
        check(attached("{'key': 'k', 'format': 'pdf', 'group': 'g', 'language': 'en', 'url': 'http://cdn/i1-en.zip', 'updateDate': '2023-12-01', 'passIds': [7]}"), 1);
        assertEquals(0, saved.size());
    }
}
