/*
 * Shows punch records as RecyclerView rows with in and out date and time cells, plus a trailing
 * footer row that appends a blank punch when tapped. When the employee id is positive or the
 * editable flag is set, the footer appears and tapping a cell opens a date or time picker. The
 * picker's result is written into the bound PunchDetails, and then the row is rebound. Each cell's
 * tag carries the punch's raw in or out string, which the click handlers parse to seed the picker.
 * Inserts and removals act on the caller's list in place.
 */
package com.elrotra.hrinnova.views.adapters;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elrotra.hrinnova.R;
import com.elrotra.hrinnova.views.fragments.DateSelectionDialog;
import com.elrotra.hrinnova.views.fragments.TimeSelectionDialog;
import com.elrotra.model.entities.PunchDetails;

import java.util.Calendar;
import java.util.List;

import app.util.AppUtils;

public class PunchDetailsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The caller's list itself, not a copy; insertEmptyPunch and removePunch change it directly.
     */
    private List<PunchDetails> punches;
    private final Activity activity;
    /**
     * A positive value turns on editing and the footer, and is stamped on each punch added through
     * the footer.
     */
    private final int empId;
    private final boolean editable;
    /**
     * Parsed as a date only; it is the earliest day the date picker allows, and it is passed along
     * when a time is picked.
     */
    private final String selectedDate;
    /**
     * Each field holds the most recent dialog opened from any row and is replaced on every tap.
     */
    DateSelectionDialog dateDialog;
    TimeSelectionDialog timeDialog;

    /**
     * Editing here depends only on empId being positive, since editable is fixed to false.
     */
    public PunchDetailsAdapter(Activity activity, List<PunchDetails> punches, int empId, String selectedDate) {
        this.punches = punches;
        this.activity = activity;
        this.empId = empId;
        this.editable = false;
        this.selectedDate = selectedDate;
    }

    /**
     * With empId 0, editing depends only on editable, and punches added from the footer carry
     * employee id 0.
     */
    public PunchDetailsAdapter(Activity activity, List<PunchDetails> punches, boolean editable, String selectedDate) {
        this.punches = punches;
        this.activity = activity;
        this.empId = 0;
        this.editable = editable;
        this.selectedDate = selectedDate;
    }

    /**
     * Only called from the footer, whose position is punches.size(), so appending puts the new
     * punch exactly at the notified position and moves the footer down one. Empty in and out
     * strings make the row show the Date and Time placeholders.
     */
    private void insertEmptyPunch(int position) {
        PunchDetails p = new PunchDetails();
        p.setEmployeeInOutID(0);
        p.setDefault(false);
        p.setEmpId(empId);
        p.setInTime("");
        p.setOutTime("");
        punches.add(p);
        notifyItemRangeInserted(position,1);
    }

    private void setFrontColor(PunchDetailsAdapter.ViewHolder holder, int color) {
        holder.frontSep.setBackgroundColor(color);
    }

    /**
     * List.remove throws for an index outside the list, so position must name an existing punch
     * row, not the footer.
     */
    public void removePunch(int position) {
        punches.remove(position);
        notifyItemRangeRemoved(position,1);
        notifyItemChanged(position); // refresh the row that moved into the removed position
    }


    @Override
    public int getItemCount() {
        // With 3 punches and editing on this returns 4, and position 3 becomes the footer; with
        // editing off there is no footer row.
        return (empId > 0 || editable) ? (punches.size()+1) : punches.size();
    }

    /**
     * Positions before the footer get the default type 0, which onCreateViewHolder turns into a
     * punch row.
     */
    @Override
    public int getItemViewType(int position) {
        // the position after the last punch is the add-new footer
        if(position == punches.size())
            return 1;
        else
            return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        if(holder instanceof ViewHolder) {
            final ViewHolder viewHolder = (ViewHolder) holder;
            viewHolder.itemView.setTag(position);
            final PunchDetails punchDetails = punches.get(position);
            final boolean flag;
            // Default punches get a grey separator and are not flagged; any other punch, including
            // one added from the footer, gets a red separator and is flagged.
            if(punchDetails.isDefault()) {
                setFrontColor(viewHolder, Color.parseColor("#6C6C6C"));
                flag = false;
            }
            else {
                setFrontColor(viewHolder, Color.parseColor("#EF5350"));
                flag = true;
            }
            viewHolder.setFlagged(flag);

            // The raw in and out strings go into the tags so the click handlers can read the value
            // the cell currently shows.
            viewHolder.tvInDate.setTag(punchDetails.getInTime());
            viewHolder.tvInTime.setTag(punchDetails.getInTime());

            viewHolder.tvOutDate.setTag(punchDetails.getOutTime());
            viewHolder.tvOutTime.setTag(punchDetails.getOutTime());

            // getInTime must not be null here; an empty string means no in time and shows the
            // placeholder texts.
            if(!punchDetails.getInTime().isEmpty()) {
                viewHolder.tvInDate.setText(AppUtils.formatDateTimeToLongDate(punchDetails.getInTime()));
                viewHolder.tvInTime.setText(AppUtils.formatTimeOnly(punchDetails.getInTime()));
            } else {
                viewHolder.tvInDate.setText("Date");
                viewHolder.tvInTime.setText("Time");
            }

            if(!punchDetails.getOutTime().isEmpty()) {
                viewHolder.tvOutDate.setText(AppUtils.formatDateTimeToLongDate(punchDetails.getOutTime()));
                viewHolder.tvOutTime.setText(AppUtils.formatTimeOnly(punchDetails.getOutTime()));
            } else {
                viewHolder.tvOutDate.setText("Date");
                viewHolder.tvOutTime.setText("Time");
            }

            // The condition is fixed for the adapter, so either every punch row gets picker
            // listeners or none does.
            if(empId > 0 || editable) {
                viewHolder.tvInDate.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // When the tag does not parse to a calendar, the picker opens on the
                        // selected date instead.
                        Calendar inCal = AppUtils.parseDateTimeToCalendar((String) v.getTag());
                        Calendar selCal = AppUtils.parseDateToCalendar(selectedDate);
                        // max keeps the current time but takes the day after the selected date,
                        // so the picker spans the selected date and the next day.
                        Calendar max = Calendar.getInstance();
                        max.set(selCal.get(Calendar.YEAR), selCal.get(Calendar.MONTH), selCal.get(Calendar.DAY_OF_MONTH));
                        // Adding to DAY_OF_YEAR rolls over month and year ends, so day 31 of a
                        // 31-day month gives a maximum of day 1 of the next month.
                        max.add(Calendar.DAY_OF_YEAR, 1);
                        dateDialog = DateSelectionDialog.newInstance((inCal == null) ? selCal : inCal);
                        dateDialog.setMinDate(selCal);
                        dateDialog.setListener(new DateSelectionDialog.DateSelectedListener() {
                            @Override
                            public void onDateSelected(int date, int month, int year) {
                                // The listener delivers day, month, year, but setInDate takes the
                                // year first, so the order is swapped here; the position is read
                                // at selection time because the row may have moved since binding.
                                punchDetails.setInDate(year, month,date);
                                notifyItemChanged(viewHolder.getAdapterPosition());
                            }
                        });
                        dateDialog.setMinDate(selCal);
                        dateDialog.setMaxDate(max);
                        // The activity given to the constructor must be an AppCompatActivity, or
                        // this cast throws ClassCastException.
                        dateDialog.show(((AppCompatActivity)activity).getSupportFragmentManager(), DateSelectionDialog.class.getSimpleName());
                    }
                });
                viewHolder.tvOutDate.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Calendar outCal = AppUtils.parseDateTimeToCalendar((String) v.getTag());
                        Calendar selCal = AppUtils.parseDateToCalendar(selectedDate);
                        Calendar max = Calendar.getInstance();
                        max.set(selCal.get(Calendar.YEAR), selCal.get(Calendar.MONTH), selCal.get(Calendar.DAY_OF_MONTH));
                        max.add(Calendar.DAY_OF_YEAR, 1);
                        dateDialog = DateSelectionDialog.newInstance((outCal == null) ? selCal : outCal);
                        dateDialog.setMinDate(selCal);
                        dateDialog.setListener(new DateSelectionDialog.DateSelectedListener() {
                            @Override
                            public void onDateSelected(int date, int month, int year) {
                                punchDetails.setOutDate(year, month,date);
                                notifyItemChanged(viewHolder.getAdapterPosition());
                            }
                        });
                        dateDialog.setMinDate(selCal);
                        dateDialog.setMaxDate(max);
                        dateDialog.show(((AppCompatActivity)activity).getSupportFragmentManager(), DateSelectionDialog.class.getSimpleName());
                    }
                });

                viewHolder.tvInTime.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Calendar inCal = AppUtils.parseDateTimeToCalendar((String) v.getTag());
                        if(inCal != null)
                            timeDialog = TimeSelectionDialog.newInstance(inCal.get(Calendar.HOUR_OF_DAY), inCal.get(Calendar.MINUTE), true);
                        else
                            timeDialog = TimeSelectionDialog.newInstance(0,0, true);
                        timeDialog.setListener(new TimeSelectionDialog.TimeSelectedListener() {
                            @Override
                            public void onTimeSelected(int hr, int mn) {
                                // Writes into the punch captured at bind time, then rebinds the
                                // row so its text and tag show the new time.
                                punchDetails.setInHourMinute(hr,mn, selectedDate);
                                notifyItemChanged(viewHolder.getAdapterPosition());
                            }
                        });

                        timeDialog.show(((AppCompatActivity)activity).getSupportFragmentManager(), TimeSelectionDialog.class.getSimpleName());
                    }
                });

                viewHolder.tvOutTime.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Calendar outCal = AppUtils.parseDateTimeToCalendar((String) v.getTag());
                        if(outCal != null)
                            timeDialog = TimeSelectionDialog.newInstance(outCal.get(Calendar.HOUR_OF_DAY), outCal.get(Calendar.MINUTE), true);
                        else
                            timeDialog = TimeSelectionDialog.newInstance(0,0, true);
                        timeDialog.setListener(new TimeSelectionDialog.TimeSelectedListener() {
                            @Override
                            public void onTimeSelected(int hr, int mn) {
                                punchDetails.setOutHourMinute(hr,mn, selectedDate);
                                notifyItemChanged(viewHolder.getAdapterPosition());
                            }
                        });

                        timeDialog.show(((AppCompatActivity)activity).getSupportFragmentManager(), TimeSelectionDialog.class.getSimpleName());
                    }
                });
            }
        } else if(holder instanceof FooterViewHolder) {
            // The footer needs no per-position setup; its click handler was attached once when the
            // holder was created.
            FooterViewHolder footerViewHolder = (FooterViewHolder) holder;
            footerViewHolder.itemView.setTag(position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if(viewType == 1)
            return new FooterViewHolder(LayoutInflater.from(activity).inflate(R.layout.adapter_punch_detail_footer, parent, false));
        else
            return new ViewHolder(LayoutInflater.from(activity).inflate(R.layout.adapter_punch_detail_item, parent, false));
    }


    /**
     * frontView and revealRightView are found by tag rather than by id, and stay null when the
     * layout has no view with that tag.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public boolean flagged;
        public View frontView;
        public View revealRightView;

        @BindView(R.id.frontSep)
        View frontSep;
        @BindView(R.id.inLabel)
        TextView inLabel;
        @BindView(R.id.outLabel)
        TextView outLabel;
        @BindView(R.id.tvInDate)
        TextView tvInDate;
        @BindView(R.id.tvInTime)
        TextView tvInTime;
        @BindView(R.id.tvOutDate)
        TextView tvOutDate;
        @BindView(R.id.tvOutTime)
        TextView tvOutTime;

        public ViewHolder(View v) {
            super(v);
            // Must run before any bound field is used; it fills the annotated views through the
            // generated ViewBinding class.
            ButterKnife.bind(this, v);
            frontView = v.findViewWithTag("front");
            revealRightView = v.findViewWithTag("reveal-right");
        }

        /**
         * Set on every bind, so a recycled holder never keeps the flag of the punch it showed
         * before.
         */
        public void setFlagged(boolean bool) {
            flagged = bool;
        }
    }

    public class FooterViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.addNew)
        TextView addNew;

        public FooterViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at tap time, when it is the index just past the last
                    // punch.
                    insertEmptyPunch(getAdapterPosition());
                }
            });
        }
    }
}
