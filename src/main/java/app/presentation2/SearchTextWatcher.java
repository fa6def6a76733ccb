/*
 * Text watcher for a search field: it reveals the search button once text is typed and forwards
 * submitted queries to the SearchListener.
 */
package app.presentation2;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;

import app.presentation.SearchListener;
import util.StringUtils;

public class SearchTextWatcher implements TextWatcher {
    private Button button;
    private SearchListener presenter;

    public SearchTextWatcher(SearchListener presenter, Button button) {
        this.presenter = presenter;
        this.button = button;
    }

    /**
     * The query goes to presenter.onSearch unchanged, and the method returns true in every case.
     */
    public boolean submitQuery(String s) {
        presenter.onSearch(s);
        return true;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // This only shows the button: clearing the text does not hide it, so it stays visible
        // after the first non-empty input.
        if (!StringUtils.isEmpty(s)) {
            button.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
