/*
 * Shows a centred, dimmed dialog with the signed-in employee's payslip details such as PF, PAN,
 * bank and joining date. The employee id comes from the stored login at construction. When the
 * view is created and the network is up, the fragment registers on the default EventBus and asks
 * EarningService for the earnings; otherwise it shows the empty view at once. A payslip response
 * fills the fields. An ApiError or HttpError hides the loader and shows the empty view, or for
 * code 401 opens the session timeout screen. Each handler unregisters, so one request gets one
 * answer.
 */
package com.elrotra.hrinnova.views.fragments;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elrotra.hrinnova.R;
import com.elrotra.model.ModelApp;
import com.elrotra.hrinnova.views.activities.BaseScreen;
import com.elrotra.hrinnova.views.widgets.CustomTextView;
import com.elrotra.model.entities.ApiError;
import com.elrotra.model.entities.GetEmployeePaySlipDetailResponse;
import com.elrotra.model.entities.HttpError;
import com.elrotra.model.entities.RequestOnlyEmpId;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.wang.avi.AVLoadingIndicatorView;

import app.api.EarningService;
import app.dao.CustomerLoginDao;
import app.util.AppUtils;
import de.greenrobot.event.EventBus;

/** class is used to show the payslip detail dialog.*/
public class PayslipDetailDialog extends DialogFragment {

    private final EventBus eventBus = EventBus.getDefault();
    private final EarningService presenter;
    /**
     * Read once in the constructor from the saved login; each request made by this instance uses
     * it.
     */
    private final Integer empId;
    private ViewHolder viewHolder;

    public PayslipDetailDialog() {
        // The service is handed the same default bus this fragment subscribes to.
        presenter = new EarningService(eventBus);
        empId = new CustomerLoginDao().getCustomerLogin().getEmpID();
    }

