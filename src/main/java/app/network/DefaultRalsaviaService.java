/*
 * Turns each supported call into a path below the normalised base URL and runs it through one of
 * two helpers. get builds a CachedApiRequest carrying the caller's refresh flag. post sends a JSON
 * body through a JsonApiRequest and parses the reply text into the given model. Both helpers share
 * one HttpSession, and the constructor sets its X-Device header before any request can run. Calls
 * that take a listener wrap post in a task on the background executor and report to the listener
 * there. The remaining members throw the exception built by unused.
 */
package app.network;

import android.app.Activity;
import android.content.Context;

import app.config.ResultFlag;
import app.config3.AppConfiguration;

import com.ralsavia.paperlitcore.configuration.FeaturedArticleContentList;
import com.ralsavia.paperlitcore.configuration.RalsaviaFeeds;
import com.ralsavia.paperlitcore.domain.PurchasedTransactionList;
import com.ralsavia.reader.util.JsonModel;

import http.HttpResponse;
import http.HttpSession;

import issuefile.AppSettings;

import model.ArticleList;
import model.CardModel;
import model.Catalog;
import model.Configuration;
import model.Document;
import model.DownloadQueue;
import model.IssueBundle;
import model.IssueResource;
import model.IssueResponse;
import model.IssueSettingsData;
import model.IssueUpdate;
import model.IssuesPayload;
import model.ReaderInfo;
import model.ServiceRequest;

import org.json.JSONException;
import org.json.JSONObject;

import reader.ui.JsonUtils;

import requests.RequestOptions;

import threading.BackgroundExecutor;

import java.util.List;
import java.util.Map;

/**
 * The API over HTTP, below the configuration's platform URL (AppConfiguration.getPlatformUrl()).
 * GETs go through CachedApiRequest (disk cache; the cached answer when the server cannot be read), POSTs
 * through JsonApiRequest; every request carries the device (DeviceInfo) in the X-Device header. The methods
 * that take a listener run on the background executor. The ones nothing in the app calls throw.
 */
public class DefaultRalsaviaService implements RalsaviaService {
    /**
     * Always ends with "/", so paths are appended without a leading slash: a base of "api" becomes
     * "api/", and getIssueCard("7") asks for "api/issues/7".
     */
    private final String baseUrl;
    /**
     * Used only as the value handed to PurchaseListener.onSuccess after a request succeeds.
     */
    private final IssueSettingsData settings;
    /**
     * Handed to every CachedApiRequest; POSTs do not use it.
     */
    private final HttpResponse downloader;
    private final BackgroundExecutor executor;
    /**
     * One session shared by every GET and POST, so the header set in the constructor goes with all
     * of them.
     */
    private final HttpSession session = new HttpSession();

    public DefaultRalsaviaService(IssueSettingsData settings, AppSettings appSettings, AppConfiguration configuration, HttpResponse downloader, JsonUtils device, BackgroundExecutor executor) {
        // Only the platform URL is taken from the configuration; appSettings does not reach the
        // service.
        this(configuration.getPlatformUrl(), settings, downloader, device, executor);
    }

    public DefaultRalsaviaService(String baseUrl, IssueSettingsData settings, HttpResponse downloader, JsonUtils device, BackgroundExecutor executor) {
        // Adds the slash only when it is missing, so "api/" stays "api/" rather than becoming
        // "api//".
        this.baseUrl = baseUrl.endsWith("/") ? baseUrl : baseUrl + "/";
        this.settings = settings;
        this.downloader = downloader;
        this.executor = executor;
        // Set once with the device serialised as JSON text; later requests reuse it unchanged.
        session.setHeader("X-Device", new DeviceInfo(device).toJson().toString());
    }

    @SuppressWarnings("unchecked")
    private <T extends JsonModel> T get(T model, String path, boolean refresh) {
        ApiCall call = new CachedApiRequest(model, baseUrl + path, downloader, refresh, session);
        call.prepare();
        return (T) call.execute();
    }

    @SuppressWarnings("unchecked")
    private <T extends JsonModel> T post(T model, String path, JSONObject body) {
        JsonApiRequest call = new JsonApiRequest(baseUrl + path, session);
        call.setData(body.toString());
        call.prepare();
        return (T) model.setData(call.execute().toString());
    }

    /**
     * Reads the arguments as alternating key, value pairs, so json("userId", "u1") gives
     * {"userId":"u1"}. An odd count throws ArrayIndexOutOfBoundsException at the last key, and a
     * non-String key throws ClassCastException. Under org.json a null value leaves its key out.
     */
    private static JSONObject json(Object... pairs) {
        try {
            JSONObject json = new JSONObject();
            for (int i = 0; i < pairs.length; i += 2) {
                json.put((String) pairs[i], pairs[i + 1]);
            }
            return json;
        } catch (JSONException e) {
            // Wraps the checked JSONException in an unchecked exception so callers can build
            // bodies inline.
            throw new IllegalArgumentException(e);
        }
    }

