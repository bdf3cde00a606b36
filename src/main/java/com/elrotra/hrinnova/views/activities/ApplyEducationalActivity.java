/*
 * Runs the screen for applying for, or editing, an educational leave request, with a presenter for
 * data access and an inner view holder for the form. onCreate builds the holder and starts loading
 * request types and managers; showRequestTypes fills a map from manager name to employee id. In
 * edit mode, showRequestDetail loads the saved request into the form. The holder keeps a fixed
 * prefix in the reason field, turns the date in the headline into a link that opens a date picker,
 * and checks the date and reason before the floating button submits. The presenter is registered
 * on an event bus in onCreate and unregistered in onDestroy.
 */
package com.elrotra.hrinnova.views.activities;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnFocusChange;

import com.elrotra.hrinnova.R;
import com.elrotra.hrinnova.views.fragments.DateSelectionDialog;
import com.elrotra.hrinnova.views.fragments.TimeSelectionDialog;
import com.elrotra.model.ModelApp;
import com.elrotra.model.entities.ApprovalRequestType;
import com.elrotra.model.entities.ReportingManager;
import com.elrotra.model.entities.RequestDetail;
import com.elrotra.model.entities.RequestType;
import com.elrotra.model.entities.RequestTypesAndManagers;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;

import app.download.ApproverRequestTypesView;
import app.presenter.LeaveRequestPresenter2;
import app.util.AppUtils;
import app.util.ColorSpan;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

public class ApplyEducationalActivity extends BaseScreen implements ApproverRequestTypesView {

    /**
     * Maps a manager's display name to their employee id; filled by showRequestTypes and read when
     * the form is submitted.
     */
    public HashMap<String, Integer> managerIds = new HashMap<>();
    LeaveRequestPresenter2 presenter;
    private ApprovalRequestType approvalRequestType;
    private final String greeting = "Hello, ";
    private ApplyViewHolder viewHolder;

    /**
     * Taken from the launching intent; reason is later replaced by bindDetail with the saved
     * request's reason.
     */
    private boolean forEdit;
    private int requestId;
    private String reason;

    @Override
    public void showProgress() {
        AppUtils.showProgressDialog(this, "");
    }

    @Override
    public void showRequestTypes(RequestTypesAndManagers requestTypesAndManagers) {

        // Clearing first means a repeated load replaces the map rather than adding to it; a later
        // manager with the same name overwrites an earlier one.
        if (!managerIds.isEmpty()) managerIds.clear();
        List<ReportingManager> managers = requestTypesAndManagers.getLstReportingManager();
        for (ReportingManager rm : managers) {
            managerIds.put(rm.getName(), rm.getEmpID());

        }

        List<RequestType> types = requestTypesAndManagers.getLstRequestType();
        for (RequestType rt : types) {
            // 96 is the approval type id of educational leave
            if (rt.getApprovalTypeId() == 96) {
                presenter.setRequestType(rt);
            }
        }
    }

    @Override
    public void showRequestSubmitted(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
        // The submit reply closes the screen with RESULT_OK, so this is only used for final outcomes.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void hideProgress() {
        AppUtils.hideProgressDialog();
    }

    @Override
    public void showRequestDetail(RequestDetail detail) {
        viewHolder.bindDetail(detail);
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_educational);

        forEdit = getIntent().getBooleanExtra("ForEdit", false);

        presenter = new LeaveRequestPresenter2(this);
        // Paired with unregisterEventBus in onDestroy; the presenter's replies reach this screen
        // through the view methods above.
        presenter.registerEventBus();
        viewHolder = new ApplyViewHolder(this);
        viewHolder.toolbar.setTitle("");
        setSupportActionBar(viewHolder.toolbar);
        ActionBar supportActionBar = getSupportActionBar();
        Objects.requireNonNull(supportActionBar);
        supportActionBar.setDisplayHomeAsUpEnabled(true);

        getWindow().setStatusBarColor(getResources().getColor(R.color.request_bg_1));

        presenter.loadRequestTypesAndManagers();

        presenter.loadActiveProjects();

        // The leave type comes in as JSON; when it names an approver, that approver is shown and
        // set as the target directly.
        if (getIntent().getExtras() != null && getIntent().getExtras().containsKey("current_leave_type")) {
            String currentLeaveTypeStr = getIntent().getExtras().getString("current_leave_type");
            approvalRequestType = ModelApp.getPlainGson().fromJson(currentLeaveTypeStr, ApprovalRequestType.class);
            if (approvalRequestType.getApproverId() != 0 || approvalRequestType.getApproverName() != null) {
                viewHolder.tvManagerName.setText(approvalRequestType.getApproverName());
                presenter.setApplyToId(approvalRequestType.getApproverId());
            } else {
                presenter.loadRequestTypesAndManagers();
            }
        }

