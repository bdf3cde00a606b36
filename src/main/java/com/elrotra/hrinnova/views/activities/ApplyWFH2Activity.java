/*
 * Screen where the user types the reason for a work-from-home request before it is submitted.
 * Intent extras fill the presenter with dates, duration, request type and manager. The view holder
 * shows the reason field with a fixed, uneditable prefix followed by either a placeholder or the
 * reason being edited, and a text watcher restores the prefix whenever an edit reaches into it.
 * The next button strips the prefix and passes the reason to the presenter. The presenter then
 * calls back for progress, messages and a successful submit that closes the screen.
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
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnFocusChange;

import com.elrotra.hrinnova.R;
import com.elrotra.model.entities.RequestDetail;
import com.elrotra.model.entities.RequestType;
import com.elrotra.model.entities.RequestTypesAndManagers;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;

import app.presenter.TimeRequestPresenter;
import app.download.ManagerRequestTypesView;
import app.util.AppUtils;

public class ApplyWFH2Activity extends BaseScreen implements ManagerRequestTypesView {

    private TimeRequestPresenter presenter;
    private ApplyViewHolder viewHolder;
    private String reasonPrefix;
    private boolean isForEdit;
    private String reason;
    private int requestId;

    /**
     * Writes into the presenter, so it needs the presenter from onCreate. Hours are always "0" and
     * the whole duration travels as minutes. requestId stays 0 unless the request is an edit.
     */
    private void readIntentExtras() {
        Bundle args = getIntent().getExtras();
        presenter.setFromDate(args.getString("fromDate"));
        presenter.setToDate(args.getString("toDate"));
        presenter.setHours("0");
        presenter.setMinutes(String.valueOf(args.getInt("minutes")));
        presenter.setRequestType((RequestType) args.getSerializable("requestType"));
        presenter.setApplyToId(args.getInt("ReportingManager"));

        isForEdit = getIntent().getBooleanExtra("ForEdit", false);
        if (isForEdit) {
            reason = getIntent().getStringExtra("reason");
            requestId = getIntent().getIntExtra("requestID", 0);
        }
    }

    @Override
    public void showProgress() {
        AppUtils.showProgressDialog(this, "");
    }

    @Override
    public void hideProgress() {
        AppUtils.hideProgressDialog();
    }

    @Override
    public void showError(int operationId, int resultId, String errorTitle, String errorMsg) {

    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_wfh2);

        // Order matters: the presenter must exist before readIntentExtras fills it, and isForEdit
        // and reason must be read before ApplyViewHolder builds the initial field text from them.
        presenter = new TimeRequestPresenter(this);
        presenter.registerEventBus();
        reasonPrefix = "Reason for Work from Home, ";
        readIntentExtras();
        viewHolder=new ApplyViewHolder(this);
        viewHolder.toolbar.setTitle("");
        setSupportActionBar(viewHolder.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getWindow().setStatusBarColor(getResources().getColor(R.color.request_bg_2));
    }

    @Override
    protected void onDestroy() {
        // Pairs with registerEventBus in onCreate so the presenter stops delivering events to a
        // destroyed screen.
        presenter.unregisterEventBus();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar's up arrow acts like the back button, and the item is still passed to the
        // superclass.
        if (id == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void showMessage(String message) {
        // An indefinite snackbar anchored to the next button stays on screen instead of timing
        // out.
        final Snackbar snackbar = Snackbar.make(viewHolder.mFloatingActionButton, message, Snackbar.LENGTH_INDEFINITE);
        snackbar.show();
    }

    @Override
    public void showRequestTypes(RequestTypesAndManagers response) {
    }

    @Override
    public void showRequestSubmitted(String message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
        // The submit reply closes the screen and reports RESULT_OK to the caller.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void showRequestDetail(RequestDetail requestDetail) {
    }

    class ApplyViewHolder {
        @BindView(R.id.toolbar)
        Toolbar toolbar;
        @BindView(R.id.fabNext)
        FloatingActionButton mFloatingActionButton;
        @BindView(R.id.edtLeaveReason)
        EditText edtLeaveReason;
        /**
         * Separate from the activity's reason field, which holds the reason being edited. This one
         * holds the reason about to be submitted.
         */
        String reason;

        @OnClick(R.id.fabNext)
        public void onClick(View view) {
            if (view.getId() == R.id.fabNext) {
                // The prefix "Reason for Work from Home, " has 27 characters, so substring(27)
                // keeps only the user's part. For example, the untouched placeholder text yields
                // "Reason".
                reason = edtLeaveReason.getText().toString().substring(reasonPrefix.length());
                // A blank reason, or the bare placeholder word in any case, is submitted as an
                // empty string.
                if (TextUtils.isEmpty(reason.trim())||reason.trim().equalsIgnoreCase("Reason"))
                    reason = "";
                presenter.submitTimeRequest(reason, isForEdit, requestId);
            }
        }

        @OnFocusChange(R.id.edtLeaveReason)
        public void onFocusChange(View v, boolean hasFocus) {
            // When focus arrives and the text still ends with the placeholder word, the field is
            // cut back to the bare prefix so the user types straight after it.
            if (hasFocus && v.getId() == R.id.edtLeaveReason) {
                String str = edtLeaveReason.getText().toString();
                if (str.endsWith("Reason"))
                    edtLeaveReason.setText(reasonPrefix);
                // The cursor move is posted so that it runs after the current focus event has been
                // handled.
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        edtLeaveReason.setSelection(edtLeaveReason.getText().length());
                    }
                });
            }
        }

        /**
         * Binding must come first, since every later line uses the bound edtLeaveReason.
         */
        ApplyViewHolder(Activity activity) {
            ButterKnife.bind(this, activity);
            edtLeaveReason.setTypeface(AppUtils.loadTypeface(ApplyWFH2Activity.this, "Roboto_Light.ttf"));

            SpannableString str;
            if (!isForEdit)
                str = new SpannableString(reasonPrefix + "Reason");
            else
                str = new SpannableString(reasonPrefix + ApplyWFH2Activity.this.reason);
            // The colour span starts one character before the prefix ends, on its trailing space
            // at index 26, and runs to the end of the text, so only the reason part is coloured.
            str.setSpan(new ForegroundColorSpan(Color.parseColor("#004d40")), reasonPrefix.length() - 1, str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            edtLeaveReason.setText(str);
            edtLeaveReason.setSelection(str.length());
            edtLeaveReason.addTextChangedListener(new TextWatcher() {
                // Snapshot of the text before the current edit. It is refreshed only while the
                // prefix is intact, so it holds the last text that still had the prefix.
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
                    SpannableString str1 = new SpannableString(edtLeaveReason.getText());
                    Log.d("Text", "onTextChanged " + previousText);
                    // A start below the prefix length means the edit began inside the prefix. For
                    // example, a backspace at index 26 would eat the prefix's trailing space.
                    if (start < reasonPrefix.length()) {
                        // The edit touched the fixed prefix: restore the previous text
                        edtLeaveReason.removeTextChangedListener(this);
                        // If the earlier text was just the placeholder, or had lost the prefix,
                        // the field is reset to the bare prefix. Otherwise the earlier text is put
                        // back with its colour span.
                        if (previousText.toString().equalsIgnoreCase(reasonPrefix + "Reason") || !previousText.toString().startsWith(reasonPrefix))
                            edtLeaveReason.setText(reasonPrefix);
                        else {
                            SpannableString str2 = new SpannableString(previousText);
                            str2.setSpan(new ForegroundColorSpan(Color.parseColor("#004d40")), reasonPrefix.length() - 1, str2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            edtLeaveReason.setText(str2);
                        }
                        edtLeaveReason.setSelection(edtLeaveReason.getText().length());
                    } else {
                        str1.setSpan(new ForegroundColorSpan(Color.parseColor("#004d40")), reasonPrefix.length() - 1, str1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        // The watcher is removed before setText so that its own replacement text
                        // does not trigger onTextChanged again and recurse.
                        edtLeaveReason.removeTextChangedListener(this);
                        edtLeaveReason.setText(str1);
                        // Puts the cursor right after the inserted text, capped at the text
                        // length. Typing one character at index 30 gives start 30 plus count 1, so
                        // the cursor lands at 31.
                        edtLeaveReason.setSelection(Math.min(start + count, str1.length()));
                    }
                    // Re-attached after either branch, since both removed the watcher before
                    // calling setText.
                    edtLeaveReason.addTextChangedListener(this);
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
        }
    }
}
