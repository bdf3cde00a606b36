/*
 * A dialog that shows one attendance day: its date and working hours at once, then that day's
 * punches loaded from the server. newInstance stores the day in the fragment arguments, and
 * onCreateView reads it back. When the network is up, onCreateView registers the dialog on the
 * shared EventBus and asks AttendanceService for the punches. One of the three onEvent handlers
 * then either fills the list or shows the empty view, and unregisters the dialog. onDestroyView
 * unregisters the dialog if no result has arrived yet.
 */
package com.elrotra.hrinnova.views.fragments;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.api.AttendanceService;
import app.util.AppUtils;
import de.greenrobot.event.EventBus;

import com.elrotra.hrinnova.R;
import com.elrotra.model.ModelApp;
import com.elrotra.hrinnova.views.activities.BaseScreen;
import com.elrotra.hrinnova.views.adapters.AttendanceDayPunchAdapter;
import com.elrotra.hrinnova.views.widgets.CustomTextView;
import com.elrotra.model.entities.ApiError;
import com.elrotra.model.entities.AttendanceDay;
import com.elrotra.model.entities.AttendanceDayPunches;
import com.elrotra.model.entities.AttendanceDayPunchesRequest;
import com.elrotra.model.entities.HttpError;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.wang.avi.AVLoadingIndicatorView;

public class AttendanceDetailDialog extends DialogFragment {
    /**
     * This is the process-wide default bus, so events posted by any component reach every
     * registered subscriber.
     */
    private final EventBus eventBus = EventBus.getDefault();
    /**
     * The service gets the same bus that this dialog registers on, so its results can reach the
     * onEvent handlers below.
     */
    private final AttendanceService attendancePresenter = new AttendanceService(eventBus);
    private ViewHolder viewHolder;
    AttendanceDay attendanceDay;

    /**
     * The day goes into the arguments rather than a field, so the fragment can rebuild it when
     * Android recreates it.
     */
    public static AttendanceDetailDialog newInstance(AttendanceDay attendanceDay) {

        AttendanceDetailDialog attendanceDetailDialog = new AttendanceDetailDialog();
        Bundle args = new Bundle();
        args.putSerializable("AttendanceDay", attendanceDay);
        attendanceDetailDialog.setArguments(args);
        return attendanceDetailDialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The title feature must be requested before the dialog's content is set, and that only
        // happens after onCreateView returns.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawableResource(R.drawable.transparent);
        View view = inflater.inflate(R.layout.attendance_date_detail_dialog, container, false);
        attendanceDay = (AttendanceDay) getArguments().getSerializable("AttendanceDay");
        viewHolder = new ViewHolder(view);
        // The formatted date must contain at least one space: its first two space-separated tokens
        // fill the two placeholders of timesheet_date.
        String[] formattedAttDate = AppUtils.formatDateAsDayMonth(attendanceDay.getAttDate()).split(" ");

        // Html.fromHtml renders any markup in the string resource, such as bold text, instead of
        // showing the tags.
        viewHolder.mDate.setText(Html.fromHtml(getResources().getString(R.string.timesheet_date,formattedAttDate[0],formattedAttDate[1])));
        viewHolder.mTime.setText(AppUtils.formatTimeShort(attendanceDay.getWorkingHours()));
        // When offline, no request is sent and the dialog is not registered, so no onEvent
        // callback follows; the loader gives way to the empty view.
        if (AppUtils.isNetworkAvailable(ModelApp.getContext())) {
            // The dialog registers before sending the request, so a response posted right away is
            // not missed.
            this.eventBus.register(this);
            AttendanceDayPunchesRequest request = new AttendanceDayPunchesRequest();
            request.setEmpId(attendanceDay.getEmployeeID());
            request.setAttendanceDate(attendanceDay.getAttDate());
            attendancePresenter.getDayPunches(request);
        } else {
            viewHolder.loader.setVisibility(View.GONE);
            viewHolder.tvEmptyView.setVisibility(View.VISIBLE);
        }

        return view;
    }

    @Override
    public void onDestroyView() {
        // The handlers unregister the dialog on their first result, so it may no longer be
        // registered here. Unregistering stops a late response from touching views that are gone.
        if (eventBus.isRegistered(this)) {
            eventBus.unregister(this);
        }
        super.onDestroyView();
    }

    /**
     * An API failure ends the wait: the loader hides, the empty view shows, and the dialog stops
     * listening.
     */
    public void onEvent(ApiError apiError){
        viewHolder.loader.setVisibility(View.GONE);
        viewHolder.tvEmptyView.setVisibility(View.VISIBLE);
        this.eventBus.unregister(this);
    }

    /**
     * The response can arrive after the dialog is dismissed, so views are touched only while it is
     * added and bound (it can also arrive before the dialog's window is first drawn, when isVisible
     * is still false). A null punch list leaves the views unchanged.
     */
    public void onEvent(AttendanceDayPunches apiResponse) {

        // If the response was posted as sticky, removing it stops a later subscriber from
        // receiving this same day's punches again.
        this.eventBus.removeStickyEvent(apiResponse);
        this.eventBus.unregister(this);
        if (isAdded() && viewHolder != null && apiResponse.getPunchDetail() != null) {
            viewHolder.mRvPunches.setLayoutManager(new LinearLayoutManager(getContext()));
            AttendanceDayPunchAdapter adapter = new AttendanceDayPunchAdapter(getContext(), apiResponse.getPunchDetail());
            viewHolder.mRvPunches.setAdapter(adapter);
            viewHolder.mRvPunches.setVisibility(View.VISIBLE);
            viewHolder.loader.setVisibility(View.GONE);

        }
    }

    /**
     * A 401 only unregisters the dialog and shows the session timeout screen, leaving the loader
     * as it is. Any other code shows the empty view.
     */
    public void onEvent(final HttpError httpError) {
        // 401: the session is no longer valid
        if (httpError.getHttpErrorCode() == 401) {
            this.eventBus.unregister(this);
            BaseScreen.showSessionTimeout(getContext());
        } else {
            viewHolder.loader.setVisibility(View.GONE);
            viewHolder.tvEmptyView.setVisibility(View.VISIBLE);
            this.eventBus.unregister(this);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            dialog.getWindow().setDimAmount(0.7f);
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
            dialog.show();
            dialog.getWindow().setGravity(17);
        }
    }

    /**
     * Holds the dialog's bound views. The close button's click comes in through onClick and
     * dismisses the dialog.
     */
    class ViewHolder {
        @BindView(R.id.date)
        CustomTextView mDate;
        @BindView(R.id.time)
        CustomTextView mTime;
        @BindView(R.id.fabCloseDetail)
        FloatingActionButton mFabCloseDetail;
        @BindView(R.id.rvDailyPunches)
        RecyclerView mRvPunches;
        @BindView(R.id.loader)
        AVLoadingIndicatorView loader;
        @BindView(R.id.tvEmptyView)
        TextView tvEmptyView;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        /**
         * The annotation carries no id; the binding class attaches this method to the close
         * button.
         */
        @OnClick
        public void onClick() {
            dismiss();
        }
    }

}
