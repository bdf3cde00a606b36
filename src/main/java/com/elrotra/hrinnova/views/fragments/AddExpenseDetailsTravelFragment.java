/*
 * A form for one leg of a travel expense that fills in from its arguments, lets the user choose
 * source and destination through Places Autocomplete, and chooses from and to date-times through a
 * date dialog followed by a time dialog. Each date choice recomputes the day count in tvTotalDays,
 * following tripType, updatePosition and lastDate. Choosing a place may ask the presenter for a
 * per-diem rate, which comes back through showTravelDiem and is stored on the model. On submit the
 * form is validated and copied into the model, which is handed to the target fragment's
 * onActivityResult before the back stack is popped. onCreateView must build the ViewHolder before
 * applyArguments, which writes into its views.
 */
package com.elrotra.hrinnova.views.fragments;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.TimePicker;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elrotra.hrinnova.R;
import com.elrotra.hrinnova.views.widgets.CustomTextView;
import com.elrotra.model.entities.TravelExpenseDiemResponseModel;
import com.elrotra.model.entities.expenseDetailsModel.ExpenseRequestIndividualDetailsListModel;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.Autocomplete;
import com.google.android.libraries.places.widget.AutocompleteActivity;
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputEditText;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import app.download.TravelDiemView;
import app.presenter.TravelExpenseDiemPresenter;
import app.util.AppUtils;

/**
 * Implementing TravelDiemView lets the presenter call back with progress, messages and the
 * per-diem result.
 */
public class AddExpenseDetailsTravelFragment extends Fragment implements TravelDiemView {

    String tag = AddExpenseDetailsTravelFragment.class.getSimpleName();
    private ViewHolder viewHolder;
    /**
     * Request codes that onActivityResult uses to tell a source search from a destination search.
     */
    private final int sourceRequestCode = 48, destinationRequestCode = 49;
    /**
     * Fields asked of each Autocomplete search; only the address is read from the returned place.
     */
    private final List<Place.Field> placeFields = Arrays.asList(Place.Field.ID, Place.Field.NAME,
            Place.Field.ADDRESS, Place.Field.ADDRESS_COMPONENTS);
    private TravelExpenseDiemPresenter presenter;
    /**
     * Both calendars start at the current time and seed the initial values of the date and time
     * dialogs; applyArguments moves them to stored dates when editing.
     */
    private final Calendar fromCalendar = Calendar.getInstance();
    private final Calendar toCalendar = Calendar.getInstance();
    private ExpenseRequestIndividualDetailsListModel expenseDetails;
    /**
     * updatePosition stays -1 unless an argument supplies it; -1 marks a new entry, so no position
     * is sent back on submit and trip type 3 computes no day count.
     */
    private int fromHour, fromMinute, toHour, toMinute, tripType, updatePosition = -1;
    /**
     * Zero means no date has been chosen yet; it also results when a stored date fails to parse.
     */
    private Long fromMillis = 0L, toMillis = 0L;
    /**
     * Date text of an earlier leg, parsed with the same pattern; empty means no lower bound and no
     * day count for trip type 3.
     */
    private String lastDate = "";

