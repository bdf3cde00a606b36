/*
 * Shows a form for creating, editing or approving an expense request, with a horizontal list of
 * detail rows, and switches between a general layout and a travel layout depending on whether the
 * expense type ID is 3. The drop-down lists come from the arguments under
 * bundle_expense_drop_down. When bundle_expense is also present, the presenter fetches the stored
 * request, showExpenseDetails fills the form, and setFieldsEnabled uses the logged-in employee ID
 * and the request status to decide who may edit, approve or only view. Each drop-down choice is
 * written into the shared saveModel, and detail rows are added or edited in child fragments whose
 * results return through onActivityResult under request codes 32 to 35. The add, update, accept
 * and reject buttons validate the form before handing a model to the presenter, whose success
 * callbacks report to the target fragment and pop the back stack.
 */
package com.elrotra.hrinnova.views.fragments;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.dao.CustomerLoginDao;
import app.download.ExpenseView;
import app.presenter.ExpenseApprovalPresenter;
import app.util.AppUtils;

import com.elrotra.hrinnova.R;
import com.elrotra.hrinnova.views.adapters.ViewExpenseDetailsAdapter;
import com.elrotra.hrinnova.views.widgets.CustomTextView;
import com.elrotra.model.entities.ApproveRejectExpenseResponseByPmModel;
import com.elrotra.model.entities.CustomerLoginResponse;
import com.elrotra.model.entities.ExpenseListModel;
import com.elrotra.model.entities.SaveExpenseResponseModel;
import com.elrotra.model.entities.TravelApproverResponseMainModel;
import com.elrotra.model.entities.TravelExpenseDiemResponseModel;
import com.elrotra.model.entities.UpdateExpenseResponseModel;
import com.elrotra.model.entities.expenseDetailsModel.ExpenseDetailsMainModel;
import com.elrotra.model.entities.expenseDetailsModel.ExpenseRequestIndividualDetailsListModel;
import com.elrotra.model.entities.expenseDetailsModel.RequiesterDetailsModel;
import com.elrotra.model.entities.expenseDropDownModel.ExpenseDropDownMainModel;
import com.elrotra.model.entities.expenseDropDownModel.PaymentFrequencyTypeListModel;
import com.elrotra.model.entities.saveExpenseModel.SaveExpenseModel;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputEditText;

import java.util.ArrayList;
import java.util.List;

public class AddExpenseFragment extends Fragment implements ExpenseView, ViewExpenseDetailsAdapter.DetailsClickListener {
    String tag = AddExpenseFragment.class.getSimpleName();
    /**
     * Holds the bound views. It is created in onCreateView, so every method that touches it
     * assumes the view hierarchy exists.
     */
    private ViewHolder viewHolder;
    /**
     * Built with this fragment as its ExpenseView, so its answers return through the show
     * callbacks below. It is registered in onCreateView and unregistered in onDestroyView.
     */
    private ExpenseApprovalPresenter presenter;
    /**
     * The eight option lists taken from the drop-down model in readArguments. Each bottom sheet
     * shows one of them, and both the sheet listeners and showExpenseDetails flag as selected only
     * the entries whose ID matches the current choice.
     */
    private ArrayList<PaymentFrequencyTypeListModel> purchaseTypes;
    private ArrayList<PaymentFrequencyTypeListModel> purchaseRequestFors;
    private ArrayList<PaymentFrequencyTypeListModel> purchaseFors;
    private ArrayList<PaymentFrequencyTypeListModel> projects;
    private ArrayList<PaymentFrequencyTypeListModel> approvers;
    private ArrayList<PaymentFrequencyTypeListModel> clients;
    private ArrayList<PaymentFrequencyTypeListModel> purposes;
    private ArrayList<PaymentFrequencyTypeListModel> tripTypes;
    /**
     * Kept so the whole drop-down model can be forwarded to the detail fragments, and so the
     * general approver list can be re-read each time the approver sheet opens.
     */
    private ExpenseDropDownMainModel dropDownModel;
    /**
     * Set only when the arguments carry bundle_expense. Its ID drives the initial fetch and
     * becomes the request ID sent on update, so both update buttons rely on it being non-null.
     */
    private ExpenseListModel expense;
    /**
     * Sent to the detail fragments as is_user_can_update. setFieldsEnabled sets it true only for
     * the creator of a request with status 2, and it keeps its initial true value on a new
     * request.
     */
    private boolean canUpdate = true;
    /**
     * Accumulates every drop-down choice and is the model sent for general saves and updates. For
     * travel requests its values are copied into a fresh SaveExpenseModel instead.
     */
    private SaveExpenseModel saveModel = new SaveExpenseModel();
    /**
     * Filled by showExpenseDetails. showTravelApprover reads its approver ID and the accept and
     * reject buttons read its request ID, so all of these depend on the details having arrived
     * first.
     */
    private RequiesterDetailsModel requesterDetails;
    private ViewExpenseDetailsAdapter adapter;
    /**
     * Set true while a stored travel request loads, so the next showTravelApprover call only marks
     * the stored approver instead of opening the sheet. That call resets the flag to false.
     */
    private boolean approverPending = false;

    /**
     * Detail rows shown in the list. The same instance is handed to the adapter and sent in save
     * and update requests, which is why each change is followed by notifyDataSetChanged and why
     * rows are replaced in place rather than by assigning a new list.
     */
    private List<ExpenseRequestIndividualDetailsListModel> expenseDetails = new ArrayList<>();
    /**
     * Options for the reimbursed-by-client sheet. After onCreateView runs with drop-down
     * arguments, the list reads Select, Yes, No in that order.
     */
    private List<PaymentFrequencyTypeListModel> reimbursedOptions = new ArrayList<>();
    /**
     * Logged-in employee, read in onCreateView. Its employee ID is compared with the creator and
     * approver IDs to choose the editing mode, and it is sent as the login ID.
     */
    private CustomerLoginResponse loginResponse;
    /**
     * Row index whose per-diem answer is awaited. requestPerDiem sets it and showTravelDiem reads
     * it; the initial -1 makes showTravelDiem ignore any answer until a request has been made.
     */
    private int updatePosition = -1;

    public AddExpenseFragment() {
    }

