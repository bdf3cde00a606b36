/*
 * Collects the reason, contact number and optional address for a leave request, showing each in an
 * editable field behind a fixed sentence prefix. It then either submits the request directly or
 * hands it on to a further screen. onCreate restores the leave parameters from the intent extras
 * into LeaveRequestPresenter, builds the view holder whose text watchers guard the prefixes, and
 * asks the presenter for leave utilization. The presenter reports back through the
 * RequestTypesView methods. The next button validates the fields and submits approval types 103
 * and 104 through the presenter; other types open ApplyLeave3Activity with request code 1, and
 * success on either path sets RESULT_OK and finishes.
 */
package com.elrotra.hrinnova.views.activities;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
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
import com.elrotra.model.ModelApp;
import com.elrotra.model.entities.ApprovalRequestType;
import com.elrotra.model.entities.LeaveUtilizationResponse;
import com.elrotra.model.entities.RequestType;
import com.elrotra.model.entities.RequestTypesAndManagers;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;

import app.download.RequestTypesView;
import app.presenter.LeaveRequestPresenter;
import app.util.AppUtils;

import java.util.HashMap;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The presenter's event bus registration in onCreate is paired with unregistration in onDestroy.
 * The three prefixes and contactNumber must be set before the view holder is built, because its
 * constructor reads them.
 */
public class ApplyLeave2Activity extends BaseScreen implements RequestTypesView {
    public HashMap<String, Integer> idMap = new HashMap<>();
    private ApplyViewHolder viewHolder;
    private LeaveRequestPresenter presenter;
    private ApprovalRequestType approvalType;
    /**
     * Each prefix ends in a space and is followed by a placeholder word. The watchers and onClick
     * cut text at prefix.length(), so the prefix must stay exactly as the fields display it.
     */
    private String contactPrefix, reasonPrefix, addressPrefix;
    /**
     * Starts as the stored preference, or the placeholder "Number" when none is stored. onClick
     * then overwrites it with the typed number.
     */
    private String contactNumber;
    private boolean addressValid = false;
    /**
     * Filled asynchronously by the presenter. It may still be null when the next button is pressed
     * and is then forwarded unchanged to the next screen.
     */
    private LeaveUtilizationResponse leaveUtilization;

    private boolean validateNumber(String phNumber) {
        Pattern pattern = Pattern.compile("^(984|986)\\d{7}$");
        Matcher matcher = pattern.matcher(phNumber);
        return matcher.matches();
    }

    @Override
    public void showProgress() {
        AppUtils.showProgressDialog(ApplyLeave2Activity.this, "");
    }

    @Override
    public void hideProgress() {
        AppUtils.hideProgressDialog();
    }

    @Override
    public void showLeaveUtilization(LeaveUtilizationResponse response) {
        this.leaveUtilization = response;
    }

