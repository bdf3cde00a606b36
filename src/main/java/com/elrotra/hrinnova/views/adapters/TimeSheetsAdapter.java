/*
 * Displays a list of AttendanceMenuItem rows whose view type comes from each item's getType. Type
 * 2 is a date row, type 3 a detail row and type 5 an empty-day row, and the date and empty-day
 * rows share the attendance_date_item layout. onBindViewHolder picks its branch by the holder's
 * class, not by the type number. Date rows show a two-digit count with a title, and empty-day rows
 * show a spanned title. Both colour their whole row with the item's badge value. Detail rows are
 * left exactly as inflated.
 */
package com.elrotra.hrinnova.views.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elrotra.hrinnova.R;

import attendance.menu.AttendanceMenuItem;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.List;

public class TimeSheetsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    private final List<AttendanceMenuItem> items;
    private int selectedPosition = -1;
    private int expandedPosition = -1;
    private RecyclerView recyclerView;
    private boolean stableIds = false;


    public TimeSheetsAdapter(Context context, List<AttendanceMenuItem> items, RecyclerView recyclerView) {
        this.context = context;
        this.items = items;
        this.recyclerView = recyclerView;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The returned value must be 2, 3 or 5, because onCreateViewHolder builds holders only for
        // those.
        return items.get(position).getType();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        if (holder instanceof DateViewHolder) {
            final DateViewHolder dateViewHolder = (DateViewHolder) holder;
            final AttendanceMenuItem current = items.get(position);
            // DecimalFormat("00") pads the count to at least two digits. For example, 7 shows as
            // "07", while 12 stays "12".
            NumberFormat formatter = new DecimalFormat("00");
            dateViewHolder.date.setText(formatter.format(current.getCount()));
            // Each visual property is set again on every bind because holders are recycled.
            // Without this, a holder reused from another date could keep that date's visibility,
            // colours or tag children.
            dateViewHolder.date.setBackgroundColor(Color.TRANSPARENT);
            dateViewHolder.day.setVisibility(View.VISIBLE);
            dateViewHolder.day.setText(current.getTitle());
            // alphaView may be null, since its binding uses findViewById rather than the required
            // lookup.
            if (dateViewHolder.alphaView != null)
                dateViewHolder.alphaView.setVisibility(View.GONE);
            dateViewHolder.date.setTextColor(Color.WHITE);
            dateViewHolder.day.setTextColor(Color.WHITE);
            // getBadge is used directly as a colour int for the row background.
            dateViewHolder.itemView.setBackgroundColor(current.getBadge());
            dateViewHolder.llTag.setVisibility(View.GONE);
            // removeAllViewsInLayout drops the tag children without asking for a new layout pass.
            // The container has just been hidden in any case.
            dateViewHolder.llTag.removeAllViewsInLayout();
        } else if (holder instanceof DetailViewHolder) {

        } else if (holder instanceof EmptyViewHolder) {
            EmptyViewHolder emptyViewHolder = (EmptyViewHolder) holder;
            emptyViewHolder.date.setText(items.get(position).getSpannedTitle());
            emptyViewHolder.itemView.setBackgroundColor(items.get(position).getBadge());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // For any type other than 2, 3 or 5, the switch falls through to return null. RecyclerView
        // needs a holder, so getType has to stay within these three values.
        switch (viewType) {
            case 2: {
                View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.attendance_date_item, parent, false);
                return new DateViewHolder(itemView);
            }
            case 3:
                View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.attendance_date_detail_item, parent, false);
                return new DetailViewHolder(itemView);
            case 5:
                View emptyView = LayoutInflater.from(parent.getContext()).inflate(R.layout.attendance_date_item, parent, false);
                return new EmptyViewHolder(emptyView);
        }
        return null;
    }

    @Override
    public void setHasStableIds(boolean hasStableIds) {
        super.setHasStableIds(true);
    }

    class DateViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.date)
        TextView date;
        @BindView(R.id.day)
        TextView day;
        @BindView(R.id.llTag)
        ViewGroup llTag;
        @BindView(R.id.alphaView)
        View alphaView;

        DateViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Has no view fields, and onBindViewHolder sets nothing on it.
     */
    class DetailViewHolder extends RecyclerView.ViewHolder {
        DetailViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    class EmptyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.date)
        TextView date;

        EmptyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
