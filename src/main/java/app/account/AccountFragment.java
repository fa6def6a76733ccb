/*
 * An AndroidX Fragment subclass with no members, so it keeps Fragment's default behaviour.
 */
package app.account;

import androidx.fragment.app.Fragment;

public class AccountFragment extends Fragment {
}