    @SuppressLint("SetTextI18n")
    private void applyArguments() {
        // The form is filled only when all three keys are present; the later blocks read
        // trip_type, last_date and update_position on their own.
        if (getArguments() != null && getArguments().containsKey("bundle_expense_details")
                && getArguments().containsKey("is_user_can_update") && getArguments().containsKey("update_position")) {
            expenseDetails = (ExpenseRequestIndividualDetailsListModel) getArguments().getSerializable("bundle_expense_details");
            boolean isUserCanUpdate = getArguments().getBoolean("is_user_can_update", false);

            if (expenseDetails != null) {
                viewHolder.alEdSource.setText(expenseDetails.getTravelSource());
                viewHolder.alEdDestination.setText(expenseDetails.getTravelDestination());
                viewHolder.alEdRemark.setText(expenseDetails.getRemarks());
                viewHolder.cbIsStayRequired.setChecked(expenseDetails.getStayRequired());

                viewHolder.tvTotalDays.setText(String.valueOf(expenseDetails.getDays()));
                viewHolder.alEdFromDate.setText(String.valueOf(expenseDetails.getFromDate()));
                viewHolder.alEdToDate.setText(String.valueOf(expenseDetails.getToDate()));

                // Any count of one or less is labelled with the singular.
                viewHolder.tvTotalDaysTitle.setText(expenseDetails.getDays() > 1 ? "Days" : "Day");

                // The button's label and colour show whether submitting will update an existing
                // entry or add a new one.
                viewHolder.btnAddExpenseDetails.setText(getString(R.string.lbl_update_expense_details));
                viewHolder.btnAddExpenseDetails.setBackgroundColor(ContextCompat.getColor(getContextActivity(), R.color.colorYellow));

                // Parsing the stored date moves the calendar so the picker opens on it, and sets
                // fromMillis so the to-date minimum and the day count use it.
                if (expenseDetails.getFromDate() != null && !TextUtils.isEmpty(expenseDetails.getFromDate())) {
                    fromMillis = parseDateToMillis(expenseDetails.getFromDate());
                    fromCalendar.setTimeInMillis(fromMillis);
                }

                if (expenseDetails.getToDate() != null && !TextUtils.isEmpty(expenseDetails.getToDate())) {
                    toMillis = parseDateToMillis(expenseDetails.getToDate());
                    toCalendar.setTimeInMillis(toMillis);
                }
            } else {
                viewHolder.btnAddExpenseDetails.setText(getString(R.string.lbl_add_expense_details));
                viewHolder.btnAddExpenseDetails.setBackgroundColor(ContextCompat.getColor(getContextActivity(), R.color.green));
            }
            // Runs even when no model was passed, so the read-only flag still applies to an empty
            // form.
            setFormEnabled(viewHolder, isUserCanUpdate);
        }
        if (getArguments() != null && getArguments().containsKey("trip_type")) {
            // Values other than 1, 2 and 3, including the default 0 when no argument is given,
            // leave the to-date field as the layout defines it.
            tripType = getArguments().getInt("trip_type");
            // Only trip type 2 asks for a to date
            if (tripType == 1) {
                viewHolder.alEdToDate.setVisibility(View.GONE);
            } else if (tripType == 2) {
                viewHolder.alEdToDate.setVisibility(View.VISIBLE);
            } else if (tripType == 3) {
                viewHolder.alEdToDate.setVisibility(View.GONE);
            }
        }
        if (getArguments() != null && getArguments().containsKey("last_date")) {
            lastDate = getArguments().getString("last_date");
        }

        if (getArguments() != null && getArguments().containsKey("update_position")) {
            updatePosition = getArguments().getInt("update_position");
        }
    }

    /**
     * Reuses the existing model rather than creating a new one, so per-diem values stored by
     * showTravelDiem and any other fields loaded from arguments are kept.
     */
    private ExpenseRequestIndividualDetailsListModel readFormIntoModel() {
        if (expenseDetails == null) {
            expenseDetails = new ExpenseRequestIndividualDetailsListModel();
        }
        expenseDetails.setTravelSource(String.valueOf(viewHolder.alEdSource.getText()));
        expenseDetails.setTravelDestination(String.valueOf(viewHolder.alEdDestination.getText()));
        expenseDetails.setToDate(String.valueOf(viewHolder.alEdToDate.getText()));
        expenseDetails.setFromDate(String.valueOf(viewHolder.alEdFromDate.getText()));
        expenseDetails.setRemarks(String.valueOf(viewHolder.alEdRemark.getText()));
        expenseDetails.setStayRequired(viewHolder.cbIsStayRequired.isChecked());
        // Throws NumberFormatException if the day count text is not a whole number, for example
        // when it is empty.
        expenseDetails.setDays(Integer.parseInt(viewHolder.tvTotalDays.getText().toString()));
        return expenseDetails;
    }


    /**
     * The pattern also reads the pickers' text, whose month and day digits are not zero-padded,
     * because SimpleDateFormat ignores field width when parsing numbers. The default locale and
     * time zone apply, and 0 is returned on a parse failure, the same value that marks an unset
     * date.
     */
    private Long parseDateToMillis(String date) {
        DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault());
        try {
            Date d = formatter.parse(date);
            long millis = d.getTime();
            return millis;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return 0L;
    }

    /**
     * The millisecond difference is truncated toward zero, so 47 hours gives 1 day; callers add
     * one when both ends of the trip count as days.
     */
    private long daysBetween(long fromMillis, long toMillis) {
        return TimeUnit.MILLISECONDS.toDays(toMillis - fromMillis);
    }