    /**This method is used to return new instance of the fragment to the caller.
     * @return new {@link PayslipDetailDialog} instance. */
    public static PayslipDetailDialog newInstance() {
        return new PayslipDetailDialog();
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
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawableResource(R.drawable.transparent);
        View view = inflater.inflate(R.layout.payslip_detail_dialog, container, false);
        viewHolder = new ViewHolder(view);
        // Registering only when a request is actually sent means an offline open never subscribes,
        // which is why onDestroyView checks before unregistering.
        if (AppUtils.isNetworkAvailable(ModelApp.getContext())) {
            eventBus.register(this);
            RequestOnlyEmpId request = new RequestOnlyEmpId();
            request.setEmpId(empId);
            presenter.getEmployeeEarnings(request);
        } else {
            // Offline: the loader is hidden and the empty view shown without any request.
            viewHolder.loader.setVisibility(View.GONE);
            viewHolder.tvEmptyView.setVisibility(View.VISIBLE);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        // The event handlers already unregister once an answer comes, so this check avoids a
        // second unregister.
        if (eventBus.isRegistered(this)) {
            eventBus.unregister(this);
        }
        super.onDestroyView();
    }

    /** respose event method
     * @param error*/
    @SuppressWarnings("unused")
    public void onEvent(ApiError error) {
        // Any ApiError ends loading with the empty view; the content layout is not made visible.
        viewHolder.loader.setVisibility(View.GONE);
        viewHolder.tvEmptyView.setVisibility(View.VISIBLE);
        eventBus.unregister(this);
    }

    /** respose event method
     * @param paySlipDetailResponse*/
    @SuppressWarnings("unused")
    public void onEvent(GetEmployeePaySlipDetailResponse paySlipDetailResponse) {
        // The sticky copy is removed first so the same response is not handed to a later
        // subscriber.
        eventBus.removeStickyEvent(paySlipDetailResponse);
        eventBus.unregister(this);
        // A null viewHolder or response leaves the views untouched.
        if (viewHolder != null && paySlipDetailResponse != null) {
            viewHolder.loader.setVisibility(View.GONE);
            viewHolder.llContent.setVisibility(View.VISIBLE);
            // Each text field falls back to "N/A" when its value is null or empty, e.g. an empty
            // PAN shows "N/A".
            viewHolder.PFNumber.setText(paySlipDetailResponse.getPFNumber() != null && !TextUtils.isEmpty(paySlipDetailResponse.getPFNumber()) ? paySlipDetailResponse.getPFNumber() : "N/A");
            viewHolder.PANNumber.setText(paySlipDetailResponse.getPANnumber() != null && !TextUtils.isEmpty(paySlipDetailResponse.getPANnumber()) ? paySlipDetailResponse.getPANnumber() : "N/A");
            viewHolder.Designation.setText(paySlipDetailResponse.getDesignation() != null && !TextUtils.isEmpty(paySlipDetailResponse.getDesignation()) ? paySlipDetailResponse.getDesignation() : "N/A");
            viewHolder.AadharNumber.setText(paySlipDetailResponse.getAAdharNumber() != null && !TextUtils.isEmpty(paySlipDetailResponse.getAAdharNumber()) ? paySlipDetailResponse.getAAdharNumber() : "N/A");
            viewHolder.Department.setText(paySlipDetailResponse.getDepartment() != null && !TextUtils.isEmpty(paySlipDetailResponse.getDepartment()) ? paySlipDetailResponse.getDepartment() : "N/A");
            // The UAN number, joining date, name and code have no "N/A" fallback. The UAN goes
            // through String.valueOf and the date through AppUtils.formatIsoDateToShort.
            viewHolder.UANNumber.setText(String.valueOf(paySlipDetailResponse.getUannumber()));
            viewHolder.Branch.setText(paySlipDetailResponse.getBranchName() != null && !TextUtils.isEmpty(paySlipDetailResponse.getBranchName()) ? paySlipDetailResponse.getBranchName() : "N/A");
            viewHolder.JoiningDate.setText(AppUtils.formatIsoDateToShort(paySlipDetailResponse.getJoiningdate()));
            viewHolder.BankName.setText(paySlipDetailResponse.getBankName() != null && !TextUtils.isEmpty(paySlipDetailResponse.getBankName()) ? paySlipDetailResponse.getBankName() : "N/A");
            viewHolder.AccNumber.setText(paySlipDetailResponse.getBankAccount() != null && !TextUtils.isEmpty(paySlipDetailResponse.getBankAccount()) ? paySlipDetailResponse.getBankAccount() : "N/A");
            viewHolder.empName.setText(paySlipDetailResponse.getEmployeeName());
            // Shown with a fixed prefix, e.g. code E12 becomes "Employee Code : E12".
            viewHolder.empCode.setText(
                    "Employee Code : " + paySlipDetailResponse.getEmployeeCode()
            );
        }
    }

    /** respose event method
     * @param error*/
    @SuppressWarnings("unused")
    public void onEvent(HttpError error) {
        // A 401 hands control to the session timeout screen and leaves the loader as it is; every
        // other code ends with the empty view.
        if (error.getHttpErrorCode() == 401) {
            eventBus.unregister(this);
            BaseScreen.showSessionTimeout(getContext());
        } else {
            viewHolder.loader.setVisibility(View.GONE);
            viewHolder.tvEmptyView.setVisibility(View.VISIBLE);
            eventBus.unregister(this);
        }
    }


    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            // Full width but only as tall as its content, with 70 percent dimming behind it.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            dialog.getWindow().setDimAmount(0.7f);
            dialog.getWindow().setSoftInputMode(32);
            dialog.show();
            // Gravity is set after show, centring the window vertically and horizontally.
            dialog.getWindow().setGravity(Gravity.CENTER);
        }
    }

    /** This class contains all butterknife-bound Views and methods.*/
    class ViewHolder {
        @BindView(R.id.PFNumberLabel)
        CustomTextView PFNumberLabel;
        @BindView(R.id.AadharNumber)
        CustomTextView AadharNumber;
        @BindView(R.id.empName)
        CustomTextView empName;
        @BindView(R.id.empCode)
        TextView empCode;
        @BindView(R.id.PFNumber)
        CustomTextView PFNumber;
        @BindView(R.id.PANNumber)
        CustomTextView PANNumber;
        @BindView(R.id.Designation)
        CustomTextView Designation;
        @BindView(R.id.Department)
        CustomTextView Department;
        @BindView(R.id.UANNumber)
        CustomTextView UANNumber;
        @BindView(R.id.Branch)
        CustomTextView Branch;
        @BindView(R.id.JoiningDate)
        CustomTextView JoiningDate;
        @BindView(R.id.BankName)
        CustomTextView BankName;
        @BindView(R.id.AccNumber)
        CustomTextView AccNumber;
        @BindView(R.id.llContent)
        LinearLayout llContent;
        @BindView(R.id.loader)
        AVLoadingIndicatorView loader;
        @BindView(R.id.tvEmptyView)
        CustomTextView tvEmptyView;
        @BindView(R.id.fabCloseDetail)
        FloatingActionButton fabCloseDetail;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }


        @OnClick(R.id.fabCloseDetail)
        public void onClick() {
            // Closes the whole dialog fragment; reached through the binding's debounced click
            // listener on fabCloseDetail.
            dismiss();
        }

    }
}