    @Override
    public CardModel getPublicationCard(String publicationId, boolean refresh) {
        return get(new CardModel(), "publications/" + publicationId, refresh);
    }

    @Override
    public CardModel getIssueCard(String issueId, boolean refresh) {
        return get(new CardModel(), "issues/" + issueId, refresh);
    }

    @Override
    public IssueResponse getIssueById(int id, boolean refresh) {
        // The int id is turned into text and goes through the same feed path, so getIssueById(7,
        // false) asks for "issues/7/feed".
        return getIssueFeed(String.valueOf(id), refresh);
    }

    /** The feed of the issue with this id (the loaders refresh by the last issue id). */
    @Override
    public IssueResponse getIssueFeed(String issueId, boolean refresh) {
        return get(new IssueResponse(), "issues/" + issueId + "/feed", refresh);
    }

    @Override
    public IssueResponse getIssue(int id) {
        // Always passes refresh as true.
        return getIssueFeed(String.valueOf(id), true);
    }

    /** The issues of the publication with this id. */
    @Override
    public IssuesPayload getPublicationIssues(String publicationId) {
        // Always passes refresh as true; callers cannot choose.
        return get(new IssuesPayload(), "publications/" + publicationId + "/issues", true);
    }

    @Override
    public ServiceRequest requestMetadata(RequestOptions options, String title, String subtitle, String url) {
        // The four values become the body fields options, title, subtitle and url; a null title,
        // subtitle or url is left out of the body.
        return post(new ServiceRequest(), "metadata", json("options", options.getDataAsJsonObject(), "title", title, "subtitle", subtitle, "url", url));
    }

    /** One page of sections from this start index. */
    @Override
    public Document getIssueSection(int index) {
        // The start index goes in the query string, and refresh is always false.
        return get(new Document(), "sections?start=" + index, false);
    }

    @Override
    public PurchasedTransactionList parsePurchases(JSONObject request, int startIndex) {
        // The caller's JSON is posted unchanged as the body, with the start index in the query
        // string.
        return post(new PurchasedTransactionList(), "purchases?start=" + startIndex, request);
    }

    @Override
    public FeaturedArticleContentList getFeaturedArticles(String id) {
        // A null id asks for "featured" with no query string; id "5" asks for
        // "featured?publicationId=5".
        return get(new FeaturedArticleContentList(), id == null ? "featured" : "featured?publicationId=" + id, true);
    }

    @Override
    public Configuration findConfiguration(String id) {
        return get(new Configuration(), "configurations/" + id, true);
    }

    @Override
    public Configuration getConfiguration() {
        return get(new Configuration(), "configuration", true);
    }

    @Override
    public void deleteUser(String userId) {
        // The reply is parsed into a plain JsonModel and discarded; only exceptions from post
        // reach the caller.
        post(new JsonModel(), "users/delete", json("userId", userId));
    }

    @Override
    public boolean validateCredentials(String url, String bundleId, Boolean production) {
        // A null production flag is left out of the body, not sent as null.
        return post(new ResultFlag(), "credentials", json("url", url, "bundleId", bundleId, "production", production)).getValue();
    }

    @Override
    public void logout() {
        // A false flag becomes an IllegalStateException, and exceptions from post propagate
        // unchanged.
        if (!post(new ResultFlag(), "logout", new JSONObject()).getValue()) {
            throw new IllegalStateException("The server refused the logout");
        }
    }

    /** Posts the request (its "action" names it); the listener hears on the background thread. */
    @Override
    public void sendRequest(Context context, JSONObject request, PurchaseListener listener) {
        // The whole post runs on the executor; the caller returns before the request is sent.
        executor.execute(() -> {
            try {
                post(new JsonModel(), "requests", request);
            } catch (Exception e) {
                // Any exception from the post goes to onError, and return prevents onSuccess from
                // following it.
                listener.onError(e);
                return;
            }
            // Called outside the try, so an exception thrown by onSuccess is not turned into an
            // onError call.
            listener.onSuccess(settings);
        });
    }

    /** Posts the request (its "action" names the feed); the answer's JSON text reaches the listener. */
    @Override
    public void fetchFeedData(Context context, JSONObject request, StringListener listener) {
        // Same pattern as sendRequest: post on the executor, with the listener called on that
        // background thread.
        executor.execute(() -> {
            String result;
            try {
                // The reply is parsed into a JsonModel and turned back into text with toString, so
                // the listener receives JSON text and not the model.
                result = post(new JsonModel(), "feed", request).toString();
            } catch (Exception e) {
                listener.onError(e);
                return;
            }
            // Outside the try, so a failure inside onResult is not reported again through onError.
            listener.onResult(result);
        });
    }

