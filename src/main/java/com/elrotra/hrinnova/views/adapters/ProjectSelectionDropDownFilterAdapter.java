/*
 * Shows PaymentFrequencyTypeListModel entries as selectable rows and reports taps through
 * BSDFProjectSelectionDropDown.OnProjectSelectedListener. Selection state lives in each item's
 * isSelected flag, and binding only reads it to swap the text and background colours. The adapter
 * never changes that flag itself, so the highlight moves only after something updates the items
 * and the rows are rebound.
 */
package com.elrotra.hrinnova.views.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elrotra.hrinnova.R;
import com.elrotra.hrinnova.views.fragments.BSDFProjectSelectionDropDown;
import com.elrotra.model.entities.expenseDropDownModel.PaymentFrequencyTypeListModel;

import java.util.List;

public class ProjectSelectionDropDownFilterAdapter extends RecyclerView.Adapter<ProjectSelectionDropDownFilterAdapter.ViewHolder> {

    private final Context context;
    /**
     * Kept by reference, so the listener receives the same objects the caller holds.
     */
    private List<PaymentFrequencyTypeListModel> items;
    private final BSDFProjectSelectionDropDown.OnProjectSelectedListener listener;


    public ProjectSelectionDropDownFilterAdapter(Context context, List<PaymentFrequencyTypeListModel> items, BSDFProjectSelectionDropDown.OnProjectSelectedListener listener) {
        this.context = context;
        this.listener = listener;
        this.items = items;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        PaymentFrequencyTypeListModel project = items.get(position);
        holder.tvProjectName.setText(project.getName());

        boolean isSelected = project.getIsSelected();

        // A selected row gets white text on an accent background, and an unselected row gets the
        // reverse.
        holder.tvProjectName.setTextColor(isSelected ? ContextCompat.getColor(context, R.color.white) : ContextCompat.getColor(context, R.color.accent));
        holder.rlParent.setBackgroundColor(isSelected ? ContextCompat.getColor(context, R.color.accent) : ContextCompat.getColor(context, R.color.white));
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the parent's context rather than the stored one.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.timesheet_selection_item_1, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Always the default type, so every row shares one layout.
        return super.getItemViewType(position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvProjectName)
        TextView tvProjectName;

        @BindView(R.id.rlParent)
        RelativeLayout rlParent;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // The listener is attached once per holder and looks up the current adapter position
            // on each tap, so it stays correct after the holder is rebound to another item.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // NO_POSITION means the row is no longer tied to an item, for example just
                    // after a removal. In that case a tap does nothing, and it also does nothing
                    // when no listener was given.
                    if (listener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                        listener.onProjectSelected(getAdapterPosition(), items.get(getAdapterPosition()));
                    }
                }
            });


        }
    }

}
