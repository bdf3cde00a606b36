/*
 * Drives a RecyclerView calendar of attendance days whose rows come from a caller's list of
 * AttendanceMenuItem, with each item's type choosing one of six row layouts. Date cells show the
 * day number, badge colors and abbreviated tags built from the day's info and requests. Tapping a
 * cell inserts a detail row into that same list, either right after the cell or after the end of
 * its week row, and tapping it again or tapping another cell removes that row. detailPosition,
 * expandedPosition, selectedHolder and animating carry the open row's state between taps.
 * setHolidays must be called before any day with info or requests tags is bound.
 */
package com.elrotra.hrinnova.views.adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elrotra.hrinnova.R;
import com.elrotra.hrinnova.views.activities.ApplyLeave1Activity;
import com.elrotra.hrinnova.views.activities.ApplyMissPunch1Activity;
import com.elrotra.hrinnova.views.activities.ApplyOD1Activity;
import com.elrotra.hrinnova.views.activities.ApplyTour1Activity;
import com.elrotra.hrinnova.views.activities.ApplyWFH1Activity;
import com.elrotra.hrinnova.views.activities.ApplyWOH1Activity;
import com.elrotra.hrinnova.views.fragments.AttendanceDetailDialog;
import com.elrotra.hrinnova.views.widgets.CustomTextView;
import com.elrotra.model.entities.AttendanceDay;
import com.elrotra.model.entities.HolidayItem;

import attendance.menu.AttendanceMenuItem;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.List;

import app.util.AppPaths;
import app.util.AppUtils;

