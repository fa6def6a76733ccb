package com.ralsavia.paperlitsp.presentation.view.fragment;

import app.archive.TabbedFragment;

/** A home tab that never shows the newsstand banner. */
public abstract class ExcludedTabFragment extends TabbedFragment {
}
