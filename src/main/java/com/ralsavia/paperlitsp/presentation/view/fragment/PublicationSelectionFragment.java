/*
 * Builds a plain white list of the configured publication ids in code, with no layout resource. A
 * tap turns the id at that row into a PublicationModel. select() then saves it on the hosting home
 * activity, broadcasts it locally and pops the back stack. The injected configuration must be set
 * in onCreate before onCreateView reads it.
 */
package com.ralsavia.paperlitsp.presentation.view.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.ralsavia.paperlitsp.model.PublicationModel;
import com.ralsavia.paperlitsp.presentation.view.activity.PPNativeHomeActivity;

import java.util.List;

import javax.inject.Inject;

import app.config3.AppConfiguration;
import app.support.AppInjector;

/**
 * The publication picker over the home: the configured publications, one a row. The one picked is saved as
 * the home's publication and handed to the home ("PublicationSelectionFragment.publicationSelectedAction",
 * extra "publicationModel"); then the picker closes.
 */
public class PublicationSelectionFragment extends Fragment {
    @Inject
    public AppConfiguration configuration;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to run here, before onCreateView, which reads configuration; until then
        // the field is null.
        AppInjector.injectPublicationSelection(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        List<String> ids = configuration.getPublicationIds();
        ListView list = new ListView(requireContext());
        list.setBackgroundColor(Color.WHITE);
        list.setAdapter(new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_1, ids));
        // position indexes the same ids list the adapter shows, so a tap on the third row builds
        // the model from ids.get(2).
        list.setOnItemClickListener((parent, view, position, id) -> select(new PublicationModel(ids.get(position))));
        return list;
    }

    private void select(PublicationModel model) {
        // The cast assumes the home activity hosts the picker; any other host activity throws
        // ClassCastException here.
        PPNativeHomeActivity home = (PPNativeHomeActivity) requireActivity();
        home.savePublication(model);
        LocalBroadcastManager.getInstance(home).sendBroadcast(
                new Intent("PublicationSelectionFragment.publicationSelectedAction").putExtra("publicationModel", model));
        // Closes the picker by popping the parent manager's back stack, so the picker is expected
        // to be its top entry.
        getParentFragmentManager().popBackStack();
    }
}
