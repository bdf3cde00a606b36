/*
 * Collects the free-text reason for an outdoor-duty request and submits it through
 * ApplyLeavePresenter. onCreate creates the presenter, fills it from intent extras, then builds
 * the view holder, which binds the reason field to a fixed, uneditable prefix. A TextWatcher
 * inside the holder restores the prefix whenever an edit reaches into it, and recolours the text
 * after it. The presenter calls back through the ProjectSelectionView methods to show progress,
 * messages and the submission result. The event-bus registration made in onCreate is undone in
 * onDestroy.
 */
package com.elrotra.hrinnova.views.activities;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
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
import com.elrotra.model.entities.ActiveProject;
import com.elrotra.model.entities.ActiveProjects;
import com.elrotra.model.entities.RequestDetail;
import com.elrotra.model.entities.RequestType;
import com.elrotra.model.entities.RequestTypesAndManagers;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;

import app.presenter.ApplyLeavePresenter;

import app.download.ProjectSelectionView;

import app.util.AppUtils;

public class ApplyOD2Activity extends BaseScreen implements ProjectSelectionView {

    /**
     * The literal "Reason for Outdoor Duty, " is 25 characters long, so user text starts at index
     * 25 and the colour span starts at index 24, the prefix's trailing space.
     */
    private String reasonPrefix;
    private ApplyViewHolder holder;
    private ApplyLeavePresenter presenter;
    /**
     * Set only from the "ForEdit" extra; when false, requestId stays 0 and existingReason stays
     * null.
     */
    private boolean forEdit;
    private int requestId;
    private String existingReason;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_od2);
        // The presenter must exist before loadIntentExtras, which writes the request fields into
        // it.
        presenter = new ApplyLeavePresenter(this);
        presenter.registerEventBus();
        // The prefix and the intent extras must be set before the holder is built, because its
        // constructor reads reasonPrefix, forEdit and existingReason.
        reasonPrefix = "Reason for Outdoor Duty, ";
        loadIntentExtras();
        holder = new ApplyViewHolder(this);
        holder.toolbar.setTitle("");
        setSupportActionBar(holder.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getWindow().setStatusBarColor(getResources().getColor(R.color.request_bg_2));
    }

    /**
     * Assumes the intent carries an extras bundle. The dates, times, type, manager id and project
     * are passed straight to the presenter for the later submitRequest call.
     */
    private void loadIntentExtras() {
        Bundle pBundle = getIntent().getExtras();
        ApplyOD2Activity.this.presenter.setFromDate(pBundle.getString("fromDate"));
        ApplyOD2Activity.this.presenter.setToDate(pBundle.getString("toDate"));
        ApplyOD2Activity.this.presenter.setFromTime(pBundle.getString("startTime"));
        ApplyOD2Activity.this.presenter.setToTime(pBundle.getString("endTime"));
        boolean isHalfDay = pBundle.getBoolean("isHalfDay");
        int minutes = pBundle.getInt("minutes");
        int halfDayType = pBundle.getInt("halfDayType");
        ApplyOD2Activity.this.presenter.setRequestType((RequestType) pBundle.getSerializable("requestType"));
        ApplyOD2Activity.this.presenter.setApplyToId(pBundle.getInt("ReportingManager"));
        ApplyOD2Activity.this.presenter.setActiveProject((ActiveProject) pBundle.getSerializable("WorkProject"));
        forEdit = getIntent().getBooleanExtra("ForEdit", false);
        if (forEdit) {
            existingReason = getIntent().getStringExtra("reason");
            requestId = getIntent().getIntExtra("requestID", 0);
        }
    }

    @Override
    public void onRequestSubmitted(String message) {
        Toast.makeText(this, message, (int) Toast.LENGTH_LONG).show();
        // RESULT_OK tells the launching screen that the request went through before this screen
        // closes.
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public void showMessage(String error) {
        // The snackbar is anchored to the next button and stays until dismissed, since
        // LENGTH_INDEFINITE has no timeout.
        Snackbar.make(holder.mFloatingActionButton, error, (int) Snackbar.LENGTH_INDEFINITE).show();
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
    public void showRequestDetail(RequestDetail detail) {

    }

    @Override
    public void showRequestTypes(RequestTypesAndManagers types) {

    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    protected void onDestroy() {
        // Matches registerEventBus in onCreate, so the presenter stops delivering events to a
        // destroyed activity.
        presenter.unregisterEventBus();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow arrives as android.R.id.home and is treated like the back key.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void showError(int status, int rate, String buffer, String destinationFile) {

    }

    @Override
    public void showActiveProjects(ActiveProjects projects) {

    }

    class ApplyViewHolder {
        @BindView(R.id.toolbar)
        Toolbar toolbar;
        @BindView(R.id.fabNext)
        FloatingActionButton mFloatingActionButton;
        @BindView(R.id.edtLeaveReason)
        EditText edtLeaveReason;
        /**
         * Holds the text after the prefix from the latest click on the next button, and is what
         * gets submitted.
         */
        String lastReason;

        ApplyViewHolder(Activity screen) {
            ButterKnife.bind(this, screen);
            edtLeaveReason.setTypeface(AppUtils.loadTypeface(ApplyOD2Activity.this, "Roboto_Light.ttf"));
            SpannableString contentText;
            if (!forEdit)
                contentText = new SpannableString(reasonPrefix + "Reason");
            else
                contentText = new SpannableString(reasonPrefix + existingReason);
            // The span runs from the prefix's last character to the end. With the 25-character
            // prefix and placeholder "Reason", indices 24 to 31 take the colour.
            contentText.setSpan(new ForegroundColorSpan(Color.parseColor("#004d40")), reasonPrefix.length() - 1, contentText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            edtLeaveReason.setText(contentText);
            //cursor position implementation
            edtLeaveReason.setSelection(contentText.length());
            // keeps the fixed prefix from being edited and colours the text after it
            edtLeaveReason.addTextChangedListener(new TextWatcher() {
                // Snapshot of the last text that still began with the prefix, used to roll back
                // edits that touch it.
                public StringBuffer previousText;

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    String textV = s.toString(); //get Old text
                    // Text that has already lost the prefix is not saved, so the snapshot keeps
                    // the last valid state.
                    if (textV.startsWith(reasonPrefix)) {
                        previousText = new StringBuffer();
                        previousText.append(s);
                    }
                }


                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                    SpannableString content = new SpannableString(edtLeaveReason.getText());
                    Log.d("Text", "onTextChanged " + previousText);
                    // An edit starting before index 25 touched the prefix, so the whole text is
                    // rebuilt. The watcher is removed first so its own setText does not call it
                    // again.
                    if (start < reasonPrefix.length()) {
                        edtLeaveReason.removeTextChangedListener(this);
                        // If the snapshot was the untouched placeholder, or lacked the prefix,
                        // only the bare prefix is restored. Otherwise the previous user text comes
                        // back.
                        if (previousText.toString().equalsIgnoreCase(reasonPrefix + "Reason") || !previousText.toString().startsWith(reasonPrefix)) {
                            edtLeaveReason.setText(reasonPrefix);
                        } else {

                            SpannableString contentText = new SpannableString(previousText);
                            contentText.setSpan(new ForegroundColorSpan(Color.parseColor("#004d40")), reasonPrefix.length() - 1, contentText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            edtLeaveReason.setText(contentText);
                        }
                        //setting cursor position to last
                        edtLeaveReason.setSelection(edtLeaveReason.getText().length());

                    } else {
                        // Any edit after the prefix re-applies the colour span to the whole tail
                        // and puts the cursor after the typed characters.
                        content.setSpan(new ForegroundColorSpan(Color.parseColor("#004d40")), reasonPrefix.length() - 1, content.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        edtLeaveReason.removeTextChangedListener(this);
                        edtLeaveReason.setText(content);
                        // The cursor goes after the inserted characters. For example, typing 3
                        // characters at index 30 puts it at 33, capped at the text length.
                        edtLeaveReason.setSelection(Math.min(start + count, content.length()));
                    }
                    // Re-attached on both branches so later keystrokes are watched again.
                    edtLeaveReason.addTextChangedListener(this);
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });
        }

        @OnFocusChange(R.id.edtLeaveReason)
        public void onFocusChange(View v, boolean onFocus) {
            if (onFocus) {
                int viewId = v.getId();
                if (viewId == R.id.edtLeaveReason) {
                    String actualReason = edtLeaveReason.getText().toString();
                    // On the first focus, the placeholder ending "Reason" is cleared, leaving only
                    // the prefix for the user to type after.
                    if (actualReason.endsWith("Reason")) {
                        edtLeaveReason.setText(reasonPrefix);
                    }
                    // The posted runnable runs after the current focus callback returns, so the
                    // caret is moved to the end once the focus handling has finished.
                    new Handler().post(new Runnable() {
                        @Override
                        public void run() {
                            edtLeaveReason.setSelection(edtLeaveReason.getText().length());
                        }

                    });
                }
            }
        }

        @OnClick(R.id.fabNext)
        public void onClick(View view) {
            if (view.getId() == R.id.fabNext) {
                lastReason = edtLeaveReason.getText().toString();
                // Strips the prefix. For example, "Reason for Outdoor Duty, site visit" yields
                // "site visit".
                lastReason = lastReason.substring(reasonPrefix.length());
                // Blank text, or the untouched placeholder word in any case, is rejected with a
                // hint, and nothing is sent.
                if (TextUtils.isEmpty(lastReason.trim()) || lastReason.trim().equalsIgnoreCase("Reason"))
                    Snackbar.make(view, "Please enter reason", (int) Snackbar.LENGTH_LONG).show();
                else {
                    // For an edit, requestId names the existing request; for a new request it is
                    // 0.
                    presenter.submitRequest(lastReason, forEdit, requestId);
                }
            }
        }

    }

}
