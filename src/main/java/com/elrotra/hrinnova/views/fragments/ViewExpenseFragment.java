/*
 * Shows the user's expense list with a status filter and opens the add/edit expense screen, driven
 * by a chain of presenter callbacks. onCreateView registers the presenter and asks for the Google
 * key. showGoogleResponse initialises Places and asks for the drop-down data, and
 * showExpenseDropDown builds the filter list and fetches expenses for the selected filter.
 * showExpenseList fills the shared list and, once, opens the expense whose ID came in the
 * arguments. The editor is always started with request code 151, and onActivityResult refetches
 * under the current filter when the editor reports an update.
 */
package com.elrotra.hrinnova.views.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elrotra.hrinnova.R;
import com.elrotra.hrinnova.views.adapters.ViewExpenseAdapter;
import com.elrotra.model.entities.ExpenseListMainModel;
import com.elrotra.model.entities.ExpenseListModel;
import com.elrotra.model.entities.GoogleApiResponseModel;
import com.elrotra.model.entities.expenseDropDownModel.ExpenseDropDownMainModel;
import com.elrotra.model.entities.expenseDropDownModel.PaymentFrequencyTypeListModel;
import com.google.android.libraries.places.api.Places;
import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.download.ExpenseListView;
import app.presenter.ExpenseListPresenter;
import app.util.AppUtils;

public class ViewExpenseFragment extends Fragment implements ExpenseListView, ViewExpenseAdapter.ExpenseClickListener {

    /**
     * Holds the bound views and their click handler; as an inner class it reads the fragment's
     * dropDownModel, presenter and filterList directly.
     */
    class ViewHolder {

        @BindView(R.id.rlViewExpense) RecyclerView rlViewExpense;
        @BindView(R.id.llToolbar) LinearLayout llToolbar;
        @BindView(R.id.ibAddExpense) ImageButton ibAddExpense;
        @BindView(R.id.ibFilterExpense) ImageButton ibFilterExpense;
        @BindView(R.id.tvNoExpenseList) TextView tvNoExpenseList;
        @BindView(R.id.llEmptyView) LinearLayout llEmptyView;
        @BindView(R.id.btnAddExpense) AppCompatButton btnAddExpense;

        ViewHolder(@NonNull View itemView) {
            ButterKnife.bind(this, itemView);
        }

        @OnClick({R.id.btnAddExpense, R.id.ibAddExpense, R.id.ibFilterExpense})
        void onClickItems(final View v) {
            // btnAddExpense and ibAddExpense share one case, and both open an empty editor with
            // only the drop-down data, unlike onExpenseClick, which also passes the expense.
            switch (v.getId()) {

                case R.id.btnAddExpense:
                case R.id.ibAddExpense: {
                    final Fragment fragment = AddExpenseFragment.newInstance();
                    final Bundle bundle = new Bundle();
                    bundle.putSerializable("bundle_expense_drop_down", dropDownModel);
                    fragment.setArguments(bundle);
                    // Request code 151 is the one onActivityResult handles, so the editor's result
                    // reaches the reload path.
                    fragment.setTargetFragment(ViewExpenseFragment.this, 151);
                    AppUtils.replaceFragment((AppCompatActivity) getHostActivity(), fragment, ViewExpenseFragment.this, R.id.frame);
                    break;
                }

                case R.id.ibFilterExpense: {

                    // The callback calls fetchExpenseList(0, id) for the chosen status and then
                    // leaves only the matching entry marked selected. That mark is what the
                    // isSelected probes in showExpenseDropDown and onActivityResult search for, so
                    // later reloads keep this filter. Example: picking Select All, whose ID is 0,
                    // fetches with filter 0 and clears every other mark.
                    final BSDFAddExpenseFilterDropDown addExpenseFilterDropDown = BSDFAddExpenseFilterDropDown.newInstance(new BSDFAddExpenseFilterDropDown.FilterSelectionListener() {
                        @Override
                        public void onItemSelected(final int position, final PaymentFrequencyTypeListModel filterListModel) {
                            Toast.makeText(getHostActivity(), "Selected Filter : " + filterListModel.getName(), Toast.LENGTH_SHORT).show();
                            presenter.fetchExpenseList(0, filterListModel.getID());
                            for (int i = 0; i < filterList.size(); i++) {
                                if (filterListModel.getID().equals(filterList.get(i).getID())) {
                                    filterList.get(i).setIsSelected(true);
                                } else {
                                    filterList.get(i).setIsSelected(false);
                                }
                            }
                        }
                    }, filterList, "Search Filter", "No Data Found");

                    // requireNonNull throws at once if the fragment is no longer attached to an
                    // activity.
                    addExpenseFilterDropDown.show(Objects.requireNonNull(getActivity()).getSupportFragmentManager(), addExpenseFilterDropDown.getTag());

                    break;
                }
            }
        }
    }

