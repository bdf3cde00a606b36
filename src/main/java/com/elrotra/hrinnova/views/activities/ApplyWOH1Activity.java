/*
 * Collects a work-on-holiday request on one screen and passes it on to ApplyWOH2Activity. onCreate
 * builds the presenter and the view holder, then asks the presenter for request types, managers,
 * active projects and, when editing, the stored request; the answers arrive through the
 * ProjectRequestTypesView callbacks, which fill the manager map, the project list and the form.
 * The description sentence holds clickable spans for date, work location and project, and each
 * span opens a picker whose choice is written back to the holder and the presenter. A supporting
 * image or PDF is read into Base64 text with its extension. The next button checks project, date
 * and document, then sends everything in a Bundle; a RESULT_OK from that screen closes this one
 * with the same result.
 */
package com.elrotra.hrinnova.views.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elrotra.hrinnova.R;
import com.elrotra.hrinnova.views.fragments.BSDFOfficeHomeSelection;
import com.elrotra.hrinnova.views.fragments.BSDFProjects;
import com.elrotra.hrinnova.views.fragments.DateSelectionDialog;
import com.elrotra.hrinnova.views.fragments.TimeSelectionDialog;
import com.elrotra.model.ModelApp;
import com.elrotra.model.entities.ActiveProject;
import com.elrotra.model.entities.ActiveProjects;
import com.elrotra.model.entities.ApprovalRequestType;
import com.elrotra.model.entities.ReportingManager;
import com.elrotra.model.entities.RequestDetail;
import com.elrotra.model.entities.RequestType;
import com.elrotra.model.entities.RequestTypesAndManagers;
import com.github.drjacky.imagepicker.ImagePicker;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;

import java.io.File;
import java.io.IOException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import app.download.ProjectRequestTypesView;
import app.presenter.ProjectRequestPresenter;
import app.util.AppUtils;
import app.util.ColorSpan;
import app.util.UriFileCopier;
import adapters.ProjectAdapter;

