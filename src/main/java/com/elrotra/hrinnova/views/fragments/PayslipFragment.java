/*
 * Shows one month's payslip: net pay, total earnings and deductions, attendance counts, and two
 * tabbed lists of earning and deduction lines. onAttach keeps the context, onCreateView builds the
 * ViewHolder, and onActivityCreated creates the presenter, registers it on the event bus and asks
 * for payslip requests, with answers arriving through the PayslipView methods. showFinYearList
 * hands the years to HomeActivity and requests a payslip, whose result reaches bindPayslipData
 * through showEarningDeduction. The adapters and holder are shared between that binding code and
 * the tab click listeners, and onDestroyView unregisters the presenter.
 */
package com.elrotra.hrinnova.views.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elrotra.hrinnova.R;
import com.elrotra.hrinnova.views.activities.HomeActivity;
import com.elrotra.hrinnova.views.adapters.PayslipDeductionAdapter;
import com.elrotra.hrinnova.views.adapters.PayslipEarningAdapter;
import com.elrotra.hrinnova.views.widgets.CustomTextView;
import com.elrotra.model.entities.AppliedRequest;
import com.elrotra.model.entities.FinancialYearListResponse;
import com.elrotra.model.entities.GetEmployeeEarningDeductionResponse;
import com.elrotra.model.entities.GetFinYearlistResponse;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import app.presenter.EarningDeductionPresenter;

import app.download.PayslipView;

import app.util.AppUtils;

import app.util.UnicodeDecoder;
import com.google.android.material.snackbar.Snackbar;

public class PayslipFragment extends Fragment implements PayslipView {

    /**
     * Created in onActivityCreated, so requestPayslip and onDestroyView rely on that step having
     * run first.
     */
    private EarningDeductionPresenter presenter;
    private List<AppliedRequest> requests = new ArrayList<>();
    /**
     * Both adapters stay null until the first bindPayslipData call; the tab listeners check for
     * null so the tabs can be clicked before data arrives.
     */
    private PayslipEarningAdapter earningAdapter;
    private PayslipDeductionAdapter deductionAdapter;
    /**
     * Built in onCreateView; every UI method here reads views through it, so none of them may run
     * before the view exists.
     */
    private ViewHolder holder;
    /**
     * Set in onAttach and used for the progress dialog, the adapters, the layout managers and,
     * cast to AppCompatActivity, the dialog's fragment manager.
     */
    private Context context;

    public PayslipFragment() {
    }

