/*
 * Declares an abstract RecyclerView adapter over plain ViewHolders, adding no members.
 */
package com.ralsavia.paperlitsp.presentation.view.adapter;

import androidx.recyclerview.widget.RecyclerView;

public abstract class SPAppListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
}
