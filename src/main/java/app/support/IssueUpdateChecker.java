/*
 * Checks on a background executor whether the server holds a newer version of one issue, and hands
 * any such version to an IssueListener for saving. attach sets the listener, the issue and a
 * SharedPreferences file of refused updates. start raises the checking flag and runs
 * checkForUpdates, which asks the ContentSource for the issue by publication and id, with
 * updateCallback receiving the result. When the matching entry has a usable variant and its update
 * date is later than the archived copy's, a copy carrying the purchased pass ids and the variant
 * is saved through a post to the MainThreadExecutor. The save is skipped when the stored refused
 * value matches the new update date. dispose clears the attached state.
 */
package app.support;

import android.content.Context;
import android.content.SharedPreferences;

import com.ralsavia.paperlitcore.domain.IssueVariant;
import com.ralsavia.paperlitcore.domain.PurchasedTransaction;
import com.ralsavia.paperlitcore.domain.PurchasedTransactionList;
import com.ralsavia.reader.model.IssueModel;
import com.ralsavia.reader.model.PPArchivedIssue;
import com.ralsavia.reader.model.issue.PPIssue;
import com.ralsavia.reader.util.IssueListener;
import com.ralsavia.reader.util.StoreContext;
import com.ralsavia.reader.util.UpdateListener;

import app.config3.AppConfiguration;
import content.ContentSource;
import app.date.DateParser;
import errors.ErrorMessage;
import threading.BackgroundExecutor;
import threading.MainThreadExecutor;
import app.logging.LogHelper;
import logging.Logger;
import entries.IssueEntry;
import model.IssuesPayload;
import app.model.VariantResolver;
import http.HttpResponse;
import app.overlay.PurchaseLookup;
import settings.SettingsStore;
import app.store.DataStore;
import util.StringUtils;

import reader.ui.AppHolder;

import java.util.Date;
import java.util.List;

public class IssueUpdateChecker implements UpdateListener {

    /**
     * Package-private so IssueUpdateCheckerBinder in the same package can assign it.
     */
    HttpResponse updateSource;
    /**
     * Set by start and cleared when the callback finishes or when checkForUpdates cannot run.
     * While it is true, further start calls are ignored.
     */
    private volatile boolean checking = false; // false: is idle, true: checking for updates or writing update
    private SharedPreferences refusedPrefs; // this preference is used to store the latest update version id (for each issue), chosen by the user.

    private final MainThreadExecutor scheduler;
    private final BackgroundExecutor executor;
    private PPIssue issue; // the issue to be updated
    private IssueListener issueListener; // the listener that handles found updates

    /**
     * Built once in the constructor from the settings' purchased transactions and never reloaded,
     * so purchases made after construction are not seen by getPurchasedIds.
     */
    private PurchasedTransactionList purchases;
    private DateParser dateParser;
    private VariantResolver variantResolver;

    private AppConfiguration configuration;
    private final ContentSource fetcher;
    private final DataStore dataStore;
    private final StoreContext storeContext;

    public IssueUpdateChecker(ContentSource fetcher,
                              BackgroundExecutor executor,
                              MainThreadExecutor scheduler,
                              AppConfiguration configuration,
                              DataStore cache,
                              StoreContext storeContext,
                              SettingsStore settings) {
        this.dateParser = new DateParser();
        // The resolver reads the variant language and device profile from the AppHolder singleton
        // at construction time, so those must be available before an instance is created.
        this.variantResolver = new VariantResolver(
                AppHolder.getInstance().getVariantLanguage(),
                AppHolder.getDeviceProfile()
        );
        this.fetcher = fetcher;
        this.executor = executor;
        this.scheduler = scheduler;
        this.dataStore = cache;
        this.storeContext = storeContext;
        this.configuration = configuration;
        this.purchases = new PurchasedTransactionList(settings.getPurchasedTransactions());
    }

    private ContentSource.Callback updateCallback = new ContentSource.Callback() {
        @Override
        public void onIssuesLoaded(String query, IssuesPayload result, List<PPArchivedIssue> archive) {
            // The issue is copied to a local for the null check. An empty payload, or one with no
            // entry for this id, leaves everything untouched. In every path the flag is cleared
            // afterwards so a later start can run.
            PPIssue currentIssue = issue;
            if (currentIssue != null && result != null && result.getIssueCount() != 0) {
                IssueEntry matchingEntry = result.findIssue(currentIssue.getId());
                if (matchingEntry != null) {
                    applyUpdate(matchingEntry, archive);
                }
            }
            checking = false;
        }

        @Override
        public void onError(ErrorMessage error) {
            // No retry happens here; a new fetch starts only on the next start call.
            checking = false;
        }
    };

    /**
     * Returns null (no update) when no variant matches the current issue's key and format, or when
     * the matched variant has no URL. Otherwise it copies the attached issue and sets on the copy
     * the purchased pass ids, which are null when no purchase is found, together with the matched
     * variant.
     */
    private PPIssue createIssueCopy(IssueEntry entry) {
        PPIssue copy = null;
        int[] passes = getPurchasedIds();
        IssueVariant v = findVariant(entry, passes);
        if (v != null && !StringUtils.isEmpty(v.getUrl())) {
            copy = new PPIssue(issue);
            copy.setPassIds(passes);
            copy.setVariant(v);
        }
        return copy;
    }