    private ViewHolder viewHolder;
    private ExpenseListPresenter presenter;
    /**
     * The adapter is given this list and it is refilled in place, so notifyDataSetChanged redraws
     * from it; it is only assigned in onCreateView, together with a new adapter.
     */
    private List<ExpenseListModel> expenseList;
    private ViewExpenseAdapter adapter;
    private ExpenseDropDownMainModel dropDownModel;
    /**
     * Entries offered by the status filter sheet: Select All with ID 0 first, then the model's
     * status types.
     */
    private List<PaymentFrequencyTypeListModel> filterList = new ArrayList<>();
    /**
     * A value of 0 means there is no expense to open; newInstance sets it through the arguments,
     * and showExpenseList resets it after opening.
     */
    private int expenseId = 0;


    /**
     * Inserts one shared placeholder instance at index 0 of each of the nine drop-down lists of
     * dropDownModel, so it must run only after that field is set.
     */
    private void addSelectOption() {

        final PaymentFrequencyTypeListModel selectModel = new PaymentFrequencyTypeListModel();

        selectModel.setID(325);
        selectModel.setIsSelected(false);
        selectModel.setName("Select");

        /* Prepend the "Select" placeholder to every drop-down list */
        dropDownModel.getPurchaseTypeList().add(0, selectModel);
        dropDownModel.getPurchaseRequestForList().add(0, selectModel);
        dropDownModel.getPurchaseForList().add(0, selectModel);
        dropDownModel.getProjectList().add(0, selectModel);
        dropDownModel.getManageExpenseApproverList().add(0, selectModel);
        dropDownModel.getPaymentFrequencyTypeList().add(0, selectModel);
        dropDownModel.getClientList().add(0, selectModel);
        dropDownModel.getPurposeList().add(0, selectModel);
        dropDownModel.getTripTypeList().add(0, selectModel);
    }

    /**
     * The ID is read back in onCreateView; passing 0 opens nothing because showExpenseList acts
     * only on a non-zero expenseId.
     */
    public static ViewExpenseFragment newInstance(final int expenseId) {
        final ViewExpenseFragment viewExpenseFragment = new ViewExpenseFragment();
        final Bundle bundle = new Bundle();
        bundle.putInt("expenseId", expenseId);
        viewExpenseFragment.setArguments(bundle);
        return viewExpenseFragment;
    }

    /**
     * Needs viewHolder and expenseList already set, since the list passed here is the one
     * showExpenseList later refills.
     */
    private void setupRecyclerView() {
        adapter = new ViewExpenseAdapter(getHostActivity(), expenseList, this);
        viewHolder.rlViewExpense.setHasFixedSize(true);
        viewHolder.rlViewExpense.setLayoutManager(new LinearLayoutManager(getHostActivity()));
        viewHolder.rlViewExpense.setAdapter(adapter);
    }

    @Override
    public void showProgress() {
        AppUtils.showProgressDialog(getHostActivity(), "");
    }

    @Override
    public void showError(int code, int statusCode, String failureMessage, String customError) {
    }

    @Override
    public void showExpenseList(final ExpenseListMainModel model) {

        // Clearing first makes each reply replace the shown rows rather than append to them; an
        // empty reply leaves the list empty and swaps in the empty view.
        if (expenseList.size() > 0) {
            expenseList.clear();
        }

        if (model.getExpenseList().size() <= 0) {

            viewHolder.llEmptyView.setVisibility(View.VISIBLE);
            viewHolder.rlViewExpense.setVisibility(View.GONE);
            adapter.notifyDataSetChanged();

        } else {

            viewHolder.llEmptyView.setVisibility(View.GONE);
            viewHolder.rlViewExpense.setVisibility(View.VISIBLE);

            expenseList.addAll(model.getExpenseList());
            adapter.notifyDataSetChanged();


            // indexOf compares with equals, so this probe with only expenseID set finds the
            // matching entry if equals compares that ID. expenseId and its argument are cleared
            // once the expense is opened, so later refreshes do not open it again.
            if (expenseId != 0) {
                final ExpenseListModel e = new ExpenseListModel();
                e.setExpenseID(expenseId);
                final int index = expenseList.indexOf(e);
                if (index != -1) {
                    expenseId = 0;
                    getArguments().remove("expenseId");
                    final ExpenseListModel expenseListModel = expenseList.get(index);
                    final Fragment fragment = AddExpenseFragment.newInstance();
                    final Bundle bundle = new Bundle();
                    bundle.putSerializable("bundle_expense", expenseListModel);
                    bundle.putSerializable("bundle_expense_drop_down", dropDownModel);
                    fragment.setArguments(bundle);
                    fragment.setTargetFragment(this, 151);
                    AppUtils.replaceFragment((AppCompatActivity) getHostActivity(), fragment, this, R.id.frame);
                }
            }
        }
    }

