/*
 * Builds a white, clickable frame and hosts the archive list in it as a child fragment. When the
 * host is PPNativeHomeActivity, the list gets that activity's publication ids and newsstand type.
 * Resume and pause send a local broadcast carrying a boolean, so listeners can tell whether the
 * archive is in front. Menu clicks from the host are passed on here and reach the hosted list only
 * for the archive options item.
 */
package com.ralsavia.paperlitsp.presentation.view.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.ralsavia.paperlitsp.presentation.view.activity.PPNativeHomeActivity;

import java.util.ArrayList;
import java.util.List;

import app.archive.BookmarksFragment;
import it.hearst.cosmopolitan.R;

/**
 * The archive over the home: the stored issues of the home's publications. While it is in front its
 * list is active ("ArchiveFragment.activateAction"); the archive options item toggles its edit mode.
 */
public class ArchiveFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The frame itself is the child fragment's container, so it needs this id before the
        // transaction in onViewCreated adds the list under it.
        FrameLayout root = new FrameLayout(requireContext());
        root.setId(R.id.archive_fragment_container);
        root.setBackgroundColor(Color.WHITE);
        // A clickable view consumes touches, so taps on the archive's empty area do not fall
        // through to the views beneath it.
        root.setClickable(true);
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // After a recreation the child fragment manager restores the list itself, so a list is
        // added only when none is there yet, and no duplicate is stacked.
        if (getChildFragmentManager().findFragmentById(R.id.archive_fragment_container) == null) {
            List<String> ids = new ArrayList<>();
            int template = 0;
            // With any other host, the list is built with an empty id list and template 0.
            if (getActivity() instanceof PPNativeHomeActivity) {
                PPNativeHomeActivity home = (PPNativeHomeActivity) getActivity();
                // A null id list from the home leaves the list empty rather than failing in
                // addAll.
                if (home.getPublicationsIds() != null) {
                    ids.addAll(home.getPublicationsIds());
                }
                template = home.getNewsstandType();
            }
            getChildFragmentManager().beginTransaction()
                    .add(R.id.archive_fragment_container, BookmarksFragment.newInstance(requireContext(), ids, template)).commit();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Called after super.onResume so the flag goes out once the fragment has come to the
        // front.
        activate(true);
    }

    @Override
    public void onPause() {
        // Called before super.onPause, so listeners hear of the deactivation before the fragment
        // finishes pausing.
        activate(false);
        super.onPause();
    }

    public boolean onMenuItemClick(MenuItem item) {
        Fragment list = getChildFragmentManager().findFragmentById(R.id.archive_fragment_container);
        // Returns true only for the archive options item while the hosted fragment is a
        // BookmarksFragment. Any other item, or no list yet, returns false so the caller can
        // handle the click.
        if (item.getItemId() == R.id.archive_options && list instanceof BookmarksFragment) {
            ((BookmarksFragment) list).toggleEditMode();
            return true;
        }
        return false;
    }

    /**
     * Resume and pause send the same action and extra key, with true and false respectively;
     * receivers must read the boolean extra to tell them apart.
     */
    private void activate(boolean active) {
        LocalBroadcastManager.getInstance(requireContext())
                .sendBroadcast(new Intent("ArchiveFragment.activateAction").putExtra("ArchiveFragment.activate", active));
    }
}
