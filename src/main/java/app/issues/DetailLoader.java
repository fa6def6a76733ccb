/*
 * Loads the current card by running itself on the background executor and delegating each run to
 * whichever ToggleCallback is current. The handlers report back through setIssue, updateIssue,
 * notifyEmpty and notifyError, and each of these posts to the listener on the main thread. The
 * handler, the last card and the listener are shared state, so load must have set a listener
 * before any report arrives. The first setIssue switches all later runs to the refresh handler.
 */
package app.issues;

import android.content.Context;

import app.network.RalsaviaService;
import routing.Dispatcher;
import errors.ErrorMessage;
import issuefile.AppSettings;
import model.CardModel;
import model.IssueSettingsData;
import threading.BackgroundExecutor;
import threading.MainThreadExecutor;

/**
 * The card of the reader's current issue: the first load asks by publication id, later loads refresh by
 * issue id. The listener hears on the main thread; no current issue counts as success with nothing loaded.
 */
public class DetailLoader implements IssueLoadInteractor {
    private final BackgroundExecutor executor;
    private final MainThreadExecutor mainThread;
    private final AppSettings settings;
    private final ToggleCallback refreshHandler;
    /**
     * Starts as the IssueDetailHandler and is replaced by refreshHandler in setIssue; nothing here
     * switches it back.
     */
    private ToggleCallback handler;
    private IssueLoadListener listener;
    private CardModel card;

    public DetailLoader(BackgroundExecutor executor, MainThreadExecutor mainThread, RalsaviaService service,
                        IssueSettingsData data, Context context, Dispatcher dispatcher) {
        this.executor = executor;
        this.mainThread = mainThread;
        this.settings = new AppSettings(context);
        this.handler = new IssueDetailHandler(this, service);
        this.refreshHandler = new SettingsToggleHandler(this, service);
    }

    @Override
    public void load(IssueLoadListener listener) {
        this.listener = listener;
        executor.execute(this);
    }

    @Override
    public void run() {
        // The flag stays false until setIssue or updateIssue has stored a non-null card.
        handler.loadCard(card != null);
    }

    @Override
    public String getPublicationId() {
        return settings.getPublicationId();
    }

    @Override
    public String getIssueId() {
        return settings.getIssueId();
    }

    @Override
    public void setIssue(CardModel card) {
        // Stores and reports the card before swapping handlers, so only later runs use
        // refreshHandler.
        updateIssue(card);
        handler = refreshHandler;
    }

    @Override
    public void updateIssue(CardModel card) {
        this.card = card;
        notifyEmpty();
    }

    @Override
    public void notifyEmpty() {
        // The listener is copied to a local so the posted task uses the listener current at post
        // time, even if load replaces it before the task runs.
        IssueLoadListener l = listener;
        mainThread.post(l::onSuccess);
    }

    @Override
    public void notifyError(ErrorMessage message) {
        IssueLoadListener l = listener;
        mainThread.post(() -> l.onError(message));
    }
}
