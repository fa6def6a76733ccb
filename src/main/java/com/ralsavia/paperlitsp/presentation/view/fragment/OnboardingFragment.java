/*
 * Declares no members, so it behaves exactly as a bare androidx Fragment.
 */
package com.ralsavia.paperlitsp.presentation.view.fragment;

import androidx.fragment.app.Fragment;

public class OnboardingFragment extends Fragment {
}
