/*
 * Registers a purchase token through TransactionRegistrationTask against a backend holding one
 * product, one known token and four purchases, and collects what the callback reports. A known
 * token is expected to give exactly one result holding four transactions. An unknown token is
 * expected to give exactly one result whose transactions are null.
 */
package app.billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import app.network.DefaultRalsaviaService;

import backend.BackendStandIn;

import com.ralsavia.billing.registration.TransactionRegistrationRequestData;
import com.ralsavia.billing.services.TransactionResult;

import http.HttpResponse;

import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import reader.ui.JsonUtils;
import threading.BackgroundExecutor;

/** J20: the purchase is registered, the user's purchase pages are merged and reported once; a refused token reports no purchases. */
@RunWith(RobolectricTestRunner.class)
public class TransactionRegistrationTaskTest {
    @Test
    public void pagesAreMergedIntoOneResultAndAnUnknownTokenIsRefused() throws Exception {
        // With pageSize 2 the four purchases span two pages. A single result with four
        // transactions therefore shows the pages were merged before the callback fired.
        BackendStandIn backend = BackendStandIn.start("{'pageSize': 2, 'products': [{'productId': 'p1', 'sku': 'sku1'}],"
                + " 'tokens': [{'token': 't9', 'productId': 'p1'}],"
                + " 'purchases': [{'id': 't1', 'userId': 'u1'}, {'id': 't2', 'userId': 'u2'}, {'id': 't3', 'userId': 'u1'},"
                + " {'id': 't4', 'userId': 'u1'}]}");
        DefaultRalsaviaService service = new DefaultRalsaviaService(backend.getUrl(), null,
                new HttpResponse(Files.createTempDirectory("api").toFile()), new JsonUtils("d", "1"), new BackgroundExecutor());

        List<TransactionResult> results = register(service, "t9");
        assertEquals(1, results.size());
        assertEquals(4, results.get(0).transactions.getTransactions().size());
        // Index 3 is the last merged transaction, from the second page. Its product is expected to
        // resolve to sku1 through the p1 product entry.
        assertEquals("sku1", results.get(0).transactions.getTransactions().get(3).getProduct().getSku());

        // "forged" matches no entry in tokens, so this registration is expected to be refused.
        results = register(service, "forged");
        backend.stop();
        assertEquals(1, results.size());
        assertNull(results.get(0).transactions);
    }

    private static List<TransactionResult> register(DefaultRalsaviaService service, String token) throws InterruptedException {
        // CopyOnWriteArrayList lets the callback add from another thread while the test thread
        // reads the list.
        List<TransactionResult> results = new CopyOnWriteArrayList<>();
        new TransactionRegistrationTask(service, new TransactionRegistrationRequestData("u1", "p1", token), results::add).run();
        // Waits up to 100 rounds of 50 ms, about 5 s, for the first result.
        for (int i = 0; i < 100 && results.isEmpty(); i++) {
            Thread.sleep(50);
        }
        // The extra 300 ms gives a second report time to arrive, so the size-1 checks catch a
        // result reported twice.
        Thread.sleep(300);
        return results;
    }
}
