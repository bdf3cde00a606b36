/*
 * Lists milestone names in a RecyclerView and reports the tapped MilestoneEntry to a selection
 * listener. onCreateViewHolder inflates the shared selection row layout, each ViewHolder binds its
 * TextView and installs its own click handler, and onBindViewHolder copies the entry's name into
 * it. Binding and clicks both index the same milestones list, so changes to that list must be
 * reported to the adapter.
 */
package com.elrotra.hrinnova.views.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elrotra.hrinnova.R;
import com.elrotra.hrinnova.views.fragments.BSDFMilestone;
import com.elrotra.model.entities.MilestoneEntry;

import java.util.List;

public class TimesheetMilestoneAdapter extends RecyclerView.Adapter<TimesheetMilestoneAdapter.ViewHolder> {

    private final Context context;
    private final BSDFMilestone.OnMilestoneSelectedListener listener;
    /**
     * Stored as the caller's reference, not copied; its size is the item count, so a null list
     * makes getItemCount throw.
     */
    private List<MilestoneEntry> milestones;

    public TimesheetMilestoneAdapter(Context context, List<MilestoneEntry> milestones, BSDFMilestone.OnMilestoneSelectedListener listener) {
        this.context = context;
        this.milestones = milestones;
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(ViewHolder myViewHolder, int i) {
        MilestoneEntry milestoneEntry = milestones.get(i);
        myViewHolder.tvProjectName.setText(milestoneEntry.getMilestoneName());

    }

    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is passed
        // only so the layout params resolve against it.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.timesheet_selection_item_1, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return milestones.size();
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvProjectName)
        TextView tvProjectName;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition is NO_POSITION while a row is being removed or before
                    // layout, so this check keeps the list from being indexed with -1; with a null
                    // listener taps do nothing.
                    if (listener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                        listener.onMilestoneSelected(milestones.get(getAdapterPosition()));
                    }
                }
            });
        }
    }

}