    /**
     * Checks run in order and stop at the first empty field; the remark is never required, and the
     * to-date is required only for trip type 2.
     */
    private boolean validateForm() {
        String source = String.valueOf(viewHolder.alEdSource.getText()).trim();
        String destination = String.valueOf(viewHolder.alEdDestination.getText()).trim();
        String fromDate = String.valueOf(viewHolder.alEdFromDate.getText()).trim();
        String toDate = String.valueOf(viewHolder.alEdToDate.getText()).trim();
        String remark = String.valueOf(viewHolder.alEdRemark.getText());

        if (TextUtils.isEmpty(source)) {
            AppUtils.showSnackbar(viewHolder.alEdDestination, getContextActivity().getString(R.string.alert_select_source), Snackbar.LENGTH_LONG);
            return false;
        } else if (TextUtils.isEmpty(destination)) {
            AppUtils.showSnackbar(viewHolder.alEdDestination, getContextActivity().getString(R.string.alert_select_destination), Snackbar.LENGTH_LONG);
            return false;
        } else if (TextUtils.isEmpty(fromDate)) {
            AppUtils.showSnackbar(viewHolder.alEdDestination, getContextActivity().getString(R.string.alert_select_from_date), Snackbar.LENGTH_LONG);
            return false;
        } else if (TextUtils.isEmpty(toDate) && tripType == 2) {
            AppUtils.showSnackbar(viewHolder.alEdDestination, getContextActivity().getString(R.string.alert_select_to_date), Snackbar.LENGTH_LONG);
            return false;
        }
        return true;
    }