    /**
     * The submit reply is treated as success: the screen reports RESULT_OK and closes, so the
     * caller sees the request as done.
     */
    @Override
    public void showRequestSubmitted(String message) {
        Toast.makeText(ApplyLeave2Activity.this, message, Toast.LENGTH_LONG).show();
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void showMessage(String message) {
        // An indefinite snackbar stays visible until it is dismissed or replaced by another one.
        Snackbar.make(viewHolder.mFloatingActionButton, message, Snackbar.LENGTH_INDEFINITE).show();
    }

    @Override
    public Activity getActivity() {
        return ApplyLeave2Activity.this;
    }

    @Override
    public void showError(int requestCode, int resultCode, String arrayName, String arrayValue) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 1 is the one used to launch ApplyLeave3Activity. A successful result there
        // completes the request, so this screen also reports RESULT_OK and closes, while a cancel
        // leaves the user here.
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                setResult(RESULT_OK);
                finish();
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_leave2);
        // The presenter is created and registered before anything asks it to load, so its replies
        // can reach this view.
        presenter = new LeaveRequestPresenter(ApplyLeave2Activity.this);
        presenter.registerEventBus();
        contactPrefix = "You can buzz me on ";
        reasonPrefix = "I am taking this leave due to ";
        addressPrefix = "I will be at ";
        // The "Number" default doubles as the placeholder that the contact watcher, the focus
        // handler and onClick all recognise.
        contactNumber = ModelApp.getPreferences("version").getString("contactNumber", "Number");
        // This must come after the prefixes and contactNumber are set, because the holder builds
        // the initial field texts from them.
        viewHolder = new ApplyViewHolder(ApplyLeave2Activity.this);
        viewHolder.toolbar.setTitle("");
        setSupportActionBar(viewHolder.toolbar);
        // Throws if the theme provides no action bar.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        if (getIntent().getExtras() != null) {
            if (getIntent().getExtras().containsKey("current_leave_type")) {
                String leaveType = getIntent().getExtras().getString("current_leave_type");
                approvalType = ModelApp.getPlainGson().fromJson(leaveType, ApprovalRequestType.class);
                // Types 103 and 104 get the check icon because onClick submits them from this
                // screen instead of moving on.
                if (approvalType.getApprovalTypeId() == 103 || approvalType.getApprovalTypeId() == 104) {
                    viewHolder.mFloatingActionButton.setImageResource(R.drawable.fab_check);
                }

            }
        }
        getWindow().setStatusBarColor(getResources().getColor(R.color.request_bg_2));

        // Runs after approvalType is parsed. It depends only on the extras, not on the leave type.
        restoreRequestFromIntent();

        // Utilization is requested only when a leave type arrived in the extras, since its
        // category id is the query key.
        if (approvalType != null) {
            presenter.loadLeaveUtilization(approvalType.getLeaveCategoryID());
        }
    }

    @Override
    protected void onDestroy() {
        presenter.unregisterEventBus();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            onBackPressed();
        }
        // Home triggers onBackPressed but still falls through to the superclass, whose return
        // value is passed back.
        return super.onOptionsItemSelected(item);
    }

    private void restoreRequestFromIntent() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // All seven keys must be present; if any one is missing, none of the presenter setters
            // run.
            if (bundle.containsKey("fromDate") && bundle.containsKey("toDate") && bundle.containsKey("onDate") && bundle.containsKey("isHalfDay")
                    && bundle.containsKey("requestType") && bundle.containsKey("halfDayType") && bundle.containsKey("ReportingManager")) {
                presenter.setFromDate(bundle.getString("fromDate"));
                presenter.setToDate(bundle.getString("toDate"));
                presenter.setHalfDayDate(bundle.getString("onDate"));
                presenter.setHalfDay(bundle.getBoolean("isHalfDay"));
                presenter.setLeaveType((RequestType) bundle.getSerializable("requestType"));
                presenter.setHalfDayType(bundle.getInt("halfDayType"));
                presenter.setApplyToId(bundle.getInt("ReportingManager"));
            }

        }
    }

    @Override
    public void showRequestTypes(RequestTypesAndManagers requestTypes) {

    }

    /**
     * An inner class, so its watchers and handlers read and write the activity's prefixes,
     * presenter and contactNumber directly.
     */
    class ApplyViewHolder {
        String address, reason;
        @BindView(R.id.toolbar)
        Toolbar toolbar;
        @BindView(R.id.fabNext)
        FloatingActionButton mFloatingActionButton;
        @BindView(R.id.edtLeaveReason)
        EditText edtLeaveReason;
        @BindView(R.id.edtContactNumber)
        EditText edtContactNumber;
        @BindView(R.id.edtAddress)
        EditText edtAddress;

        ApplyViewHolder(Activity activity) {
            ButterKnife.bind(this, activity);
            edtLeaveReason.setTypeface(AppUtils.loadTypeface(ApplyLeave2Activity.this, "Roboto_Light.ttf"));
            edtContactNumber.setTypeface(AppUtils.loadTypeface(ApplyLeave2Activity.this, "Roboto_Light.ttf"));
            edtAddress.setTypeface(AppUtils.loadTypeface(ApplyLeave2Activity.this, "Roboto_Light.ttf"));
            // Each field starts as its prefix plus a placeholder. The colour span starts at
            // prefix.length() - 1, the prefix's trailing space: the reason prefix has 30
            // characters, so "Reason" is coloured from index 29 to 36.
            SpannableString strReason = new SpannableString(reasonPrefix + "Reason");
            strReason.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorSemiAlpha)), reasonPrefix.length() - 1, strReason.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            SpannableString strNumber = new SpannableString(contactPrefix + contactNumber);
            strNumber.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorSemiAlpha)), contactPrefix.length() - 1, strNumber.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            SpannableString strAddress = new SpannableString(addressPrefix + "Address");
            // EXCLUSIVE_INCLUSIVE lets text typed at the end of the address extend the colour
            // span, unlike the other two fields.
            strAddress.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorSemiAlpha)), addressPrefix.length() - 1, strAddress.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

            edtLeaveReason.setText(strReason);
            edtContactNumber.setText(strNumber);
            edtAddress.setText(strAddress);
            edtLeaveReason.setSelection(strReason.length());
            edtContactNumber.setSelection(strNumber.length());
            edtAddress.setSelection(strAddress.length());

            // Focus is cleared so that the focus handler's placeholder removal waits for the user
            // to tap a field.
            edtLeaveReason.clearFocus();
            edtContactNumber.clearFocus();
            edtAddress.clearFocus();

            // The watchers keep each field's fixed prefix in front of the user's text.
            edtLeaveReason.addTextChangedListener(new TextWatcher() {
                // A snapshot of the field before each change, taken only while the text still
                // starts with the prefix. It therefore holds the last state with an intact prefix.
                public StringBuffer previousText;

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    String strText = s.toString();
                    if (strText.startsWith(reasonPrefix)) {
                        previousText = new StringBuffer();
                        previousText.append(s);
                    }
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    SpannableString spannableString = new SpannableString(s);


                    // A change starting before index 30 touched the prefix. The field is then
                    // rebuilt from the snapshot: an untouched placeholder becomes the bare prefix,
                    // and other prefixed text is restored with its colour.
                    if (start < reasonPrefix.length()) {
                        // The watcher detaches itself so its own setText does not re-enter
                        // onTextChanged. It is re-attached after either branch.
                        edtLeaveReason.removeTextChangedListener(this);

                        if (previousText.toString().equalsIgnoreCase(reasonPrefix + "Reason")) {
                            edtLeaveReason.setText(ApplyLeave2Activity.this.reasonPrefix);
                        } else if (!previousText.toString().startsWith(reasonPrefix)) {
                            edtLeaveReason.setText(ApplyLeave2Activity.this.reasonPrefix);
                        } else {
                            spannableString = new SpannableString(previousText);
                            spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorSemiAlpha)), ApplyLeave2Activity.this.reasonPrefix.length() - 1, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            edtLeaveReason.setText(spannableString);
                        }

                        edtLeaveReason.setSelection(edtLeaveReason.getText().length());
                    } else {

                        // A change after the prefix keeps the user's text. The tail is recoloured,
                        // and the caret is restored because setText moves it.
                        int selection = edtLeaveReason.getSelectionEnd();
                        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorSemiAlpha)), ApplyLeave2Activity.this.reasonPrefix.length() - 1, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        edtLeaveReason.removeTextChangedListener(this);
                        edtLeaveReason.setText(spannableString);
                        edtLeaveReason.setSelection(selection);
                    }

                    edtLeaveReason.addTextChangedListener(this);

                }

                @Override
                public void afterTextChanged(Editable editable) {

                }

            });

            edtContactNumber.addTextChangedListener(new TextWatcher() {
                public StringBuffer previousText;

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    String strText = s.toString();
                    if (strText.startsWith(contactPrefix)) {
                        previousText = new StringBuffer();
                        previousText.append(s);
                    }
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    int selection = 0;
                    SpannableString spannableString = new SpannableString(edtContactNumber.getText());

                    // The same rule as the reason field with a 19-character prefix: a change
                    // starting before index 19 rolls the field back to the last prefixed snapshot.
                    if (start < contactPrefix.length()) {
                        edtContactNumber.removeTextChangedListener(this);

                        if (previousText.toString().equalsIgnoreCase(contactPrefix + "Number")) {
                            edtContactNumber.setText(ApplyLeave2Activity.this.contactPrefix);
                        } else if (!previousText.toString().startsWith(contactPrefix)) {
                            edtContactNumber.setText(ApplyLeave2Activity.this.contactPrefix);
                        } else {
                            spannableString = new SpannableString(previousText);
                            // The contact tail uses a fixed parsed colour rather than the colour
                            // resource used by the reason field.
                            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#004d40")), ApplyLeave2Activity.this.contactPrefix.length() - 1, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            edtContactNumber.setText(spannableString);
                        }
                        selection = edtContactNumber.getText().length();
                        edtContactNumber.setSelection(selection);
                    } else {
                        selection = edtContactNumber.getSelectionEnd();
                        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#004d40")), ApplyLeave2Activity.this.contactPrefix.length() - 1, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        edtContactNumber.removeTextChangedListener(this);
                        edtContactNumber.setText(spannableString);
                        edtContactNumber.setSelection(selection);
                    }

                    edtContactNumber.addTextChangedListener(this);

                }

                @Override
                public void afterTextChanged(Editable editable) {

                }

            });

            edtAddress.addTextChangedListener(new TextWatcher() {
                public StringBuffer previousText;

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    String strText = s.toString();
                    if (strText.startsWith(addressPrefix)) {
                        previousText = new StringBuffer();
                        previousText.append(s);
                    }
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    int selection;
                    SpannableString spannableString = new SpannableString(edtAddress.getText());

                    if (start < addressPrefix.length()) {
                        edtAddress.removeTextChangedListener(this);

                        if (previousText.toString().equalsIgnoreCase(addressPrefix + "Address")) {
                            edtAddress.setText(ApplyLeave2Activity.this.addressPrefix);
                        } else if (previousText.toString().startsWith(addressPrefix)) {
                            spannableString = new SpannableString(previousText);
                            if (spannableString.toString().substring(addressPrefix.length()).trim().isEmpty()) {
                                addressValid = false;
                                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#442031")), ApplyLeave2Activity.this.addressPrefix.length() - 1, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            } else {
                                addressValid = true;
                                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#004d40")), ApplyLeave2Activity.this.addressPrefix.length() - 1, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            }

                            edtAddress.setText(spannableString);
                        } else {
                            edtAddress.setText(ApplyLeave2Activity.this.reasonPrefix);
                        }
                        selection = edtAddress.getText().length();
                        edtAddress.setSelection(selection);
                    } else {
                        // An edit after the prefix always uses the filled colour here and leaves
                        // addressValid as it was.
                        selection = edtAddress.getSelectionEnd();
                        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#004d40")), ApplyLeave2Activity.this.addressPrefix.length() - 1, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        edtAddress.removeTextChangedListener(this);

                        edtAddress.setText(spannableString);

                        edtAddress.setSelection(selection);
                    }

                    edtAddress.addTextChangedListener(this);

                }

                @Override
                public void afterTextChanged(Editable editable) {

                }

            });

        }

        @OnClick(R.id.fabNext)
        public void onClick(View view) {
            if (view.getId() == R.id.fabNext) {
                String strError = "";

                reason = (edtLeaveReason.getText().toString()).substring(reasonPrefix.length());
                // This assigns the activity's contactNumber field, so the typed number replaces
                // the stored default for the rest of the screen's life.
                contactNumber = (edtContactNumber.getText().toString()).substring(contactPrefix.length());
                address = edtAddress.getText().toString().substring(addressPrefix.length());
                boolean error = false;


                // The checks run in order and stop at the first failure, so only one message is
                // shown. A reason that is blank or is still the placeholder word fails.
                if (TextUtils.isEmpty(reason.trim()) || reason.trim().equalsIgnoreCase("Reason")) {
                    strError = "Please enter reason";
                    error = true;
                } else if (TextUtils.isEmpty(contactNumber) || contactNumber.equalsIgnoreCase("Number")) {
                    strError = "Please enter contact number";
                    error = true;
                } else if (contactNumber.length() < 8 || contactNumber.length() > 15) {
                    strError = "Please enter a valid contact number";

                    error = true;
                }
                if (!error) {

                    // Direct submission for types 103 and 104. An address left as the placeholder
                    // is sent as null.
                    if (approvalType.getApprovalTypeId() == 103 || approvalType.getApprovalTypeId() == 104) {
                        presenter.submitLeave(reason, contactNumber, approvalType.getApprovalTypeId(),
                                approvalType.getLeaveCategoryID(), Objects.equals(address, "Address") ? null : address);
                    } else {
                        // Other types carry all the presenter state plus the three typed values
                        // forward. Request code 1 ties the reply to onActivityResult.
                        Intent intentGps = new Intent(getActivity(), ApplyLeave3Activity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("fromDate", presenter.getFromDate());
                        bundle.putString("toDate", presenter.getToDate());
                        bundle.putString("onDate", presenter.getHalfDayDate());
                        bundle.putString("reason", reason);
                        bundle.putString("contact", contactNumber);
                        bundle.putString("address", Objects.equals(address, "Address") ? null : address);
                        bundle.putBoolean("isHalfDay", presenter.getHalfDay());
                        bundle.putSerializable("requestType", presenter.getLeaveType());
                        bundle.putInt("ReportingManager", presenter.getApplyToId());
                        bundle.putInt("halfDayType", presenter.getHalfDayType());
                        // The leave type is serialised back to JSON in the same form it was
                        // received in onCreate.
                        intentGps.putExtra("current_leave_type", ModelApp.getPlainGson().toJson(approvalType, ApprovalRequestType.class));
                        intentGps.putExtras(bundle);
                        intentGps.putExtra("leaveUtili", leaveUtilization);
                        startActivityForResult(intentGps, 1);
                    }
                } else {
                    Snackbar.make(view, strError, Snackbar.LENGTH_LONG).show();
                }
            }

        }

        @OnFocusChange({R.id.edtLeaveReason, R.id.edtContactNumber, R.id.edtAddress})
        public void onFocusChange(View view, boolean hasFocus) {
            // On gaining focus, any field text that contains the placeholder word anywhere is
            // replaced by the bare prefix, so typing can start right after it.
            if (hasFocus) {
                switch (view.getId()) {
                    case R.id.edtLeaveReason:
                        if (edtLeaveReason.getText().toString().contains("Reason")) {
                            edtLeaveReason.setText(reasonPrefix);
                        }
                        // The caret move is posted so that it runs after the focus change and
                        // setText are processed. The reason field posts it at once, the other two
                        // after 50 ms.
                        new Handler().post(new Runnable() {
                            @Override
                            public void run() {
                                edtLeaveReason.setSelection(edtLeaveReason.getText().length());
                            }
                        });
                        return;
                    case R.id.edtContactNumber:
                        if (edtContactNumber.getText().toString().contains("Number")) {
                            edtContactNumber.setText(contactPrefix);
                        }
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                edtContactNumber.setSelection(edtContactNumber.getText().length());
                            }
                        }, 50);
                        break;
                    case R.id.edtAddress:
                        if (edtAddress.getText().toString().contains("Address")) {
                            edtAddress.setText(addressPrefix);
                        }
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                edtAddress.setSelection(edtAddress.getText().length());
                            }
                        }, 50);
                        break;
                }

            }
        }
    }

}
