/*
 * Callback that receives two raw lists whenever they change.
 */
package app.archive;

import java.util.ArrayList;

public interface ListsCallback {
    void onListsChanged(ArrayList firstList, ArrayList secondList);
}
