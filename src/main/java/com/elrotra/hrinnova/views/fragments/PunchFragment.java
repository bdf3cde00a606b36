/*
 * Shows the employee's last punch-in or punch-out status and lets the user punch in or out,
 * handing the work to a PunchPresenter and getting results back through the PunchStatusView
 * callbacks. onCreateView binds the views, wires both buttons and the error view's retry, then
 * creates the presenter, registers its bus, starts the status fetch and the GPS-gated punch.
 * onDestroyView unregisters the bus. Results arrive through showPunch, showLastPunchStatus,
 * showMessage and showError, which fill the date, time and status labels or show a snackbar or the
 * error view. A location error's retry opens system location settings, and the error view is
 * hidden on return once GPS is on.
 */
package com.elrotra.hrinnova.views.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elrotra.hrinnova.R;
import com.elrotra.hrinnova.views.activities.HomeActivity;
import com.elrotra.hrinnova.views.widgets.ErrorView;
import com.elrotra.model.entities.EmpPunchResponse;
import com.elrotra.model.entities.LastPunchStatusResponse;
import com.google.android.material.snackbar.Snackbar;

import app.download.PunchStatusView;
import app.presenter.PunchPresenter;
import app.util.AppUtils;
import app.util.Logger;

public class PunchFragment extends Fragment implements
        PunchStatusView, View.OnClickListener, ErrorView.RetryListener {

    private PunchCallback callback;
    private PunchViewHolder viewHolder;
    PunchPresenter presenter;
    private Context context;
    /**
     * Holds the errorType of the most recent showError call. It starts at 0, so
     * onRetry does nothing until a location error (4) has been shown.
     */
    private int lastErrorType;

    /**
     * The arguments Bundle is left empty; nothing in this fragment reads it.
     */
    public static PunchFragment newInstance() {
        PunchFragment fragment = new PunchFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * getDate() must hold a date and a time separated by a space. The part before the first space
     * goes through AppUtils.formatDayFirstDate into the date label, and the part after it goes
     * into the time label. A date with no space has no index 1 and throws. A null response sets
     * the date and status labels to not-available and leaves the time label unchanged.
     */
    public void showEmpPunchStatus(EmpPunchResponse lastPunchStatusResponse) {
        if (lastPunchStatusResponse != null) {
            String[] cDateFormat = lastPunchStatusResponse.getDate().split(" ");
            viewHolder.fpLastActivityDate.setText(AppUtils.formatDayFirstDate(cDateFormat[0]));
            viewHolder.fpLastActivityTime.setText(cDateFormat[1]);
            if (lastPunchStatusResponse.isInPunch())
                viewHolder.fpTxtCurrentStatus.setText(getResources().getString(R.string.punchin_text));
            else
                viewHolder.fpTxtCurrentStatus.setText(getResources().getString(R.string.punchout_text));
        } else {
            viewHolder.fpLastActivityDate.setText(R.string.label_not_available);
            viewHolder.fpTxtCurrentStatus.setText(R.string.label_not_available);
        }
    }

    /**
     * Uses the same split and labels as showEmpPunchStatus. A date that is blank after trimming is
     * treated like a null response, so the not-available labels appear instead of an empty string
     * being split.
     */
    public void showLastPunchStatus2(LastPunchStatusResponse lastPunchStatusResponse) {
        if (lastPunchStatusResponse != null && !TextUtils.isEmpty(lastPunchStatusResponse.getDate().trim())) {
            String[] cDateFormat = lastPunchStatusResponse.getDate().split(" ");
            viewHolder.fpLastActivityDate.setText(AppUtils.formatDayFirstDate(cDateFormat[0]));
            viewHolder.fpLastActivityTime.setText(cDateFormat[1]);
            if (lastPunchStatusResponse.isInPunch())
                viewHolder.fpTxtCurrentStatus.setText(getResources().getString(R.string.punchin_text));
            else
                viewHolder.fpTxtCurrentStatus.setText(getResources().getString(R.string.punchout_text));
        } else {
            viewHolder.fpLastActivityDate.setText(R.string.label_not_available);
            viewHolder.fpTxtCurrentStatus.setText(R.string.label_not_available);
        }
    }

    @Override
    public void showProgress() {
        AppUtils.showProgressDialog(getActivity(), "");
    }

    @Override
    public void showLastPunchStatus(LastPunchStatusResponse lastPunchStatusResponse) {
        // Delegates so that the blank-date check in showLastPunchStatus2 applies to this presenter
        // callback too.
        showLastPunchStatus2(lastPunchStatusResponse);
    }

    @Override
    public void hideProgress() {
        AppUtils.hideProgressDialog();
    }

    /**
     * showError resolves its location strings through this host Activity.
     */
    public Activity getHostActivity() {
        return getActivity();
    }

    @Override
    public void onRetry() {
        // only when the last error shown was the location error
        if (lastErrorType == 4) {
            // Request code 22 is the one matched in onActivityResult.
            startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), 22);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The settings screen's resultCode is ignored. GPS state is checked again directly, and
        // the error view stays visible if location is still off.
        if (requestCode == 22) {
            if (!AppUtils.isGpsDisabled(getActivity())) {
                viewHolder.alErrorView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        // The host must be a HomeActivity, because getActivity() is cast to it to set the status
        // bar color; any other host throws ClassCastException.
        super.onAttach(context);
        this.context = context;
        ((HomeActivity) getActivity()).setStatusColor(Color.parseColor("#00BCD4"));
    }

    @Override
    public void onClick(View view) {
        // Both buttons pass true as the first argument; only isInPunch tells punch-in (true) from
        // punch-out (false). Clicks from any other view fall through and do nothing.
        boolean isInPunch = false;
        switch (view.getId()) {
            case R.id.apBtnPunchIn:
                isInPunch = true;
                presenter.checkLocationAndPunch(true, isInPunch);
                Logger.logEvent("Punch in", "" + isInPunch);
                break;

            case R.id.apBtnPunchOut:
                isInPunch = false;
                presenter.checkLocationAndPunch(true, isInPunch);
                Logger.logEvent("Punch out", "true");
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_punch, container, false);
        // The holder must exist before the presenter is created, since every view callback writes
        // into viewHolder's fields.
        viewHolder = new PunchViewHolder(view);
        viewHolder.apBtnPunchIn.setOnClickListener(this);
        viewHolder.apBtnPunchOut.setOnClickListener(this);
        presenter = new PunchPresenter(this);
        // Paired with unregisterBus in onDestroyView, so the registration follows the view's
        // lifetime; each new view builds a fresh presenter.
        presenter.registerBus();
        AppUtils.loadSavedPunch();
        presenter.fetchLastPunchStatus();
        viewHolder.alErrorView.setOnRetryListener(this);
        presenter.punchIfGpsEnabled(getActivity());
        return view;
    }

    @Override
    public void onDestroyView() {
        presenter.unregisterBus();
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        callback = null;
    }


    @Override
    public void showPunch(EmpPunchResponse punchResponse) {
        // Hides the progress dialog, updates the labels, stores the response through AppUtils, and
        // shows the response message in a snackbar anchored to the root layout.
        hideProgress();
        showEmpPunchStatus(punchResponse);
        AppUtils.savePunchDetails(punchResponse);
        AppUtils.showSnackbar(viewHolder.llPunchFragment, punchResponse.getMessage(), Snackbar.LENGTH_SHORT);
    }

    @Override
    public void showMessage(String message) {
        hideProgress();
        AppUtils.showSnackbar(viewHolder.llPunchFragment, message, Snackbar.LENGTH_SHORT);
    }

    @Override
    public void showError(int errorType, int code, String message, String detail) {
        // Only types 1 (no internet) and 4 (location) change the error view. Any other type leaves
        // the view as it is but still updates lastErrorType.
        switch (errorType) {
            // no internet connection
            case 1:
                viewHolder.alErrorView.setConfig(ErrorView.Config.builder()
                        .message(getString(R.string.msg_no_internet_message))
                        .retryText(getString(R.string.btn_retry))
                        .icon(R.drawable.ic_no_internet)
                        .showRetry(true).build());
                viewHolder.alErrorView.setVisibility(View.VISIBLE);
                break;

            // location not available
            case 4:
                if (TextUtils.isEmpty(message))
                    message = getHostActivity().getString(R.string.location_not_found);
                viewHolder.alErrorView.setConfig(ErrorView.Config.builder().title(getHostActivity().getString(R.string.location_not_found))
                        .message(getString(R.string.msg_enable_location))
                        .retryText(getString(R.string.label_enable))
                        .icon(R.drawable.ic_something_wrong)
                        .showRetry(true).build());
                viewHolder.alErrorView.setVisibility(View.VISIBLE);
                break;
        }
        // Recorded after the switch, so onRetry reacts only when the latest error was
        // type 4.
        lastErrorType = errorType;
    }

    /**
     * Holds the fragment's views, filled by ButterKnife.bind in the constructor. The fields are
     * package-private so that the binding class can assign them directly.
     */
    static class PunchViewHolder {
        @BindView(R.id.apBtnPunchIn)
        CardView apBtnPunchIn;
        @BindView(R.id.apBtnPunchOut)
        CardView apBtnPunchOut;
        @BindView(R.id.alErrorView)
        ErrorView alErrorView;
        @BindView(R.id.llPunchFragment)
        RelativeLayout llPunchFragment;
        @BindView(R.id.fpLastActivityDate)
        TextView fpLastActivityDate;
        @BindView(R.id.fpTxtCurrentStatus)
        TextView fpTxtCurrentStatus;
        @BindView(R.id.fpLastActivityTime)
        TextView fpLastActivityTime;

        PunchViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }

    public interface PunchCallback {

    }
}
