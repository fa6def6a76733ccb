/*
 * Search dialog contract on top of BaseView: it exposes the typed query, shows categories as a
 * Document and a publication as an IssueBundle, and toggles and opens the publication and category
 * pickers.
 */
package app.presentation2;

import com.ralsavia.paperlitcore.domain.Publication;

import model.Document;
import model.IssueBundle;

/**
 * The search dialog: its query, publication and category spinners and results.
 */
public interface PublicationView extends BaseView {
    void hideKeyboard();

    void showCategories(Document categories);

    void showPublication(IssueBundle bundle, Publication publication);

    void setPublicationSelectionVisibility(int visibility);

    String getSearchQuery();

    void openPublicationSelection();

    void showResults();

    void openCategorySelection();

    void selectPublication(int index);

    void setCategoriesSelectionVisibility(int visibility);
}
