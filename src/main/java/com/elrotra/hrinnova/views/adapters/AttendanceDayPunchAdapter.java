/*
 * Shows one day's attendance punches in a RecyclerView, one row per punch, each with numbered In
 * and Out labels and their formatted times. The adapter keeps the caller's list as given and never
 * calls a notify method itself. Whoever changes that list must tell the adapter. Row views are
 * inflated here and bound to ViewHolder fields through Butter Knife.
 */
package com.elrotra.hrinnova.views.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elrotra.hrinnova.R;
import com.elrotra.hrinnova.views.widgets.CustomTextView;
import com.elrotra.model.entities.AttendanceDayPunches;

import java.util.List;

import app.util.AppUtils;

public class AttendanceDayPunchAdapter extends RecyclerView.Adapter<AttendanceDayPunchAdapter.ViewHolder> {

    private List<AttendanceDayPunches.PunchDetail> punchDetails;
    private final Context context;

    public AttendanceDayPunchAdapter(Context context, List<AttendanceDayPunches.PunchDetail> punchDetails) {
        this.punchDetails = punchDetails;
        this.context = context;

    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        AttendanceDayPunches.PunchDetail attendance = punchDetails.get(position);

        // A null or empty in-time leaves the text blank. Otherwise the "T" between the date and
        // time parts is replaced by a space before AppUtils formats the value.
        String inTime = "";
        if (!TextUtils.isEmpty(attendance.getInTime()))
            inTime = AppUtils.formatDateTimeAsDayMonthTime(attendance.getInTime().replace("T", " "));

        // The out time is handled on its own, so a punch with no out time still shows its in time
        // and leaves the out field empty.
        String outTime = "";
        if (!TextUtils.isEmpty(attendance.getOutTime()))
            outTime = AppUtils.formatDateTimeAsDayMonthTime(attendance.getOutTime().replace("T", " "));

        // Labels count from 1, so the row at position 0 reads "In Date Time 1" and "Out Date Time
        // 1".
        holder.mInLabel.setText("In Date Time " + (position + 1));
        holder.mOutLabel.setText("Out Date Time " + (position + 1));

        holder.mInDateTime.setText(inTime);
        holder.mOutDateTime.setText(outTime);

    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.attendance_date_punch_adapter, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public int getItemCount() {
        // The list from the constructor is read directly here and on each bind, so it must not be
        // null.
        return punchDetails.size();
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    /**
     * Inner holder whose four text fields are assigned by ButterKnife.bind in the constructor. The
     * fields are package-visible so the binding class can write to them.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.inLabel)
        CustomTextView mInLabel;

        @BindView(R.id.inDateTime)
        CustomTextView mInDateTime;

        @BindView(R.id.outLabel)
        CustomTextView mOutLabel;

        @BindView(R.id.outDateTime)
        CustomTextView mOutDateTime;


        ViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }

    }
}
