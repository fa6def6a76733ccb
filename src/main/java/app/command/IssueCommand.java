/*
 * Opens one issue named by the argument segments, either from the issue already on screen or by
 * fetching the publication's issues. The constructor injects dependencies and parses the segments
 * once into fields. execute() shows the wait dialog. On an issue host screen it reopens the
 * current issue if that issue matches; otherwise it asks IssuesFetcher to load, and this object
 * receives onIssuesLoaded or onError. A loaded issue becomes an IssueModel and is checked against
 * stored transactions. It then opens directly when purchased, or goes to a purchase flow or a
 * detail screen when not.
 */
package app.command;

import androidx.fragment.app.FragmentActivity;

import com.ralsavia.paperlitcore.domain.PurchasedTransactionList;
import com.ralsavia.paperlitsp.presentation.view.activity.PPNativeHomeActivity;
import com.ralsavia.reader.model.IssueModel;
import com.ralsavia.reader.model.issue.PPIssue;
import com.ralsavia.reader.util.PPUtilities;
import host.IssueHostActivity;
import app.issues.IssuesCallback;
import app.issues.IssuesFetcher;
import model.IssuesPayload;
import navigation.IssueTarget;
import product.ProductType;
import repository.IssueRepository;
import settings.SettingsStore;
import app.support.AppInjector;
import support.PurchaseHandler;

import java.util.List;

/**
 * Opens an issue identified by publication id, code and year, given as segments 1, 2 and 3.
 */
public class IssueCommand extends BaseCommand implements IssuesCallback {

    IssuesFetcher issuesFetcher;
    IssueRepository issueRepository;
    IssueTarget navigator;
    SettingsStore settingsStore;
    private String publicationId;
    private String issueCode;
    private int issueYear;
    /**
     * Shadows the inherited activity field; both hold the same object, set by super and by the
     * assignment below.
     */
    private FragmentActivity activity;

    public IssueCommand(FragmentActivity activity, String arguments) {

        super(activity, arguments);

        AppInjector.injectIssueCommand(this);

        this.activity = activity;

        // Example: "ISSUE/42/ABC/3" gives publicationId "42", issueCode "ABC" and issueYear 3.
        // Missing segments leave the string "NULL" or 0.
        publicationId = parsePublicationId();
        issueCode = parseIssueCode();
        issueYear = parseIssueYear();
    }

    private boolean hasMinimumArguments(List args) {
        return args.size() > 3;
    }

    private boolean hasSecondArgument(List args) {
        return args.size() > 1;
    }

    @Override
    public void onIssuesLoaded(String publicationId, IssuesPayload payload, List issues) {
        openIssueModel(publicationId, payload, issues);
    }

    private boolean isIssueHost() {
        return activity instanceof IssueHostActivity;
    }

    private void openIssueModel(String publicationId, IssuesPayload payload, List issues) {

        IssueModel model = issueRepository.buildIssueModel(publicationId, payload.getIssue(0), issues);
        // Two different PurchaseHandler classes are used. This billing one runs on the model
        // before its product type is read below; the imported one starts a purchase in openReader.
        new billing.PurchaseHandler(null, new PurchasedTransactionList(settingsStore.getTransactions())).handle(model);

        if (model.getProductType().isPurchased()) {
            showPurchasedIssue(model);
        } else {
            // Only the native home screen has a loading state to hide.
            if (activity instanceof PPNativeHomeActivity)
                ((PPNativeHomeActivity) activity).hideLoadingState();
            dismissWaitDialog();
            openReader(model);
        }
    }

    private void openReader(IssueModel model) {
        // Consumable issues start a purchase; every other unpurchased type opens the detail
        // screen, with its release date formatted by PPUtilities.
        if (model.getProductType().equals(ProductType.CONSUMABLE))
            new PurchaseHandler(activity, model).start();
        else
            navigator.openIssueDetail(activity, model.getIssueId().toString(), model.getPublicationName(), model.getIssueName(),
                    model.getCoverUrl(), model.getStatus(), "", model.getPublicationCode(), model.getIssueCode(), model.getPrice(),
                    PPUtilities.formatDateTime(model.getReleaseDate()), model.getCategory());
    }

    private void showPurchasedIssue(IssueModel model) {
        // issueYear is 0 when the arguments had fewer than four segments.
        navigator.openIssue(activity, model, issueYear);
        dismissWaitDialog();
    }

    @Override
    public void execute() {

        // The dialog is dismissed on each path: in the host branch below, in openIssueModel after
        // a load, or in onError.
        showWaitDialog();

        if (isIssueHost()) {
            PPIssue issue = currentIssue();
            // The current issue is reopened only when both publication and code match; otherwise
            // only the dialog is dismissed. Segment 1 is the publication's id (the other branch
            // loads it as one through IssuesFetcher), so it is compared with the issue's publication id,
            // not with its publication's name.
            if (issue.getPublicationId().equals(publicationId) && issue.getIssueCode().equals(issueCode)) {
                IssueModel model = issueRepository.fromIssue(issue);
                showPurchasedIssue(model);
            }
            dismissWaitDialog();
        } else {
            issuesFetcher.load(publicationId, issueCode,this);
        }
    }

    private String parseIssueCode() {

        List args = getArguments();
        if (!hasThirdArgument(args))
            return "NULL";
        return (String) args.get(2);
    }

    private int parseIssueYear() {

        List args = getArguments();
        if (!hasMinimumArguments(args))
            return 0;
        // A non-numeric fourth segment throws NumberFormatException from the constructor.
        return Integer.valueOf((String) args.get(3));
    }

    private String parsePublicationId() {

        List args = getArguments();
        if (!hasSecondArgument(args))
            return "NULL";
        return (String) args.get(1);
    }

    private PPIssue currentIssue() {
        return ((IssueHostActivity) activity).getIssue();
    }

    @Override
    public void onError() {
        dismissWaitDialog();
    }

    private boolean hasThirdArgument(List args) {
        return args.size() > 2;
    }
}