    /**
     * No arguments are put in the Bundle.
     */
    public static PayslipFragment newInstance() {
        PayslipFragment fragment = new PayslipFragment();
        Bundle args = new Bundle();

        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Both adapters are replaced on every call, so a new month's data fully replaces the previous
     * lists rather than merging into them.
     */
    private void bindPayslipData(GetEmployeeEarningDeductionResponse response) {
        earningAdapter = new PayslipEarningAdapter(context, response.getLstpayslipearning());
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        holder.rvEarning.setLayoutManager(layoutManager);
        holder.rvEarning.setHasFixedSize(true);
        holder.rvEarning.setAdapter(earningAdapter);
        holder.rvEarning.setHasFixedSize(true);


        deductionAdapter = new PayslipDeductionAdapter(context, response.getLstpayslipdeduction());
        LinearLayoutManager layoutManagerD = new LinearLayoutManager(context);
        holder.rvDeduction.setLayoutManager(layoutManagerD);
        holder.rvDeduction.setHasFixedSize(true);
        holder.rvDeduction.setAdapter(deductionAdapter);
        holder.rvDeduction.setHasFixedSize(true);

        // Runs earningClickListener now that the adapters exist, so each new payslip opens on the
        // earnings tab and the empty view reflects the new earnings count; run before the adapters
        // were set, the listener would skip its empty check.
        holder.rlEarning.performClick();

        // Each amount gets the prefix UnicodeDecoder builds from the escape and is formatted by
        // AppUtils.formatDecimal; a value not above zero shows formatDecimal("0") instead. Net pay
        // is compared directly, while earnings and deductions are compared by intValue(), so a
        // total whose intValue is 0 also takes the zero branch.
        if(response.getTotalNetpay() > 0)
        {
            holder.fpSalary.setText(UnicodeDecoder.unescapeUnicode("\\u20B9") + AppUtils.formatDecimal(String.valueOf(response.getTotalNetpay())));
        }
        else {
            holder.fpSalary.setText(UnicodeDecoder.unescapeUnicode("\\u20B9") + AppUtils.formatDecimal("0"));
        }


        if(response.getTotalEarning().intValue() > 0)
        {
            holder.fpTotalEarning.setText(UnicodeDecoder.unescapeUnicode("\\u20B9") + AppUtils.formatDecimal(String.valueOf(response.getTotalEarning())));
        }
        else
        {
            holder.fpTotalEarning.setText(UnicodeDecoder.unescapeUnicode("\\u20B9") + AppUtils.formatDecimal("0"));
        }


        if(response.getTotalDeduction().intValue() > 0)
        {
            holder.fpTotalDecuction.setText(UnicodeDecoder.unescapeUnicode("\\u20B9") + AppUtils.formatDecimal(String.valueOf(response.getTotalDeduction())));
        }
        else
        {
            holder.fpTotalDecuction.setText(UnicodeDecoder.unescapeUnicode("\\u20B9") + AppUtils.formatDecimal("0"));
        }


        // Each count defaults to 0 when its summary field is null; the intValue is stored in a
        // float, so a month of 30 days is shown by the lines below as "30.0".
        float fpMonthdays = 0;
        float fpDaysPresent = 0;
        float daysPaidL = 0;
        float fpLW = 0;
        if (response.getPresentSummary().getMonthDays() != null)
            fpMonthdays = response.getPresentSummary().getMonthDays().intValue();
        if (response.getPresentSummary().getDaysPresent() != null)
            fpDaysPresent = response.getPresentSummary().getDaysPresent().intValue();
        if (response.getPresentSummary().getDaysPaid() != null)
            daysPaidL = response.getPresentSummary().getDaysPaid().intValue();
        if (response.getPresentSummary().getLopCount() != null)
            fpLW = response.getPresentSummary().getLopCount().intValue();

        // Counts of zero or below are shown as the plain text "0" rather than "0.0".
        holder.fpMonthdays.setText((fpMonthdays > 0) ? String.valueOf(fpMonthdays) : "0");
        holder.fpDaysPresent.setText((fpDaysPresent > 0) ? String.valueOf(fpDaysPresent) : "0");
        holder.fpdaysPaidL.setText((daysPaidL > 0) ? String.valueOf(daysPaidL) : "0");
        holder.fpLW.setText((fpLW > 0) ? String.valueOf(fpLW) : "0");

    }


    /**
     * The result arrives through showEarningDeduction; presenter must already exist.
     */
    public void requestPayslip(String year, String month) {
        presenter.loadEarningDeductions(year, month);
    }

    @Override
    public void showProgress() {
        AppUtils.showProgressDialog(context, "");
    }

    @Override
    public void hideProgress() {
        AppUtils.hideProgressDialog();
    }

    @Override
    public void showEarningDeduction(GetEmployeeEarningDeductionResponse response) {
        bindPayslipData(response);
    }

    public Activity getHostActivity() {
        return getActivity();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The presenter gets this fragment as its PayslipView and registers on the event bus,
        // undone in onDestroyView; loadPayslipRequests(true) starts the first request, whose
        // answers come back through the PayslipView methods.
        presenter = new EarningDeductionPresenter(this);
        presenter.registerEventBus();
        presenter.loadPayslipRequests(true);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for later calls because the view-interface methods need a context; the host is cast
        // to HomeActivity to set the status bar color, so attaching to any other activity throws
        // ClassCastException.
        this.context = context;

        ((HomeActivity) getHostActivity()).setStatusColor(Color.parseColor("#34C9DD"));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this, onCreateOptionsMenu and onOptionsItemSelected are not called for this
        // fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_payslip, menu);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_payslip, container, false);

        // Binding happens in the ViewHolder constructor, so holder's views and tab listeners are
        // ready as soon as onCreateView returns.
        holder = new ViewHolder(view);
        return view;
    }

    @Override
    public void onDestroyView() {
        // Pairs with registerEventBus in onActivityCreated, keeping registration tied to the
        // view's lifetime.
        presenter.unregisterEventBus();
        super.onDestroyView();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_payslip_info:
                PayslipDetailDialog dialog = PayslipDetailDialog.newInstance();
                // The dialog is shown through the host activity's support fragment manager, tagged
                // with the simple class name of AttendanceDetailDialog.
                dialog.show(((AppCompatActivity) context).getSupportFragmentManager(), AttendanceDetailDialog.class.getSimpleName());
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void showError(int type, int status, String filePath, String viewId) {
        // not used here
    }

    /**
     * The list is reversed in place. HomeActivity therefore receives the reversed order, and
     * element 0 is then the last entry as received. An empty list makes get(0) throw.
     * Calendar.MONTH is zero-based, so in March the month sent is "2", and in January "12", the
     * month the first button of Home's month bar stands for.
     */
    @Override
    public void showFinYearList(GetFinYearlistResponse financialYearListResponse) {
        // hideProgress runs before the list is touched, so the loading dialog is closed whatever
        // happens below.
        hideProgress();
        Collections.reverse(financialYearListResponse.getRequests());
        ((HomeActivity) getHostActivity()).setFinancialYears(financialYearListResponse.getRequests());
        int currentMonth = Calendar.getInstance().get(Calendar.MONTH);
        // Elements are cast to FinancialYearListResponse to read getYearValue, the year string
        // passed to requestPayslip.
        requestPayslip(((FinancialYearListResponse) financialYearListResponse.getRequests().get(0)).getYearValue(), String.valueOf(currentMonth == 0 ? 12 : currentMonth));
    }

    @Override
    public void showMessage(String message) {
        // The snackbar is anchored on rootview, then the progress dialog is closed, so a message
        // also ends the loading state.
        AppUtils.showSnackbarWithAction(holder.rootview, message, Snackbar.LENGTH_LONG);
        hideProgress();
    }

    /**
     * Non-static inner class so its listeners can reach the fragment's adapters through
     * getEarningAdapter and getDeductionAdapter; its field names match those assigned by the
     * ViewBinding class.
     */
    class ViewHolder {

        @BindView(R.id.fpSalaryLabel)
        CustomTextView fpSalaryLabel;
        @BindView(R.id.fpSalary)
        TextView fpSalary;
        @BindView(R.id.fpTotalEarninglabel)
        CustomTextView fpTotalEarninglabel;
        @BindView(R.id.fpTotalEarning)
        TextView fpTotalEarning;
        @BindView(R.id.fpTotalDecuctionlabel)
        CustomTextView fpTotalDecuctionlabel;
        @BindView(R.id.fpTotalDecuction)
        TextView fpTotalDecuction;
        @BindView(R.id.rvEarning)
        RecyclerView rvEarning;
        @BindView(R.id.rvDeduction)
        RecyclerView rvDeduction;
        @BindView(R.id.cardview1)
        CardView cardview1;
        @BindView(R.id.fpMonthdaysLabel)
        CustomTextView fpMonthdaysLabel;
        @BindView(R.id.fpMonthdays)
        TextView fpMonthdays;
        @BindView(R.id.fpDaysPresentLabel)
        CustomTextView fpDaysPresentLabel;
        @BindView(R.id.fpDaysPresent)
        TextView fpDaysPresent;
        @BindView(R.id.fpdaysPaidLabel)
        CustomTextView fpdaysPaidLabel;
        @BindView(R.id.fpdaysPaidL)
        TextView fpdaysPaidL;
        @BindView(R.id.fpLWPLabel)
        CustomTextView fpLWPLabel;
        @BindView(R.id.fpLW)
        TextView fpLW;
        @BindView(R.id.llEmptyView)
        View llEmptyView;
        @BindView(R.id.tvEmptyView)
        TextView tvEmptyView;
        @BindView(R.id.rootview)
        RelativeLayout rootview;
        @BindView(R.id.rlDeduction)
        RelativeLayout rlDeduction;
        @BindView(R.id.rlEarning)
        RelativeLayout rlEarning;

        ViewHolder(View view) {
            // ButterKnife.bind fills the @BindView fields through the ViewBinding class, so every
            // view used below is assigned before the next lines run.
            ButterKnife.bind(this, view);

            // getContext is usable here because the holder is built in onCreateView, after
            // onAttach.
            Typeface typeface = AppUtils.loadTypeface(getContext(), "Roboto_Medium.ttf");
            tvEmptyView.setTypeface(typeface);
            // The deduction tab hides the earnings list and shows its own; if the deduction
            // adapter holds no items, the empty view replaces the list. Before any data the
            // adapter is null, so only the lists are swapped and the empty view keeps its previous
            // state.
            rlDeduction.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {


                    rvEarning.setVisibility(View.GONE);
                    rvDeduction.setVisibility(View.VISIBLE);
                    if (getDeductionAdapter() != null) {
                        if (getDeductionAdapter().getItemCount() <= 0) {
                            rvDeduction.setVisibility(View.GONE);
                            llEmptyView.setVisibility(View.VISIBLE);
                        } else {
                            rvDeduction.setVisibility(View.VISIBLE);
                            llEmptyView.setVisibility(View.GONE);
                        }
                    }
                    // The two background colors are swapped between the tabs to mark the selected
                    // one; earningClickListener applies the same pair in reverse.
                    rlDeduction.setBackgroundColor(Color.parseColor("#caf1f7"));
                    rlEarning.setBackgroundColor(Color.parseColor("#a6e7f0"));
                }
            });
            // earningClickListener is a field initializer, which Java runs before this constructor
            // body, so it is already set here.
            rlEarning.setOnClickListener(earningClickListener);
        }

        View.OnClickListener earningClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rvEarning.setVisibility(View.VISIBLE);
                rvDeduction.setVisibility(View.GONE);
                // Example: after bindPayslipData with zero earning lines, getItemCount() is 0, so
                // the list is hidden and llEmptyView shown; with three lines the list shows and
                // the empty view hides.
                if (getEarningAdapter() != null) {
                    if (getEarningAdapter().getItemCount() <= 0) {
                        rvEarning.setVisibility(View.GONE);
                        llEmptyView.setVisibility(View.VISIBLE);
                    } else {
                        rvEarning.setVisibility(View.VISIBLE);
                        llEmptyView.setVisibility(View.GONE);
                    }
                }
                rlDeduction.setBackgroundColor(Color.parseColor("#a6e7f0"));
                rlEarning.setBackgroundColor(Color.parseColor("#caf1f7"));
            }
        };
    }

    /**
     * Read by the ViewHolder listeners to get the current adapters, which bindPayslipData replaces
     * on each call.
     */
    private PayslipDeductionAdapter getDeductionAdapter() {
        return deductionAdapter;
    }

    private PayslipEarningAdapter getEarningAdapter() {
        return earningAdapter;
    }

}