public class AttendanceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    /**
     * Shared with the caller and changed in place: taps insert and remove detail rows here, so
     * indices after an open detail row are shifted by one.
     */
    private final List<AttendanceMenuItem> items;
    private final Context context;
    /**
     * Used only to scroll to a newly inserted detail row.
     */
    private RecyclerView recyclerView;
    /**
     * Keys are holiday names, and date-cell tags equal to a key are left out. The map is null
     * until setHolidays is called.
     */
    private HashMap<String, HolidayItem> holidays;
    /**
     * Holder of the cell whose detail row is open. Its tags and highlight are restored on close
     * only if it still shows the same position.
     */
    private DateViewHolder selectedHolder;
    /**
     * 0 makes info tags in the detail row open the matching apply screen; any other value leaves
     * them without a click listener.
     */
    private final int mode;

    /**
     * List index of the inserted detail row, or NO_POSITION when none is open.
     */
    private int detailPosition = RecyclerView.NO_POSITION;
    /**
     * Value taken from the tapped item's getPosition() and later used directly as a list index to
     * find that item again.
     */
    private int expandedPosition = RecyclerView.NO_POSITION;
    /**
     * Raised by a tap and lowered once that tap's detail row is inserted or removed, so taps in
     * between are ignored. Each handler lowers it with animating = !animating, which relies on it
     * being true at that point.
     */
    private boolean animating = false;

    /**
     * Stores the given map as is. Cells already bound are not refreshed, so the change shows only
     * on later binds.
     */
    public void setHolidays(HashMap<String, HolidayItem> map) {
        this.holidays = map;
    }

    /**
     * Maps each item type to a layout and holder; any type outside 1 to 6 returns null. Type 5
     * reuses the date layout but gets an EmptyViewHolder, so it receives the plain empty binding.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        switch (viewType) {
            case 1:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.attendance_top_item, parent, (boolean) false);
                // Types 1 and 2 share DateViewHolder but inflate different layouts.
                // onBindViewHolder picks its branch by whether the inflated layout provided
                // dayFull.
                return new DateViewHolder(view);
            case 2:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.attendance_date_item, parent, (boolean) false);
                return new DateViewHolder(view);
            case 3:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.attendance_date_detail_item, parent, (boolean) false);
                return new DetailViewHolder(view);
            case 4:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.attendance_month_item, parent, (boolean) false);
                return new MonthViewHolder(view);
            case 5:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.attendance_date_item, parent, (boolean) false);
                return new EmptyViewHolder(view);
            case 6:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.attendance_loader_item, parent, (boolean) false);
                return new LoaderViewHolder(view);
            default:
                return null;
        }
    }


    /**
     * Dispatches on the holder's class rather than the view type. Each branch resets what it sets,
     * because holders are recycled across positions.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof DateViewHolder) {
            final DateViewHolder dateViewHolder = (DateViewHolder) holder;
            final AttendanceMenuItem item = items.get(position);

            // Pads the day count to two digits, e.g. 5 becomes "05".
            DecimalFormat formatter = new DecimalFormat("00");
            dateViewHolder.date.setText(formatter.format(item.getCount()));

            // Clears the rounded white highlight a tapped date may have left on this recycled
            // holder. alphaView is also hidden until the day status decides again.
            dateViewHolder.date.setBackgroundColor(Color.TRANSPARENT);
            dateViewHolder.day.setVisibility(View.VISIBLE);
            dateViewHolder.day.setText(item.getTitle());
            if (dateViewHolder.alphaView != null)
                dateViewHolder.alphaView.setVisibility(View.GONE);
            // With dayFull present the cell uses accent and gray text on white; without it, the
            // else branch uses white text on the badge color.
            if (dateViewHolder.dayFull != null) {

                // This branch expects monthSeparation whenever dayFull exists. Only selected items
                // show their detail text there.
                if (item.selected) {
                    dateViewHolder.monthSeparation.setVisibility(View.VISIBLE);
                    dateViewHolder.monthSeparation.setText(item.getDetailText());
                } else {
                    dateViewHolder.monthSeparation.setVisibility(View.GONE);
                }
                dateViewHolder.date.setTextColor(Color.parseColor("#F75540"));
                dateViewHolder.day.setTextColor(context.getResources().getColor(R.color.gray));
                dateViewHolder.dayFull.setTextColor(context.getResources().getColor(R.color.gray_dark));
                dateViewHolder.itemView.setBackgroundColor(Color.WHITE);
                dateViewHolder.dayFull.setText(item.getLabel());

                dateViewHolder.llTag.setVisibility(View.GONE);
                // Removes tags added by this holder's previous bind, so tags never pile up across
                // recycling.
                dateViewHolder.llTag.removeAllViewsInLayout();
                // Without a day status the badge colors cvDayItem. With a status, the default case
                // colors the whole itemView instead.
                if (item.getAttendanceDay() == null || item.getAttendanceDay().getDayStatus() == null) {

                    dateViewHolder.cvDayItem.setBackgroundColor(item.getBadge());
                    if (item.getBadge() != Color.WHITE) {
                        // With a non-white badge, getSelectedIndex() is used directly as the color
                        // for all three texts; a white badge keeps the accent and gray defaults.
                        dateViewHolder.date.setTextColor(item.getSelectedIndex());
                        dateViewHolder.day.setTextColor(item.getSelectedIndex());
                        dateViewHolder.dayFull.setTextColor(item.getSelectedIndex());
                    } else {
                        dateViewHolder.date.setTextColor(Color.parseColor("#F75540"));
                        dateViewHolder.day.setTextColor(context.getResources().getColor(R.color.gray));
                        dateViewHolder.dayFull.setTextColor(context.getResources().getColor(R.color.gray_dark));
                    }
                } else {

                    // Holiday and Week Off only show the alphaView overlay and keep the default
                    // colors. Any other status, including unrecognized strings, applies the badge
                    // rule.
                    switch (item.getAttendanceDay().getDayStatus()) {

                        case "Holiday":
                        case "Week Off":
                            if (dateViewHolder.alphaView != null)
                                dateViewHolder.alphaView.setVisibility(View.VISIBLE);
                            break;
                        default:
                            dateViewHolder.itemView.setBackgroundColor(item.getBadge());
                            if (item.getBadge() != Color.WHITE) {
                                dateViewHolder.date.setTextColor(item.getSelectedIndex());
                                dateViewHolder.day.setTextColor(item.getSelectedIndex());
                                dateViewHolder.dayFull.setTextColor(item.getSelectedIndex());
                            } else {
                                dateViewHolder.date.setTextColor(Color.parseColor("#F75540"));
                                dateViewHolder.day.setTextColor(context.getResources().getColor(R.color.gray));
                                dateViewHolder.dayFull.setTextColor(context.getResources().getColor(R.color.gray_dark));
                            }
                            break;

                    }


                    // Each comma-separated info entry becomes one colored tag, unless it is a
                    // holiday name or, case-insensitively, Birthday or Anniversary. For example
                    // "Work From Home" gives "WFH" and "Leave" gives "LEA".
                    if (!TextUtils.isEmpty(item.getAttendanceDay().getInfo())) {
                        dateViewHolder.llTag.setVisibility(View.VISIBLE);

                        String[] tags = item.getAttendanceDay().getInfo().split(",");
                        for (int i = 0; i < tags.length; i++) {
                            if (!holidays.containsKey(tags[i].trim()) && !tags[i].trim().equalsIgnoreCase("Birthday") &&
                                    !tags[i].trim().equalsIgnoreCase("Anniversary")) {
                                TextView tv = (TextView) LayoutInflater.from(context).inflate(R.layout.layout_tag_with_icon, dateViewHolder.llTag, false);
                                String[] name = tags[i].trim().split(" ");
                                StringBuffer sbTag = new StringBuffer();
                                // single word: first three letters, several words: initials
                                for (int j = 0; j < name.length; j++) {
                                    // Pieces left empty by doubled spaces are skipped, so "Half
                                    // Day" still gives "HD".
                                    if (!TextUtils.isEmpty(name[j]))
                                        if (name.length == 1)
                                            sbTag.append(name[j].toUpperCase().substring(0, (name[j].length() > 3 ? 3 : name[j].length())));
                                        else
                                            sbTag.append(name[j].toUpperCase().charAt(0));
                                }

                                // The color is looked up by the full trimmed tag text, not by the
                                // abbreviation.
                                applyRoundedBackground(tv, AppPaths.LeaveColors.colorFor(tags[i].trim()));
                                tv.setText(sbTag.toString());
                                dateViewHolder.llTag.addView(tv);
                            }
                        }
                        dateViewHolder.llTag.invalidate();
                    }
                    // Requests append to the same llTag after the info tags. They use the plain
                    // tag layout and are filtered only against holiday names, not Birthday or
                    // Anniversary.
                    if (!TextUtils.isEmpty(item.getAttendanceDay().getRequests())) {
                        dateViewHolder.llTag.setVisibility(View.VISIBLE);

                        String[] tags = item.getAttendanceDay().getRequests().split(",");
                        for (int i = 0; i < tags.length; i++) {
                            if (!holidays.containsKey(tags[i].trim())) {
                                TextView tv = (TextView) LayoutInflater.from(context).inflate(R.layout.layout_tag, dateViewHolder.llTag, (boolean) false);
                                String[] name = tags[i].trim().split(" ");
                                StringBuffer sbTag = new StringBuffer();
                                for (int j = 0; j < name.length; j++) {
                                    if (!TextUtils.isEmpty(name[j]))
                                        if (name.length == 1)
                                            sbTag.append(name[j].toUpperCase().substring(0, (name[j].length() > 3 ? 3 : name[j].length())));
                                        else
                                            sbTag.append(name[j].toUpperCase().charAt(0));
                                }

                                applyRoundedBackground(tv, AppPaths.LeaveColors.colorFor(tags[i].trim()));
                                tv.setText(sbTag.toString());
                                dateViewHolder.llTag.addView(tv);
                            }
                        }
                        dateViewHolder.llTag.invalidate();
                    }
                }
            } else {
                // Layout without dayFull: white day text on a cell filled with the badge color.
                dateViewHolder.date.setTextColor(Color.WHITE);
                dateViewHolder.day.setTextColor(Color.WHITE);
                dateViewHolder.itemView.setBackgroundColor(item.getBadge());

                dateViewHolder.llTag.setVisibility(View.GONE);
                dateViewHolder.llTag.removeAllViewsInLayout();
                // Status-based dimming and tags apply only when a day status exists. Otherwise the
                // cell keeps white text and an empty, hidden tag row.
                if (item.getAttendanceDay() != null && item.getAttendanceDay().getDayStatus() != null) {

                    switch (item.getAttendanceDay().getDayStatus()) {

                        case "Holiday":
                        case "Week Off":
                            // Holiday and Week Off dim the text with a semi-transparent white
                            // instead of showing alphaView.
                            dateViewHolder.date.setTextColor(context.getResources().getColor(R.color.white_mtransparent));
                            dateViewHolder.day.setTextColor(context.getResources().getColor(R.color.white_mtransparent));
                            break;
                        default:
                            dateViewHolder.date.setTextColor(Color.WHITE);
                            dateViewHolder.day.setTextColor(Color.WHITE);
                            break;

                    }
                    if (!TextUtils.isEmpty(item.getAttendanceDay().getInfo())) {
                        dateViewHolder.llTag.setVisibility(View.VISIBLE);

                        // Unlike the fuller layout, a single-word label keeps its original case
                        // here, e.g. "Leave" becomes "Lea".
                        String[] tags = item.getAttendanceDay().getInfo().split(",");
                        for (int i = 0; i < tags.length; i++) {
                            if (!holidays.containsKey(tags[i].trim()) && !tags[i].trim().equalsIgnoreCase("Birthday") &&
                                    !tags[i].trim().equalsIgnoreCase("Anniversary")) {
                                TextView tv = (TextView) LayoutInflater.from(context).inflate(R.layout.layout_tag_with_icon, dateViewHolder.llTag, false);
                                String[] name = tags[i].trim().split(" ");
                                StringBuffer sbTag = new StringBuffer();
                                for (int j = 0; j < name.length; j++) {
                                    if (!TextUtils.isEmpty(name[j])) {
                                        if (name.length == 1) {
                                            // For "Exemption2" this appends "Exe", then the scan
                                            // below finds the digit at index 9 and appends " 2",
                                            // giving "Exe 2".
                                            sbTag.append(name[j].substring(0, (name[j].length() > 3 ? 3 : name[j].length())));
                                            // exemption tags also show their first digit
                                            if (name[j].startsWith("Exemption")) {

                                                // The scan starts at index 8, the last letter of
                                                // "Exemption", and stops at the first digit. A word
                                                // with no digit keeps only "Exe".
                                                for (int k = 8; k < name[j].length(); k++) {
                                                    if (TextUtils.isDigitsOnly(name[j].substring(k, k + 1))) {

                                                        sbTag.append(" " + name[j].charAt(k));
                                                        break;
                                                    }
                                                }
                                            }
                                        } else
                                            sbTag.append(name[j].toUpperCase().charAt(0));
                                    }

                                }
                                applyRoundedBackground(tv, AppPaths.LeaveColors.colorFor(tags[i].trim()));
                                tv.setText(sbTag.toString());
                                dateViewHolder.llTag.addView(tv);
                            }
                        }
                        dateViewHolder.llTag.invalidate();
                    }
                    // Request tags keep the uppercase abbreviation, as in the fuller layout.
                    if (!TextUtils.isEmpty(item.getAttendanceDay().getRequests())) {
                        dateViewHolder.llTag.setVisibility(View.VISIBLE);

                        String[] tags = item.getAttendanceDay().getRequests().split(",");
                        for (int i = 0; i < tags.length; i++) {
                            if (!holidays.containsKey(tags[i].trim())) {
                                TextView tv = (TextView) LayoutInflater.from(context).inflate(R.layout.layout_tag, dateViewHolder.llTag, (boolean) false);
                                String[] name = tags[i].trim().split(" ");
                                StringBuffer sbTag = new StringBuffer();
                                for (int j = 0; j < name.length; j++) {
                                    if (!TextUtils.isEmpty(name[j]))
                                        if (name.length == 1)
                                            sbTag.append(name[j].toUpperCase().substring(0, (name[j].length() > 3 ? 3 : name[j].length())));
                                        else
                                            sbTag.append(name[j].toUpperCase().charAt(0));
                                }

                                applyRoundedBackground(tv, AppPaths.LeaveColors.colorFor(tags[i].trim()));
                                tv.setText(sbTag.toString());
                                dateViewHolder.llTag.addView(tv);
                            }
                        }
                        dateViewHolder.llTag.invalidate();
                    }
                }

            }

            // A new listener is set on every bind so it captures this bind's item and holder.
            dateViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps are dropped while a previous tap's insertion is still pending.
                    if (!animating) {
                        animating = !animating;

                        final int insertPos;
                        // isEnabled() marks the cell whose detail row is open: tapping a disabled
                        // cell opens its detail, and tapping the enabled one closes it.
                        if (!item.isEnabled()) {

                            boolean removed = false;


                            // Closes the detail row of another cell before opening this one.
                            if (detailPosition != RecyclerView.NO_POSITION) {
                                items.remove(detailPosition);
                                notifyItemRangeRemoved(detailPosition, 1);


                                removed = true;
                                detailPosition = RecyclerView.NO_POSITION;

                                if (expandedPosition != RecyclerView.NO_POSITION) {
                                    // The stored holder may have been recycled for another
                                    // position. In that case the old cell is rebound through
                                    // notifyItemChanged instead of touching the holder.
                                    boolean holderCurrent = selectedHolder.getAdapterPosition() == expandedPosition;
                                    if (holderCurrent) selectedHolder.llTag.setVisibility(View.VISIBLE);
                                    else notifyItemChanged(expandedPosition);
                                    // From index 7 on, this clears the white highlight on the
                                    // previously tapped cell. It rebinds holiday and week-off days
                                    // so their dimmed text color is restored.
                                    if (holderCurrent && expandedPosition >= 7) {

                                        selectedHolder.date.setBackgroundColor(Color.TRANSPARENT);
                                        selectedHolder.date.setTextColor(Color.WHITE);

                                        final AttendanceMenuItem newItem = items.get(expandedPosition);
                                        if (newItem != null) {
                                            AttendanceDay day = newItem.getAttendanceDay();
                                            if (day != null && !TextUtils.isEmpty(day.getDayStatus()) && (day.getDayStatus().equalsIgnoreCase("Week Off") || day.getDayStatus().equalsIgnoreCase("Holiday"))) {

                                                notifyItemChanged(expandedPosition);
                                            }
                                        }
                                    }
                                    // Marks the previously expanded item as closed, so its next
                                    // tap opens it again.
                                    items.get(expandedPosition).setEnabled(false);
                                    expandedPosition = RecyclerView.NO_POSITION;

                                }
                            }
                            int position = item.getPosition();
                            // For example, position 3 inserts at 4. Position 10 lies in row 10 / 7
                            // = 1, so its detail row goes to index 14.
                            if (position < 7) {
                                insertPos = position + 1;
                            } else {

                                // From index 7 on, the tapped date gets a white rounded highlight
                                // with accent text; the close path clears it again.
                                applyRoundedBackground(dateViewHolder.date, Color.WHITE);
                                dateViewHolder.date.setTextColor(Color.parseColor("#33C9DD"));

                                // the detail row goes after the last cell of the tapped day's week row
                                int currentRow = position / 7;
                                int endOfRow = ((currentRow + 1) * 7);
                                // A last, partial row is clamped, e.g. position 29 in a 32-item
                                // list gives endOfRow 35, reduced to 32, so the detail row is
                                // appended.
                                if (endOfRow >= items.size()) {
                                    endOfRow = items.size();
                                }
                                insertPos = endOfRow;
                            }

                            // The cell's own tags stay hidden while its detail row is open and are
                            // shown again when it closes.
                            dateViewHolder.llTag.setVisibility(View.GONE);
                            // State is recorded now, before the insertion runs, so the delayed
                            // insertion and the next tap agree on positions.
                            detailPosition = insertPos;
                            expandedPosition = position;
                            selectedHolder = dateViewHolder;


                            // wait for the removal animation before inserting the new detail row
                            if (removed) {
                                // The Handler posts to the looper of the thread handling the
                                // click. The 600 ms delay lets the removal animation play before
                                // the new row is inserted.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        // The detail item carries the tapped cell's count and
                                        // attendance day, which the DetailViewHolder branch reads
                                        // back.
                                        AttendanceMenuItem newItem = new AttendanceMenuItem(3, item.getCount(),
                                                "", -1);
                                        newItem.setAttendanceDay(item.getAttendanceDay());
                                        items.add(insertPos, newItem);
                                        notifyItemInserted(insertPos);
                                        recyclerView.smoothScrollToPosition(insertPos);
                                        // The tap guard is lowered only once the row is in place,
                                        // so taps during the delay are dropped.
                                        animating = !animating;
                                    }
                                }, 600);
                            } else {
                                AttendanceMenuItem newItem = new AttendanceMenuItem(3, item.getCount(),
                                        "", -1);
                                newItem.setAttendanceDay(item.getAttendanceDay());
                                items.add(insertPos, newItem);
                                notifyItemInserted(insertPos);
                                recyclerView.smoothScrollToPosition(insertPos);
                                animating = !animating;
                            }

                            // This runs right away, before any delayed insertion, so the cell
                            // counts as expanded as soon as the tap is handled.
                            item.setEnabled(true);


                        } else {
                            // Tapping the expanded cell again closes its detail row and restores
                            // the cell without opening a new one.
                            if (detailPosition != RecyclerView.NO_POSITION) {
                                items.remove(detailPosition);
                                notifyItemRemoved(detailPosition);

                                detailPosition = RecyclerView.NO_POSITION;
                                if (expandedPosition != RecyclerView.NO_POSITION) {
                                    // The same restore rules apply as when another cell is tapped:
                                    // a recycled holder is rebound, and the highlight from index 7
                                    // on is cleared.
                                    boolean holderCurrent = selectedHolder.getAdapterPosition() == expandedPosition;
                                    if (holderCurrent && expandedPosition >= 7) {

                                        selectedHolder.date.setBackgroundColor(Color.TRANSPARENT);
                                        selectedHolder.date.setTextColor(Color.WHITE);

                                        final AttendanceMenuItem newItem = items.get(expandedPosition);
                                        if (newItem != null) {
                                            AttendanceDay day = newItem.getAttendanceDay();
                                            if (day != null && !TextUtils.isEmpty(day.getDayStatus()) && (day.getDayStatus().equalsIgnoreCase("Week Off") || day.getDayStatus().equalsIgnoreCase("Holiday"))) {

                                                notifyItemChanged(expandedPosition);
                                            }
                                        }
                                    }
                                    if (holderCurrent) selectedHolder.llTag.setVisibility(View.VISIBLE);
                                    else notifyItemChanged(expandedPosition);
                                    items.get(expandedPosition).setEnabled(false);
                                    expandedPosition = RecyclerView.NO_POSITION;

                                }
                            }
                            // The tapped cell is marked closed even when no detail row was open.
                            item.setEnabled(false);
                            animating = !animating;
                        }

                    }
                }
            });
        } else if (holder instanceof DetailViewHolder) {
            // Fills the detail row from the attendance day stored on its item. A null day shows
            // N/A placeholders.
            final DetailViewHolder detailViewHolder = (DetailViewHolder) holder;
            final AttendanceMenuItem item = items.get(position);

            if (item.getAttendanceDay() != null) {
                detailViewHolder.mTvInTime.setText(AppUtils.formatTimeShort(item.getAttendanceDay().getInTime()));
                detailViewHolder.mTvOutTime.setText(AppUtils.formatTimeShort(item.getAttendanceDay().getOutTime()));

                detailViewHolder.mTvLoggedHrs.setText(AppUtils.formatTimeShort(item.getAttendanceDay().getTimesheetLoggedHrs()));
                detailViewHolder.mTvApprovedHrs.setText(AppUtils.formatTimeShort(item.getAttendanceDay().getTimesheetApprovedHours()));

                detailViewHolder.mTvGrossHrs.setText(AppUtils.formatTimeShort(item.getAttendanceDay().getTotalHours()));


                detailViewHolder.mTvBreakHrs.setText(AppUtils.formatTimeShort(item.getAttendanceDay().getBreakTime()));
                detailViewHolder.mTvNetHrs.setText(AppUtils.formatTimeShort(item.getAttendanceDay().getWorkingHours()));
                detailViewHolder.mTvStatus.setText(item.getAttendanceDay().getDayStatus());


                // Net hours styling is reset first, because a recycled holder may still show the
                // tappable badge from another day.
                detailViewHolder.mTvNetHrs.setTextColor(context.getResources().getColor(R.color.colorSemiAlpha));
                detailViewHolder.mTvNetHrs.setBackgroundColor(Color.TRANSPARENT);
                detailViewHolder.mTvNetHrs.setPadding(0, 0, 0, 0);

                if (TextUtils.isEmpty(item.getAttendanceDay().getInfo())) {
                    detailViewHolder.mInfo.setVisibility(View.GONE);
                } else {
                    // Detail tags show the full tag text rather than the date-cell abbreviation,
                    // and they are rebuilt from empty on each bind.
                    detailViewHolder.mllInfoTags.removeAllViewsInLayout();
                    detailViewHolder.mInfo.setVisibility(View.VISIBLE);
                    if (!TextUtils.isEmpty(item.getAttendanceDay().getInfo())) {

                        final String[] infos = item.getAttendanceDay().getInfo().split(",");
                        for (int i = 0; i < infos.length; i++) {
                            TextView tv = (TextView) LayoutInflater.from(context).inflate(R.layout.layout_info_tag_with_icon, detailViewHolder.mllInfoTags, false);
                            applyRoundedBackground(tv, AppPaths.LeaveColors.colorFor(infos[i].trim()));
                            tv.setText(infos[i].trim());
                            final int index = i;
                            // Each tag view is freshly inflated, so in other modes it simply has
                            // no listener.
                            if (this.mode == 0) {

                                // tapping a tag opens the matching application screen for that date
                                tv.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Intent intent;
                                        // Matching is exact and case-sensitive on the trimmed tag.
                                        // Leave, Absent and Half Day all open the leave screen,
                                        // and any other text returns without starting anything.
                                        switch (infos[index].trim()) {
                                            case "Outdoor Duty":
                                                intent = new Intent(context, ApplyOD1Activity.class);
                                                break;
                                            case "Work From Home":
                                                intent = new Intent(context, ApplyWFH1Activity.class);
                                                break;
                                            case "Leave":
                                            case "Absent":
                                            case "Half Day":
                                                intent = new Intent(context, ApplyLeave1Activity.class);
                                                break;
                                            case "Work On Holiday":
                                                intent = new Intent(context, ApplyWOH1Activity.class);
                                                break;
                                            case "Tour":
                                                intent = new Intent(context, ApplyTour1Activity.class);
                                                break;
                                            case "Missed Punch":
                                                intent = new Intent(context, ApplyMissPunch1Activity.class);
                                                break;
                                            default:
                                                return;
                                        }
                                        // The chosen screen receives the day's attendance date
                                        // under the "ApplyForDate" extra.
                                        intent.putExtra("ApplyForDate", item.getAttendanceDay().getAttDate());
                                        context.startActivity(intent);
                                    }
                                });
                            }
                            detailViewHolder.mllInfoTags.addView(tv);
                        }
                        detailViewHolder.mllInfoTags.invalidate();
                    }
                }
                // Requests are shown as their raw comma-separated text in a single view.
                if (TextUtils.isEmpty(item.getAttendanceDay().getRequests())) {
                    detailViewHolder.mRequest.setVisibility(View.GONE);
                } else {
                    detailViewHolder.mRequest.setVisibility(View.VISIBLE);
                    detailViewHolder.mTvRequest.setText(item.getAttendanceDay().getRequests());
                }
                // Net hours become a tappable badge only when working hours are non-empty and not
                // "00:00", and at least one punch time exists. For example, "08:30" with an
                // in-time but no out-time qualifies.
                if (!TextUtils.isEmpty(item.getAttendanceDay().getWorkingHours()) && !item.getAttendanceDay().getWorkingHours().equalsIgnoreCase("00:00") &&
                        (!TextUtils.isEmpty(item.getAttendanceDay().getInTime()) || !TextUtils.isEmpty(item.getAttendanceDay().getOutTime()))) {

                    detailViewHolder.mTvNetHrs.setTextColor(Color.WHITE);
                    detailViewHolder.mTvNetHrs.setBackground(context.getResources().getDrawable(R.drawable.card_net_hour));
                    detailViewHolder.mTvNetHrs.setPadding((int) context.getResources().getDimension(R.dimen.spacing_smaller), 0, (int) context.getResources().getDimension(R.dimen.spacing_smaller), 0);

                    detailViewHolder.mTvNetHrs.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Requires context to be an AppCompatActivity for this cast. The
                            // dialog is tagged with its class name.
                            AttendanceDetailDialog.newInstance(item.getAttendanceDay())
                                    .show(((AppCompatActivity) context).getSupportFragmentManager(), AttendanceDetailDialog.class.getSimpleName());
                        }
                    });
                } else {

                    // Removes a listener left by an earlier bind of this recycled holder.
                    detailViewHolder.mTvNetHrs.setOnClickListener(null);
                }
            } else {
                // Every field is reset so a recycled holder shows nothing from a previous day.
                detailViewHolder.mTvInTime.setText("N/A");
                detailViewHolder.mTvOutTime.setText("N/A");
                detailViewHolder.mTvGrossHrs.setText("N/A");
                detailViewHolder.mTvBreakHrs.setText("N/A");
                detailViewHolder.mTvNetHrs.setText("N/A");
                detailViewHolder.mTvStatus.setText("N/A");
                // Logged and approved hours show "00:00" rather than N/A when there is no day.
                detailViewHolder.mTvApprovedHrs.setText("00:00");
                detailViewHolder.mTvLoggedHrs.setText("00:00");
                detailViewHolder.mInfo.setVisibility(View.GONE);
                detailViewHolder.mRequest.setVisibility(View.GONE);
                detailViewHolder.mTvNetHrs.setOnClickListener(null);
                detailViewHolder.mTvNetHrs.setTextColor(context.getResources().getColor(R.color.colorSemiAlpha));
                detailViewHolder.mTvNetHrs.setBackgroundColor(Color.TRANSPARENT);
                detailViewHolder.mTvNetHrs.setPadding(0, 0, 0, 0);
            }


        } else if (holder instanceof MonthViewHolder) {
            final MonthViewHolder dateViewHolder = (MonthViewHolder) holder;

            // Month rows take their background, gravity and spanned title from the item and have
            // no click handling.
            dateViewHolder.itemView.setBackgroundColor(items.get(position).getBadge());
            dateViewHolder.date.setGravity(items.get(position).getGravity());
            dateViewHolder.date.setText(items.get(position).getSpannedTitle());

        } else if (holder instanceof LoaderViewHolder) {
            // loader rows need no binding

        } else if (holder instanceof EmptyViewHolder) {
            final EmptyViewHolder dateViewHolder = (EmptyViewHolder) holder;

            // Empty rows take their spanned title and background from the item and have no click
            // handling.
            dateViewHolder.date.setText(items.get(position).getSpannedTitle());
            dateViewHolder.itemView.setBackgroundColor(items.get(position).getBadge());


        }
    }

    @Override
    public int getItemCount() {
        // While a detail row is open, the count includes it, since it lives in the same list.
        return items.size();
    }

    /**
     * Keeps references to the caller's list and RecyclerView. holidays stays null until
     * setHolidays is called.
     */
    public AttendanceAdapter(Context context, List<AttendanceMenuItem> items, RecyclerView recyclerView, int mode) {
        this.context = context;
        this.items = items;
        this.recyclerView = recyclerView;
        this.mode = mode;

    }

    /**
     * Returns the item's own type, which must be 1 to 6 for onCreateViewHolder to build a holder.
     */
    @Override
    public int getItemViewType(int position) {
        return items.get(position).getType();
    }

    /**
     * Ignores the argument and always turns stable ids on.
     */
    @Override
    public void setHasStableIds(boolean hasStableIds) {
        super.setHasStableIds(true);

    }

    /**
     * Used for both the top-item and date-item layouts. ButterKnife.bind fills these fields
     * through the matching ViewBinding class; dayFull, cvDayItem, monthSeparation and alphaView
     * stay null when a layout lacks them.
     */
    static class DateViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.date)
        TextView date;
        @BindView(R.id.day)
        TextView day;
        @BindView(R.id.llTag)
        ViewGroup llTag;
        @BindView(R.id.dayFull)
        TextView dayFull;
        @BindView(R.id.cvDayItem)
        FrameLayout cvDayItem;
        @BindView(R.id.alphaView)
        View alphaView;

        @BindView(R.id.monthSeparation)
        TextView monthSeparation;

        DateViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    static class MonthViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.date)
        TextView date;


        MonthViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    static class EmptyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.date)
        TextView date;


        EmptyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Loader rows have no views to bind, and onBindViewHolder leaves them untouched.
     */
    static class LoaderViewHolder extends RecyclerView.ViewHolder {

        LoaderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    static class DetailViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvInTime)
        CustomTextView mTvInTime;
        @BindView(R.id.tvOutTime)
        CustomTextView mTvOutTime;
        @BindView(R.id.tvGrossHrs)
        CustomTextView mTvGrossHrs;
        @BindView(R.id.tvBreakHrs)
        CustomTextView mTvBreakHrs;
        @BindView(R.id.tvNetHrs)
        CustomTextView mTvNetHrs;
        @BindView(R.id.tvStatus)
        TextView mTvStatus;
        @BindView(R.id.llInfoTags)
        LinearLayout mllInfoTags;
        @BindView(R.id.tvRequest)
        CustomTextView mTvRequest;
        @BindView(R.id.llInfo)
        LinearLayout mInfo;
        @BindView(R.id.llRequest)
        LinearLayout mRequest;

        @BindView(R.id.tvLoggedHrs)
        CustomTextView mTvLoggedHrs;
        @BindView(R.id.tvApprovedHrs)
        CustomTextView mTvApprovedHrs;

        DetailViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Sets a light Roboto typeface on the status text once per holder, not on every bind.
            mTvStatus.setTypeface(AppUtils.loadTypeface(itemView.getContext(), "Roboto_Light.ttf"));
        }
    }

    /**
     * Shared by date tags, detail tags and the tapped-date highlight. Each call builds a new
     * GradientDrawable, so no two views share one drawable's state. The 16 radius is in pixels and
     * is not scaled for screen density.
     */
    public static void applyRoundedBackground(View view, int color) {

        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setCornerRadius(16);
        drawable.setColor(color);
        view.setBackground(drawable);
    }
}
