/*
 * Shows a searchable list of PaymentFrequencyTypeListModel items in a bottom sheet and reports the
 * tapped one to a listener. A factory puts the list, hint text, empty message and optionally a
 * display type into the arguments. onViewCreated copies the list into allItems and filteredItems
 * and then builds a ViewHolder, which binds views, gives the adapter filteredItems and attaches a
 * search watcher. Typing refills filteredItems in place from allItems, so the adapter and the
 * filter work on one list object. Tapping an item calls the listener and dismisses the sheet, and
 * dragging the sheet to hidden also dismisses it.
 */
package com.elrotra.hrinnova.views.fragments;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elrotra.hrinnova.R;
import com.elrotra.hrinnova.views.adapters.ExpenseDropDownFilterAdapter;
import com.elrotra.hrinnova.views.widgets.CustomTextView;
import com.elrotra.model.entities.expenseDropDownModel.PaymentFrequencyTypeListModel;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class BSDFAddExpenseFilterDropDown extends BottomSheetDialogFragment {

    /**
     * The adapter is given this list object itself, so searches clear and refill it rather than
     * replacing it.
     */
    List<PaymentFrequencyTypeListModel> filteredItems = new ArrayList<>();

    /**
     * Full list from the arguments; filtering reads it but does not modify it.
     */
    List<PaymentFrequencyTypeListModel> allItems = new ArrayList<>();

    /**
     * Set by the factories or setListener and held only in this field; selections are forwarded
     * only when it is non-null.
     */
    private FilterSelectionListener listener;


    public ViewHolder holder;

    /**
     * Stays 0 unless the "type" argument is present; handed to the adapter as its display mode.
     */
    private int type = 0;

    /**
     * Dismissing when the sheet reaches STATE_HIDDEN removes the fragment together with the sheet
     * the user dragged away.
     */
    private BottomSheetBehavior.BottomSheetCallback bottomSheetCallback =
            new BottomSheetBehavior.BottomSheetCallback() {
                @Override
                public void onStateChanged(@NonNull View bottomSheet, int newState) {
                    if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                        dismiss();
                    }
                }

                @Override
                public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                }
            };

    /**
     * Fragments need a public no-argument constructor so the framework can recreate them; state
     * comes from the arguments.
     */
    public BSDFAddExpenseFilterDropDown() {
    }

    /**
     * Also used inside the ViewHolder as the adapter's callback, which forwards to the outer
     * listener.
     */
    public interface FilterSelectionListener {
        void onItemSelected(int position, PaymentFrequencyTypeListModel item);
    }

    /**
     * Puts no "type" key, so the display type stays 0. The cast needs the list to be Serializable
     * at runtime, as ArrayList is, otherwise a ClassCastException is thrown here.
     */
    public static BSDFAddExpenseFilterDropDown newInstance(FilterSelectionListener listener,List<PaymentFrequencyTypeListModel> listExpense,String search_placeholder,String no_data_message) {
        BSDFAddExpenseFilterDropDown bs = new BSDFAddExpenseFilterDropDown();
        bs.setListener(listener);
        Bundle args = new Bundle();
        args.putSerializable("Expense", (Serializable) listExpense);
        args.putString("no_data_message", no_data_message);
        args.putString("search_placeholder", search_placeholder);
        bs.setArguments(args);
        return bs;
    }
    /**
     * Same as newInstance but also stores the display type under "type".
     */
    public static BSDFAddExpenseFilterDropDown newInstanceWithType(FilterSelectionListener listener,List<PaymentFrequencyTypeListModel> listExpense,String search_placeholder,String no_data_message,int type) {
        BSDFAddExpenseFilterDropDown bs = new BSDFAddExpenseFilterDropDown();
        bs.setListener(listener);
        Bundle args = new Bundle();
        args.putSerializable("Expense", (Serializable) listExpense);
        args.putString("no_data_message", no_data_message);
        args.putString("search_placeholder", search_placeholder);
        args.putInt("type", type);
        bs.setArguments(args);
        return bs;
    }

    public void setListener(FilterSelectionListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only inflates; binding and list setup wait for onViewCreated, when the view exists.
        return inflater.inflate(R.layout.timesheeet_projects_bs, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // allItems gets its own list of the passed item references, so filtering never changes the
        // caller's list object.
        allItems.addAll((List<PaymentFrequencyTypeListModel>) getArguments().get("Expense"));

        // type is only overwritten when the key exists, so sheets made by newInstance keep 0.
        if(getArguments() != null){
            if(getArguments().containsKey("type")){
                type=getArguments().getInt("type");
            }
        }

        // Starts with every item so the whole list shows before any search; this must precede the
        // ViewHolder, which checks filteredItems for emptiness.
        filteredItems.addAll(allItems);

        // The ViewHolder constructor reads filteredItems, type and listener, so they must be set
        // before this line.
        holder = new ViewHolder(view);
        // The inflated view's parent is the sheet container inside the CoordinatorLayout; the cast
        // assumes its layout params are CoordinatorLayout.LayoutParams.
        CoordinatorLayout.Behavior behavior = ((CoordinatorLayout.LayoutParams) ((View) view.getParent())
                .getLayoutParams()).getBehavior();

        View parent = (View) view.getParent();
        // A transparent container with spacing_normal padding on left and right leaves only the
        // inflated layout's own background visible, inset from the screen edges.
        parent.setBackgroundColor(getResources().getColor(android.R.color.transparent));
        parent.setPadding((int) getResources().getDimension(R.dimen.spacing_normal),0,(int) getResources().getDimension(R.dimen.spacing_normal),0);
        if (behavior != null && behavior instanceof BottomSheetBehavior) {
            ((BottomSheetBehavior) behavior).setBottomSheetCallback(bottomSheetCallback);
        }



        // getString returns the default when the key is missing or maps to null, so a null
        // placeholder shows "Search" and a null message shows "No Data Found".
        holder.edtSearch.setHint(getArguments().getString("search_placeholder", "Search"));
        holder.rvProjectsEmpty.setText(getArguments().getString("no_data_message", "No Data Found"));

    }

    /**
     * An inner class so it can read the outer lists, type and listener and call dismiss.
     */
    class ViewHolder {
        @BindView(R.id.ivSearchClose)
        ImageView ivSearchClose;
        @BindView(R.id.edtSearch)
        EditText edtSearch;
        @BindView(R.id.rlSearchView)
        RelativeLayout rlSearchView;
        @BindView(R.id.searchView)
        RelativeLayout searchView;
        @BindView(R.id.rvProjects)
        RecyclerView rvProjects;
        @BindView(R.id.rvProjectsEmpty)
        CustomTextView rvProjectsEmpty;

        /**
         * Stays null when the list is empty at creation.
         */
        private ExpenseDropDownFilterAdapter adapter;

        ViewHolder(View view) {
            // Fills the @BindView fields and hooks onClick through the matching ViewBinding class.
            ButterKnife.bind(this, view);

            // With nothing to show, the search bar is hidden along with the list, leaving only the
            // empty message.
            if (filteredItems.isEmpty()) {
                rvProjects.setVisibility(View.GONE);
                rlSearchView.setVisibility(View.GONE);
                rvProjectsEmpty.setVisibility(View.VISIBLE);
            } else {
                rvProjects.setVisibility(View.VISIBLE);
                rvProjectsEmpty.setVisibility(View.GONE);
                // The adapter receives filteredItems itself; its callback forwards the tap to the
                // outer listener and then closes the sheet.
                adapter = new ExpenseDropDownFilterAdapter(getContext(), filteredItems, new FilterSelectionListener() {
                    @Override
                    public void onItemSelected(int position, PaymentFrequencyTypeListModel item) {
                        if (listener != null) {
                            listener.onItemSelected(position, item);
                        }
                        // Runs whether or not a listener is set, so any tap closes the sheet.
                        dismiss();
                    }

                });
                LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
                DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(rvProjects.getContext(), DividerItemDecoration.VERTICAL);
                dividerItemDecoration.setDrawable(getResources().getDrawable(R.drawable.divider_vertical_task));
                rvProjects.addItemDecoration(dividerItemDecoration);
                // The display type is applied before the adapter is attached.
                adapter.setDisplayMode(type);
                rvProjects.setAdapter(adapter);
                rvProjects.setLayoutManager(layoutManager);
            }

            edtSearch.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Each change rebuilds from allItems, not from the previous result, so
                    // deleting characters widens the matches again. Example: with Weekly, Monthly
                    // and Bi-Weekly, typing "week" leaves Weekly and Bi-Weekly.
                    if(s.length() > 0){
                        if(ivSearchClose.getVisibility() != View.VISIBLE)
                            ivSearchClose.setVisibility(View.VISIBLE);
                        // filterList only appends, so the old matches must be cleared first or
                        // they would stay in the list.
                        filteredItems.clear();
                        filterList(s, allItems);
                        // Notified after the rebuild because the adapter was given this same list.
                        adapter.notifyDataSetChanged();
                        if(filteredItems.isEmpty()) {
                            // Swapped only if the list is showing, so repeated empty results do
                            // not set the views again.
                            if(rvProjects.getVisibility() == View.VISIBLE) {
                                rvProjects.setVisibility(View.GONE);
                                rvProjectsEmpty.setVisibility(View.VISIBLE);
                            }

                        } else {
                            rvProjects.setVisibility(View.VISIBLE);
                            rvProjectsEmpty.setVisibility(View.GONE);
                        }
                    } else {
                        // Empty text restores every item and hides the close icon.
                        filteredItems.clear();
                        filteredItems.addAll(allItems);
                        adapter.notifyDataSetChanged();
                        ivSearchClose.setVisibility(View.GONE);
                        if(rvProjects.getVisibility() == View.GONE) {
                            rvProjects.setVisibility(View.VISIBLE);
                            rvProjectsEmpty.setVisibility(View.GONE);
                        }
                    }
                }

                @Override
                public void afterTextChanged(Editable s) { }
            });

        }

        // Adds every item whose name contains the text, ignoring case
        private void filterList(CharSequence text, List<PaymentFrequencyTypeListModel> allProjects) {

            for (PaymentFrequencyTypeListModel item: allProjects) {
                // Case-insensitive substring match using the default locale; an item whose name
                // contains the text anywhere matches.
                if(item.getName().toLowerCase().contains(text.toString().toLowerCase()))
                    filteredItems.add(item);
            }
        }

        @OnClick(R.id.ivSearchClose)
        public void onClick(View view) {
            // Setting empty text triggers onTextChanged, which restores the full list and hides
            // the icon; the next line hides it directly as well.
            edtSearch.setText("");
            ivSearchClose.setVisibility(View.GONE);
        }
    }
}
