package repository;

import android.content.Context;

import java.io.IOException;
import java.util.Collections;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.network.ApiException;
import app.network.RalsaviaService;
import content.ContentCallback;
import content.ContentSource;
import errors.ErrorMessage;
import model.Document;
import model.IssueBundle;
import model.IssuesPayload;
import storage.Repository;
import threading.MainThreadExecutor;

/**
 * The content from the API: the bundle (the "bundle" feed) with its first page of sections, and each
 * publication's issues, which come with the issues stored on the device. A bundle load tells the issue
 * listeners (updated the first time, changed when it differs) and the load listeners (the page, or the
 * refreshed page); the listener of fetchBundle hears on the main thread.
 */
public class PublicationRepository implements ContentSource {
    private final Context context;
    private final RalsaviaService service;
    private final Repository storage;
    private final MainThreadExecutor mainThread;
    /**
     * Copy-on-write sets let listeners be added while a load walks them, and each listener is held
     * once.
     */
    private final Set<LoadListener> loadListeners = new CopyOnWriteArraySet<>();
    private final Set<IssueListener> issueListeners = new CopyOnWriteArraySet<>();
    /**
     * Written from load callbacks and read from any thread; volatile makes the latest reference
     * visible.
     */
    private volatile IssueBundle bundle;
    private volatile Document page;

    public PublicationRepository(Context context, RalsaviaService service, Repository storage, MainThreadExecutor mainThread) {
        this.context = context;
        this.service = service;
        this.storage = storage;
        this.mainThread = mainThread;
    }

    public IssueBundle getIssueBundle() {
        return bundle;
    }

    @Override
    public IssueBundle getCachedBundle() {
        return bundle;
    }

    @Override
    public void prepare() {
        // Forgets the last load, so the next bundle counts as the first again (onUpdated,
        // onPageLoaded).
        bundle = null;
        page = null;
    }

    /** Runs on the caller's thread. The issue of this id (or issue code), when given, comes first. */
    @Override
    public void loadIssues(String publicationId, String issueId, Callback callback) {
        IssuesPayload payload;
        try {
            payload = service.getPublicationIssues(publicationId);
        } catch (IOException | ApiException e) {
            // Errors go to the callback on the caller's thread, and nothing else is reported.
            callback.onError(e::getMessage);
            return;
        }
        JSONArray issues = payload.getDataAsJsonObject().optJSONArray("issues");
        // Without an issue id, or without an "issues" array, the payload passes on in the API's
        // order.
        for (int i = 0; issueId != null && issues != null && i < issues.length(); i++) {
            JSONObject issue = issues.optJSONObject(i);
            // The id may match either the issue's id or its issueCode; the first match wins.
            if (issue != null && (issueId.equals(issue.optString("id")) || issueId.equals(issue.optString("issueCode")))) {
                // The new array puts the match first and keeps the rest in order. For example, [a,
                // b, c] with b requested becomes [b, a, c].
                JSONArray ordered = new JSONArray().put(issue);
                for (int j = 0; j < issues.length(); j++) if (j != i) ordered.put(issues.opt(j));
                try {
                    payload.getDataAsJsonObject().put("issues", ordered);
                } catch (JSONException e) {
                    throw new IllegalStateException(e);
                }
                break;
            }
        }
        // The stored archive is read again on every call.
        callback.onIssuesLoaded(publicationId, payload, storage.getArchive());
    }

    @Override
    public void fetch(ContentCallback callback) {
        fetchBundle(new Listener() {
            @Override
            public void onError(ErrorMessage error) {
                callback.onError(error);
            }

            @Override
            public void onLoaded(IssueBundle bundle) {
                // Only the issue list is forwarded; onFinished adds nothing.
                callback.onList(bundle.getIssueList());
            }

            @Override
            public void onFinished(IssueBundle bundle) {
            }
        });
    }

    @Override
    public void fetchBundle(Listener listener) {
        // Request body: {"action":"bundle"}.
        JSONObject request = new JSONObject(Collections.singletonMap("action", "bundle"));
        service.fetchFeedData(context, request, new RalsaviaService.StringListener() {
            @Override
            public void onError(Exception e) {
                // Issue listeners hear the error on the thread the service calls back on; only the
                // fetchBundle listener moves to the main thread.
                for (IssueListener l : issueListeners) l.onError(e::getMessage);
                mainThread.post(() -> listener.onError(e::getMessage));
            }

            @Override
            public void onResult(String json) {
                // The previous bundle is taken before the swap. It decides between onUpdated (none
                // before) and onChanged (the text differs). An identical bundle tells issue
                // listeners nothing.
                IssueBundle old = bundle;
                IssueBundle loaded = (IssueBundle) new IssueBundle().setData(json);
                bundle = loaded;
                for (IssueListener l : issueListeners) {
                    if (old == null) l.onUpdated(loaded);
                    else if (!old.toString().equals(loaded.toString())) l.onChanged(loaded);
                }
                // The page loads before the listener hears of the bundle. A page failure reaches
                // only load listeners, and the bundle still counts as loaded.
                loadPage(old != null);
                // onLoaded, then onFinished, run in one main-thread task.
                mainThread.post(() -> {
                    listener.onLoaded(loaded);
                    listener.onFinished(loaded);
                });
            }
        });
    }

    private void loadPage(boolean refresh) {
        try {
            // Only the first section (index 0) is loaded.
            page = service.getIssueSection(0);
        } catch (RuntimeException e) {
            // Only runtime failures are caught; the previous page stays as it was.
            for (LoadListener l : loadListeners) l.onError(e::getMessage);
            return;
        }
        for (LoadListener l : loadListeners) {
            // The first page after prepare is onPageLoaded; every later one is onRefreshed.
            if (refresh) l.onRefreshed(page);
            else l.onPageLoaded(page);
        }
    }

    /** A listener added after a load hears of the loaded page at once. */
    @Override
    public void addLoadListener(LoadListener listener) {
        // add returns false for a listener already held, so adding it again does not replay the
        // page.
        if (loadListeners.add(listener) && page != null) listener.onPageLoaded(page);
    }

    /** A listener added after a load hears of the loaded bundle at once. */
    @Override
    public void addIssueListener(IssueListener listener) {
        // A late listener gets onUpdated, never onChanged, for the current bundle.
        if (issueListeners.add(listener) && bundle != null) listener.onUpdated(bundle);
    }
}
