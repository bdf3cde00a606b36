/*
 * Shows the current year's payroll months as tabs over a view pager, with an add button that opens
 * Timesheet1Activity. onCreate binds the views, and the holder builds the pager adapter over the
 * payrollMonths list. It then creates a MonthListPresenter, initializes it and requests the months
 * for the current year. The presenter answers through the PayrollMonthsView methods: progress
 * calls drive a dialog, and showPayrollMonths refills the shared list and notifies the adapter.
 * onDestroy unregisters the presenter from its event bus.
 */
package com.elrotra.hrinnova.views.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elrotra.hrinnova.R;
import com.elrotra.model.entities.PayrollMonth;
import com.elrotra.model.entities.PayrollMonths;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;

import app.download.PayrollMonthsView;
import app.presenter.MonthListPresenter;
import app.util.AppUtils;
import adapters.PayrollMonthsPagerAdapter;

public class TimeSheetsActivityNew extends BaseScreen implements
        PayrollMonthsView {
    private ViewHolder holder;
    private MonthListPresenter monthListPresenter;

    private int currentYear;
    /**
     * The adapter is built over this exact list instance, so the list is changed in place and
     * never reassigned.
     */
    private ArrayList<PayrollMonth> payrollMonths = new ArrayList<>();
    /**
     * Assigned in the ViewHolder constructor, not in onCreate itself.
     */
    private PayrollMonthsPagerAdapter adapter;

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_time_sheets);
        // Building the holder creates the adapter. This must happen before the presenter request,
        // so showPayrollMonths finds a non-null adapter.
        holder = new ViewHolder(this);
        // The title is emptied before the toolbar becomes the action bar, so no text shows in it.
        holder.mToolbar.setTitle("");
        setSupportActionBar(holder.mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        monthListPresenter = new MonthListPresenter(this);
        // Takes the year from the device clock in the default time zone.
        currentYear = Calendar.getInstance().get(Calendar.YEAR);
        monthListPresenter.initialize();
        // Requests the months for the current year; the result arrives in showPayrollMonths.
        monthListPresenter.getPayrollMonths(currentYear, true);


    }

    @Override
    protected void onDestroy() {
        // Unregistering runs before super.onDestroy, while the presenter reference is still set.
        monthListPresenter.unregisterEventBus();
        super.onDestroy();
    }

    @Override
    public void showProgress() {
        AppUtils.showProgressDialog(getActivity(), "");
    }

    @Override
    public void hideProgress() {
        AppUtils.hideProgressDialog();
    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void showError(int action, int code, String message, String role) {

    }

    @Override
    public void showApiError(int code, String message) {

    }

    @Override
    public void showPayrollMonths(PayrollMonths payrollMonths) {
        // Clearing and refilling keeps the instance the adapter holds. Reversing flips the
        // received order; for example, months received as [1, 2, 3] become [3, 2, 1], with the
        // last received month on the first tab.
        this.payrollMonths.clear();
        this.payrollMonths.addAll(payrollMonths.getPayrollMonths());
        Collections.reverse(this.payrollMonths);
        // The adapter is notified so the pager and its tabs pick up the new list contents.
        adapter.notifyDataSetChanged();
    }

    class ViewHolder {
        @BindView(R.id.toolbar)
        Toolbar mToolbar;
        @BindView(R.id.tabs)
        TabLayout tabLayout;
        @BindView(R.id.container)
        ViewPager mViewPager;
        @BindView(R.id.fabAddTimesheet)
        FloatingActionButton mFabAddTimesheet;
        @BindView(R.id.main_content)
        CoordinatorLayout mMainContent;


        ViewHolder(Activity activity) {
            ButterKnife.bind(this, activity);
            // The adapter gets this activity's fragment manager and the shared list.
            // setupWithViewPager makes the tabs follow the pager's pages.
            adapter = new PayrollMonthsPagerAdapter(getSupportFragmentManager(),
                    payrollMonths);
            mViewPager.setAdapter(adapter);
            tabLayout.setupWithViewPager(mViewPager);
        }

        @OnClick(R.id.fabAddTimesheet)
        public void onClick() {
            Intent intent = new Intent(getActivity(), Timesheet1Activity.class);
            // Request code 1 identifies the result of this launch when Timesheet1Activity returns.
            startActivityForResult(intent, 1);
        }


    }
}