    @Override
    public void showExpenseDropDown(final ExpenseDropDownMainModel model) {
        // Stored before addSelectOption, which reads this field.
        this.dropDownModel = model;

        // Cleared so a repeated reply rebuilds the filter options instead of duplicating them.
        if (filterList.size() > 0) {
            filterList.clear();
        }

        addSelectOption();

        final PaymentFrequencyTypeListModel selectAll = new PaymentFrequencyTypeListModel();
        selectAll.setIsSelected(false);
        selectAll.setName("Select All");
        selectAll.setID(0);

        filterList.add(selectAll);
        filterList.addAll(model.getManageExpenseStatusTypeList());

        final PaymentFrequencyTypeListModel m = new PaymentFrequencyTypeListModel();
        m.setIsSelected(true);


        // Looks for an entry equal to a probe that has only isSelected set to true and fetches
        // with that entry's ID; with no match, filter ID 0 is used, the same ID as the Select All
        // entry.
        final int getIsSelected = filterList.indexOf(m);
        if (getIsSelected != -1) {
            presenter.fetchExpenseList(0, filterList.get(getIsSelected).getID());
        } else {
            presenter.fetchExpenseList(0, 0);
        }
    }

    @Override
    public void hideProgress() {
        AppUtils.hideProgressDialog();
    }

    @Override
    public void showMessage(String errorMessage) {
        // LENGTH_INDEFINITE keeps the message up until it is dismissed or replaced by another
        // Snackbar.
        Snackbar.make(viewHolder.rlViewExpense, errorMessage, Snackbar.LENGTH_INDEFINITE).show();
    }

    @Override
    public void showGoogleResponse(GoogleApiResponseModel model) {
        // Replies arriving after the fragment has left its activity are dropped, since Places
        // needs the application context.
        if (getHostActivity() == null) {
            return;
        }
        Places.initialize(getHostActivity().getApplicationContext(), model.getGoogleKey());
        // The drop-down lists come next; their reply fetches the list.
        presenter.fetchExpenseFilters();
    }

    public Activity getHostActivity() {
        return getActivity();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only request code 151, the code given to every editor started from here, is handled. A
        // reload happens only on RESULT_OK with the update_list extra set to true, and it reuses
        // the selected filter just as showExpenseDropDown does.
        switch (requestCode) {

            case 151: {

                if (resultCode == Activity.RESULT_OK) {
                    if (data != null) {
                        if (data.getBooleanExtra("update_list", false)) {

                            final PaymentFrequencyTypeListModel m = new PaymentFrequencyTypeListModel();
                            m.setIsSelected(true);

                            final int getIsSelected = filterList.indexOf(m);
                            if (getIsSelected != -1) {
                                presenter.fetchExpenseList(0, filterList.get(getIsSelected).getID());
                            } else {
                                presenter.fetchExpenseList(0, 0);
                            }
                        }
                    }

                }

                break;
            }
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_view_expense, container, false);
        // Order matters: the views are bound and the list created before setupRecyclerView uses
        // both, and the presenter is registered before the first request.
        viewHolder = new ViewHolder(view);
        presenter = new ExpenseListPresenter(this);
        expenseList = new ArrayList<>();
        setupRecyclerView();
        presenter.register();
        presenter.fetchGoogleApiKey();

        // Read after the request chain has started; showExpenseList checks it only when the list
        // reply arrives.
        if (getArguments() != null) {
            if (getArguments().containsKey("expenseId")) {
                expenseId = getArguments().getInt("expenseId", 0);
            }
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        // Pairs with register in onCreateView, which runs again for each new view.
        presenter.unregister();
        super.onDestroyView();
    }

    @Override
    public void onExpenseClick(final int position, final ExpenseListModel model) {
        final Fragment fragment = AddExpenseFragment.newInstance();
        final Bundle bundle = new Bundle();
        bundle.putSerializable("bundle_expense", model);
        bundle.putSerializable("bundle_expense_drop_down", dropDownModel);
        fragment.setArguments(bundle);
        fragment.setTargetFragment(this, 151);
        AppUtils.replaceFragment((AppCompatActivity) getHostActivity(), fragment, this, R.id.frame);
    }
}
