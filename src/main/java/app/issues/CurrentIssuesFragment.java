/*
 * A Fragment subclass that adds no fields, methods or behaviour.
 */
package app.issues;

import androidx.fragment.app.Fragment;

public class CurrentIssuesFragment extends Fragment {
}
