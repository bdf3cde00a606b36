/*
 * Lists work events by name and reports a tapped event to a BSDFEvents.EventSelectionListener. The
 * click listener is attached once per holder, in its constructor. It reads the holder's current
 * adapter position at tap time, so it stays right after items move without a rebind. A tap does
 * nothing when no listener was given or the holder has no position.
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
import com.elrotra.hrinnova.views.fragments.BSDFEvents;
import com.elrotra.model.entities.WorkEvent;

import java.util.ArrayList;
import java.util.List;

public class TimesheetEventAdapter extends RecyclerView.Adapter<TimesheetEventAdapter.ViewHolder>  {

    private final Context context;
    private final BSDFEvents.EventSelectionListener listener;
    /**
     * The empty-list initializer is always replaced by the list passed to the constructor.
     */
    private List<WorkEvent> events = new ArrayList<>();

    public TimesheetEventAdapter(Context context, List<WorkEvent> events, BSDFEvents.EventSelectionListener listener) {
        this.context = context;
        this.events = events;
        this.listener = listener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.tvProjectName)
        TextView tvProjectName;

        public ViewHolder(final View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition returns NO_POSITION while the holder is being removed or
                    // an update is still pending. Using that value as an index into events would
                    // throw.
                    if(listener != null && getAdapterPosition() != RecyclerView.NO_POSITION){
                        listener.onEventSelected(events.get(getAdapterPosition()));
                    }
                }
            });
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.timesheet_selection_item_1, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(TimesheetEventAdapter.ViewHolder holder, int position) {
        holder.tvProjectName.setText(events.get(position).getWorkEventName());
    }

    @Override
    public int getItemCount() {
        return events.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Defers to the base adapter, which returns 0, so every row shares a single view type and
        // layout.
        return super.getItemViewType(position);
    }


}
