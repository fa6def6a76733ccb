/*
 * Read-only contract for an issue and its pages: the issue-level getters give the id, title, key,
 * model, cover and page counts, and the index-based getters give each page's key, type, label,
 * name, title, description, URIs and data.
 */
package app.viewer;

import android.net.Uri;

import com.ralsavia.reader.model.IssueModel;

import java.util.List;

public interface IssueDataSource {

    int getPageLabelIndex(int index);

    int getPageTotal();

    String getId();

    String getIssueTitle();

    String getIssueKey();

    int getPageCount();

    IssueModel getIssueModel();

    Uri getCoverUri();

    List getPages();

    Object getPageData(int index);

    Object getPageObject(int index);

    String getPageKey(int index);

    String getPageType(int index);

    String getPageLabel(int index);

    String getPageName(int index);

    String getPageTitle(int index);

    Uri getThumbnailUri(int index);

    Uri getPageUri(int index);

    String getPageDescription(int index);

    Uri getPageUriAlt(int index);

}
