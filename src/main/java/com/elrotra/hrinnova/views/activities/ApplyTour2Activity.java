/*
 * Collects the free-text reason for a tour request and submits it through RequestFormPresenter,
 * which already holds the dates, request type and manager id taken from the launching intent. The
 * reason field keeps a fixed "Reason for Tour, " prefix, and the holder's text watcher restores it
 * whenever an edit reaches into it. The text after the prefix is coloured. The next button checks
 * that text and hands it to the presenter, whose callbacks show progress and messages, and on
 * success return RESULT_OK and close the screen. The presenter stays registered on its event bus
 * from onCreate until onDestroy.
 */
package com.elrotra.hrinnova.views.activities;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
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

import app.presenter.RequestFormPresenter;

import app.download.LeaveRequestTypesView;

import app.util.AppUtils;

public class ApplyTour2Activity extends BaseScreen implements LeaveRequestTypesView {
    private ApplyViewHolder viewHolder;
    /**
     * Set only in edit mode. For new requests it stays 0 and is passed to submitRequest as it is.
     */
    private int requestId;
    private RequestFormPresenter presenter;
    /**
     * The stored reason shown after the prefix in edit mode. It stays null for new requests.
     */
    private String reason;
    private String reasonPrefix;
    private boolean forEdit;

    /**
     * Writes the launch extras into the presenter, so it must run after the presenter is created.
     * A missing "ForEdit" extra counts as false.
     */
    private void readIntentExtras() {
        Bundle bundle = getIntent().getExtras();
        presenter.setFromDate(bundle.getString("fromDate"));
        presenter.setToDate(bundle.getString("toDate"));
        presenter.setRequestType((RequestType) bundle.getSerializable("requestType"));
        presenter.setApplyToId(bundle.getInt("ReportingManager"));
        forEdit = getIntent().getBooleanExtra("ForEdit", false);
        if (forEdit) {
            reason = getIntent().getStringExtra("reason");
            requestId = getIntent().getIntExtra("requestID", 0);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_tour2);
        presenter = new RequestFormPresenter(this);
        presenter.registerEventBus();
        // The holder's constructor and watcher use this 17-character prefix, so it must be set
        // before the holder is built. Text the user types therefore begins at index 17.
        reasonPrefix = "Reason for Tour, ";
        // Must come before the holder is built, because the holder reads forEdit and reason to
        // choose its initial text.
        readIntentExtras();

        viewHolder = new ApplyViewHolder(this);

        viewHolder.toolbar.setTitle("");
        setSupportActionBar(viewHolder.toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        getWindow().setStatusBarColor(getResources().getColor(R.color.request_bg_2));

    }

    @Override
    protected void onDestroy() {
        presenter.unregisterEventBus();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            // The toolbar's up arrow acts like the back button, and the item is then still passed
            // to the superclass.
            case android.R.id.home:
                this.onBackPressed();
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void showMessage(String message) {
        // An indefinite snackbar stays visible until it is dismissed or replaced.
        Snackbar.make(viewHolder.mFloatingActionButton, message, Snackbar.LENGTH_INDEFINITE).show();
    }

    @Override
    public void showError(int totalDaysPaid, int totalDaysUnpaid, String fromDate, String toDate) {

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
    public void showRequestSubmitted(String message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
        // Reports success to the launching screen before this screen closes.
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void showRequestTypes(RequestTypesAndManagers requestTypesAndManagers) {

    }

    @Override
    public void showRequestDetail(RequestDetail requestDetail) {

    }

    class ApplyViewHolder {

        /**
         * Shadows the activity's reason field, so onClick writes the submitted text here and not
         * into the activity.
         */
        String reason;
        @BindView(R.id.toolbar)
        Toolbar toolbar;

        @BindView(R.id.fabNext)
        FloatingActionButton mFloatingActionButton;

        @BindView(R.id.edtLeaveReason)
        EditText edtLeaveReason;

        ApplyViewHolder(Activity context) {
            // Fills the annotated view fields and wires onClick and onFocusChange. Everything
            // below needs those fields to be set.
            ButterKnife.bind(this, context);
            Typeface typeface = AppUtils.loadTypeface(ApplyTour2Activity.this, "Roboto_Light.ttf");
            edtLeaveReason.setTypeface(typeface);

            SpannableString keywordSpannable;
            // New requests show the placeholder word "Reason" after the prefix. Edits show the
            // stored reason instead.
            if (!forEdit) {
                keywordSpannable = new SpannableString(reasonPrefix + "Reason");
            } else {
                keywordSpannable = new SpannableString(reasonPrefix + ApplyTour2Activity.this.reason);
            }

            ForegroundColorSpan foregroundColorSpanGreen = new ForegroundColorSpan(Color.parseColor("#004d40"));
            // The span starts at the prefix length minus one, which is the prefix's trailing
            // space. For "Reason for Tour, Reason" it covers indices 16 to 23, and the cursor is
            // then placed at 23.
            keywordSpannable.setSpan(foregroundColorSpanGreen, reasonPrefix.length() - 1, keywordSpannable.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // This text is set before the watcher is attached, so the watcher does not inspect
            // this initial value.
            edtLeaveReason.setText(keywordSpannable);
            edtLeaveReason.setSelection(keywordSpannable.length());

            // Keeps the fixed prefix in place and colours the text typed after it
            edtLeaveReason.addTextChangedListener(new TextWatcher() {
                public StringBuffer previousText;

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    // Takes a snapshot only while the prefix is intact, so previousText holds the
                    // most recent text the watcher can restore.
                    if (s.toString().startsWith(reasonPrefix)) {
                        previousText = new StringBuffer();
                        previousText.append(s);
                    }
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    SpannableString wordToSpan = new SpannableString(edtLeaveReason.getText());

                    Log.d("Text", "onTextChanged " + previousText);
                    // An edit starting before index 17 has touched the prefix and is undone. The
                    // listener is removed first so the setText below does not re-enter this
                    // method.
                    if (start < reasonPrefix.length()) {
                        edtLeaveReason.removeTextChangedListener(this);
                        // A snapshot that was only the placeholder collapses to the bare prefix.
                        // Any other snapshot is restored with its colour: deleting the space at
                        // index 16 of "Reason for Tour, hi" brings back that same text.
                        if (previousText.toString().equalsIgnoreCase(reasonPrefix + "Reason") || !previousText.toString().startsWith(reasonPrefix)) {
                            edtLeaveReason.setText(getOuterActivity().reasonPrefix);
                        } else {
                            SpannableString restoredText = new SpannableString(previousText);
                            ForegroundColorSpan foregroundColorSpanGreen = new ForegroundColorSpan(Color.parseColor("#004d40"));
                            restoredText.setSpan(foregroundColorSpanGreen, reasonPrefix.length() - 1, restoredText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            edtLeaveReason.setText(restoredText);
                        }

                        edtLeaveReason.setSelection(edtLeaveReason.getText().length());

                    } else {
                        // Every other edit rebuilds the colour span over the typed text and puts
                        // the cursor after the typed characters.
                        ForegroundColorSpan foregroundColorSpanGreen = new ForegroundColorSpan(Color.parseColor("#004d40"));
                        // Typing "a" at index 17 gives start 17 and count 1, so the cursor lands
                        // at 18. The min keeps the cursor inside the text.
                        wordToSpan.setSpan(foregroundColorSpanGreen, reasonPrefix.length() - 1, wordToSpan.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        edtLeaveReason.removeTextChangedListener(this);
                        edtLeaveReason.setText(wordToSpan);
                        edtLeaveReason.setSelection(Math.min(start + count, wordToSpan.length()));
                    }

                    // The listener is re-attached on both paths so later edits are still watched.
                    edtLeaveReason.addTextChangedListener(this);
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });

        }

        @OnClick(R.id.fabNext)
        public void onClick(View view) {
            if (view.getId() == R.id.fabNext) {
                // Everything after the 17-character prefix is the reason. Blank text, or the
                // untouched placeholder in any letter case, is refused with a snackbar.
                reason = edtLeaveReason.getText().toString().substring(reasonPrefix.length());
                if (TextUtils.isEmpty(reason.trim()) || reason.trim().equalsIgnoreCase("Reason")) {
                    Snackbar.make(view, "Please enter reason", Snackbar.LENGTH_LONG).show();
                    return;
                }
                // For new requests the request id passed here is 0. The presenter's callbacks
                // report the outcome.
                presenter.submitRequest(reason, forEdit, requestId);
            }
        }

        @OnFocusChange(R.id.edtLeaveReason)
        public void onFocusChange(View view, boolean hasFocus) {
            if (hasFocus && view.getId() == R.id.edtLeaveReason) {
                // Clears the placeholder on focus. The watcher is still attached, so for the
                // placeholder text this replacement starts at index 0 and goes through the
                // watcher's prefix branch, which again leaves the bare prefix.
                if (edtLeaveReason.getText().toString().endsWith("Reason")) {
                    edtLeaveReason.setText(reasonPrefix);
                }
                // Posting the cursor move delays it until the current focus event has finished, so
                // the cursor ends up after the final text.
                Handler handler = new Handler();
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        edtLeaveReason.setSelection(edtLeaveReason.getText().length());
                    }
                });
            }
        }


        /**
         * Lets the anonymous watcher reach the activity's prefix field.
         */
        final ApplyTour2Activity getOuterActivity() {
            return ApplyTour2Activity.this;
        }

    }


}
