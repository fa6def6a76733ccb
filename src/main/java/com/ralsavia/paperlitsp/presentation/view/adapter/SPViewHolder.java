/*
 * A RecyclerView view holder that only hands its item view to the base class.
 */
package com.ralsavia.paperlitsp.presentation.view.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SPViewHolder extends RecyclerView.ViewHolder {
    public SPViewHolder(View itemView) {
        super(itemView);
    }
}
