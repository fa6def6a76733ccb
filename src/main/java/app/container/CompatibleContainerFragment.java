/*
 * An AndroidX Fragment subclass that adds no members of its own.
 */
package app.container;

import androidx.fragment.app.Fragment;

public class CompatibleContainerFragment extends Fragment {
}
