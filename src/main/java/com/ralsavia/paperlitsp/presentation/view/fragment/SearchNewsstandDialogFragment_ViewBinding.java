/*
 * Connects SearchNewsstandDialogFragment's annotated fields to the views of an inflated layout and
 * sends the query box's editor action to the fragment's search method. unbind reverses this, and
 * only one unbind is allowed.
 */
package com.ralsavia.paperlitsp.presentation.view.fragment;

import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralsavia.reader.view.PPTextView;

import it.hearst.cosmopolitan.R;

public class SearchNewsstandDialogFragment_ViewBinding implements Unbinder {
  private SearchNewsstandDialogFragment target;

  /**
   * Kept as a separate field because unbind nulls target.search before it clears the listener on
   * this same view.
   */
  private View searchView;

  @UiThread
  public SearchNewsstandDialogFragment_ViewBinding(final SearchNewsstandDialogFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view has another type, so a
    // layout missing any of these views fails at bind time.
    target.resultsFound = Utils.findRequiredViewAsType(source, R.id.results_found, "field 'resultsFound'", PPTextView.class);
    target.publicationSelection = Utils.findRequiredViewAsType(source, R.id.publication_selection, "field 'publicationSelection'", AppCompatSpinner.class);
    target.categoriesSelection = Utils.findRequiredViewAsType(source, R.id.categories_selection, "field 'categoriesSelection'", AppCompatSpinner.class);
    target.typeSelection = Utils.findRequiredViewAsType(source, R.id.type_selection, "field 'typeSelection'", AppCompatSpinner.class);
    // Looked up as a plain View first, so that it can be cast into the field and also given the
    // listener below.
    view = Utils.findRequiredView(source, R.id.search, "field 'search' and method 'search'");
    target.search = Utils.castView(view, R.id.search, "field 'search'", EditText.class);
    searchView = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
        // The fragment's search always returns true, so every editor action counts as handled.
        return target.search();
      }
    });
    target.listView = Utils.findRequiredViewAsType(source, R.id.issues_listview, "field 'listView'", RecyclerView.class);
    target.close = Utils.findRequiredViewAsType(source, R.id.close, "field 'close'", ImageView.class);
    target.loadingProgress = Utils.findRequiredView(source, R.id.loading_progress, "field 'loadingProgress'");
  }

  @Override
  public void unbind() {
    SearchNewsstandDialogFragment target = this.target;
    // A second call to unbind throws instead of quietly doing nothing.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.resultsFound = null;
    target.publicationSelection = null;
    target.categoriesSelection = null;
    target.typeSelection = null;
    target.search = null;
    target.listView = null;
    target.close = null;
    target.loadingProgress = null;

    ((TextView) searchView).setOnEditorActionListener(null);
    searchView = null;
  }
}
