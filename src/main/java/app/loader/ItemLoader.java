/*
 * Loads a Document page by page for a LoadingTask runner. fetch pulls the section at a start index
 * from RalsaviaService, and each loaded page is folded into one accumulated model. onFinished
 * hands that model to the LoadCallback, while onFailed forwards the error. The model field lives
 * across calls, so pages merge in the order onPageLoaded receives them.
 */
package app.loader;

import model.Document;
import app.network.RalsaviaService;
import app.task.LoadingTask;

import com.ralsavia.reader.util.JsonModel;

public class ItemLoader implements LoadingTask {

    private Document model;
    private final LoadCallback listener;
    private final RalsaviaService source;

    public ItemLoader(LoadCallback listener, RalsaviaService source) {
        this.listener = listener;
        this.source = source;
    }

    @Override
    public Document fetch(int startIndex) {
        return source.getIssueSection(startIndex);
    }

    @Override
    public void onPageLoaded(JsonModel result, int startIndex, int completed, int total) {
        // The result must be a Document, as fetch returns; any other JsonModel subtype throws
        // ClassCastException here.
        mergeModel((Document) result, startIndex, completed, total);
    }

    @Override
    public void onFailed(Exception error) {
        if (listener != null) {
            listener.onError(error);
        }
    }

    @Override
    public void onFinished() {
        if (listener != null) {
            // The model is still null here if no non-null page arrived before finishing.
            listener.onLoaded(model);
        }
    }

    // The first loaded page becomes the model; later pages are merged into it.
    public void mergeModel(Document doc, int startIndex, int completed, int total) {
        // A null page is skipped, so it neither resets the model nor adds to it.
        if (doc == null) {
            return;
        }
        if (model == null) {
            model = doc;
            return;
        }
        model.merge(doc);
    }

    public interface LoadCallback {
        void onLoaded(Document model);

        void onError(Exception error);
    }
}
