package loader;

import android.content.Context;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.List;

import app.network.RalsaviaService;
import products.ProductModel;
import threading.BackgroundExecutor;
import threading.MainThreadExecutor;

/** Loads the products on sale from the API's catalog ("products"), off the main thread. */
public class CatalogLoader implements LoaderContract {
    private final RalsaviaService service;
    private final BackgroundExecutor background;
    private final MainThreadExecutor mainThread;

    public CatalogLoader(RalsaviaService service, BackgroundExecutor background, MainThreadExecutor mainThread) {
        this.service = service;
        this.background = background;
        this.mainThread = mainThread;
    }

    @Override
    public void loadWithContext(LoaderCallback callback, Context context) {
        background.execute(() -> {
            try {
                // A missing "products" array gives an empty list, not an error.
                JSONArray items = service.getCatalog(false).getDataAsJsonObject().optJSONArray("products");
                List<ProductModel> products = new ArrayList<>();
                for (int i = 0; items != null && i < items.length(); i++) {
                    // Each product is handed over as its JSON text.
                    products.add((ProductModel) new ProductModel().setData(items.optString(i)));
                }
                // Both outcomes reach the callback on the main thread, so it may touch views.
                mainThread.post(() -> callback.onList(products));
            } catch (Exception e) {
                mainThread.post(() -> callback.onError(e::getMessage));
            }
        });
    }
}
