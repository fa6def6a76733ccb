/*
 * Declares no members, so it behaves exactly as a bare androidx Fragment.
 */
package com.ralsavia.paperlitsp.presentation.view.fragment.menuaccount;

import androidx.fragment.app.Fragment;

public class MenuAccountFragment extends Fragment {
}
