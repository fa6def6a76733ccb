/*
 * A Fragment subclass that adds no fields, methods or behaviour.
 */
package app.menu;

import androidx.fragment.app.Fragment;

public class AboutUsFragment extends Fragment {
}
