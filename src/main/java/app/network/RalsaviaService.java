/*
 * Declares the app's API service: catalog, issue and feed lookups, purchase and transaction calls,
 * user and session handling, device registration and cache clearing. Lookups such as getCatalog or
 * getIssue return results directly, and some of them declare IOException and ApiException. Calls
 * such as refreshCatalog, fetchFeedData and startSession report back through the nested
 * PurchaseListener, StringListener and SessionListener. PurchasedTransactionList is returned by
 * getPurchases, restorePurchase, restorePurchases, parsePurchases and purchaseIssue.
 */
package app.network;

import android.app.Activity;
import android.content.Context;

import com.ralsavia.paperlitcore.configuration.FeaturedArticleContentList;
import com.ralsavia.paperlitcore.configuration.RalsaviaFeeds;
import com.ralsavia.paperlitcore.domain.PurchasedTransactionList;

import errors.ErrorMessage;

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

import requests.RequestOptions;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public interface RalsaviaService {
    /**
     * One of the lookups that declare both IOException and ApiException, alongside
     * getPublicationIssues, getIssue, getIssueFeed, getIssueById, getIssueCard and
     * requestMetadata.
     */
    CardModel getPublicationCard(String publicationId, boolean refresh) throws IOException, ApiException;

    Catalog getCatalog(boolean refresh);

    void clearCache();

    void clearIssue(Context context, String issueId);

    void deleteFile(String path);

    void deleteUser(String userId);

    /**
     * Single-method source of string content whose read may fail with IOException.
     */
    interface ContentReader {
        String readContent() throws IOException;
    }

    /**
     * addListener and removeListener take the same PurchaseListener type that refreshCatalog,
     * sendRequest, loadUser and syncPurchases report to.
     */
    void addListener(PurchaseListener purchaseListener);

    void addSessionListener(SessionListener sessionListener);

    boolean checkResponse(JSONObject response);

    ServiceRequest requestMetadata(RequestOptions options, String title, String subtitle, String url) throws IOException, ApiException;

    DownloadQueue getDownloadQueue();

    Document getIssueSection(int index);

    ArticleList getArticleList(int index);

    void refreshCatalog(Context context, PurchaseListener purchaseListener);

    /**
     * sendRequest and syncPurchases both take a Context, request JSON and a PurchaseListener;
     * fetchFeedData takes the same first two with a StringListener.
     */
    void sendRequest(Context context, JSONObject request, PurchaseListener purchaseListener);

    IssuesPayload findUser(String id);

    boolean hasPurchase(String productId);

    IssuesPayload getPublicationIssues(String publicationId) throws IOException, ApiException;

    void registerDevice(Context context, String first, String second, String third, String fourth, String fifth);

    PurchasedTransactionList restorePurchase(Context context, String first, String second);

    PurchasedTransactionList restorePurchases(Context context, String id);

    void saveUserCredentials(String first, String second, String third, String fourth, boolean remember);

    void storeSettings(Context context, Map settings);

    void removeListener(PurchaseListener purchaseListener);

    /**
     * Takes a start index like parsePurchases and purchaseIssue, the form that
     * PaginatedApiCaller's page loads use.
     */
    PurchasedTransactionList getPurchases(Context context, int startIndex);

    void reset();

    void updateSession(String first, String second, String third, boolean flag);

    IssuesPayload getUserSession(String first, String second);

    IssueResponse getIssue(int id) throws IOException, ApiException;

    /**
     * TransactionRegistrationTask's page loader calls this once per start index with the same
     * request JSON, and the returned lists are appended into one result.
     */
    PurchasedTransactionList parsePurchases(JSONObject request, int startIndex);

    RalsaviaFeeds getFeeds(String id);

    IssueResponse getIssueFeed(String issueId, boolean refresh) throws IOException, ApiException;

    IssuesPayload getUser();

    boolean validateCredentials(String first, String second, Boolean flag);

    List listItems(String id, int count, boolean refresh);

    IssuesPayload loginWithPassword(String username, String password);

    void loadUser(Context context, PurchaseListener purchaseListener);

    void fetchFeedData(Context context, JSONObject request, StringListener stringListener);

    IssueResponse getIssueById(int id, boolean refresh) throws IOException, ApiException;

    void logout();

    void startSession(String first, String second, String third, SessionListener sessionListener);

    Configuration findConfiguration(String id);

    CardModel getIssueCard(String issueId, boolean refresh) throws IOException, ApiException;

    Configuration getConfiguration();

    IssuesPayload fetchUser(String id, boolean refresh);

    void syncPurchases(Context context, JSONObject request, PurchaseListener purchaseListener);

    FeaturedArticleContentList getFeaturedArticles(String id);

    /**
     * Declares ApiException like the lookups the loaders catch it from; others may still throw it
     * undeclared through the request classes.
     */
    PurchasedTransactionList purchaseIssue(Activity activity, int startIndex) throws ApiException;

    ReaderInfo getReader();

    IssueUpdate getIssueInfo(int id);

    FeaturedArticleContentList getFeaturedContent(String id);

    IssueBundle getIssueMedia(int id);

    /**
     * Two outcomes: onError with the Exception, or onSuccess with an IssueSettingsData.
     */
    interface PurchaseListener {
        void onError(Exception exc);

        void onSuccess(IssueSettingsData issueSettingsData);
    }

    /**
     * Used by fetchFeedData and downloadIssue; a result arrives as a plain String.
     */
    interface StringListener {
        void onError(Exception exc);

        void onResult(String result);
    }

    /**
     * Taken by startSession and addSessionListener; onLoginResult carries an ErrorMessage, while
     * onSessionStarted carries nothing.
     */
    interface SessionListener {
        void onLoginResult(ErrorMessage errorMessage);

        void onSessionStarted();
    }

    IssueResource getIssueResource(int id, String name);

    void downloadIssue(Context context, String first, String second, String third, StringListener stringListener);
}