    /**
     * A copy is saved only when its update date is strictly later than the archived one. In that
     * case the variant chosen by resolveVariant for the same pass ids is applied through
     * storeContext before scheduling. Otherwise nothing is saved.
     */
    private void applyUpdate(IssueEntry entry, List<PPArchivedIssue> archive) {
        LogHelper.logIssue(issue);
        PPIssue updated = createIssueCopy(entry);
        if (updated != null) {
            if (isNewerThanArchived(updated, archive)) {
                IssueVariant v = variantResolver.resolveVariant(entry.getVariants(), getPurchasedIds());
                updated.applyVariant(storeContext, v);
                scheduleSave(updated);
            } else sameLanguage(updated);
        }
    }

    /**
     * Linear search by the attached issue's id. It returns null when nothing matches, which then
     * makes isNewerThanArchived throw inside its try and count the update as not newer. A null
     * archive list ends the same way.
     */
    private PPArchivedIssue findArchivedIssue(List<PPArchivedIssue> archive) {
        for (PPArchivedIssue item : archive) {
            if (item.getId().equals(issue.getId()))
                return item;
        }
        return null;
    }

    /**
     * Yields null when no issue is attached or the entry is null. Otherwise the current issue's
     * key and format are matched against the entry's group and variants.
     */
    private IssueVariant findVariant(IssueEntry entry, int [] passes) {
        IssueVariant result = null;
        if (issue != null && entry != null) {
            result = variantResolver.findVariantFor(
                    issue.getVariantKey(), issue.getVariantFormat(),
                    entry.getVariantGroup(), entry.getVariants(), passes
            );
        }
        return result;

    }

    /**
     * Looks up the purchase for the attached issue in the list loaded at construction. The result
     * is null when none is found, and that null is what the copy and the resolver receive.
     */
    private int[] getPurchasedIds() {
        int[] result = null;
        PurchasedTransaction purchase = new PurchaseLookup(purchases).find(new IssueModel(issue));
        if (purchase != null) {
            result = purchase.getPassIds();
        }
        return result;
    }

    /**
     * The parameter shadows the field: the new date comes from the copy, while findArchivedIssue
     * matches on the field's id, which is the same id because the copy is made from the field. Any
     * exception (a parse failure, a null date or no archived match) is logged and yields false.
     * Equal dates also count as not newer.
     */
    private boolean isNewerThanArchived(PPIssue issue, List<PPArchivedIssue> archive) {
        boolean result = false;
        try {
            Date updatedIssueDate = dateParser.parse(issue.getUpdateDate());
            PPArchivedIssue archivedIssue = findArchivedIssue(archive);
            result = updatedIssueDate.after(
                    dateParser.parse(archivedIssue.getUpdateDate())
            );
        } catch (Exception e) {
            Logger.error("Parse exception when checking for issue onPublicationListUpdateRequired: " + e.getMessage());
        }
        return result;
    }

    private void saveIssueDelayed(PPIssue updatedIssue) {
        saveIssueRecord(updatedIssue);
    }

    /**
     * Schedules the save of the updated issue on the scheduler.
     *
     * @param updatedIssue the issue with the update
     */
    private void scheduleSave(final PPIssue updatedIssue) {
        // The runnable captures updatedIssue, but saveIssueRecord reads the fields when it runs. A
        // dispose in between therefore makes it return early at the null-listener check.
        scheduler.post(() -> IssueUpdateChecker.this.saveIssueDelayed(updatedIssue));
    }

    private void saveIssueRecord(PPIssue updatedIssue) {
        if (issueListener == null) {
            return;
        }
        // Joins publication id and issue id with a slash; for example, publication 12 and issue
        // 345 give 12/345. The same key is used to read the refused value and is passed to the
        // listener.
        final String cacheKey = issue.getPublicationId() + "/" + issue.getId();
        // check if the user already refused the update.
        String refusedLatestVersion = refusedPrefs.getString(cacheKey, null);
        if (!StringUtils.equalsSafe(updatedIssue.getUpdateDate(), refusedLatestVersion)) {
            issueListener.save(cacheKey, "", refusedPrefs, updatedIssue);
        }

    }

    /**
     * Runs on the background executor. When the listener, issue or fetcher is missing, it clears
     * the flag itself, because no callback will arrive to do it.
     */
    private void checkForUpdates() {
        if (issueListener != null && issue != null && fetcher != null) {
            fetcher.loadIssues(
                    issue.getPublicationId(),
                    issue.getId(),
                    updateCallback
            );
        } else checking = false;
    }

    private boolean sameLanguage (PPIssue updated) {
        // Compares ignoring case, so EN and en count as the same language.
        return updated.getLanguage().equalsIgnoreCase(issue.getLanguage());
    }

    @Override
    public void start() {
        // Guard against concurrent checks. The flag is volatile, so a clear made on the fetch
        // thread is seen here.
        if (!checking) {
            checking = true;
            // The flag is raised before the work is queued, so a start arriving while the task
            // waits in the executor is also ignored.
            executor.execute(() -> IssueUpdateChecker.this.checkForUpdates());
        }
    }

    @Override
    public void attach(IssueListener listener, PPIssue newIssue, Context context) {
        this.issueListener = listener;
        this.issue = newIssue;
        // refusedPrefs has to be set here because saveIssueRecord reads it without a null check.
        // The prefs come from the listener's context, not from the context argument.
        refusedPrefs = listener.getContext().getSharedPreferences("SPIssueUpdateChecker.refusedUpdates", Context.MODE_PRIVATE);
    }

    @Override
    public void onIssueChanged(PPIssue updatedIssue) {

    }

    @Override
    public void dispose() {
        // Leaves the checking flag alone, so a fetch already in flight still ends in
        // updateCallback, which then finds issue null and only clears the flag.
        this.issueListener = null;
        this.issue = null;
        this.refusedPrefs = null;
    }

}
