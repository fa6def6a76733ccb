package loader;

import android.content.Context;

import java.util.List;

import errors.ErrorMessage;
import products.ProductModel;

/** Loads the app's product list. */
public interface LoaderContract {
    /**
     * CatalogLoader answers on the main thread, through onList or onError.
     */
    void loadWithContext(LoaderCallback callback, Context context);

    interface LoaderCallback {
        void onList(List<ProductModel> list);

        void onError(ErrorMessage error);
    }
}
