/*
 * Second step of timesheet entry. It receives the date, minutes, task, project and milestone in
 * intent extras, lets the user set billability and hours or percent, takes work details, and
 * submits through TimesheetPresenter. onCreate creates the presenter before loadIntentExtras,
 * which stores the extras in it. It loads the extras before building the ViewHolder, whose
 * constructor reads the edit-mode fields and templateId. On success, onTimesheetSubmitted returns
 * RESULT_OK and finishes; errors and messages appear as indefinite snackbars on the submit button.
 */
package com.elrotra.hrinnova.views.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elrotra.hrinnova.R;
import com.elrotra.hrinnova.mvp.presenters.TimesheetPresenter;
import com.elrotra.hrinnova.views.fragments.BSDFBillableSelection;
import com.elrotra.hrinnova.views.fragments.RemainingHoursDialog;
import com.elrotra.hrinnova.views.widgets.CustomTextView;
import com.elrotra.model.entities.ActiveProject;
import com.elrotra.model.entities.ActiveProjects;
import com.elrotra.model.entities.GetHoursForTimesheetResponse;
import com.elrotra.model.entities.MilestoneEntry;
import com.elrotra.model.entities.ProjectAccessRequestMainModel;
import com.elrotra.model.entities.SaveExpenseResponseModel;
import com.elrotra.model.entities.TimesheetEntry;
import com.elrotra.model.entities.TimesheetInitialData;
import com.elrotra.model.entities.TimesheetTask;
import com.elrotra.model.entities.TimesheetTasks;
import com.elrotra.model.entities.WorkEvents;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;

import app.download.TimesheetView;
import app.util.AppUtils;
import app.util.ColorSpan;

public class Timesheet2Activity extends BaseScreen implements TimesheetView {