public class ApplyWOH1Activity extends BaseScreen implements ProjectRequestTypesView {
    private static final String TAG3 = ApplyWOH1Activity.class.getSimpleName();
    /**
     * Maps each reporting manager's name to their employee ID, and a repeated name keeps the last
     * ID. Here it only feeds autocomplete suggestions; the manager ID sent onward comes from the
     * selected project.
     */
    public HashMap<String, Integer> managerIds = new HashMap<>();
    private ApplyViewHolder viewHolder;
    private ProjectRequestPresenter presenter;
    /**
     * document holds the chosen file as Base64 text, and fileExtension holds its suffix from the
     * last dot, dot included. Both stay null until a file is read, and the next button refuses to
     * continue while document is empty.
     */
    private String document, fileExtension;
    private boolean forEdit;
    private int requestId, preselectedProjectId;
    private ApprovalRequestType leaveType;
    /**
     * The same list instance is kept throughout: showActiveProjects replaces its contents in
     * place, so the reference handed to the project picker sees reloaded data.
     */
    private List<ActiveProject> projects = new ArrayList<>();
    /**
     * Registered as a field initializer so the launcher exists before the activity starts, as the
     * Activity Result API requires.
     */
    private final ActivityResultLauncher<Intent> imagePickerLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onImagePicked);

    /**
     * Takes the cropped image file from the picker result, shows its name, and stores its Base64
     * text and extension; for example, "scan.jpg" gives ".jpg".
     */
    private void onImagePicked(ActivityResult activityResult) {
        if (activityResult.getResultCode() == Activity.RESULT_OK) {
            if (activityResult.getData() != null) {
                if (ImagePicker.Companion.getFile(activityResult.getData()) != null) {
                    viewHolder.tvSelectDoc.setText(ImagePicker.Companion.getFile(activityResult.getData()).getName());
                    try {
                        document = UriFileCopier.encodeToBase64(ImagePicker.Companion.getFile(activityResult.getData()));
                        fileExtension = ImagePicker.Companion.getFile(activityResult.getData()).getName().substring(ImagePicker.Companion.getFile(activityResult.getData()).getName().lastIndexOf("."));
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        } else if (activityResult.getResultCode() == 64) {
            Log.d(TAG3, ImagePicker.Companion.getError(activityResult.getData()));
        }
    }

    @Override
    public void showProgress() {
        AppUtils.showProgressDialog(this, "");
    }

    @Override
    public void showRequestTypes(RequestTypesAndManagers requestTypesAndManagers) {
        // The map is cleared before refilling, so a reload replaces the old names instead of
        // merging with them.
        if (!managerIds.isEmpty())
            managerIds.clear();
        // add the loaded information in the map
        for (ReportingManager reportingManager : requestTypesAndManagers.getLstReportingManager())
            managerIds.put(reportingManager.getName(), reportingManager.getEmpID());
        // Loop through the returned information and look for work on holiday type defined.
        for (RequestType requestType : requestTypesAndManagers.getLstRequestType()) {
            // Every type that matches "Work On Holiday" ignoring case is handed to the presenter,
            // so with several matches the last one stays set.
            if (requestType.getApprovalType().equalsIgnoreCase("Work On Holiday")) {
                presenter.setRequestType(requestType);
            }
        }
        // Rebuilds the autocomplete adapter from the new set of names.
        viewHolder.refreshManagerList();
    }

    @Override
    public void onRequestSubmitted(String mMessage) {

    }

    @Override
    public void showActiveProjects(ActiveProjects activeProject) {
        if (!projects.isEmpty())
            projects.clear();
        // add the loaded projects to the list
        projects.addAll(activeProject.getActiveProjectList());
        // May preselect a project and always redraws the description.
        viewHolder.refreshProjects();
    }

    @Override
    public void hideProgress() {
        AppUtils.hideProgressDialog();
    }

    @Override
    public void showRequestDetail(RequestDetail requestDetail) {
        // The progress dialog is closed before the form is filled from the stored request.
        hideProgress();
        viewHolder.fillFromDetail(requestDetail);
    }

    @Override
    public Activity getActivity() {
        return ApplyWOH1Activity.this;
    }

    @Override
    public void showError(int feedbackStringId, int feedbackColor, String mTitle, String mSubtitle) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Request code 1 is the ApplyWOH2Activity launch from the next button. Its RESULT_OK is
        // passed up and this screen closes; any other result keeps this screen open.
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                setResult(RESULT_OK);
                finish();
            }
        } else if (requestCode == 100 && resultCode == RESULT_OK) {
            try {
                File fileToUpload = UriFileCopier.copyUriToFile(this, data.getData());
                try {
                    document = UriFileCopier.encodeToBase64(fileToUpload);
                    fileExtension = fileToUpload.getName()
                            .substring(fileToUpload.getName().lastIndexOf("."));
                } catch (IOException e) {
                    e.printStackTrace();
                }

                viewHolder.tvSelectDoc.setText(fileToUpload.getName());
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else{
            // Any other request code is left to the base class.
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_woh1);

        // Defaults to false when the extra is absent.
        forEdit = getIntent().getBooleanExtra("ForEdit", false);

        // The presenter and the holder both exist before any load starts, because the presenter's
        // callbacks write into viewHolder.
        presenter = new ProjectRequestPresenter(this);
        presenter.registerEventBus();
        viewHolder = new ApplyViewHolder(this);
        viewHolder.toolbar.setTitle("");
        setSupportActionBar(viewHolder.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getWindow().setStatusBarColor(getResources().getColor(R.color.request_bg_1));
        // These two loads answer through showRequestTypes and showActiveProjects.
        presenter.loadRequestTypesAndManagers();
        presenter.loadActiveProjects();

        // So we recover the current user selected leave type this time..
        String serializedLeaveType;
        if (getIntent().getExtras() != null && getIntent().getExtras().containsKey("current_leave_type")) {
            serializedLeaveType = getIntent().getExtras().getString("current_leave_type");
            // The leave type arrives as JSON text and is parsed with the plain Gson instance.
            leaveType = ModelApp.getPlainGson().fromJson(serializedLeaveType, ApprovalRequestType.class);
        }

        // We may have a date to apply from the last activity
        if (getIntent().getExtras() != null && getIntent().getExtras().containsKey("ApplyForDate")) {
            // A date from the previous screen fills day, month and year so the date dialog opens
            // on it. The presenter receives the raw string before fromDate is replaced by its long
            // display form.
            viewHolder.fromDate = getIntent().getStringExtra("ApplyForDate");
            Calendar calendar = AppUtils.parseDateToCalendar(viewHolder.fromDate);
            viewHolder.day = calendar.get(Calendar.DAY_OF_MONTH);
            viewHolder.month = calendar.get(Calendar.MONTH);
            viewHolder.year = calendar.get(Calendar.YEAR);
            presenter.setDate(viewHolder.fromDate);
            viewHolder.fromDate = AppUtils.formatLongDate(viewHolder.fromDate);
            viewHolder.updateDescription();
        }


        if (forEdit) {
            // Defaults to 0 when the extra is absent. showRequestDetail later fills the form from
            // the loaded request.
            requestId = getIntent().getIntExtra("requestID", 0);
            presenter.loadRequestDetail(requestId);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow acts like back, and the item is still passed to the base class.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        presenter.unregisterEventBus();
        super.onDestroy();
    }

    @Override
    public void showMessage(String mMessage) {
        // The message stays until it is dismissed or replaced, and it is anchored to the next
        // button.
        Snackbar.make(viewHolder.mFloatingActionButton, mMessage, Snackbar.LENGTH_INDEFINITE).show();
    }

    private enum DocPickerType {
        IMAGE_PICKER, PDF_PICKER
    }

    /**
     * Holds the bound views and the form state (date, work location, project name and reason) that
     * the description sentence is built from. It also serves as the date dialog's listener.
     */
    class ApplyViewHolder implements DateSelectionDialog.DateSelectedListener {
        @BindView(R.id.toolbar)
        Toolbar toolbar;

        @BindView(R.id.fabNext)
        FloatingActionButton mFloatingActionButton;

        @BindView(R.id.tvManagerName)
        AppCompatAutoCompleteTextView tvManagerName;

        @BindView(R.id.mainText)
        TextView mTextView;

        @BindView(R.id.tvSelectDoc)
        TextView tvSelectDoc;

        @BindView(R.id.spnDocType)
        Spinner spnDocType;

        // Reason of the request being edited
        String reason;
        /**
         * pendingDateSelection is 1 only between a click on the date span and the next dialog
         * callback. When day, month and year are all 0, no date has been chosen yet; month counts
         * from 0, as Calendar does.
         */
        private int pendingDateSelection = 0, month = 0, year = 0, day = 0;
        /**
         * The description is these parts joined together. fromDate, workLocation and projectName
         * start as placeholders, and the next button treats a projectName still equal to "project"
         * as no project chosen.
         */
        private String textPrefix = "I want to apply for Work on Holiday on ", fromDate = "Date", textMiddle = ".\nI worked from ",
                workLocation = "Office", textBeforeProject = " on ", projectName = "project";
        /**
         * Positions match the spinner switch: 0 opens the image picker and 1 opens the PDF picker.
         */
        private final String[] pickerOptions = {"Gallery", "Pdf"};
        private String managerName = "Manager";
        private ProjectAdapter projectAdapter;
        /**
         * Opens the date dialog at today when no date is stored, and otherwise at the stored day,
         * month and year. The earliest selectable day is the one after the login response's last
         * freezing date.
         */
        ColorSpan dateSpan = new ColorSpan(getResources().getColor(R.color.request_dark_text_1)) {
            @Override
            public void onClick(View widget) {
                pendingDateSelection = 1;
                Calendar today = Calendar.getInstance();
                Calendar anotherDate = AppUtils.parseDateToCalendar(presenter.getLoginResponse().getLastFreezingDate());
                // Calendar is lenient by default, so adding 1 to DAY_OF_YEAR on the last day of a
                // year rolls over to the first day of the next.
                anotherDate.set(Calendar.DAY_OF_YEAR, anotherDate.get(Calendar.DAY_OF_YEAR) + 1);
                DateSelectionDialog mTimeSelectionDialog;
                if (month == 0 && year == 0 && day == 0) {
                    mTimeSelectionDialog =
                            DateSelectionDialog.newInstance(today);
                } else
                    mTimeSelectionDialog =
                            DateSelectionDialog.newInstance(day, month, year);
                mTimeSelectionDialog.setMinDate(anotherDate);
                mTimeSelectionDialog.setListener(ApplyViewHolder.this);
                mTimeSelectionDialog.show(getSupportFragmentManager(),
                        TimeSelectionDialog.class.getSimpleName());
            }
        };
        ColorSpan locationSpan = new ColorSpan(getResources().getColor(R.color.request_dark_text_1)) {
            @Override
            public void onClick(View widget) {
                BSDFOfficeHomeSelection homeSelection = BSDFOfficeHomeSelection.newInstance(new BSDFOfficeHomeSelection.OnOptionSelectedListener() {
                    @Override
                    public void onOptionSelected(String option) {
                        // The next button later sends WorkFrom as true only when this option
                        // equals "Home".
                        workLocation = option;
                        updateDescription();
                    }
                });
                homeSelection.show(getSupportFragmentManager(), homeSelection.getTag());
            }
        };
        ColorSpan projectSpan = new ColorSpan(getResources().getColor(R.color.request_dark_text_1)) {
            @Override
            public void onClick(View widget) {
                // Hands the picker the shared projects list, and the chosen project goes through
                // applyProject.
                BSDFProjects homeSelection = BSDFProjects.newInstance(new BSDFProjects.ProjectSelectionListener() {
                    @Override
                    public void onProjectSelected(ActiveProject activeProject) {
                        applyProject(activeProject);
                    }
                }, projects);
                homeSelection.show(getSupportFragmentManager(), homeSelection.getTag());
            }
        };

        ApplyViewHolder(Activity activity) {
            // The views must be bound first, because every later step in the constructor uses
            // them. The description is first drawn with its placeholders.
            ButterKnife.bind(this, activity);
            spnDocType.clearFocus();
            ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(ApplyWOH1Activity.this,
                    R.layout.leave_dropdown_item_1, pickerOptions);
            spnDocType.setAdapter(arrayAdapter);
            spnDocType.setSelected(false);
            spnDocType.setSelection(Integer.MIN_VALUE, true);

            spnDocType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // Each spinner choice opens its picker. Clicks on tvSelectDoc are what open
                    // this spinner.
                    switch (position) {
                        case 0:
                            pickDocument(DocPickerType.IMAGE_PICKER);
                            break;
                        case 1:
                            pickDocument(DocPickerType.PDF_PICKER);
                            break;
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                    Log.d(TAG3, "==> onNothingSelected");
                }
            });

            tvManagerName.setTypeface(AppUtils.loadTypeface(ApplyWOH1Activity.this, "Roboto_Light.ttf"));
            tvManagerName.setText(managerName);
            updateDescription();
        }


        private void selectProjectAt(int position) {
            // position must lie within the current projects list.
            applyProject(projects.get(position));
        }

        /**
         * Stores the project in the presenter and reads its name back from there for the sentence.
         * The manager field then shows that project's manager name.
         */
        private void applyProject(ActiveProject selectedProject) {
            presenter.setProject(selectedProject);
            projectName = presenter.getProject().getProjectName();
            tvManagerName.setText(selectedProject.getProjectManagerName());
            updateDescription();
        }

        /**
         * A PDF goes through the system document picker under request code 100, which
         * onActivityResult handles. An image goes through ImagePicker, limited to the gallery,
         * cropped to an oval and capped at 512 pixels per side, and its result reaches
         * onImagePicked.
         */
        private void pickDocument(DocPickerType type) {
            if (type == DocPickerType.PDF_PICKER) {
                Intent intent;
                intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                intent.setType("application/pdf");
                startActivityForResult(intent, 100);
            } else {
                Intent intent = ImagePicker.Companion.with(getActivity())
                        .crop()
                        .cropOval()
                        .maxResultSize(512, 512, true)
                        .galleryOnly()
                        .createIntent();
                imagePickerLauncher.launch(intent);
            }
        }

        /**
         * Update the description shown in the screen
         */
        private void updateDescription() {
            String text = textPrefix + fromDate + textMiddle + workLocation + textBeforeProject + projectName + ".";
            SpannableString ss = new SpannableString(text);

            // Span offsets follow the part lengths. With the placeholders, the date covers 39 to
            // 43, "Office" covers 59 to 65 and "project" covers 69 to 76 of the 77-character text.
            int from = textPrefix.length();
            int to = from + fromDate.length();
            int middleStart = to + textMiddle.length();
            int middleEnd = middleStart + workLocation.length();
            int afterStart = middleEnd + textBeforeProject.length();
            int afterEnd = afterStart + projectName.length();
            ss.setSpan(dateSpan, from, to, 0);
            ss.setSpan(locationSpan, middleStart, middleEnd, 0);
            ss.setSpan(projectSpan, afterStart, afterEnd, 0);

            // LinkMovementMethod is needed so that taps on the spans reach their onClick methods.
            mTextView.setMovementMethod(LinkMovementMethod.getInstance());
            mTextView.setText(ss, TextView.BufferType.SPANNABLE);
            mTextView.setSelected(true);
        }


        /**
         * Process the selected date from the date dialog appearing on screen
         */
        @Override
        public void onDateSelected(int day, int month, int year) {
            // Builds month, day and year with two-digit month and day; month is the Calendar value
            // plus 1. For example, day 7 and month 2 give "03/07/" followed by the year. The
            // presenter gets this string, while the sentence shows its long form.
            DecimalFormat f = new DecimalFormat("00");
            String text = f.format(month + 1) + "/" + f.format(day) + "/" + year;
            if (pendingDateSelection == 1) {
                this.month = month;
                this.year = year;
                this.day = day;
                fromDate = AppUtils.formatLongDate(text);
                updateDescription();
                presenter.setDate(text);
            }
            // The flag is reset so that a later callback without a preceding span click is
            // ignored.
            pendingDateSelection = 0;
        }

        /**
         * Handles clicks on the next button, which passes the selected information
         * to the next activity, and on the document selector
         */
        @OnClick({R.id.fabNext, R.id.tvSelectDoc})
        public void onClick(View v) {
            tvManagerName.clearFocus();
            switch (v.getId()) {
                case R.id.fabNext:
                    String msg = "";
                    // Resolve the project from the typed name if none was selected
                    if (presenter.getProject() == null) {
                        if (projectName.equals("project")) {
                            msg = "Please select project First";
                            Snackbar.make(v, msg, Snackbar.LENGTH_LONG).show();
                            break;
                        } else {
                            for (ActiveProject activeProject : projects) {
                                if (activeProject.getProjectName().trim().equalsIgnoreCase(projectName))
                                    presenter.setProject(activeProject);
                            }
                        }
                    }
                    // Date is checked before document, and the first failing check sets the
                    // message shown below.
                    if (presenter.getDate() == null) {
                        msg = "Please select proper dates";
                    } else if (!TextUtils.isEmpty(document)) {
                        presenter.unregisterEventBus();
                        // Continue through the work on holiday workflow
                        Intent i = new Intent(getActivity(), ApplyWOH2Activity.class);
                        Bundle bundle = new Bundle();

                        // Add the date start
                        bundle.putString("fromDate", presenter.getDate());
                        // The date is not half Day
                        bundle.putBoolean("isHalfDay", false);

                        RequestType requestType = presenter.getRequestType();
                        // Add the requestType used for working on holiday
                        bundle.putSerializable("requestType", requestType);

                        // the selected project's manager as reporting manager
                        bundle.putInt("ReportingManager", presenter.getProject().getProjectManagerID());

                        // the selected project information
                        bundle.putSerializable("WorkProject", presenter.getProject());

                        // half-day selected field
                        bundle.putInt("halfDayType", 0);

                        // here we need to set where the user works from
                        bundle.putBoolean("WorkFrom", workLocation.equals("Home"));

                        // Attach the uploaded document
                        if (!TextUtils.isEmpty(document)) {
                            bundle.putString("document", document);
                            bundle.putString("file_extension", fileExtension);
                        }

                        // In edit mode, the request ID and the reason loaded by fillFromDetail go
                        // along so the next screen can update that request.
                        if (forEdit) {
                            bundle.putInt("requestID", requestId);
                            bundle.putBoolean("ForEdit", forEdit);
                            bundle.putString("reason", reason);
                        }
                        i.putExtras(bundle);
                        // Request code 1 matches the branch in onActivityResult that closes this
                        // screen on success.
                        startActivityForResult(i, 1);
                        return;
                    } else {
                        msg = "Please upload file for Work on Holiday request";

                    }
                    Snackbar.make(v, msg, Snackbar.LENGTH_LONG).show();
                    break;
                case R.id.tvSelectDoc:
                    // Opens the spinner's dropdown so the user can pick the file type.
                    spnDocType.performClick();
                    break;

            }
        }

        void refreshManagerList() {
            // Suggestions follow HashMap key order, not alphabetical order. A threshold of 1 shows
            // them after one typed character.
            ArrayList<String> managerList = new ArrayList<String>(managerIds.keySet());
            ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(ApplyWOH1Activity.this,
                    R.layout.leave_dropdown_item_1, managerList);
            tvManagerName.setAdapter(arrayAdapter);
            tvManagerName.setThreshold(1);
        }

        void refreshProjects() {
            // Stops at the first project that is either default while not editing or whose ID
            // equals preselectedProjectId. Because && binds tighter than ||, in edit mode only the
            // ID match applies.
            for (int i = 0; i < projects.size(); i++) {
                ActiveProject project = projects.get(i);
                if (project.isDefault() && !forEdit || project.getProjectID()
                        .intValue() == preselectedProjectId) {
                    selectProjectAt(i);
                    break;
                }
            }

            projectAdapter = new ProjectAdapter(getActivity(), R.layout.leave_dropdown_item_1,
                    projects);

            updateDescription();

        }

        /**
         * Fills the form from a stored request: manager name, date (long form for display,
         * calendar parts for the dialog, raw string for the presenter) and project. If projects
         * are not loaded yet, only the name is kept and is resolved when next is pressed;
         * otherwise the project is matched by name ignoring case. The reason is saved for the next
         * screen.
         */
        void fillFromDetail(RequestDetail requestDetail) {
            tvManagerName.setText(requestDetail.getApplyToName());

            // Fill the start date from the request
            this.fromDate = AppUtils.formatLongDate(requestDetail.getFromDate());;
            // Update the date values and pass the date to the presenter
            Calendar calendar = AppUtils.parseDateToCalendar(requestDetail.getFromDate());
            this.day = calendar.get(Calendar.DAY_OF_MONTH);
            this.month = calendar.get(Calendar.MONTH);
            this.year = calendar.get(Calendar.YEAR);
            presenter.setDate(requestDetail.getFromDate());

            // Adjust the project to select request project
            if (projects.isEmpty()) {
                projectName = requestDetail.getProjectName();
            } else {
                for (ActiveProject activeProject : projects) {
                    if (activeProject.getProjectName()
                            .equalsIgnoreCase(requestDetail.getProjectName())) {
                        presenter.setProject(activeProject);
                        projectName = presenter.getProject().getProjectName();
                    }
                }
            }

            updateDescription();

            // Save the reason so it can be passed to the next screen
            reason = requestDetail.getReason();
        }
    }
}
