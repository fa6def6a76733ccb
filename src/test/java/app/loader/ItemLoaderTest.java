package app.loader;

import static org.junit.Assert.assertEquals;

import app.network.DefaultRalsaviaService;
import app.network.PaginatedApiCaller;

import backend.BackendStandIn;

import http.HttpResponse;

import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import model.Document;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import reader.ui.JsonUtils;
import threading.BackgroundExecutor;

/** J33: ItemLoader, driven page by page, merges the sections into one Document. */
@RunWith(RobolectricTestRunner.class)
public class ItemLoaderTest {
    @Test
    public void sectionPagesAreMerged() throws Exception {
        BackendStandIn backend = BackendStandIn.start("{'pageSize': 2, 'sections': ['a', 'b', 'c', 'd', 'e']}");
        DefaultRalsaviaService service = new DefaultRalsaviaService(backend.getUrl(), null,
                new HttpResponse(Files.createTempDirectory("api").toFile()), new JsonUtils("d", "1"), new BackgroundExecutor());
        List<Document> loaded = new CopyOnWriteArrayList<>();

        new PaginatedApiCaller(new ItemLoader(new ItemLoader.LoadCallback() {
            @Override
            public void onLoaded(Document model) {
                loaded.add(model);
            }

            @Override
            public void onError(Exception error) {
                throw new AssertionError(error);
            }
        }, service)).start();
        for (int i = 0; i < 100 && loaded.isEmpty(); i++) {
            Thread.sleep(50);
        }
        backend.stop();

        assertEquals(5, loaded.get(0).getItems().length());
        assertEquals(5, loaded.get(0).getTotal());
    }
}