    /**
     * Builds the exception without throwing it; each caller throws the returned value.
     */
    private static UnsupportedOperationException unused(String method) {
        return new UnsupportedOperationException("RalsaviaService." + method + ": nothing in the app calls it");
    }

    @Override
    public Catalog getCatalog(boolean refresh) {
        // The caller's refresh flag is passed through to the cached GET.
        return get(new Catalog(), "catalog", refresh);
    }

    @Override
    public void clearCache() {
        throw unused("clearCache");
    }

    @Override
    public void clearIssue(Context context, String issueId) {
        throw unused("clearIssue");
    }

    @Override
    public void deleteFile(String path) {
        throw unused("deleteFile");
    }

    @Override
    public void addListener(PurchaseListener purchaseListener) {
        throw unused("addListener");
    }

    @Override
    public void addSessionListener(SessionListener sessionListener) {
        throw unused("addSessionListener");
    }

    @Override
    public boolean checkResponse(JSONObject response) {
        throw unused("checkResponse");
    }

    @Override
    public DownloadQueue getDownloadQueue() {
        throw unused("getDownloadQueue");
    }

    @Override
    public ArticleList getArticleList(int index) {
        throw unused("getArticleList");
    }

    @Override
    public void refreshCatalog(Context context, PurchaseListener purchaseListener) {
        throw unused("refreshCatalog");
    }

    @Override
    public IssuesPayload findUser(String id) {
        throw unused("findUser");
    }

    @Override
    public boolean hasPurchase(String productId) {
        throw unused("hasPurchase");
    }

    @Override
    public void registerDevice(Context context, String first, String second, String third, String fourth, String fifth) {
        throw unused("registerDevice");
    }

    @Override
    public PurchasedTransactionList restorePurchase(Context context, String first, String second) {
        throw unused("restorePurchase");
    }

    @Override
    public PurchasedTransactionList restorePurchases(Context context, String id) {
        throw unused("restorePurchases");
    }

    @Override
    public void saveUserCredentials(String first, String second, String third, String fourth, boolean remember) {
        throw unused("saveUserCredentials");
    }

    @Override
    public void storeSettings(Context context, Map settings) {
        throw unused("storeSettings");
    }

    @Override
    public void removeListener(PurchaseListener purchaseListener) {
        throw unused("removeListener");
    }

    @Override
    public PurchasedTransactionList getPurchases(Context context, int startIndex) {
        throw unused("getPurchases");
    }

    @Override
    public void reset() {
        throw unused("reset");
    }

    @Override
    public void updateSession(String first, String second, String third, boolean flag) {
        throw unused("updateSession");
    }

    @Override
    public IssuesPayload getUserSession(String first, String second) {
        throw unused("getUserSession");
    }

    @Override
    public RalsaviaFeeds getFeeds(String id) {
        throw unused("getFeeds");
    }

    @Override
    public IssuesPayload getUser() {
        throw unused("getUser");
    }

    @Override
    public List listItems(String id, int count, boolean refresh) {
        throw unused("listItems");
    }

    @Override
    public IssuesPayload loginWithPassword(String username, String password) {
        throw unused("loginWithPassword");
    }

    @Override
    public void loadUser(Context context, PurchaseListener purchaseListener) {
        throw unused("loadUser");
    }

    @Override
    public void startSession(String first, String second, String third, SessionListener sessionListener) {
        throw unused("startSession");
    }

    @Override
    public IssuesPayload fetchUser(String id, boolean refresh) {
        throw unused("fetchUser");
    }

    @Override
    public void syncPurchases(Context context, JSONObject request, PurchaseListener purchaseListener) {
        throw unused("syncPurchases");
    }

    @Override
    public PurchasedTransactionList purchaseIssue(Activity activity, int startIndex) {
        throw unused("purchaseIssue");
    }

    @Override
    public ReaderInfo getReader() {
        throw unused("getReader");
    }

    @Override
    public IssueUpdate getIssueInfo(int id) {
        // Asks for "bundles/" plus the id, always with refresh set to true.
        return get(new IssueUpdate(), "bundles/" + id, true);
    }

    @Override
    public FeaturedArticleContentList getFeaturedContent(String id) {
        throw unused("getFeaturedContent");
    }

    @Override
    public IssueBundle getIssueMedia(int id) {
        throw unused("getIssueMedia");
    }

    @Override
    public IssueResource getIssueResource(int id, String name) {
        throw unused("getIssueResource");
    }

    @Override
    public void downloadIssue(Context context, String first, String second, String third, StringListener stringListener) {
        throw unused("downloadIssue");
    }
}
