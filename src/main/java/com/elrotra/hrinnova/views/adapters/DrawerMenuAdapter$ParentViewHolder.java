/*
 * Bare RecyclerView holder for the drawer menu's parent rows. It keeps only the item view passed
 * to its protected constructor.
 */
package com.elrotra.hrinnova.views.adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class DrawerMenuAdapter$ParentViewHolder extends RecyclerView.ViewHolder {

    protected DrawerMenuAdapter$ParentViewHolder(View itemView) {
        super(itemView);
    }

}
