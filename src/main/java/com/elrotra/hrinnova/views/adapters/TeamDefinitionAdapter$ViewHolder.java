/*
 * Holder type with no fields; its only constructor passes a null item view.
 */
package com.elrotra.hrinnova.views.adapters;

import androidx.recyclerview.widget.RecyclerView;

class TeamDefinitionAdapter$ViewHolder extends RecyclerView.ViewHolder {
    protected TeamDefinitionAdapter$ViewHolder() {
        super(null);
    }
}
