/*
 * Collects the free-text reason for a work-on-holiday request. The date, project, request type,
 * manager and document the launching screen puts in the intent go straight into a
 * ProjectRequestPresenter, and this activity implements the presenter's view callbacks for
 * progress, messages and the submitted result. The reason box opens with a fixed prefix. A text
 * watcher keeps that prefix intact and colours the typed part. The next button strips the prefix,
 * rejects an empty or placeholder reason, then submits. The presenter's event bus is registered in
 * onCreate and unregistered in onDestroy.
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
import com.elrotra.model.entities.ActiveProject;
import com.elrotra.model.entities.ActiveProjects;
import com.elrotra.model.entities.RequestDetail;
import com.elrotra.model.entities.RequestType;
import com.elrotra.model.entities.RequestTypesAndManagers;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;

import app.download.ProjectRequestTypesView;
import app.presenter.ProjectRequestPresenter;
import app.util.AppUtils;

public class ApplyWOH2Activity extends BaseScreen
        implements ProjectRequestTypesView {

    private ProjectRequestPresenter presenter;
    private ApplyViewHolder holder;
    /**
     * Fixed text shown in front of the reason. Its length of 28 characters marks where the user's
     * reason begins, both for colouring and for the substring taken on submit.
     */
    private String reasonPrefix;
    private String reason;
    /**
     * True when the screen edits an existing request. Only then are the saved reason and request
     * id read from the intent.
     */
    private boolean forEdit;
    private boolean workFrom;
    private int requestId;

    /**
     * The bundle is read without a null check, so the screen expects to be started with extras.
     * requestId stays 0 and reason stays null unless ForEdit is true.
     */
    private void readIntentExtras() {
        Bundle b = getIntent().getExtras();
        workFrom = b.getBoolean("WorkFrom", false);
        presenter.setDate(b.getString("fromDate"));
        presenter.setProject((ActiveProject) b.getSerializable("WorkProject"));
        presenter.setRequestType((RequestType) b.getSerializable("requestType"));
        presenter.setApplyToId(b.getInt("ReportingManager"));
        presenter.setDocument(b.getString("document"));
        presenter.setFileExtension(b.getString("file_extension"));
        forEdit = getIntent().getBooleanExtra("ForEdit", false);
        if (forEdit) {
            reason = getIntent().getStringExtra("reason");
            requestId = getIntent().getIntExtra("requestID", 0);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_apply_woh2);

        // The presenter must exist before readIntentExtras, which hands it every extra.
        presenter = new ProjectRequestPresenter(this);
        presenter.registerEventBus();

        reasonPrefix = "Reason for Work On Holiday, ";

        // Order matters here. reasonPrefix and the extras (forEdit, reason) must be set before the
        // view holder is built, because its constructor uses them to fill the reason box.
        readIntentExtras();

        holder = new ApplyViewHolder(this);

        holder.toolbar.setTitle("");

        setSupportActionBar(holder.toolbar);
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

        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }

        return super.onOptionsItemSelected(item);

    }

    @Override
    public void showProgress() {

        AppUtils.showProgressDialog(this, "");
    }

    /**
     * The request-type, detail, project and error callbacks are not used by this screen and do
     * nothing.
     */
    @Override
    public void showRequestTypes(RequestTypesAndManagers requestTypesAndManagers) {

    }

    @Override
    public void showRequestDetail(RequestDetail requestDetail) {

    }

    @Override
    public void showActiveProjects(ActiveProjects activeProjects) {

    }

    @Override
    public void showError(int requestDetail, int x, String requestedDays, String approver) {

    }

    /**
     * Shows the presenter's message, reports RESULT_OK to the caller and closes the screen.
     */
    @Override
    public void onRequestSubmitted(String s) {

        Toast.makeText(this, s, Toast.LENGTH_LONG).show();
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void hideProgress() {
        AppUtils.hideProgressDialog();
    }

    @Override
    public void showMessage(String error) {

        // An indefinite snackbar, anchored to the next button, stays until it is dismissed or
        // replaced.
        Snackbar.make(holder.mFloatingActionButton, error, Snackbar.LENGTH_INDEFINITE).show();
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    /**
     * Holds the bound views and the reason-editing logic. It is an inner class so it can read the
     * activity's prefix, edit state and presenter.
     */
    class ApplyViewHolder {
        @BindView(R.id.toolbar)
        Toolbar toolbar;
        @BindView(R.id.fabNext)
        FloatingActionButton mFloatingActionButton;
        @BindView(R.id.edtLeaveReason)
        EditText edtLeaveReason;

        String reasonText;

        ApplyViewHolder(Activity activity) {

            ButterKnife.bind(this, activity);

            edtLeaveReason.setTypeface(AppUtils.loadTypeface(ApplyWOH2Activity.this, "Roboto_Light.ttf"));

            // A new request shows the placeholder "Reason" after the prefix, and an edit shows the
            // saved reason instead.
            SpannableString content = null;
            if (!forEdit) {
                content = new SpannableString(reasonPrefix + "Reason");
            } else {
                content = new SpannableString(reasonPrefix + reason);
            }

            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#004d40"));
            // The colour span starts at reasonPrefix.length() - 1, the prefix's trailing space at
            // index 27, and runs to the end. The prefix's words keep the default colour and
            // everything after them is tinted.
            content.setSpan(foregroundColorSpan, reasonPrefix.length() - 1, content.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            edtLeaveReason.setText(content);
            edtLeaveReason.setSelection(content.length());

            // Keeps the fixed prefix in front of the typed reason
            edtLeaveReason.addTextChangedListener(new TextWatcher() {

                // Snapshot taken before each change, but only while the text still starts with the
                // prefix. It therefore holds the last version whose prefix was intact.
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

                    SpannableString content = new SpannableString(edtLeaveReason.getText());
                    Log.d("Text", "onTextChanged " + previousText);
                    // An edit starting inside the prefix (start below 28) is undone. If the last
                    // good text was the bare placeholder or never had the prefix, the box is reset
                    // to the prefix alone. Otherwise the last good text is restored with its
                    // colour, so deleting the prefix's comma puts back the previous full text.
                    if (start < reasonPrefix.length()) {
                        // The listener is removed around setText so the programmatic change does
                        // not re-enter onTextChanged. It is re-added after either branch.
                        edtLeaveReason.removeTextChangedListener(this);
                        if ((previousText.toString().equalsIgnoreCase(reasonPrefix + "Reason")) || (!previousText.toString().startsWith(reasonPrefix))) {
                            edtLeaveReason.setText(reasonPrefix);
                        } else {
                            SpannableString newContent = new SpannableString(previousText);
                            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#004d40"));
                            newContent.setSpan(foregroundColorSpan, reasonPrefix.length() - 1, newContent.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            edtLeaveReason.setText(newContent);
                        }
                        edtLeaveReason.setSelection(edtLeaveReason.getText().length());
                    } else {

                        // An edit after the prefix is kept, but the text is set again with a fresh
                        // span so new characters are tinted too. The cursor returns to the end of
                        // the inserted text, start + count, capped at the length.
                        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#004d40"));
                        content.setSpan(foregroundColorSpan, reasonPrefix.length() - 1, content.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        edtLeaveReason.removeTextChangedListener(this);
                        edtLeaveReason.setText(content);
                        edtLeaveReason.setSelection(Math.min(start + count, content.length()));
                    }
                    edtLeaveReason.addTextChangedListener(this);
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
        }

        @OnClick
        public void onClick(View v) {

            if (v.getId() == R.id.fabNext) {

                // The reason is everything after the 28-character prefix. Whitespace-only text, or
                // the untouched placeholder "Reason" in any case, is rejected with a snackbar.
                reasonText = edtLeaveReason.getText().toString().substring(reasonPrefix.length());

                if (TextUtils.isEmpty(reasonText.trim()) || (reasonText.trim().equalsIgnoreCase("Reason"))) {

                    Snackbar.make(v, "Please enter reason", Snackbar.LENGTH_LONG).show();
                    return;
                }

                // Passes the edit flag and request id read from the intent (0 when not editing),
                // along with workFrom.
                presenter.submitRequest(reasonText, forEdit, requestId, workFrom);
            }
        }

        @OnFocusChange
        public void onFocusChange(View v, boolean hasFocus) {

            if (hasFocus) {
                if (v.getId() == R.id.edtLeaveReason) {

                    // When the box gains focus, any text ending in "Reason" is treated as the
                    // placeholder and cleared back to the bare prefix.
                    if (edtLeaveReason.getText().toString().endsWith("Reason")) {
                        edtLeaveReason.setText(reasonPrefix);
                    }
                    // The cursor move is posted to the main thread's queue, so it runs after the
                    // current focus event finishes and ends up after the last character.
                    new Handler().post(new Runnable() {
                        @Override
                        public void run() {

                            edtLeaveReason.setSelection(edtLeaveReason.getText().length());
                        }
                    });
                }
            }
        }

    }
}