    private ViewHolder holder;
    private TimesheetPresenter presenter;
    /**
     * Copied from the project's template id; selects the sentence wording in updateBillableText.
     */
    private int templateId;
    /**
     * Set only in edit mode; passed to resubmitTimesheetEntry.
     */
    private int requestId;
    private boolean submitted;
    /**
     * percentComplete, workDetails and billable come from extras only when forEdit is true.
     * Otherwise they keep 0, null and false.
     */
    int percentComplete;
    String workDetails;
    boolean billable;
    boolean forEdit;


    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_timesheet2);
        presenter = new TimesheetPresenter(this);
        loadIntentExtras(getIntent());
        holder = new ViewHolder(this);
        holder.mToolbar.setTitle("");
        setSupportActionBar(holder.mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    private void loadIntentExtras(Intent intent) {
        // A missing WorkTime extra gives 0 minutes.
        presenter.setMinutes(intent.getIntExtra("WorkTime", 0));
        presenter.setWorkDate(intent.getStringExtra("WorkDate"));
        presenter.setWorkTask((TimesheetTask) intent.getSerializableExtra("WorkTask"));
        presenter.setProject((ActiveProject) intent.getSerializableExtra("WorkProject"));
        presenter.setMilestone((MilestoneEntry) intent.getSerializableExtra("WorkMilestone"));
        // Read after setProject, so it comes from the WorkProject extra just stored. That extra
        // must be present for getProject to return a project here.
        templateId = presenter.getProject().getTemplateID();
        forEdit = intent.getBooleanExtra("ForEdit", false);
        if (forEdit) {
            billable = intent.getBooleanExtra("Billable", false);
            percentComplete = intent.getIntExtra("PerComple", 0);
            workDetails = intent.getStringExtra("WorkDetails");
            requestId = intent.getIntExtra("requestID", 0);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case android.R.id.home:
                // The toolbar's up arrow acts like back. super is still called and its result
                // returned.
                onBackPressed();
                break;
            default:
                // Do nothing
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void showHours(GetHoursForTimesheetResponse remainingHoursResObj) {

    }

    @Override
    public void showTimesheetEntry(TimesheetEntry timesheetEntry) {

    }


    @Override
    public void showInitialData(TimesheetInitialData data) {

    }

    @Override
    public void showTasks(TimesheetTasks timesheetTasks) {
        // No Implementation
    }

    @Override
    public void showActiveProjects(ActiveProjects activeProjects) {

    }

    @Override
    public void showProjectAccessRequest(ProjectAccessRequestMainModel accessRequestMainModel) {

    }

    @Override
    public void showSaveExpense(SaveExpenseResponseModel responseModel) {

    }

    @Override
    public void showWorkEvents(WorkEvents workEvents) {

    }

    @Override
    public void onTimesheetSubmitted(String message) {
        // The application context is used because this activity finishes right after the toast is
        // shown.
        Toast.makeText(getApplicationContext(), message, Toast.LENGTH_LONG).show();
        // RESULT_OK tells the activity that launched this screen that the entry was saved.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void showError(int action, int code, String message, String role) {
        // Routes the generic error into the same snackbar as API errors. action and role are
        // ignored.
        showApiError(code, message);
    }

    @Override
    public void showMessage(String errorMessage) {
        // LENGTH_INDEFINITE keeps the snackbar on screen until it is dismissed or replaced.
        AppUtils.showSnackbar(holder.fabSubmit, errorMessage, Snackbar.LENGTH_INDEFINITE);
    }

    @Override
    public void showApiError(int code, String message) {
        AppUtils.showSnackbar(holder.fabSubmit, message, Snackbar.LENGTH_INDEFINITE);
    }

    @Override
    public void showProgress() {
        AppUtils.showProgressDialog(getActivity(), "");
    }

    @Override
    public void hideProgress() {
        AppUtils.hideProgressDialog();
    }

    class ViewHolder {

        @BindView(R.id.toolbar)
        Toolbar mToolbar;
        @BindView(R.id.billableText)
        CustomTextView billableText;
        @BindView(R.id.fabSubmit)
        FloatingActionButton fabSubmit;
        @BindView(R.id.edtWorkDetails)
        EditText edtWorkDetails;

        /**
         * Updated by the touch listener on billableText with each event's position.
         */
        int touchX, touchY;
        /**
         * Starts true. updateBillableText sets it false for templates other than 1, 3 and 4, and
         * no code here sets it back to true.
         */
        private boolean billableVisible = true;

        /**
         * Parts of the sentence, joined as prefix + reflectChoice + taskClause + hoursValue +
         * taskSuffix. hoursValue holds hours or a percentage depending on the template.
         */
        String textPrefix = "This work is ";
        String reflectChoice = "";
        String taskClause = "";
        String hoursValue = "0";
        String taskSuffix = "";

        /**
         * Covers reflectChoice in the sentence. A tap opens BSDFBillableSelection; the picked
         * value becomes the new reflectChoice and the sentence is rebuilt.
         */
        ColorSpan billableSpan = new ColorSpan(getResources().getColor(R.color.request_dark_text_2)) {
            @Override
            public void onClick(View widget) {
                BSDFBillableSelection fragment = BSDFBillableSelection.newInstance
                        (new BSDFBillableSelection.BillableSelectionListener() {
                            @Override
                            public void onBillableSelected(String value) {
                                reflectChoice = value;
                                refresh();
                            }
                        });
                fragment.show(getSupportFragmentManager(), fragment.getTag());
            }
        };
        /**
         * Covers hoursValue and opens RemainingHoursDialog preset to it. parseInt works because
         * hoursValue is only ever set to "0" or String.valueOf of an int. The picked hour replaces
         * it and the sentence is rebuilt.
         */
        ColorSpan hoursSpan = new ColorSpan(getResources().getColor(R.color.request_dark_text_2)) {
            @Override
            public void onClick(View widget) {
                RemainingHoursDialog dialog = RemainingHoursDialog.newInstance
                        (Integer.parseInt(hoursValue));
                dialog.setListener(new RemainingHoursDialog.OnHourSelectedListener() {
                    @Override
                    public void onHourSelected(int hour) {
                        hoursValue = String.valueOf(hour);
                        refresh();
                    }
                });
                dialog.show(getSupportFragmentManager(), RemainingHoursDialog.class.getSimpleName());
            }
        };

        ViewHolder(Activity activity) {
            ButterKnife.bind(this, activity);

            // Defaults to the reflect label. Edit mode then chooses between the reflect and
            // not-reflect labels based on billable.
            reflectChoice = getString(R.string.lbl_reflect_in_client_timesheet);
            if (forEdit) {
                reflectChoice = getString(billable ? R.string.lbl_reflect_in_client_timesheet : R.string.lbl_not_reflect_in_client_timesheet);
                // In edit mode the stored percentComplete fills hoursValue whatever the template.
                hoursValue = String.valueOf(percentComplete);
                edtWorkDetails.setText(workDetails);
            }
            updateBillableText();
            edtWorkDetails.setTypeface(AppUtils.loadTypeface(getActivity(), "Roboto_Light.ttf"));
        }


        /**
         * Template 1 uses the hours-remaining clause and templates 3 and 4 the percent-complete
         * clause. Any other template clears billableVisible. When billableVisible is set, the
         * clause, hours and suffix follow the choice in the shown text.
         */
        private void updateBillableText() {
            switch (templateId) {
                case 1:
                    taskClause = " to Client and I will require ";
                    taskSuffix = " hours more to complete the Task.";
                    break;
                case 3:
                case 4:
                    taskClause = " to Client and the task is ";
                    taskSuffix = " % completed.";
                    break;
                default:
                    billableVisible = false;
            }
            // Worked example: template 3 with hoursValue "40" gives "This work is " +
            // reflectChoice + " to Client and the task is 40 % completed.". With template 2, only
            // a "." follows reflectChoice.
            String text = textPrefix + reflectChoice
                    + (billableVisible ? taskClause + hoursValue + taskSuffix : ".");
            SpannableString ss = new SpannableString(text);
            // start is 13, the length of textPrefix, and end is 13 plus the length of
            // reflectChoice. In the template-3 example the clause is 27 characters, so the hours
            // span runs from 40 + that length over the 2 digits of "40".
            int start = textPrefix.length();
            int end = start + reflectChoice.length();
            ss.setSpan(billableSpan, start, end, 0);
            if (billableVisible) {
                int hoursStart = end + taskClause.length();
                ss.setSpan(hoursSpan, hoursStart, hoursStart + hoursValue.length(), 0);
            }


            billableText.setText(ss);
            // LinkMovementMethod passes taps on clickable spans in the text to their onClick.
            billableText.setMovementMethod(LinkMovementMethod.getInstance());
            // The listener only records the touch point and returns false, so the event still
            // reaches the movement method and the spans. Each rebuild installs a new listener in
            // place of the previous one.
            billableText.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    touchX = (int) event.getX();
                    touchY = (int) event.getY();
                    return false;
                }
            });

        }

        /**
         * Reruns updateBillableText, which recomputes the text and spans from the current
         * reflectChoice and hoursValue.
         */
        private void refresh() {
            updateBillableText();
        }

        @OnClick(R.id.fabSubmit)
        public void onClickSubmit() {
            // This local holds the field's current text and hides the activity's workDetails extra
            // within this method.
            String workDetails = edtWorkDetails.getText().toString();
            // Only an empty string blocks submission; whitespace counts as filled. A short
            // snackbar asks for details.
            if (workDetails.isEmpty())
                Snackbar.make(fabSubmit, "Please fill work details", Snackbar.LENGTH_LONG).show();
            else if (forEdit) {
                // Edit mode resubmits under requestId; a new entry calls submitTimesheet. Both
                // pass the displayed choice label, hoursValue as text, the details and submitted.
                presenter.resubmitTimesheetEntry(requestId, reflectChoice, hoursValue, workDetails, submitted);
            } else
                presenter.submitTimesheet(reflectChoice, hoursValue, workDetails, submitted);

        }

    }
}
