/*
 * A fragment with eight public dependency fields, no injection annotations and no lifecycle
 * methods, so code outside it must assign every field before anything reads them.
 */
package com.ralsavia.paperlitsp.presentation.view.fragment;

import androidx.fragment.app.Fragment;

import app.config3.AppConfiguration;
import app.config3.ItemBinder;
import app.presentation.Tracker;
import app.presentation2.IssueLayoutHelper;
import com.ralsavia.reader.util.Preferences;
import helpers.SettingsHelper;
import settings.SettingsStore;
import storage.Repository;

/**
 * The user's issues; MyIssuesInjector fills its dependencies.
 */
public class MyIssuesFragment extends Fragment {
    public AppConfiguration configuration;
    public Preferences preferences;
    public ItemBinder itemBinder;
    public Tracker tracker;
    public Repository repository;
    public SettingsStore settingsStore;
    public SettingsHelper settingsHelper;
    public IssueLayoutHelper layoutHelper;
}
