package app.presentation2;

import com.ralsavia.paperlitcore.domain.Publication;

import model.Document;
import model.IssueBundle;

/**
 * Shows a publication, its issues, reading page and download progress.
 */
public interface PublicationView extends BaseView {
    void openReader();

    void showIssue(Document issue);

    void showPublication(IssueBundle bundle, Publication publication);

    void setProgress(int progress);

    String getIssueTitle();

    void showDownloads();

    void hideDownloads();

    void onDownloadComplete();

    void setDownloadProgress(int progress);

    void setPage(int page);
}