    /**
     * The arguments bundle is empty, so applyArguments finds none of its keys unless the caller
     * adds them before the view is created.
     */
    public static AddExpenseDetailsTravelFragment newInstance() {
        AddExpenseDetailsTravelFragment fragment = new AddExpenseDetailsTravelFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * In read-only mode the fields are disabled and the submit button is hidden, leaving the form
     * with no way to return a result.
     */
    private void setFormEnabled(ViewHolder viewHolder, boolean isUserCanUpdate) {
        viewHolder.alEdSource.setEnabled(isUserCanUpdate);
        viewHolder.alEdDestination.setEnabled(isUserCanUpdate);
        viewHolder.alEdToDate.setEnabled(isUserCanUpdate);
        viewHolder.alEdFromDate.setEnabled(isUserCanUpdate);
        viewHolder.alEdRemark.setEnabled(isUserCanUpdate);
        viewHolder.cbIsStayRequired.setEnabled(isUserCanUpdate);
        viewHolder.btnAddExpenseDetails.setVisibility(isUserCanUpdate ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showProgress() {
        AppUtils.showProgressDialog(getContextActivity(), "");
    }

    @Override
    public void hideProgress() {
        AppUtils.hideProgressDialog();
    }

    @Override
    public void showTravelDiem(TravelExpenseDiemResponseModel diemResponseModel) {
        // Creates the model if nothing was passed in, so a rate that arrives before submit is kept
        // when readFormIntoModel later fills the same object.
        if (expenseDetails == null) {
            expenseDetails = new ExpenseRequestIndividualDetailsListModel();
        }
        expenseDetails.setPerDiemCost(diemResponseModel.getAmount());
        expenseDetails.setExpensePerdiemconfigureDestID(diemResponseModel.getExpensePerdiemconfigureID());
        expenseDetails.setCurrency(diemResponseModel.getCurrency());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The ViewHolder has to exist before applyArguments and the presenter callbacks, which all
        // write into its views.
        View view = inflater.inflate(R.layout.fragment_add_expense_details_travel, container, false);
        viewHolder = new ViewHolder(view);

        presenter = new TravelExpenseDiemPresenter(this);
        presenter.registerEventBus();

        applyArguments();
        return view;
    }

    public Activity getContextActivity() {
        return getActivity();
    }

    @Override
    public void showMessage(String message) {
        // An indefinite snackbar stays on screen until the user dismisses it or another one
        // replaces it.
        Snackbar.make(viewHolder.alEdDestination, message, Snackbar.LENGTH_INDEFINITE).show();
    }

    @Override
    public void showError(int requestCode, int errorCode, String errorTitle, String errorMessage) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled searches match neither result branch and change nothing.
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == sourceRequestCode) {
            if (resultCode == Activity.RESULT_OK) {
                Place place = Autocomplete.getPlaceFromIntent(data);
                viewHolder.alEdSource.setText(place.getAddress());

                // Traced for trip type 3: position -1 asks for no rate on either pick, position 0
                // asks only on the destination pick, and positions of 1 or more ask only on the
                // source pick. Every other trip type asks on each destination pick.
                if (tripType == 3 && !(updatePosition == -1 || updatePosition == 0)) {
                    presenter.requestTravelExpenseDiem(place.getAddress());
                }

            } else if (resultCode == AutocompleteActivity.RESULT_ERROR) {
                // Autocomplete failures are shown using the status message carried by the result
                // intent.
                AppUtils.showSnackbar(viewHolder.alEdDestination, String.valueOf(Autocomplete.getStatusFromIntent(data).getStatusMessage()), Snackbar.LENGTH_LONG);
            }
        } else if (requestCode == destinationRequestCode) {
            if (resultCode == Activity.RESULT_OK) {
                Place place = Autocomplete.getPlaceFromIntent(data);
                viewHolder.alEdDestination.setText(place.getAddress());

                if (tripType != 3 || updatePosition == 0) {
                    presenter.requestTravelExpenseDiem(place.getAddress());
                }
            } else if (resultCode == AutocompleteActivity.RESULT_ERROR) {
                AppUtils.showSnackbar(viewHolder.alEdDestination, String.valueOf(Autocomplete.getStatusFromIntent(data).getStatusMessage()), Snackbar.LENGTH_LONG);
            }
        }
    }

    /**
     * Inner, not static, so onClick can read and update the fragment's calendars, millisecond
     * values and trip settings.
     */
    class ViewHolder {
        @BindView(R.id.tvTotalDays)
        AppCompatTextView tvTotalDays;
        @BindView(R.id.tvTotalDaysTitle)
        AppCompatTextView tvTotalDaysTitle;
        @BindView(R.id.tvTotalCost)
        AppCompatTextView tvTotalCost;

        @BindView(R.id.alEdSource)
        TextInputEditText alEdSource;
        @BindView(R.id.alEdDestination)
        TextInputEditText alEdDestination;
        @BindView(R.id.alEdFromDate)
        TextInputEditText alEdFromDate;
        @BindView(R.id.alEdToDate)
        TextInputEditText alEdToDate;
        @BindView(R.id.cbIsStayRequired)
        AppCompatCheckBox cbIsStayRequired;
        @BindView(R.id.alEdRemark)
        TextInputEditText alEdRemark;

        @BindView(R.id.tvAddExpenseReceipt)
        CustomTextView tvAddExpenseReceipt;
        @BindView(R.id.ibAddExpenseReceipt)
        AppCompatImageButton ibAddExpenseReceipt;
        @BindView(R.id.rvExpenseReceiptList)
        RecyclerView rvExpenseReceiptList;
        @BindView(R.id.tvNoExpenseReceiptList)
        CustomTextView tvNoExpenseReceiptList;

        @BindView(R.id.btnAddExpenseDetails)
        AppCompatButton btnAddExpenseDetails;

        ViewHolder(View view) {
            // Fills the annotated fields and installs the click listeners through the binding
            // class.
            ButterKnife.bind(this, view);
        }

        @OnClick({R.id.alEdSource, R.id.alEdDestination, R.id.alEdFromDate, R.id.alEdToDate, R.id.btnAddExpenseDetails})
        void onClick(View view) {
            Intent intent;
            int requestCode;
            switch (view.getId()) {
                case R.id.alEdSource:
                    intent = new Autocomplete.IntentBuilder(
                            AutocompleteActivityMode.OVERLAY, placeFields)
                            .setHint("Search Source Location")
                            .build(getContextActivity());
                    requestCode = sourceRequestCode;

                    // Started from the fragment so that the result comes back to this fragment's
                    // onActivityResult.
                    startActivityForResult(intent, requestCode);
                    break;
                case R.id.alEdDestination:
                    intent = new Autocomplete.IntentBuilder(
                            AutocompleteActivityMode.OVERLAY, placeFields)
                            .setHint("Search Destination Location")
                            .build(getContextActivity());
                    requestCode = destinationRequestCode;
                    startActivityForResult(intent, requestCode);
                    break;
                case R.id.alEdFromDate:
                    // The dialog opens on fromCalendar, which holds the current time, a stored
                    // date, or the last date chosen.
                    int fromYear = fromCalendar.get(Calendar.YEAR);
                    int fromMonth = fromCalendar.get(Calendar.MONTH);
                    int fromDay = fromCalendar.get(Calendar.DAY_OF_MONTH);

                    fromHour = fromCalendar.get(Calendar.HOUR_OF_DAY);
                    fromMinute = fromCalendar.get(Calendar.MINUTE);

                    DatePickerDialog datePickerDialog = new DatePickerDialog(getContextActivity(),
                            new DatePickerDialog.OnDateSetListener() {
                                @Override
                                public void onDateSet(DatePicker view, final int year, final int month, final int day) {
                                    // fromMillis takes the chosen date with the calendar's
                                    // existing time of day; the time picked next is written only
                                    // to the text field, so the day count ignores it.
                                    fromCalendar.set(Calendar.MONTH, view.getMonth());
                                    fromCalendar.set(Calendar.YEAR, view.getYear());
                                    fromCalendar.set(Calendar.DAY_OF_MONTH, view.getDayOfMonth());
                                    fromMillis = fromCalendar.getTimeInMillis();

                                    new TimePickerDialog(getContextActivity(), new TimePickerDialog.OnTimeSetListener() {
                                        @SuppressLint("SetTextI18n")
                                        @Override
                                        public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                                            fromHour = hourOfDay;
                                            fromMinute = minute;
                                            // The month is stored zero-based, hence month + 1;
                                            // hour and minute are zero-padded and month and day
                                            // are not, so hour 9 and minute 5 give "T09:05:00".
                                            String fromDate = new StringBuilder().append(year).append("-").append(month + 1).append("-").append(day).append("T").append(String.valueOf(hourOfDay).length() == 1 ? "0" + hourOfDay : String.valueOf(hourOfDay)).append(":").append(String.valueOf(minute).length() == 1 ? "0" + minute : String.valueOf(minute)).append(":00").toString();
                                            viewHolder.alEdFromDate.setText(fromDate);

                                            // Trip type 1 is always a single day counted as 0.
                                            // Type 2 counts both ends. For type 3, position 0
                                            // counts 0, position 1 counts from lastDate with both
                                            // ends included, and later positions leave out the
                                            // extra day: two days after lastDate gives 3 at
                                            // position 1 and 2 at later positions.
                                            if (tripType == 1) {
                                                viewHolder.tvTotalDays.setText("0");
                                                viewHolder.tvTotalDaysTitle.setText("Day");
                                            } else if (tripType == 2) {
                                                if (toMillis == 0) {
                                                    return;
                                                }
                                                viewHolder.tvTotalDays.setText(String.valueOf(daysBetween(fromMillis, toMillis) + 1));
                                                viewHolder.tvTotalDaysTitle.setText(daysBetween(fromMillis, toMillis) + 1 > 1 ? "Days" : "Day");
                                            } else if (tripType == 3) {
                                                if (updatePosition == -1) {
                                                    return;
                                                }
                                                if (updatePosition == 0) {
                                                    viewHolder.tvTotalDays.setText("0");
                                                    viewHolder.tvTotalDaysTitle.setText("Day");
                                                } else if (updatePosition == 1) {
                                                    if (TextUtils.isEmpty(lastDate)) {
                                                        return;
                                                    }
                                                    viewHolder.tvTotalDays.setText(String.valueOf(daysBetween(parseDateToMillis(lastDate), fromMillis) + 1));
                                                    viewHolder.tvTotalDaysTitle.setText(daysBetween(parseDateToMillis(lastDate), fromMillis) + 1 > 1 ? "Days" : "Day");
                                                } else {
                                                    if (TextUtils.isEmpty(lastDate)) {
                                                        return;
                                                    }
                                                    viewHolder.tvTotalDays.setText(String.valueOf(daysBetween(parseDateToMillis(lastDate), fromMillis)));
                                                    viewHolder.tvTotalDaysTitle.setText(daysBetween(parseDateToMillis(lastDate), fromMillis) > 1 ? "Days" : "Day");
                                                }
                                            }
                                        }
                                    }, fromHour, fromMinute, false).show();
                                }
                            }, fromYear, fromMonth, fromDay);
                    // Only one limit is applied: the chosen to-date as the maximum when it is set,
                    // otherwise lastDate as the minimum when it is present.
                    if (toMillis != 0) {
                        datePickerDialog.getDatePicker().setMaxDate(toMillis);
                        datePickerDialog.show();
                    } else {
                        if (!TextUtils.isEmpty(lastDate)) {
                            datePickerDialog.getDatePicker().setMinDate(parseDateToMillis(lastDate));
                            datePickerDialog.show();
                        } else {
                            datePickerDialog.show();
                        }
                    }
                    break;
                case R.id.alEdToDate:
                    int toYear = toCalendar.get(Calendar.YEAR);
                    int toMonth = toCalendar.get(Calendar.MONTH);
                    int toDay = toCalendar.get(Calendar.DAY_OF_MONTH);

                    toHour = toCalendar.get(Calendar.HOUR_OF_DAY);
                    toMinute = toCalendar.get(Calendar.MINUTE);

                    DatePickerDialog datePickerDialogTo = new DatePickerDialog(getContextActivity(),
                            new DatePickerDialog.OnDateSetListener() {
                                @Override
                                public void onDateSet(DatePicker view, final int year, final int month, final int day) {
                                    // As with the from date, toMillis keeps the calendar's
                                    // existing time of day rather than the time chosen in the
                                    // dialog that follows.
                                    toCalendar.set(Calendar.MONTH, view.getMonth());
                                    toCalendar.set(Calendar.YEAR, view.getYear());
                                    toCalendar.set(Calendar.DAY_OF_MONTH, view.getDayOfMonth());
                                    toMillis = toCalendar.getTimeInMillis();

                                    new TimePickerDialog(getContextActivity(), new TimePickerDialog.OnTimeSetListener() {
                                        @SuppressLint("SetTextI18n")
                                        @Override
                                        public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                                            toHour = hourOfDay;
                                            toMinute = minute;
                                            String toDate = new StringBuilder().append(year).append("-").append(month + 1).append("-").append(day).append("T").append(String.valueOf(hourOfDay).length() == 1 ? "0" + hourOfDay : String.valueOf(hourOfDay)).append(":").append(String.valueOf(minute).length() == 1 ? "0" + minute : String.valueOf(minute)).append(":00").toString();
                                            viewHolder.alEdToDate.setText(toDate);

                                            // Only trip type 2 uses a to-date in the count, and
                                            // only after a from-date has been chosen.
                                            if (tripType == 2 && fromMillis != 0) {
                                                viewHolder.tvTotalDays.setText(String.valueOf(daysBetween(fromMillis, toMillis) + 1));
                                                viewHolder.tvTotalDaysTitle.setText(daysBetween(fromMillis, toMillis) + 1 > 1 ? "Days" : "Day");
                                            }
                                        }
                                    }, toHour, toMinute, false).show();
                                }
                            }, toYear, toMonth, toDay);
                    // Keeps the to-date from being set before the chosen from-date.
                    if (fromMillis != 0) {
                        datePickerDialogTo.getDatePicker().setMinDate(fromMillis);
                        datePickerDialogTo.show();
                    } else {
                        datePickerDialogTo.show();
                    }
                    break;
                case R.id.btnAddExpenseDetails:
                    Intent intentData;
                    Bundle bundle;
                    if (validateForm()) {
                        if (updatePosition == -1) {
                            // The intent is never started; it only carries the bundle, which is
                            // delivered straight to the target fragment's onActivityResult.
                            intentData = new Intent(getContextActivity(), AddExpenseFragment.class);
                            bundle = new Bundle();
                            bundle.putSerializable("expense_details", readFormIntoModel());
                        } else {
                            intentData = new Intent(getContextActivity(), AddExpenseFragment.class);
                            bundle = new Bundle();
                            bundle.putSerializable("expense_details", readFormIntoModel());
                            // The position is sent only when editing, so the receiver can tell an
                            // update from a new entry by whether the key is present.
                            bundle.putInt("update_position", updatePosition);
                        }
                        intentData.putExtra("expense_details", bundle);
                        // Requires the caller to have set a target fragment; the result goes to it
                        // with RESULT_OK before this form leaves the back stack.
                        getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, intentData);
                        getFragmentManager().popBackStack();
                    }
                    break;
            }
        }
    }
}