        if (forEdit) {
            requestId = getIntent().getIntExtra("requestID", 0);
            reason = getIntent().getStringExtra("reason");

            presenter.loadRequestDetail(requestId);
        }
    }

    @Override
    protected void onDestroy() {
        presenter.unregisterEventBus();
        super.onDestroy();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void showMessage(String msg) {
        // LENGTH_INDEFINITE keeps the message up until it is dismissed or replaced.
        Snackbar.make(viewHolder.mFloatingActionButton, msg, Snackbar.LENGTH_INDEFINITE).show();
    }

    @Override
    public void showError(int total, int used, String fromDate, String projectName) {

    }

    /**
     * Holds the bound form views and the chosen date. It rebuilds the headline and reason texts
     * through refreshText whenever the date or saved detail changes.
     */
    class ApplyViewHolder implements DateSelectionDialog.DateSelectedListener {

        @BindView(R.id.toolbar)
        Toolbar toolbar;
        @BindView(R.id.fabNext)
        FloatingActionButton mFloatingActionButton;
        @BindView(R.id.tvManagerName)
        TextView tvManagerName;
        @BindView(R.id.mainText)
        TextView mTextView;
        @BindView(R.id.edtReason)
        EditText edtLeaveReason;

        /**
         * All three at zero means no date has been picked yet, so the picker opens on today.
         */
        private int month = 0;
        private int year = 0;
        private int day = 0;
        /**
         * Set to 1 by the date link just before the picker opens; onDateSelected acts only in that
         * state and then resets it to 0.
         */
        private int pickerState = 0;

        /**
         * Last touch position on the headline, recorded by onTouch.
         */
        int touchX;
        int touchY;

        private TextWatcher textWatcher;

        private String reasonPrefix = "Reason for apply Educational Leave ";

        @OnClick(R.id.fabNext)
        public void onClick(View view) {
            tvManagerName.clearFocus();
            switch (view.getId()) {
                case R.id.fabNext:
                    // The reason is the text after reasonPrefix; the watcher below keeps that
                    // prefix at the start of the field.
                    reasonText = edtLeaveReason.getText().toString().substring(reasonPrefix.length());

                    String managerName = tvManagerName.getText().toString();
                    if (managerIds.containsKey(managerName)) {
                        presenter.setApplyToId(managerIds.get(managerName));
                    }
                    if (presenter.getDate() == null) {
                        Snackbar.make(view, "Please select proper date", Snackbar.LENGTH_LONG).show();
                    } else if (TextUtils.isEmpty(reasonText.trim()) || reasonText.trim().equalsIgnoreCase("Reason")) {
                        Snackbar.make(view, "Please enter reason", Snackbar.LENGTH_LONG).show();
                    } else {
                        presenter.submitRequest(reasonText, forEdit, requestId);
                    }
                    break;
            }
        }

        ApplyViewHolder(Activity view) {
            ButterKnife.bind(this, view);
            edtLeaveReason.setTypeface(AppUtils.loadTypeface(ApplyEducationalActivity.this, "Roboto_Light.ttf"));
            tvManagerName.setTypeface(AppUtils.loadTypeface(ApplyEducationalActivity.this, "Roboto_Light.ttf"));


            /** TextWatcher Interface */

            textWatcher = new TextWatcher() {

                // Snapshot of the text before an edit, taken only when it still starts with the
                // prefix; used to restore it if the prefix is edited.
                public StringBuffer previousText;

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    if (s.toString().startsWith(reasonPrefix)) {
                        previousText = new StringBuffer();
                        previousText.append(s);
                    }
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    SpannableString spannableString = new SpannableString(s);
                    // An edit starting inside the prefix is undone. For example, the prefix is 35
                    // characters long, so deleting at index 10 brings back the earlier text, or
                    // just the prefix when the earlier text was the placeholder.
                    if (start < reasonPrefix.length()) {

                        // Removing the watcher while calling setText stops the watcher from
                        // calling itself again; it is added back at the end of onTextChanged.
                        edtLeaveReason.removeTextChangedListener(this);
                        if (previousText.toString().equalsIgnoreCase(reasonPrefix + "Reason") || !previousText.toString().startsWith(reasonPrefix)) {
                            edtLeaveReason.setText(reasonPrefix);
                        } else {
                            SpannableString previous = new SpannableString(previousText);
                            // The colour span starts at length minus one, the prefix's trailing
                            // space, and runs to the end, so only the typed reason is tinted.
                            previous.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorSemiAlpha)), reasonPrefix.length() - 1, previous.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            edtLeaveReason.setText(previous);
                        }
                        edtLeaveReason.setSelection(edtLeaveReason.getText().length());
                    } else {
                        // The cursor position is saved before setText, which would otherwise move
                        // it, and put back afterwards.
                        int cursorPosition = edtLeaveReason.getSelectionEnd();

                        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorSemiAlpha)), reasonPrefix.length() - 1, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                        edtLeaveReason.removeTextChangedListener(this);
                        edtLeaveReason.setText(spannableString);
                        edtLeaveReason.setSelection(cursorPosition);
                    }
                    edtLeaveReason.addTextChangedListener(this);
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            };

            refreshText();
        }

        String reasonText;
        private final String leavePrefix = "I want to apply Educational leave on ";
        private String dateText = "Date";

        private void refreshText() {

            edtLeaveReason.removeTextChangedListener(textWatcher);
            SpannableString requestSpan = new SpannableString(leavePrefix + dateText);

            final int from = leavePrefix.length();
            final int to = from + dateText.length();

            SpannableString reasonSpan;
            String typedReason = edtLeaveReason.getText().toString();

            // Keeps text the user typed past the prefix, unless it is the placeholder. Otherwise
            // it shows the placeholder for a new request or missing reason, or the saved reason in
            // edit mode.
            if (typedReason.length() > reasonPrefix.length() && !typedReason.equals(reasonPrefix + "Reason"))
                reasonSpan = new SpannableString(typedReason);
            else if (!forEdit || reason == null)
                reasonSpan = new SpannableString(reasonPrefix + "Reason");
            else
                reasonSpan = new SpannableString(reasonPrefix + reason);


            reasonSpan.setSpan(new ForegroundColorSpan(Color.parseColor("#004d40")), reasonPrefix.length() - 1, reasonSpan.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            // The clickable span over the date opens the picker. Its earliest day is the one after
            // the login's last freezing date.
            requestSpan.setSpan(new ColorSpan(getResources().getColor(R.color.request_dark_text_1)) {
                @Override
                public void onClick(View view) {
                    pickerState = 1;
                    Calendar now = Calendar.getInstance();

                    Calendar min = AppUtils.parseDateToCalendar(presenter.getLoginResponse().getLastFreezingDate());
                    min.set(Calendar.DAY_OF_YEAR, min.get(Calendar.DAY_OF_YEAR) + 1);

                    DateSelectionDialog selectionDialog;
                    if (month == 0 && year == 0 && day == 0)
                        selectionDialog = DateSelectionDialog.newInstance(now);
                    else
                        selectionDialog = DateSelectionDialog.newInstance(day, month, year);

                    selectionDialog.setMinDate(min);

                    selectionDialog.setListener(ApplyViewHolder.this);
                    selectionDialog.show(getSupportFragmentManager(), TimeSelectionDialog.class.getSimpleName());
                }
            }, from, to, 0);

            // LinkMovementMethod is needed for taps on the span to reach its onClick.
            mTextView.setMovementMethod(LinkMovementMethod.getInstance());
            mTextView.setText(requestSpan, TextView.BufferType.SPANNABLE);

            edtLeaveReason.setText(reasonSpan);
            edtLeaveReason.clearFocus();
            edtLeaveReason.addTextChangedListener(textWatcher);

            // onTouch only records coordinates and returns false, so the link still receives the
            // touch.
            mTextView.setOnTouchListener((view, event) -> onTouch(view, event));
        }

        private boolean onTouch(View view, MotionEvent motionEvent) {
            touchX = (int) motionEvent.getX();
            touchY = (int) motionEvent.getY();
            return false;
        }

        @Override
        public void onDateSelected(int dayOfMonth, int monthOfYear, int year) {
            NumberFormat formatter = new DecimalFormat("00");
            // monthOfYear counts from zero, so day 5 and month 2 give "03/05/" followed by the
            // year.
            String date = formatter.format(monthOfYear + 1) + "/" + formatter.format(dayOfMonth) + "/" + year;
            if (pickerState == 1) {
                month = monthOfYear;
                this.year = year;
                day = dayOfMonth;
                dateText = AppUtils.formatLongDate(date);
                refreshText();

                presenter.setDate(date);
            }
            pickerState = 0;
        }

        /**
         * Fills the form from a saved request. Setting reason before refreshText lets the
         * placeholder be swapped for the saved reason.
         */
        void bindDetail(RequestDetail detail) {
            tvManagerName.setText(detail.getApplyToName());
            reason = detail.getReason();
            presenter.setDate(detail.getFromDate());
            Calendar calendar = AppUtils.parseDateToCalendar(detail.getFromDate());
            day = calendar.get(Calendar.DAY_OF_MONTH);
            month = calendar.get(Calendar.MONTH);
            year = calendar.get(Calendar.YEAR);

            dateText = AppUtils.formatLongDate(detail.getFromDate());
            refreshText();
        }

        @OnFocusChange(R.id.edtReason)
        public void onFocusChange(View view, boolean hasFocus) {

            if (hasFocus && view.getId() == R.id.edtReason) {
                // Whenever the text contains "Reason", the field is reset to the bare prefix.
                if (edtLeaveReason.getText().toString().contains("Reason")) {
                    edtLeaveReason.setText(reasonPrefix);
                }
                final Handler handler = new Handler();
                // The selection is posted so it runs after the current focus change has finished,
                // placing the cursor after the text.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        edtLeaveReason.setSelection(edtLeaveReason.getText().length());
                    }
                });
            }
        }
    }


}
