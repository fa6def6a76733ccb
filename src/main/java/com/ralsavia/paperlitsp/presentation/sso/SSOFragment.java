/*
 * Declares a Fragment subclass that adds nothing to androidx Fragment.
 */
package com.ralsavia.paperlitsp.presentation.sso;

import androidx.fragment.app.Fragment;

public class SSOFragment extends Fragment {
}
