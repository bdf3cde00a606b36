/*
 * Lists timesheet entries with swipe-to-dismiss and undo. dismissItem takes an entry out of the
 * list and pushes it, with its index, onto two parallel stacks, removedEntries and
 * removedPositions. restoreItem pops both stacks and puts the entry back at its old index, so
 * undos run in the reverse order of the dismissals. Tapping a row whose front view sits at x 0
 * opens a TimesheetDetailDialog. The hours text is coloured by the entry's approval state.
 */
package com.elrotra.hrinnova.views.adapters;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elrotra.hrinnova.R;
import com.elrotra.hrinnova.views.fragments.TimesheetDetailDialog;
import com.elrotra.model.entities.TimesheetEntry;

import java.util.ArrayList;
import java.util.List;

public class TimesheetEntryAdapter extends RecyclerView.Adapter<TimesheetEntryAdapter.TimesheetEntryHolder> {
    private final Context context;
    private final List<TimesheetEntry> entries;
    /**
     * The position restoreItem reinserts at: each dismissal's position is kept in removedPositions,
     * and the last one is taken back with its entry.
     */
    private int removedPosition;

    /**
     * Kept in step with removedPositions: the entry at index i was taken from
     * removedPositions.get(i). The list is public, so any outside change must keep that pairing
     * intact.
     */
    public List<TimesheetEntry> removedEntries =new ArrayList<>();
    private final List<Integer> removedPositions = new ArrayList<>();


    public TimesheetEntryAdapter(Context context, List<TimesheetEntry> entries){
        this.context = context;
        this.entries = entries;
    }

    @Override
    public TimesheetEntryHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TimesheetEntryHolder(LayoutInflater.from(context).inflate(R.layout.timesheet_entry_item, parent, false));
    }

    @Override
    public void onBindViewHolder(final TimesheetEntryHolder holder, final int position) {
        // The divider is hidden only on the row that is last at bind time.
        if(position == entries.size() - 1){
            holder.divider.setVisibility(View.GONE);
        }else{
            holder.divider.setVisibility(View.VISIBLE);
        }

        final TimesheetEntry entry = entries.get(position);
        // The entry is stored as the row's tag, so code that holds only the row view can get its
        // entry back.
        holder.itemView.setTag(entry);
        holder.mTimesheetHours.setText(entry.getWorkHours());
        holder.mTimesheetProject.setText(entry.getProjectName());
        Log.d("@@@@@",String.valueOf(entry.isDelete()));
        // The holder flags mirror entry.isDelete and entry.isEdit and are refreshed on every bind.
        holder.setSwiping(entry.isDelete());
        holder.setExpanded(entry.isEdit());
        // A value of 1 gives colorAccepted and 2 gives colorRejected. Any other value, including
        // 0, gives colorPending.
        if(entry.getIsTimesheetApproved()==1){
            holder.mTimesheetHours.setTextColor(ContextCompat.getColor(holder.mTimesheetHours.getContext(),R.color.colorAccepted));
        } else if(entry.getIsTimesheetApproved()==2){
            holder.mTimesheetHours.setTextColor(ContextCompat.getColor(holder.mTimesheetHours.getContext(),R.color.colorRejected));
        } else{
            holder.mTimesheetHours.setTextColor(ContextCompat.getColor(holder.mTimesheetHours.getContext(),R.color.colorPending));
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only open the details when the row is not swiped aside
                if(holder.frontView.getX() == 0){
                    // The cast requires context to be an AppCompatActivity. With any other
                    // Context, a tap throws ClassCastException.
                    TimesheetDetailDialog.newInstance(entry).show(((AppCompatActivity) context).getSupportFragmentManager(), TimesheetDetailDialog.class.getSimpleName());
                }
            }
        });
    }

    /**
     * Worked example: from [A,B,C,D], dismissing 2 and then 0 leaves [B,D] and stacks positions
     * [2,0] with entries [C,A]. The first restoreItem puts A back at 0, and the second puts C back
     * at 2, giving [A,B,C,D] again.
     */
    public void dismissItem(int position) {
        removedPosition = position;
        removedEntries.add(entries.remove(removedPosition));
        removedPositions.add(removedPosition);
        // When the removal empties the list, the whole list is refreshed instead of one removed
        // item.
        if (entries.size() == 0) {
            notifyDataSetChanged();
        } else {
            notifyItemRangeRemoved(removedPosition, 1);
        }
    }


    public void restoreItem() {
        // If nothing has been dismissed, remove(-1) throws IndexOutOfBoundsException. The saved
        // index must also still be no greater than entries.size(), otherwise add fails.
        removedPosition = removedPositions.remove(removedPositions.size() - 1);
        entries.add(removedPosition, removedEntries.remove(removedEntries.size() - 1));
        // A size of 1 means the list was empty before this restore, which matches the full refresh
        // in dismissItem.
        if (entries.size() == 1) {
            notifyDataSetChanged();
        } else
            notifyItemInserted(removedPosition);

    }


    @Override
    public int getItemCount() {
        return entries.size();
    }

    public class TimesheetEntryHolder extends RecyclerView.ViewHolder {

        public View frontView;
        public View revealLeftView;

        public View revealRightView;
        public boolean swiping;
        public boolean expanded;
        @BindView(R.id.timesheetHours)
        TextView mTimesheetHours;
        @BindView(R.id.timesheetProject)
        TextView mTimesheetProject;
        @BindView(R.id.divider)
        View divider;

        public TimesheetEntryHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
            // The swipe views are found by tag, not id, so the layout must carry the tags "front",
            // "reveal-left" and "reveal-right". findViewWithTag returns null if a tag is absent,
            // and a null frontView makes the row click throw.
            frontView = itemView.findViewWithTag("front");
            revealLeftView = itemView.findViewWithTag("reveal-left");
            revealRightView = itemView.findViewWithTag("reveal-right");
        }

        public void setSwiping(boolean swiping) {
            this.swiping = swiping;
        }

        public void setExpanded(boolean expanded) {
            this.expanded = expanded;
        }
    }
}
