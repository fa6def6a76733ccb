/*
 * Extends the issue data of IssueSource with what a reader screen supplies: configuration, layout,
 * resources, assets, system services, messages, menu refresh and closing the reader.
 */
package reader.ui;

import android.content.res.AssetManager;
import android.content.res.Resources;

import com.ralsavia.reader.model.issue.PPIssue;

import config.ReaderConfig;
import app.viewer.IssueViewer;

public interface IssueHost extends IssueSource {
    ReaderConfig getConfig();

    ReaderLayout getLayout();

    @Override
    PPIssue getIssue();

    Resources getResources();

    void showMessage(String message);

    AssetManager getAssets();

    void invalidateOptionsMenu();

    void closeReader();

    Object getSystemService(String name);

    IssueViewer getSearchController();
}