    /**
     * Returns a new instance of this fragment.
     */
    public static AddExpenseFragment newInstance() {
        // An empty Bundle makes getArguments non-null, so code that reads or adds arguments later
        // finds a Bundle instead of null.
        AddExpenseFragment fragment = new AddExpenseFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    /**
     * Order matters here. The ViewHolder and adapter must exist before readArguments changes
     * button visibility, the Yes and No options must be present before readArguments inserts
     * Select in front of them, and the presenter must be registered before readArguments may call
     * fetchExpenseList.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_add_expense, container, false);
        viewHolder = new ViewHolder(rootView);
        presenter = new ExpenseApprovalPresenter(this);
        presenter.register();

        // Read once per view creation. It must be non-null for the employee ID comparisons in
        // showExpenseDetails, setFieldsEnabled and the submit handlers.
        loginResponse = new CustomerLoginDao().getCustomerLogin();

        // Defaults that hold until the user or a stored request overrides them. An expense type ID
        // of 0 keeps every check on the general path, since only ID 3 selects travel, and the trip
        // type starts at 2.
        saveModel.setTravelTripTypeID(2);
        saveModel.setExpenseTypeID(0);

        setupDetailsList();
        addYesNoOptions();

        readArguments();
        return rootView;
    }

    /**
     * Pairs with the register call in onCreateView. The presenter is unregistered before the view
     * and its bound widgets go away.
     */
    @Override
    public void onDestroyView() {
        presenter.unregister();
        super.onDestroyView();
    }

    /**
     * Builds the reimbursed-by-client choices by name only. The sheet listener stores the chosen
     * name, and validateExpenseForm compares saveModel's reimbursed value with the literal Yes, so
     * these strings and that check must stay in step.
     */
    private void addYesNoOptions() {
        ArrayList<String> options = new ArrayList<>();
        options.add("Yes");
        options.add("No");

        for (String option : options) {
            PaymentFrequencyTypeListModel model = new PaymentFrequencyTypeListModel();
            model.setName(option);
            reimbursedOptions.add(model);
        }
    }

    /**
     * Puts a Select entry at index 0 of reimbursedOptions, ahead of Yes and No. Its label is the
     * same string_select text that validation treats as no choice, so picking it fails the
     * reimbursement check.
     */
    private void addSelectPlaceholder() {
        PaymentFrequencyTypeListModel model = new PaymentFrequencyTypeListModel();
        model.setID(325);
        model.setIsSelected(false);
        model.setName(getActivity2().getString(R.string.string_select));
        reimbursedOptions.add(0, model);
    }

    /**
     * Reads the drop-down lists first, then the expense to edit. Without bundle_expense the form
     * is in add mode: only the add button shows and both manager remark fields are disabled. With
     * a non-null expense, the stored request is fetched and the update button replaces the add
     * button; setFieldsEnabled may change these buttons again once the details arrive.
     */
    private void readArguments() {
        if (getArguments() != null && getArguments().containsKey("bundle_expense_drop_down")) {
            // The placeholder is added even if the stored model is null, but in that case the
            // option lists stay unset.
            dropDownModel = (ExpenseDropDownMainModel) getArguments().getSerializable("bundle_expense_drop_down");
            addSelectPlaceholder();
            if (dropDownModel != null) {
                // The lists are cast to ArrayList, so these getters must return ArrayList
                // instances or the casts fail at runtime.
                purchaseTypes = (ArrayList) dropDownModel.getPurchaseTypeList();
                purchaseRequestFors = (ArrayList) dropDownModel.getPurchaseRequestForList();
                purchaseFors = (ArrayList) dropDownModel.getPurchaseForList();
                projects = (ArrayList) dropDownModel.getProjectList();
                approvers = (ArrayList) dropDownModel.getManageExpenseApproverList();
                clients = (ArrayList) dropDownModel.getClientList();
                purposes = (ArrayList) dropDownModel.getPurposeList();
                tripTypes = (ArrayList) dropDownModel.getTripTypeList();

                // A probe whose only set field is isSelected true. indexOf compares it with each
                // entry through that class's equals method, and only the first entry it matches in
                // each list has its selected flag cleared below, so sheets on a new form start
                // without that preselection.
                PaymentFrequencyTypeListModel model = new PaymentFrequencyTypeListModel();
                model.setIsSelected(true);

                int pos = purchaseTypes.indexOf(model);
                int pos2 = purchaseRequestFors.indexOf(model);
                int pos3 = purchaseFors.indexOf(model);
                int pos4 = projects.indexOf(model);
                int pos5 = approvers.indexOf(model);
                int pos6 = clients.indexOf(model);
                int pos7 = purposes.indexOf(model);
                int pos8 = tripTypes.indexOf(model);

                // A result of -1 means nothing matched, and that list is left exactly as it came.
                if (pos != -1) {
                    purchaseTypes.get(pos).setIsSelected(false);
                }

                if (pos2 != -1) {
                    purchaseRequestFors.get(pos2).setIsSelected(false);
                }

                if (pos3 != -1) {
                    purchaseFors.get(pos3).setIsSelected(false);
                }

                if (pos4 != -1) {
                    projects.get(pos4).setIsSelected(false);
                }

                if (pos5 != -1) {
                    approvers.get(pos5).setIsSelected(false);
                }

                if (pos6 != -1) {
                    clients.get(pos6).setIsSelected(false);
                }

                if (pos7 != -1) {
                    purposes.get(pos7).setIsSelected(false);
                }

                if (pos8 != -1) {
                    tripTypes.get(pos8).setIsSelected(false);
                }
            }
        }

        // This branch runs after the lists above are loaded, so they are in place when
        // fetchExpenseList later leads to showExpenseDetails walking them.
        if (getArguments() != null && getArguments().containsKey("bundle_expense")) {
            expense = (ExpenseListModel) getArguments().getSerializable("bundle_expense");

            if (expense != null) {
                presenter.fetchExpenseList(expense.getExpenseID(), 0);
                viewHolder.btnUpdateExpense.setVisibility(View.VISIBLE);
                viewHolder.btnAddExpense.setVisibility(View.GONE);
            }
        } else {
            viewHolder.btnUpdateExpense.setVisibility(View.GONE);
            viewHolder.btnAddExpense.setVisibility(View.VISIBLE);

            // A new request has no approver yet, so neither manager remark field accepts input.
            viewHolder.alEdManagerRemark.setEnabled(false);
            viewHolder.alEdManagerRemarkIT.setEnabled(false);
        }
    }

    /**
     * Checks the field texts in a fixed order and stops at the first gap, showing one snackbar
     * anchored on the approver field and returning false. A value counts as missing when it is
     * empty or equals the Select label. Which fields are required depends on saveModel's IDs, not
     * on the texts: expense type 3 requires the travel fields, and any other type requires the
     * purchase fields. Example: type 1 with purchase-for ID 1 and no project fails at the project
     * check even when every later field is filled.
     */
    private boolean validateExpenseForm(String expenseType,
                                        String purchaseRequestedFor,
                                        String purchaseFor,
                                        String selectProject,
                                        String reimbursement,
                                        String approveBy,
                                        String selectClient, String travelReqFor, String selectPurpose, String selectTripType) {

        if (TextUtils.isEmpty(expenseType) || expenseType.equals(getActivity2().getString(R.string.string_select))) {
            AppUtils.showSnackbar(viewHolder.alEdApproveBy,
                    getActivity2().getString(R.string.alert_select_expense_type), Snackbar.LENGTH_SHORT);
            return false;
        }

        // Requested-for is required here only outside travel; the travel form's own requested-for
        // field is checked next.
        if (saveModel.getExpenseTypeID() != 3 &&
                (TextUtils.isEmpty(purchaseRequestedFor) ||
                        purchaseRequestedFor.equals(getActivity2().getString(R.string.string_select)))) {
            AppUtils.showSnackbar(viewHolder.alEdApproveBy,
                    getActivity2().getString(R.string.alert_select_purchase_requested_for), Snackbar.LENGTH_SHORT);
            return false;
        }

        if (saveModel.getExpenseTypeID() == 3 &&
                (TextUtils.isEmpty(travelReqFor) ||
                        travelReqFor.equals(getActivity2().getString(R.string.string_select)))) {
            AppUtils.showSnackbar(viewHolder.alEdApproveBy,
                    getActivity2().getString(R.string.alert_select_travel_requested_for), Snackbar.LENGTH_SHORT);
            return false;
        }

        if (saveModel.getExpenseTypeID() == 3 &&
                (TextUtils.isEmpty(selectPurpose) ||
                        selectPurpose.equals(getActivity2().getString(R.string.string_select)))) {
            AppUtils.showSnackbar(viewHolder.alEdApproveBy,
                    getActivity2().getString(R.string.alert_select_travel_purpose), Snackbar.LENGTH_SHORT);
            return false;
        }

        if (saveModel.getExpenseTypeID() == 3 &&
                (TextUtils.isEmpty(selectTripType) ||
                        selectTripType.equals(getActivity2().getString(R.string.string_select)))) {
            AppUtils.showSnackbar(viewHolder.alEdApproveBy,
                    getActivity2().getString(R.string.alert_select_travel_trip_type), Snackbar.LENGTH_SHORT);
            return false;
        }

        if (saveModel.getExpenseTypeID() != 3 && (TextUtils.isEmpty(purchaseFor) || purchaseFor.equals(getActivity2().getString(R.string.string_select)))) {
            AppUtils.showSnackbar(viewHolder.alEdApproveBy, getActivity2().getString(R.string.alert_select_purchase_for), Snackbar.LENGTH_SHORT);
            return false;
        }

        // A project is required only when the purchase-for ID is 1; any other purchase-for choice
        // passes with no project.
        if (saveModel.getExpenseTypeID() != 3 && (TextUtils.isEmpty(selectProject) || selectProject.equals(getActivity2().getString(R.string.string_select))) && saveModel.getPurchaseForTypeID() == 1) {
            AppUtils.showSnackbar(viewHolder.alEdApproveBy, getActivity2().getString(R.string.alert_select_project), Snackbar.LENGTH_SHORT);
            return false;
        }

        if (TextUtils.isEmpty(reimbursement) || reimbursement.equals(getActivity2().getString(R.string.string_select))) {
            AppUtils.showSnackbar(viewHolder.alEdApproveBy, getActivity2().getString(R.string.alert_select_by_client), Snackbar.LENGTH_SHORT);
            return false;
        }

        // A client is required only for a general request whose purchase-for ID is 4 and whose
        // stored reimbursement value is Yes.
        if (saveModel.getExpenseTypeID() != 3 && (TextUtils.isEmpty(selectClient) || selectClient.equals(getActivity2().getString(R.string.string_select)))
                && saveModel.getPurchaseForTypeID() == 4 && saveModel.getReimbursedByClient().equals("Yes")) {
            AppUtils.showSnackbar(viewHolder.alEdApproveBy, getActivity2().getString(R.string.alert_select_client), Snackbar.LENGTH_SHORT);
            return false;
        }

        if (TextUtils.isEmpty(approveBy) || approveBy.equals(getActivity2().getString(R.string.string_select))) {
            AppUtils.showSnackbar(viewHolder.alEdApproveBy, getActivity2().getString(R.string.alert_select_approve_by), Snackbar.LENGTH_SHORT);
            return false;
        }

        // At least one detail row is needed, and the message refers to travel rows when the type
        // is 3. Example: with every field filled but no rows added, the details alert shows and
        // nothing is sent.
        if (expenseDetails.size() <= 0) {
            AppUtils.showSnackbar(viewHolder.alEdApproveBy, saveModel.getExpenseTypeID() != 3 ? getActivity2().getString(R.string.alert_add_expense_details) : getActivity2().getString(R.string.alert_add_travel_expense_details), Snackbar.LENGTH_SHORT);
            return false;
        }

        return true;
    }

    /**
     * Used by the accept and reject buttons, which trim the text before passing it, so a remark
     * made only of spaces fails here.
     */
    private boolean validateRemark(String remark) {
        if (TextUtils.isEmpty(remark)) {
            AppUtils.showSnackbar(viewHolder.alEdApproveBy, getString(R.string.alert_add_some_remark), Snackbar.LENGTH_SHORT);
            return false;
        }
        return true;
    }

    /**
     * Rows scroll horizontally. Delete icons show by default, and view type 0 is the setting the
     * general paths use, while the travel paths switch the adapter to 1.
     */
    private void setupDetailsList() {
        adapter = new ViewExpenseDetailsAdapter(getActivity2(), expenseDetails, this);
        viewHolder.rvExpenseDetailsList.setHasFixedSize(true);
        viewHolder.rvExpenseDetailsList.setLayoutManager(new LinearLayoutManager(getActivity2(), RecyclerView.HORIZONTAL, false));
        adapter.setShowDelete(true);
        adapter.setViewType(0);
        viewHolder.rvExpenseDetailsList.setAdapter(adapter);
    }

    /**
     * Removes the row only after OK. For travel, trip types 1 and 2 allow one row, so the add
     * button hides when exactly one remains. When the removed row was at position 0 or 1,
     * per-diem is then requested again for the first two rows, one after the other, because rows
     * have shifted into positions 0 and 1.
     */
    private void confirmDeleteDetail(int pos) {
        // pos is the adapter position reported when delete was tapped. The row is removed only in
        // the OK handler, so cancelling leaves the list unchanged.
        new AlertDialog.Builder(getActivity2())
                .setTitle(getString(R.string.lbl_delete_record))
                .setMessage(getString(R.string.msg_delete_record))
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        expenseDetails.remove(pos);
                        adapter.notifyDataSetChanged();
                        // Refreshes the empty-state text and the add-button background after the
                        // removal, so a list that becomes empty shows the no-details message.
                        updateDetailsVisibility();

                        if (saveModel.getExpenseTypeID() == 3) {
                            if (saveModel.getTravelTripTypeID() == 1 || saveModel.getTravelTripTypeID() == 2) {
                                if (expenseDetails.size() == 1) {
                                    viewHolder.ibAddExpenseDetails.setVisibility(View.GONE);
                                } else {
                                    viewHolder.ibAddExpenseDetails.setVisibility(View.VISIBLE);
                                }
                            } else {
                                viewHolder.ibAddExpenseDetails.setVisibility(View.VISIBLE);
                            }

                            // Example: deleting row 0 from three rows leaves two, so
                            // requestPerDiem(0) refetches row 0 and its answer then chains to row
                            // 1. Deleting row 2 leaves rows 0 and 1 as they were, so nothing is
                            // refetched.
                            if (pos < 2 && !expenseDetails.isEmpty())
                                requestPerDiem(0);
                        }
                        dialog.dismiss();
                    }
                })
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).show();
    }

    /**
     * Shows either the list or the empty message, never both, and picks the message and the
     * add-button drawable by the current expense type.
     */
    private void updateDetailsVisibility() {
        viewHolder.rvExpenseDetailsList.setVisibility(expenseDetails.isEmpty() ? View.GONE : View.VISIBLE);
        viewHolder.tvNoExpenseDetailsList.setVisibility(expenseDetails.isEmpty() ? View.VISIBLE : View.GONE);

        viewHolder.tvNoExpenseDetailsList.setText(saveModel.getExpenseTypeID() == 3 ? "No Travel Details Added" : getActivity2().getString(R.string.lbl_no_expense_details_added));
        viewHolder.ibAddExpenseDetails.setBackground(saveModel.getExpenseTypeID() == 3 ? ContextCompat.getDrawable(getActivity2(), R.drawable.ic_add_travel_expense_new) : ContextCompat.getDrawable(getActivity2(), R.drawable.ic_add_expense_new));
    }

    /**
     * Only positions 0 and 1 start a fetch, but updatePosition is set for any position. Row 0 has
     * its days reset to 0 and is priced by its travel destination; row 1 gets one more day than it
     * had and is priced by its travel source. Example: a row 1 with 3 days becomes 4 before the
     * fetch. showTravelDiem writes the answer into whichever row updatePosition names when the
     * answer arrives.
     */
    private void requestPerDiem(int pos) {
        updatePosition = pos;
        if (pos == 0) {
            expenseDetails.get(pos).setDays(0);
            presenter.fetchTravelDiem(expenseDetails.get(pos).getTravelDestination());
        } else if (pos == 1) {
            expenseDetails.get(pos).setDays(expenseDetails.get(pos).getDays() + 1);
            presenter.fetchTravelDiem(expenseDetails.get(pos).getTravelSource());
        }
    }

    /**
     * Details click listener
     *
     * @param pos Position of the item in the adapter
     */
    @Override
    public void onDetailsClick(int pos, ExpenseRequestIndividualDetailsListModel model) {
        // Opens the editor for an existing row: general rows use request code 33 and travel rows
        // use 35. onActivityResult uses the same code to put the edited row back at
        // update_position, and the current canUpdate value goes along as is_user_can_update.
        Fragment fragment;
        int requestCode;
        if (saveModel.getExpenseTypeID() != 3) {
            fragment = AddExpenseDetailsFragment.newInstance();
            Bundle bundle = new Bundle();
            bundle.putSerializable("bundle_expense_details", model);
            bundle.putSerializable("bundle_expense_drop_down", dropDownModel);
            bundle.putBoolean("is_user_can_update", canUpdate);
            bundle.putInt("update_position", pos);
            fragment.setArguments(bundle);
            requestCode = 33;
        } else {
            fragment = AddExpenseDetailsTravelFragment.newInstance();
            Bundle bundle = new Bundle();
            bundle.putSerializable("bundle_expense_details", model);
            bundle.putSerializable("bundle_expense_drop_down", dropDownModel);
            bundle.putBoolean("is_user_can_update", canUpdate);
            bundle.putInt("update_position", pos);
            bundle.putInt("trip_type", saveModel.getTravelTripTypeID());
            // For any row after the first, the previous row's from date is passed as last_date;
            // row 0 gets none. Example: tapping row 2 passes row 1's from date.
            if (pos <= expenseDetails.size() && pos != 0 && pos != -1) {
                String lastDate = expenseDetails.get(pos - 1).getFromDate();
                bundle.putString("last_date", lastDate);
            }
            fragment.setArguments(bundle);
            requestCode = 35;
        }
        // The target fragment and request code are how the child's result reaches onActivityResult
        // here, and replaceFragment puts the child into R.id.frame.
        fragment.setTargetFragment(AddExpenseFragment.this, requestCode);
        AppUtils.replaceFragment((AppCompatActivity) getActivity2(), fragment, AddExpenseFragment.this, R.id.frame);
    }

    /**
     * Handles the travel approver list fetched by purpose ID. A Select entry is placed at index 0
     * of a new list built from the response. When approverPending is false, a bottom sheet of type
     * 1 opens and its listener writes the chosen authority into the field and into saveModel. When
     * approverPending was set by showExpenseDetails, no sheet opens: the stored approver is looked
     * up by ID, its name is shown and the flag is cleared, so the next call opens the sheet.
     */
    @Override
    public void showTravelApprover(TravelApproverResponseMainModel model) {
        ArrayList<PaymentFrequencyTypeListModel> list = new ArrayList<>(model.getProductAuthorityList());

        // The placeholder fills the approving-authority fields, because entries in this list are
        // read through those fields rather than through ID and name.
        PaymentFrequencyTypeListModel firstModel = new PaymentFrequencyTypeListModel();
        firstModel.setApprovingAuthorityID(325);
        firstModel.setIsSelected(false);
        firstModel.setApprovingAuthorityName(getActivity2().getString(R.string.string_select));

        list.add(0, firstModel);

        if (!approverPending) {
            BSDFAddExpenseFilterDropDown filterDropDown = BSDFAddExpenseFilterDropDown
                    .newInstanceWithType(new BSDFAddExpenseFilterDropDown.FilterSelectionListener() {
                        @Override
                        public void onItemSelected(int position, PaymentFrequencyTypeListModel item) {
                            viewHolder.alEdApproveBy.setText(item.getApprovingAuthorityName());
                            saveModel.setApproveByID(item.getApprovingAuthorityID());
                            // Clears the flag on every entry except those whose authority ID
                            // equals the chosen one.
                            for (int i = 0; i < list.size(); i++) {
                                list.get(i).setIsSelected(list.get(i).getApprovingAuthorityID()
                                        .equals(item.getApprovingAuthorityID()));
                            }
                        }
                    }, list, getActivity2().getString(R.string.hint_search),
                            getActivity2().getString(R.string.msg_no_data_found), 1);
            // show bottom sheet
            filterDropDown.show(getActivity().getSupportFragmentManager(), filterDropDown.getTag());
        } else {
            approverPending = false;
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getApprovingAuthorityID().equals(requesterDetails.getApproveByID())) {
                    viewHolder.alEdApproveBy.setText(list.get(i).getApprovingAuthorityName());
                    list.get(i).setIsSelected(true);
                } else {
                    list.get(i).setIsSelected(false);
                }
            }
        }

    }

    /**
     * Shows the shared progress dialog with an empty message; hideProgress closes it.
     */
    @Override
    public void showProgress() {
        AppUtils.showProgressDialog(getActivity2(), "");
    }

    /**
     * Fills the form from a fetched request; a null model does nothing. The stored values are
     * first copied into saveModel, so later saves and updates send them unchanged unless the user
     * picks again. Each option list then has its matching entry flagged and its name shown. The
     * drop-down lists must already be loaded from the arguments, because every loop walks them.
     */
    @Override
    public void showExpenseDetails(ExpenseDetailsMainModel model) {
        if (model != null) {
            requesterDetails = model.getRequiesterDetails();
            saveModel.setExpenseType(requesterDetails.getExpenseType());
            saveModel.setExpenseTypeID(requesterDetails.getExpenseTypeID());
            saveModel.setPurchaseRequestForEmpID(requesterDetails.getPurchaseRequestForEmpID());
            saveModel.setPurchaseForType(requesterDetails.getPurchaseForType());
            saveModel.setPurchaseForTypeID(requesterDetails.getPurchaseForTypeID());
            saveModel.setReimbursedByClient(requesterDetails.getReimbursedByClient());
            saveModel.setProjectID(requesterDetails.getProjectID());
            saveModel.setApproveByID(requesterDetails.getApproveByID());
            saveModel.setExpenseRequestIndividualDetailsList(requesterDetails.getExpenseRequestIndividualDetailsList());
            saveModel.setClientID(requesterDetails.getClientID());

            // The trip type and product ID are copied too, so the trip-type rules and the travel
            // approver fetch below use the stored values.
            saveModel.setTravelTripTypeID(requesterDetails.getTravelTripTypeID());
            saveModel.setProductID(requesterDetails.getProductID());

            // The IT remarks are read here and shown further down, once the option fields are
            // filled.
            String closedRemark = requesterDetails.getClosedByITRemarks();
            String purchaseRemark = requesterDetails.getITApproverRemarks();

            // Each loop below follows the same rule: the entry whose ID equals the stored ID is
            // flagged and its name shown, every other entry is unflagged, and if no ID matches,
            // the field keeps its current text.
            for (int i = 0; i < purchaseTypes.size(); i++) {
                if (purchaseTypes.get(i).getID().equals(requesterDetails.getExpenseTypeID())) {
                    viewHolder.alEdExpenseType.setText(purchaseTypes.get(i).getName());
                    purchaseTypes.get(i).setIsSelected(true);
                } else {
                    purchaseTypes.get(i).setIsSelected(false);
                }
            }

            // The same name goes into both the purchase and the travel requested-for fields,
            // because the two forms share one employee ID in saveModel.
            for (int i = 0; i < purchaseRequestFors.size(); i++) {
                if (purchaseRequestFors.get(i).getID().equals(requesterDetails.getPurchaseRequestForEmpID())) {
                    viewHolder.alEdPurchaseRequestedFor.setText(purchaseRequestFors.get(i).getName());
                    viewHolder.alEdTravelRequestedFor.setText(purchaseRequestFors.get(i).getName());
                    purchaseRequestFors.get(i).setIsSelected(true);
                } else {
                    purchaseRequestFors.get(i).setIsSelected(false);
                }
            }

            for (int i = 0; i < purchaseFors.size(); i++) {
                if (purchaseFors.get(i).getID().equals(requesterDetails.getPurchaseForTypeID())) {
                    viewHolder.alEdPurchaseFor.setText(purchaseFors.get(i).getName());
                    purchaseFors.get(i).setIsSelected(true);
                } else {
                    purchaseFors.get(i).setIsSelected(false);
                }
            }

            for (int i = 0; i < projects.size(); i++) {
                if (projects.get(i).getID().equals(requesterDetails.getProjectID())) {
                    viewHolder.alEdSelectProject.setText(projects.get(i).getName());
                    projects.get(i).setIsSelected(true);
                } else {
                    projects.get(i).setIsSelected(false);
                }
            }

            for (int i = 0; i < clients.size(); i++) {
                if (clients.get(i).getID().equals(requesterDetails.getClientID())) {
                    viewHolder.alEdSelectClient.setText(clients.get(i).getName());
                    clients.get(i).setIsSelected(true);
                } else {
                    clients.get(i).setIsSelected(false);
                }
            }

            // Purposes are matched against the product ID, which is also the value the travel
            // approver fetch uses.
            for (int i = 0; i < purposes.size(); i++) {
                if (purposes.get(i).getID().equals(requesterDetails.getProductID())) {
                    viewHolder.alEdPurpose.setText(purposes.get(i).getName());
                    purposes.get(i).setIsSelected(true);
                } else {
                    purposes.get(i).setIsSelected(false);
                }
            }

            for (int i = 0; i < tripTypes.size(); i++) {
                if (tripTypes.get(i).getID().equals(requesterDetails.getTravelTripTypeID())) {
                    viewHolder.alEdTripType.setText(tripTypes.get(i).getName());
                    tripTypes.get(i).setIsSelected(true);
                } else {
                    tripTypes.get(i).setIsSelected(false);
                }
            }

            viewHolder.alEdReimbursedByClient.setText(requesterDetails.getReimbursedByClient());
            viewHolder.alEdRemark.setText(requesterDetails.getEmpRemarks());

            // The IT remark card shows when either the closed remark or the purchase remark has
            // text, and both texts are set even if one of them is empty.
            if (TextUtils.isEmpty(closedRemark) && TextUtils.isEmpty(purchaseRemark)) {
                viewHolder.cardVerifyingRemarkIT.setVisibility(View.GONE);
            } else {
                viewHolder.cardVerifyingRemarkIT.setVisibility(View.VISIBLE);
                viewHolder.tvClosedRemark.setText(closedRemark);
                viewHolder.tvPurchaseRemark.setText(purchaseRemark);
            }

            // The manager remark card and its divider are hidden only when there is no approver
            // remark and the logged-in employee is not the approver, so an approver always sees
            // the field to type into.
            if (TextUtils.isEmpty(requesterDetails.getApproverRemarks()) && !requesterDetails.getApproveByID().equals(loginResponse.getEmpID())) {
                viewHolder.cardVerifyingRemark.setVisibility(View.GONE);
                viewHolder.view.setVisibility(View.GONE);
            } else {
                viewHolder.cardVerifyingRemark.setVisibility(View.VISIBLE);
                viewHolder.view.setVisibility(View.VISIBLE);
                viewHolder.alEdManagerRemark.setText(requesterDetails.getApproverRemarks());
            }

            // Rows from any earlier load are dropped before the stored rows are added, so a reload
            // does not duplicate them.
            if (expenseDetails.size() > 0) {
                expenseDetails.clear();
            }

            // Travel requests set approverPending before fetching approvers by purpose, so
            // showTravelApprover only marks the stored approver instead of opening a sheet. The
            // travel rows use adapter view type 1.
            if (saveModel.getExpenseTypeID() == 3) {
                approverPending = true;
                viewHolder.tvExpenseTitle.setText(getActivity2().getString(R.string.lbl_travelling_details));
                viewHolder.tvNoExpenseDetailsList.setText(getActivity2().getString(R.string.msg_no_travel_details_added));
                viewHolder.ibAddExpenseDetails.setBackground(ContextCompat.getDrawable(getActivity2(), R.drawable.ic_add_travel_expense_new));
                presenter.fetchTravelApprover(saveModel.getProductID());
                viewHolder.llParentSHO.setVisibility(View.GONE);
                viewHolder.llParentTravel.setVisibility(View.VISIBLE);
                adapter.setViewType(1);
                expenseDetails.addAll(requesterDetails.getExpenseTravelDetailsList());

                // The add button is adjusted here only for the creator, and a single row hides it
                // for trip types 1 and 2. setFieldsEnabled, called at the end, sets the button
                // again for every role.
                if (requesterDetails.getCreatedBy().equals(loginResponse.getEmpID())) {
                    if (requesterDetails.getTravelTripTypeID() == 1 || requesterDetails.getTravelTripTypeID() == 2) {
                        if (expenseDetails.size() == 1) {
                            viewHolder.ibAddExpenseDetails.setVisibility(View.GONE);
                        } else {
                            viewHolder.ibAddExpenseDetails.setVisibility(View.VISIBLE);
                        }

                    } else {
                        viewHolder.ibAddExpenseDetails.setVisibility(View.VISIBLE);
                    }
                }
            } else {
                viewHolder.tvExpenseTitle.setText(getActivity2().getString(R.string.lbl_expense_details));
                viewHolder.tvNoExpenseDetailsList.setText(getActivity2().getString(R.string.lbl_no_expense_details_added));
                viewHolder.ibAddExpenseDetails.setBackground(ContextCompat.getDrawable(getActivity2(), R.drawable.ic_add_expense_new));
                // General approvers come from the drop-down model, so the stored approver is
                // matched here without a server call.
                for (int i = 0; i < approvers.size(); i++) {
                    if (approvers.get(i).getID().equals(requesterDetails.getApproveByID())) {
                        viewHolder.alEdApproveBy.setText(approvers.get(i).getName());
                        approvers.get(i).setIsSelected(true);
                    } else {
                        approvers.get(i).setIsSelected(false);
                    }
                }
                viewHolder.llParentSHO.setVisibility(View.VISIBLE);
                viewHolder.llParentTravel.setVisibility(View.GONE);
                adapter.setViewType(0);
                expenseDetails.addAll(requesterDetails.getExpenseRequestIndividualDetailsList());
            }

            viewHolder.rvExpenseDetailsList.setVisibility(expenseDetails.isEmpty() ? View.GONE : View.VISIBLE);
            viewHolder.tvNoExpenseDetailsList.setVisibility(expenseDetails.isEmpty() ? View.VISIBLE : View.GONE);
            adapter.notifyDataSetChanged();
            // This runs last, so the edit rights it applies override the visibility set above.
            setFieldsEnabled(viewHolder, requesterDetails.getApproveByID(), requesterDetails.getCreatedBy(), requesterDetails.getRequestStatus());
        }
    }

    /**
     * Picks one of three modes. For the creator with status 2, every input is enabled, rows can be
     * deleted and canUpdate is true; if the creator is also the approver, the manager remark, the
     * second update button and the manager button row show instead of the first update button. For
     * the approver with status 2 who is not the creator, inputs are locked except the manager
     * remark, and the manager button row shows. Anyone else, or any other status, gets everything
     * locked and no action buttons.
     */
    private void setFieldsEnabled(ViewHolder viewHolder, int approveByID, int createdBy, int requestStatus) {

        if (createdBy == loginResponse.getEmpID() && requestStatus == 2) {
            viewHolder.alEdExpenseType.setEnabled(true);
            viewHolder.alEdPurchaseRequestedFor.setEnabled(true);
            viewHolder.alEdPurchaseFor.setEnabled(true);
            viewHolder.alEdSelectProject.setEnabled(true);
            viewHolder.alEdReimbursedByClient.setEnabled(true);
            viewHolder.alEdSelectClient.setEnabled(true);
            viewHolder.alEdApproveBy.setEnabled(true);
            viewHolder.alEdRemark.setEnabled(true);
            viewHolder.alEdManagerRemarkIT.setEnabled(false);
            adapter.setShowDelete(true);
            viewHolder.alEdPurpose.setEnabled(true);
            viewHolder.alEdTripType.setEnabled(true);
            viewHolder.alEdTravelRequestedFor.setEnabled(true);
            viewHolder.alEdManagerRemark.setEnabled(approveByID == loginResponse.getEmpID());
            viewHolder.btnUpdateSecond.setVisibility(approveByID == loginResponse.getEmpID() ? View.VISIBLE : View.GONE);
            viewHolder.llParentManagerButton.setVisibility(approveByID == loginResponse.getEmpID() ? View.VISIBLE : View.GONE);
            viewHolder.btnUpdateExpense.setVisibility(approveByID == loginResponse.getEmpID() ? View.GONE : View.VISIBLE);
            viewHolder.btnAddExpense.setVisibility(View.GONE);
            // Example: a travel request with trip type 2 and one row hides the add button, while
            // any other trip type, any other row count or a general request shows it.
            viewHolder.ibAddExpenseDetails.setVisibility(saveModel.getExpenseTypeID() == 3
                    && (saveModel.getTravelTripTypeID() == 1 || saveModel.getTravelTripTypeID() == 2)
                    && expenseDetails.size() == 1 ? View.GONE : View.VISIBLE);
            canUpdate = true;

        } else if (approveByID == loginResponse.getEmpID() && requestStatus == 2) {
            viewHolder.alEdExpenseType.setEnabled(false);
            viewHolder.alEdPurchaseRequestedFor.setEnabled(false);
            viewHolder.alEdPurchaseFor.setEnabled(false);
            viewHolder.alEdSelectProject.setEnabled(false);
            viewHolder.alEdReimbursedByClient.setEnabled(false);
            viewHolder.alEdSelectClient.setEnabled(false);
            viewHolder.alEdApproveBy.setEnabled(false);
            viewHolder.alEdRemark.setEnabled(false);
            viewHolder.alEdManagerRemarkIT.setEnabled(false);
            viewHolder.alEdPurpose.setEnabled(false);
            viewHolder.alEdTripType.setEnabled(false);
            viewHolder.alEdTravelRequestedFor.setEnabled(false);
            adapter.setShowDelete(false);
            viewHolder.alEdManagerRemark.setEnabled(true);
            viewHolder.btnUpdateExpense.setVisibility(View.GONE);
            viewHolder.btnAddExpense.setVisibility(View.GONE);
            viewHolder.llParentManagerButton.setVisibility(View.VISIBLE);
            viewHolder.ibAddExpenseDetails.setVisibility(View.GONE);
            canUpdate = false;

        } else {
            viewHolder.alEdExpenseType.setEnabled(false);
            viewHolder.alEdPurchaseRequestedFor.setEnabled(false);
            viewHolder.alEdPurchaseFor.setEnabled(false);
            viewHolder.alEdSelectProject.setEnabled(false);
            viewHolder.alEdReimbursedByClient.setEnabled(false);
            viewHolder.alEdSelectClient.setEnabled(false);
            viewHolder.alEdApproveBy.setEnabled(false);
            viewHolder.alEdRemark.setEnabled(false);
            adapter.setShowDelete(false);
            viewHolder.alEdPurpose.setEnabled(false);
            viewHolder.alEdTripType.setEnabled(false);
            viewHolder.alEdManagerRemark.setEnabled(false);
            viewHolder.alEdManagerRemarkIT.setEnabled(false);
            viewHolder.alEdTravelRequestedFor.setEnabled(false);
            viewHolder.btnUpdateExpense.setVisibility(View.GONE);
            viewHolder.btnAddExpense.setVisibility(View.GONE);
            viewHolder.llParentManagerButton.setVisibility(View.GONE);
            viewHolder.ibAddExpenseDetails.setVisibility(View.GONE);
            canUpdate = false;
        }

    }

    /**
     * After a successful save, shows the server message and passes an Intent carrying update_list
     * straight to the target fragment's onActivityResult, then pops this fragment. The Intent
     * serves only to carry data and starts nothing here. A target fragment must have been set when
     * this fragment was opened.
     */
    @Override
    public void showSaveExpense(SaveExpenseResponseModel model) {
        Toast.makeText(getActivity2(), model.getMessage(), Toast.LENGTH_SHORT).show();
        Intent intent = new Intent(getActivity2(), ViewExpenseFragment.class);
        intent.putExtra("update_list", true);
        getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, intent);
        getFragmentManager().popBackStack();
    }

    /**
     * Delete click listener
     *
     * @param pos Position of the item in the adapter
     */
    @Override
    public void onDeleteClick(int pos) {
        // Called by the adapter; the row is removed only if the user confirms.
        confirmDeleteDetail(pos);
    }

    @Override
    public void showError(int currentReadingCount, int totalReadingCount, String message, String isFailure) {

    }

    /**
     * The indefinite snackbar is anchored on the expense type field and stays until it is
     * dismissed or replaced by another snackbar.
     */
    @Override
    public void showMessage(String message) {
        Snackbar.make(viewHolder.alEdExpenseType, message, Snackbar.LENGTH_INDEFINITE).show();
    }

    @Override
    public void hideProgress() {
        AppUtils.hideProgressDialog();
    }

    /**
     * Writes the per-diem amount, configuration ID and currency into the row named by
     * updatePosition, only for rows 0 and 1. After row 0, it requests row 1 when a second row
     * exists, so the two fetches run one after the other. Trace for two rows: requestPerDiem(0)
     * runs, this callback fills row 0, requestPerDiem(1) runs, and this callback fills row 1 and
     * stops.
     */
    @Override
    public void showTravelDiem(TravelExpenseDiemResponseModel model) {
        if (updatePosition == 0 || updatePosition == 1) {
            expenseDetails.get(updatePosition).setPerDiemCost(model.getAmount());
            expenseDetails.get(updatePosition).setExpensePerdiemconfigureDestID(model.getExpensePerdiemconfigureID());
            expenseDetails.get(updatePosition).setCurrency(model.getCurrency());
            if (updatePosition == 0 && expenseDetails.size() > 1) {
                requestPerDiem(1);
            }
        }
    }

    /**
     * Like getActivity, it is null while the fragment is detached.
     */
    public Activity getActivity2() {
        return getActivity();
    }

    /**
     * Performs the same hand-back to the target fragment as showSaveExpense, for an update answer.
     */
    @Override
    public void showUpdateExpense(UpdateExpenseResponseModel model) {
        Toast.makeText(getActivity2(), model.getMessage(), Toast.LENGTH_SHORT).show();
        Intent intent = new Intent(getActivity2(), ViewExpenseFragment.class);
        intent.putExtra("update_list", true);
        getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, intent);
        getFragmentManager().popBackStack();
    }

    /**
     * Receives rows from the detail fragments. Codes 32 and 34 append a new row, and codes 33 and
     * 35 replace the row at update_position; 32 and 33 use view type 0, and 34 and 35 use view
     * type 1. Any other result code or a null Intent leaves the list unchanged, and the row must
     * sit in a nested Bundle under the key expense_details.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == Activity.RESULT_OK) {
            Bundle bundle;
            switch (requestCode) {
                case 32:
                    if (data == null) {
                        return;
                    }

                    bundle = data.getBundleExtra("expense_details");
                    if (bundle != null && bundle.containsKey("expense_details")) {
                        viewHolder.rvExpenseDetailsList.setVisibility(View.VISIBLE);
                        viewHolder.tvNoExpenseDetailsList.setVisibility(View.GONE);
                        expenseDetails.add((ExpenseRequestIndividualDetailsListModel) bundle.getSerializable("expense_details"));
                        adapter.setViewType(0);
                        adapter.notifyDataSetChanged();
                    }
                    break;

                case 33:
                    if (data == null) {
                        return;
                    }

                    bundle = data.getBundleExtra("expense_details");
                    if (bundle != null &&
                            bundle.containsKey("expense_details") &&
                            bundle.containsKey("update_position")) {
                        // This local hides the per-diem field of the same name, so editing a row
                        // leaves any awaited per-diem answer pointed at its own row.
                        int updatePosition = bundle.getInt("update_position");
                        // Removing and then adding at the same index keeps the order. Example:
                        // editing index 1 of three rows removes it, leaving two, and then inserts
                        // the edited row back at 1.
                        expenseDetails.remove(updatePosition);
                        expenseDetails.add(updatePosition, (ExpenseRequestIndividualDetailsListModel) bundle.getSerializable("expense_details"));
                        adapter.setViewType(0);
                        adapter.notifyDataSetChanged();
                    }
                    break;

                case 34:
                    if (data == null)
                        return;

                    bundle = data.getBundleExtra("expense_details");
                    if (bundle != null && bundle.containsKey("expense_details")) {
                        viewHolder.rvExpenseDetailsList.setVisibility(View.VISIBLE);
                        viewHolder.tvNoExpenseDetailsList.setVisibility(View.GONE);
                        expenseDetails.add((ExpenseRequestIndividualDetailsListModel) bundle.getSerializable("expense_details"));
                        adapter.setViewType(1);
                        adapter.notifyDataSetChanged();
                        // For trip types 1 and 2 the first row hides the add button, and trip type
                        // 3 keeps it shown; any other trip type leaves the button as it was.
                        if ((saveModel.getTravelTripTypeID() == 1 || saveModel.getTravelTripTypeID() == 2)
                                && expenseDetails.size() == 1) {
                            viewHolder.ibAddExpenseDetails.setVisibility(View.GONE);
                        } else if (saveModel.getTravelTripTypeID() == 3) {
                            viewHolder.ibAddExpenseDetails.setVisibility(View.VISIBLE);
                        }
                    }
                    break;

                case 35:
                    if (data == null) {
                        return;
                    }

                    bundle = data.getBundleExtra("expense_details");
                    if (bundle != null &&
                            bundle.containsKey("expense_details") &&
                            bundle.containsKey("update_position")) {
                        int position = bundle.getInt("update_position");
                        expenseDetails.remove(position);
                        expenseDetails.add(position, (ExpenseRequestIndividualDetailsListModel) bundle.getSerializable("expense_details"));
                        adapter.setViewType(1);
                        adapter.notifyDataSetChanged();
                        if ((saveModel.getTravelTripTypeID() == 1 || saveModel.getTravelTripTypeID() == 2)
                                && expenseDetails.size() == 1) {
                            viewHolder.ibAddExpenseDetails.setVisibility(View.GONE);
                        } else if (saveModel.getTravelTripTypeID() == 3) {
                            viewHolder.ibAddExpenseDetails.setVisibility(View.VISIBLE);
                        }
                    }
                    break;
            }
        }
    }

    /**
     * Performs the same hand-back as showSaveExpense, for an accept or reject answer.
     */
    @Override
    public void showApproveRejectExpense(ApproveRejectExpenseResponseByPmModel model) {
        Toast.makeText(getActivity2(), model.getMessage(), Toast.LENGTH_SHORT).show();
        Intent intent = new Intent(getActivity2(), ViewExpenseFragment.class);
        intent.putExtra("update_list", true);
        getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, intent);
        getFragmentManager().popBackStack();
    }

    /**
     * An inner class, so its click handlers can reach the fragment's fields and presenter.
     * ButterKnife fills the annotated views and wires the OnClick methods when the constructor
     * binds the root view.
     */
    class ViewHolder {

        @BindView(R.id.tvExpenseTitle)
        CustomTextView tvExpenseTitle;
        @BindView(R.id.alEdExpenseType)
        TextInputEditText alEdExpenseType;
        @BindView(R.id.alEdPurchaseRequestedFor)
        TextInputEditText alEdPurchaseRequestedFor;
        @BindView(R.id.alEdTravelRequestedFor)
        TextInputEditText alEdTravelRequestedFor;
        @BindView(R.id.alEdPurchaseFor)
        TextInputEditText alEdPurchaseFor;
        @BindView(R.id.alEdSelectProject)
        TextInputEditText alEdSelectProject;
        @BindView(R.id.alEdReimbursedByClient)
        TextInputEditText alEdReimbursedByClient;
        @BindView(R.id.alEdSelectClient)
        TextInputEditText alEdSelectClient;
        /**
         * Besides holding the approver name, this field anchors every validation snackbar.
         */
        @BindView(R.id.alEdApproveBy)
        TextInputEditText alEdApproveBy;
        @BindView(R.id.alEdRemark)
        TextInputEditText alEdRemark;
        @BindView(R.id.rvExpenseDetailsList)
        RecyclerView rvExpenseDetailsList;
        @BindView(R.id.tvNoExpenseDetailsList)
        CustomTextView tvNoExpenseDetailsList;
        @BindView(R.id.btnUpdateExpense)
        AppCompatButton btnUpdateExpense;
        @BindView(R.id.btnAddExpense)
        AppCompatButton btnAddExpense;
        @BindView(R.id.alEdManagerRemark)
        TextInputEditText alEdManagerRemark;
        @BindView(R.id.btnAccept)
        AppCompatButton btnAccept;
        /**
         * Shown only by setFieldsEnabled's creator branch when the creator is also the approver,
         * and it runs the same update path as btnUpdateExpense.
         */
        @BindView(R.id.btnUpdateSecond)
        AppCompatButton btnUpdateSecond;

        @BindView(R.id.btnReject)
        AppCompatButton btnReject;
        /**
         * Shown for the approver of a request with status 2, and hidden in every other mode.
         */
        @BindView(R.id.llParentManagerButton)
        LinearLayout llParentManagerButton;
        @BindView(R.id.tvAddExpenseDetails)
        CustomTextView tvAddExpenseDetails;
        @BindView(R.id.ibAddExpenseDetails)
        ImageButton ibAddExpenseDetails;
        /**
         * Toggled together with the manager remark card.
         */
        @BindView(R.id.view)
        View view;
        @BindView(R.id.llSelectProject)
        LinearLayout llSelectProject;
        /**
         * Shown only while purchase for is Other and reimbursed reads Yes.
         */
        @BindView(R.id.llSelectClient)
        LinearLayout llSelectClient;
        @BindView(R.id.alEdTripType)
        TextInputEditText alEdTripType;
        @BindView(R.id.alEdPurpose)
        TextInputEditText alEdPurpose;
        @BindView(R.id.alEdManagerRemarkIT)
        TextInputEditText alEdManagerRemarkIT;
        @BindView(R.id.cardVerifyingRemark)
        CardView cardVerifyingRemark;
        @BindView(R.id.cardVerifyingRemarkIT)
        CardView cardVerifyingRemarkIT;
        @BindView(R.id.tvClosedRemark)
        CustomTextView tvClosedRemark;
        @BindView(R.id.tvPurchaseRemark)
        CustomTextView tvPurchaseRemark;
        /**
         * This is the general section and llParentTravel is its travel counterpart; expense type
         * ID 3 decides which of the two is visible.
         */
        @BindView(R.id.llParentSHO)
        LinearLayout llParentSHO;
        @BindView(R.id.llParentTravel)
        LinearLayout llParentTravel;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        /**
         * Each case builds a listener, picks an option list and shows it in a bottom sheet. The
         * listener runs only when the user picks an entry, and it updates the field text,
         * saveModel and the selected flags.
         */
        @OnClick({R.id.alEdExpenseType, R.id.alEdPurchaseFor, R.id.alEdSelectProject,
                R.id.alEdReimbursedByClient, R.id.alEdSelectClient, R.id.alEdApproveBy,
                R.id.alEdPurchaseRequestedFor, R.id.alEdTripType, R.id.alEdPurpose, R.id.alEdTravelRequestedFor})
        void onDropDownClick(View v) {
            BSDFAddExpenseFilterDropDown filterDropDown;
            BSDFAddExpenseFilterDropDown.FilterSelectionListener listener;
            List<PaymentFrequencyTypeListModel> list;
            switch (v.getId()) {
                case R.id.alEdExpenseType:
                    listener = new BSDFAddExpenseFilterDropDown.FilterSelectionListener() {
                        @Override
                        public void onItemSelected(int position, PaymentFrequencyTypeListModel item) {
                            // Changing the expense type drops all rows, because general and travel
                            // rows use different layouts and are sent in different lists. It also
                            // clears the approver text, so validation makes the user pick an
                            // approver again for the new type.
                            viewHolder.alEdExpenseType.setText(item.getName());
                            saveModel.setExpenseType(item.getName());
                            saveModel.setExpenseTypeID(item.getID());

                            viewHolder.ibAddExpenseDetails.setVisibility(View.VISIBLE);

                            for (int i = 0; i < purchaseTypes.size(); i++) {
                                purchaseTypes.get(i).setIsSelected(purchaseTypes.get(i).getID().equals(item.getID()));
                            }
                            if (expenseDetails != null) {
                                expenseDetails.clear();
                                adapter.notifyDataSetChanged();
                                updateDetailsVisibility();
                            }

                            // Expense type ID 3 shows the travel section and hides the general
                            // one, and any other ID does the reverse.
                            viewHolder.llParentSHO.setVisibility(item.getID() == 3 ? View.GONE : View.VISIBLE);
                            viewHolder.llParentTravel.setVisibility(item.getID() == 3 ? View.VISIBLE : View.GONE);
                            viewHolder.tvExpenseTitle.setText(item.getID() == 3 ? "Travelling Details" : "Expense Details");
                            viewHolder.alEdApproveBy.setText("");
                        }
                    };
                    list = purchaseTypes;
                    // create instance of our bottom sheet dialog fragment
                    filterDropDown = BSDFAddExpenseFilterDropDown.newInstance(listener, list,
                            getActivity2().getString(R.string.hint_search),
                            getActivity2().getString(R.string.msg_no_data_found));
                    // show bottom sheet
                    filterDropDown.show(getActivity().getSupportFragmentManager(), filterDropDown.getTag());
                    break;

                case R.id.alEdTravelRequestedFor:
                case R.id.alEdPurchaseRequestedFor:
                    // Both requested-for fields share one listener and one saveModel ID, so
                    // switching between travel and general keeps the choice.
                    listener = new BSDFAddExpenseFilterDropDown.FilterSelectionListener() {
                        @Override
                        public void onItemSelected(int position, PaymentFrequencyTypeListModel item) {
                            viewHolder.alEdPurchaseRequestedFor.setText(item.getName());
                            viewHolder.alEdTravelRequestedFor.setText(item.getName());
                            saveModel.setPurchaseRequestForEmpID(item.getID());

                            for (int i = 0; i < purchaseRequestFors.size(); i++) {
                                purchaseRequestFors.get(i).setIsSelected(purchaseRequestFors.get(i).getID().equals(item.getID()));
                            }
                        }
                    };
                    list = purchaseRequestFors;
                    // create instance of our bottom sheet dialog fragment
                    filterDropDown = BSDFAddExpenseFilterDropDown.newInstance(listener, list,
                            getActivity2().getString(R.string.hint_search),
                            getActivity2().getString(R.string.msg_no_data_found));
                    // show bottom sheet
                    filterDropDown.show(getActivity().getSupportFragmentManager(), filterDropDown.getTag());
                    break;

                case R.id.alEdPurchaseFor:
                    listener = new BSDFAddExpenseFilterDropDown.FilterSelectionListener() {
                        @Override
                        public void onItemSelected(int position, PaymentFrequencyTypeListModel item) {
                            viewHolder.alEdPurchaseFor.setText(item.getName());
                            saveModel.setPurchaseForType(item.getName());
                            saveModel.setPurchaseForTypeID(item.getID());
                            for (int i = 0; i < purchaseFors.size(); i++) {
                                purchaseFors.get(i).setIsSelected(purchaseFors.get(i).getID().equals(item.getID()));
                            }

                            // The client row shows only when purchase for is named Other and
                            // reimbursed already reads Yes; otherwise the client is cleared to ID
                            // 0. The reimbursed listener below checks the same pair the other way
                            // round, so the order in which the two are picked does not matter.
                            if (item.getName().equals("Other") && viewHolder.alEdReimbursedByClient.getText().toString().equals("Yes")) {
                                viewHolder.llSelectClient.setVisibility(View.VISIBLE);
                            } else {
                                viewHolder.alEdSelectClient.setText("");
                                saveModel.setClientID(0);
                                viewHolder.llSelectClient.setVisibility(View.GONE);
                            }
                        }
                    };
                    list = purchaseFors;
                    // create instance of our bottom sheet dialog fragment
                    filterDropDown = BSDFAddExpenseFilterDropDown.newInstance(listener, list,
                            getActivity2().getString(R.string.hint_search),
                            getActivity2().getString(R.string.msg_no_data_found));
                    // show bottom sheet
                    filterDropDown.show(getActivity().getSupportFragmentManager(), filterDropDown.getTag());
                    break;

                case R.id.alEdSelectProject:
                    listener = new BSDFAddExpenseFilterDropDown.FilterSelectionListener() {
                        @Override
                        public void onItemSelected(int position, PaymentFrequencyTypeListModel item) {
                            viewHolder.alEdSelectProject.setText(item.getName());
                            saveModel.setProjectID(item.getID());

                            for (int i = 0; i < projects.size(); i++) {
                                projects.get(i).setIsSelected(projects.get(i).getID().equals(item.getID()));
                            }
                        }
                    };
                    list = projects;
                    // create instance of our bottom sheet dialog fragment
                    filterDropDown = BSDFAddExpenseFilterDropDown.newInstance(listener, list,
                            getActivity2().getString(R.string.hint_search),
                            getActivity2().getString(R.string.msg_no_data_found));
                    // show bottom sheet
                    filterDropDown.show(getActivity().getSupportFragmentManager(), filterDropDown.getTag());
                    break;

                case R.id.alEdReimbursedByClient:
                    listener = new BSDFAddExpenseFilterDropDown.FilterSelectionListener() {
                        @Override
                        public void onItemSelected(int position, PaymentFrequencyTypeListModel item) {
                            viewHolder.alEdReimbursedByClient.setText(item.getName());
                            saveModel.setReimbursedByClient(item.getName());

                            if (item.getName().equals("Yes") && viewHolder.alEdPurchaseFor.getText().toString().equals("Other")) {
                                viewHolder.llSelectClient.setVisibility(View.VISIBLE);
                            } else {
                                viewHolder.alEdSelectClient.setText("");
                                saveModel.setClientID(0);
                                viewHolder.llSelectClient.setVisibility(View.GONE);
                            }
                        }
                    };
                    // The list holds Select, Yes and No. Picking Select stores the Select label
                    // and hides the client row.
                    list = reimbursedOptions;
                    // create instance of our bottom sheet dialog fragment
                    filterDropDown = BSDFAddExpenseFilterDropDown.newInstance(listener, list,
                            getActivity2().getString(R.string.hint_search),
                            getActivity2().getString(R.string.msg_no_data_found));
                    // show bottom sheet
                    filterDropDown.show(getActivity().getSupportFragmentManager(), filterDropDown.getTag());
                    break;

                case R.id.alEdSelectClient:
                    listener = new BSDFAddExpenseFilterDropDown.FilterSelectionListener() {
                        @Override
                        public void onItemSelected(int position, PaymentFrequencyTypeListModel item) {
                            viewHolder.alEdSelectClient.setText(item.getName());
                            saveModel.setClientID(item.getID());

                            for (int i = 0; i < clients.size(); i++) {
                                clients.get(i).setIsSelected(clients.get(i).getID().equals(item.getID()));
                            }
                        }
                    };
                    list = clients;
                    // create instance of our bottom sheet dialog fragment
                    filterDropDown = BSDFAddExpenseFilterDropDown.newInstance(listener, list,
                            getActivity2().getString(R.string.hint_search),
                            getActivity2().getString(R.string.msg_no_data_found));
                    // show bottom sheet
                    filterDropDown.show(getActivity().getSupportFragmentManager(), filterDropDown.getTag());
                    break;

                case R.id.alEdApproveBy:
                    // The approver sheet opens only after the fields it depends on are filled. For
                    // travel these are requested-for, purpose and trip type; otherwise they are
                    // requested-for and purchase for.
                    String expenseTypeSelected = viewHolder.alEdExpenseType.getText().toString();
                    String travAdvSelected = viewHolder.alEdTravelRequestedFor.getText().toString();
                    String travelPurpose = viewHolder.alEdPurpose.getText().toString();
                    String travelType = viewHolder.alEdTripType.getText().toString();


                    String requestSelected = viewHolder.alEdPurchaseRequestedFor.getText().toString();
                    String purchaseSelected = viewHolder.alEdPurchaseFor.getText().toString();

                    if (!TextUtils.isEmpty(expenseTypeSelected)) {

                        if (saveModel.getExpenseTypeID() == 3) {
                            if (TextUtils.isEmpty(travAdvSelected) ||
                                    TextUtils.isEmpty(travelPurpose) ||
                                    TextUtils.isEmpty(travelType) ||
                                    travAdvSelected.equals(getActivity2().getString(R.string.string_select)) ||
                                    travelPurpose.equals(getActivity2().getString(R.string.string_select)) ||
                                    travelType.equals(getActivity2().getString(R.string.string_select))) {
                                AppUtils.showSnackbar(viewHolder.alEdApproveBy, getActivity2().getString(R.string.alert_please_select_above_details), Snackbar.LENGTH_LONG);
                                return;
                            }
                        } else {
                            if (TextUtils.isEmpty(requestSelected) ||
                                    TextUtils.isEmpty(purchaseSelected) ||
                                    requestSelected.equals(getActivity2().getString(R.string.string_select)) ||
                                    purchaseSelected.equals(getActivity2().getString(R.string.string_select))) {
                                AppUtils.showSnackbar(viewHolder.alEdApproveBy, getActivity2().getString(R.string.alert_please_select_above_details), Snackbar.LENGTH_LONG);
                                return;
                            }
                        }

                        // Travel approvers are fetched from the server by purpose ID and shown in
                        // showTravelApprover, which opens the sheet when approverPending is false.
                        if (saveModel.getExpenseTypeID() == 3) {
                            presenter.fetchTravelApprover(saveModel.getProductID());
                        } else {
                            // General approvers are re-read from the drop-down model each time and
                            // shown with sheet type 0, whereas travel approvers use type 1.
                            approvers = (ArrayList) dropDownModel.getManageExpenseApproverList();
                            listener = new BSDFAddExpenseFilterDropDown.FilterSelectionListener() {
                                @Override
                                public void onItemSelected(int position, PaymentFrequencyTypeListModel item) {
                                    viewHolder.alEdApproveBy.setText(item.getName());
                                    saveModel.setApproveByID(item.getID());
                                    for (int i = 0; i < approvers.size(); i++) {
                                        approvers.get(i).setIsSelected(approvers.get(i).getID().equals(item.getID()));
                                    }
                                }
                            };
                            list = approvers;
                            // create instance of our bottom sheet dialog fragment
                            filterDropDown = BSDFAddExpenseFilterDropDown.newInstanceWithType(listener, list,
                                    getActivity2().getString(R.string.hint_search),
                                    getActivity2().getString(R.string.msg_no_data_found), 0);
                            // show bottom sheet
                            filterDropDown.show(getActivity().getSupportFragmentManager(), filterDropDown.getTag());
                        }

                    } else {
                        AppUtils.showSnackbar(viewHolder.alEdApproveBy, getActivity2().getString(R.string.alert_please_select_above_details), Snackbar.LENGTH_LONG);
                    }
                    break;

                case R.id.alEdTripType:
                    listener = new BSDFAddExpenseFilterDropDown.FilterSelectionListener() {
                        @Override
                        public void onItemSelected(int position, PaymentFrequencyTypeListModel item) {
                            viewHolder.alEdTripType.setText(item.getName());
                            // The add-button rule is applied first. Then, if rows exist, they are
                            // cleared and the button is shown, because the old rows were built for
                            // the previous trip type. Example: changing to trip type 1 with one
                            // row first hides the button, then clearing that row shows it again.
                            saveModel.setTravelTripTypeID(item.getID());

                            if (saveModel.getExpenseTypeID() == 3) {
                                if (saveModel.getTravelTripTypeID() == 1 || saveModel.getTravelTripTypeID() == 2) {
                                    if (expenseDetails.size() == 1) {
                                        viewHolder.ibAddExpenseDetails.setVisibility(View.GONE);
                                    } else {
                                        viewHolder.ibAddExpenseDetails.setVisibility(View.VISIBLE);
                                    }

                                } else {
                                    viewHolder.ibAddExpenseDetails.setVisibility(View.VISIBLE);
                                }
                            }

                            for (int i = 0; i < tripTypes.size(); i++) {
                                tripTypes.get(i).setIsSelected(tripTypes.get(i).getID().equals(item.getID()));
                            }

                            if (expenseDetails != null && expenseDetails.size() > 0) {
                                expenseDetails.clear();
                                adapter.notifyDataSetChanged();
                                viewHolder.ibAddExpenseDetails.setVisibility(View.VISIBLE);
                                viewHolder.rvExpenseDetailsList.setVisibility(View.GONE);
                                viewHolder.tvNoExpenseDetailsList.setVisibility(View.VISIBLE);
                            }

                        }
                    };
                    list = tripTypes;
                    // create instance of our bottom sheet dialog fragment
                    filterDropDown = BSDFAddExpenseFilterDropDown.newInstance(listener, list,
                            getActivity2().getString(R.string.hint_search),
                            getActivity2().getString(R.string.msg_no_data_found));
                    // show bottom sheet
                    filterDropDown.show(getActivity().getSupportFragmentManager(), filterDropDown.getTag());
                    break;

                case R.id.alEdPurpose:
                    listener = new BSDFAddExpenseFilterDropDown.FilterSelectionListener() {
                        @Override
                        public void onItemSelected(int position, PaymentFrequencyTypeListModel item) {
                            viewHolder.alEdPurpose.setText(item.getName());
                            saveModel.setProductID(item.getID());

                            for (int i = 0; i < purposes.size(); i++) {
                                purposes.get(i).setIsSelected(purposes.get(i).getID().equals(item.getID()));
                            }
                            // Clears the approver text because travel approvers are fetched by
                            // this purpose ID, so a new purpose needs a new approver choice.
                            viewHolder.alEdApproveBy.setText("");
                        }
                    };
                    list = purposes;
                    // create instance of our bottom sheet dialog fragment
                    filterDropDown = BSDFAddExpenseFilterDropDown.newInstance(listener, list,
                            getActivity2().getString(R.string.hint_search),
                            getActivity2().getString(R.string.msg_no_data_found));
                    // show bottom sheet
                    filterDropDown.show(getActivity().getSupportFragmentManager(), filterDropDown.getTag());
                    break;
            }
        }

        /**
         * Reads every field as trimmed text and validates it before sending anything. Travel
         * requests go out as a fresh SaveExpenseModel carrying the travel fields and rows; general
         * requests reuse saveModel after the remark, request ID, login ID and rows are set on it.
         * Add sends request ID 0, while the two update buttons send the ID of the expense from the
         * arguments.
         */
        @OnClick({R.id.btnAddExpense, R.id.btnUpdateExpense, R.id.btnUpdateSecond})
        void onAddUpdateExpenseClick(View v) {
            String expenseTypeSelected = String.valueOf(viewHolder.alEdExpenseType.getText()).trim();

            String requestSelected = String.valueOf(viewHolder.alEdPurchaseRequestedFor.getText()).trim();
            String purchaseSelected = String.valueOf(viewHolder.alEdPurchaseFor.getText()).trim();
            String projectSelected = String.valueOf(viewHolder.alEdSelectProject.getText()).trim();
            String reimbursedSelected = String.valueOf(viewHolder.alEdReimbursedByClient.getText()).trim();
            String clientSelected = String.valueOf(viewHolder.alEdSelectClient.getText()).trim();
            String approveBySelected = String.valueOf(viewHolder.alEdApproveBy.getText()).trim();
            String remarkSelected = String.valueOf(viewHolder.alEdRemark.getText()).trim();
            String travelPurpose = String.valueOf(viewHolder.alEdPurpose.getText()).trim();
            String travelType = String.valueOf(viewHolder.alEdTripType.getText()).trim();

            String travReqForSelected = String.valueOf(viewHolder.alEdTravelRequestedFor.getText()).trim();

            switch (v.getId()) {
                case R.id.btnAddExpense:
                    if (validateExpenseForm(expenseTypeSelected,
                            requestSelected, purchaseSelected, projectSelected,
                            reimbursedSelected, approveBySelected, clientSelected, travReqForSelected, travelPurpose, travelType)) {

                        if (saveModel.getExpenseTypeID() == 3) {
                            // A fresh model limits the travel payload to the travel fields and
                            // puts the rows in the travel list rather than the individual list.
                            SaveExpenseModel travSave = new SaveExpenseModel();
                            // add travel expense params
                            travSave.setApproveByID(saveModel.getApproveByID());
                            travSave.setClientID(saveModel.getClientID());
                            travSave.setEmpRemarks(remarkSelected);
                            travSave.setExpenseRequestID(0);
                            travSave.setProductID(saveModel.getProductID());
                            travSave.setTravelTripTypeID(saveModel.getTravelTripTypeID());
                            travSave.setExpenseType(saveModel.getExpenseType());
                            travSave.setExpenseTypeID(saveModel.getExpenseTypeID());
                            travSave.setPurchaseRequestForEmpID(saveModel.getPurchaseRequestForEmpID());
                            travSave.setReimbursedByClient(saveModel.getReimbursedByClient());
                            travSave.setLoginId(loginResponse.getEmpID());
                            travSave.setExpenseTravelDetailsList(expenseDetails);

                            presenter.saveExpense(travSave);

                        } else {
                            // saveModel already holds the general choices from the sheets, so only
                            // the values known at submit time are added before sending.
                            saveModel.setEmpRemarks(remarkSelected);
                            saveModel.setExpenseRequestID(0);
                            saveModel.setLoginId(loginResponse.getEmpID());
                            saveModel.setExpenseRequestIndividualDetailsList(expenseDetails);
                            presenter.saveExpense(saveModel);
                        }
                    }
                    break;


                case R.id.btnUpdateExpense:
                case R.id.btnUpdateSecond:
                    if (validateExpenseForm(expenseTypeSelected,
                            requestSelected, purchaseSelected, projectSelected,
                            reimbursedSelected, approveBySelected, clientSelected, travReqForSelected, travelPurpose, travelType)) {

                        if (saveModel.getExpenseTypeID() == 3) {
                            SaveExpenseModel travSave = new SaveExpenseModel();
                            // add travel expense params
                            travSave.setApproveByID(saveModel.getApproveByID());
                            travSave.setClientID(saveModel.getClientID());
                            travSave.setEmpRemarks(remarkSelected);
                            // expense comes from bundle_expense, and the update buttons are shown
                            // only when that argument was present.
                            travSave.setExpenseRequestID(expense.getExpenseID());
                            travSave.setProductID(saveModel.getProductID());
                            travSave.setTravelTripTypeID(saveModel.getTravelTripTypeID());
                            travSave.setExpenseType(saveModel.getExpenseType());
                            travSave.setExpenseTypeID(saveModel.getExpenseTypeID());
                            travSave.setPurchaseRequestForEmpID(saveModel.getPurchaseRequestForEmpID());
                            travSave.setReimbursedByClient(saveModel.getReimbursedByClient());
                            travSave.setLoginId(loginResponse.getEmpID());
                            travSave.setExpenseTravelDetailsList(expenseDetails);

                            presenter.updateExpense(travSave);

                        } else {
                            saveModel.setEmpRemarks(remarkSelected);
                            saveModel.setExpenseRequestID(expense.getExpenseID());
                            saveModel.setClientID(saveModel.getClientID());
                            saveModel.setLoginId(loginResponse.getEmpID());
                            saveModel.setExpenseRequestIndividualDetailsList(expenseDetails);
                            presenter.updateExpense(saveModel);
                        }

                    }
                    break;
            }
        }

        /**
         * Accept and reject differ only in the boolean passed to the presenter. Both need a
         * non-empty manager remark and the request ID from the loaded requester details.
         */
        @OnClick({R.id.btnAccept, R.id.btnReject})
        void onAcceptRejectClick(View v) {
            String remark = viewHolder.alEdManagerRemark.getText().toString().trim();
            switch (v.getId()) {
                case R.id.btnAccept:
                    if (validateRemark(viewHolder.alEdManagerRemark.getText().toString().trim()))
                        presenter.approveOrRejectExpense(requesterDetails.getExpenseRequestID(), remark, true, saveModel.getExpenseTypeID());
                    break;

                case R.id.btnReject:
                    if (validateRemark(viewHolder.alEdManagerRemark.getText().toString().trim()))
                        presenter.approveOrRejectExpense(requesterDetails.getExpenseRequestID(), remark, false, saveModel.getExpenseTypeID());
                    break;
            }
        }

        /**
         * New general rows open under code 32 with no update_position. New travel rows open under
         * code 34 and receive the current row count as their position, the trip type, and the last
         * row's from date as last_date when a row exists. Example: with two travel rows, position
         * 2 and row 1's from date are passed.
         */
        @OnClick(R.id.ibAddExpenseDetails)
        void onAddExpenseDetailsClick(View v) {
            Fragment fragment;
            int requestCode;
            if (saveModel.getExpenseTypeID() != 3) {
                fragment = AddExpenseDetailsFragment.newInstance();
                Bundle bundle = new Bundle();
                bundle.putSerializable("bundle_expense_drop_down", dropDownModel);
                fragment.setArguments(bundle);
                requestCode = 32;
            } else {
                fragment = AddExpenseDetailsTravelFragment.newInstance();
                Bundle bundle = new Bundle();
                bundle.putSerializable("bundle_expense_drop_down", dropDownModel);
                bundle.putInt("trip_type", saveModel.getTravelTripTypeID());
                if (expenseDetails.size() > 0) {
                    String lastDate = expenseDetails.get(expenseDetails.size() - 1).getFromDate();
                    bundle.putString("last_date", lastDate);
                }
                bundle.putInt("update_position", expenseDetails.size());
                fragment.setArguments(bundle);
                requestCode = 34;
            }
            fragment.setTargetFragment(AddExpenseFragment.this, requestCode);
            AppUtils.replaceFragment((AppCompatActivity) getActivity2(), fragment, AddExpenseFragment.this, R.id.frame);
        }

    }

}
