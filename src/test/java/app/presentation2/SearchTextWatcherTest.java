/*
 * Checks that SearchTextWatcher, added as a text listener on an EditText, leaves the given button
 * hidden while the box is empty and shows it once the box has text. It also checks that a
 * submitted query reaches the consumer the watcher was built with.
 */
package app.presentation2;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SearchTextWatcherTest {
    @Test
    public void typingShowsTheButtonAndSubmitForwardsTheQuery() {
        Button button = new Button(RuntimeEnvironment.getApplication());
        // The button starts GONE, so only the watcher can make it visible.
        button.setVisibility(View.GONE);
        List<String> queries = new ArrayList<>();
        SearchTextWatcher watcher = new SearchTextWatcher(queries::add, button);
        EditText box = new EditText(RuntimeEnvironment.getApplication());
        box.addTextChangedListener(watcher);

        box.setText("");
        assertEquals(View.GONE, button.getVisibility());
        box.setText("travel");
        assertEquals(View.VISIBLE, button.getVisibility());
        // submitQuery is called directly, not through a key event, so only the forwarding is
        // tested; queries::add keeps each query in the order it arrives.
        watcher.submitQuery(box.getText().toString());
        assertEquals("travel", queries.get(0));
    }
}
