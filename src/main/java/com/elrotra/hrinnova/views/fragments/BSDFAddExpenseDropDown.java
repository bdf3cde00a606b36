/*
 * A bottom sheet that lists expense drop-down options, with a search box that filters them by
 * name. newInstance puts the options and two display texts in the arguments and keeps the listener
 * in a field. setupDialog copies the options into allOptions and filteredOptions, builds the view
 * holder and hooks into the sheet's behavior. Each text change refills filteredOptions, the list
 * given to the adapter, from allOptions and notifies the adapter. Picking a row calls the listener
 * and then dismisses the sheet.
 */
package com.elrotra.hrinnova.views.fragments;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elrotra.hrinnova.R;
import com.elrotra.hrinnova.views.adapters.ExpenseDropDownAdapter;
import com.elrotra.hrinnova.views.widgets.CustomTextView;
import com.elrotra.model.entities.ExpenseSelectedDropDownOptionModel;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class BSDFAddExpenseDropDown extends BottomSheetDialogFragment {
    /**
     * The options currently shown. It is cleared and refilled on every search text change.
     */
    List<ExpenseSelectedDropDownOptionModel> filteredOptions = new ArrayList<>();
    /**
     * The full option set from the arguments. Filtering always starts from this list, so deleting
     * text brings options back.
     */
    List<ExpenseSelectedDropDownOptionModel> allOptions = new ArrayList<>();
    /**
     * Set only through newInstance or the setter, never saved in the arguments.
     */
    private ExpenseOptionListener optionListener;

    private ViewHolder viewHolder;

    /**
     * Dragging the sheet fully down dismisses the fragment, so no empty dialog is left behind.
     */
    private BottomSheetBehavior.BottomSheetCallback bottomSheetCallback = new BottomSheetBehavior.BottomSheetCallback() {
        @Override
        public void onStateChanged(View bottomSheet, int newState) {
            if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                BSDFAddExpenseDropDown.this.dismiss();
            }
        }

        @Override
        public void onSlide(View bottomSheet, float slideOffset) {
        }
    };

    /**
     * The options list is cast to Serializable, so a List type that does not implement it throws
     * ClassCastException here.
     */
    public static BSDFAddExpenseDropDown newInstance(ExpenseOptionListener optionListener, List<ExpenseSelectedDropDownOptionModel> options, String searchHint, String noDataFoundMsg) {
        BSDFAddExpenseDropDown fragment = new BSDFAddExpenseDropDown();
        fragment.setOptionListener(optionListener);

        Bundle args = new Bundle();
        args.putSerializable("Expense", (Serializable) options);
        args.putString("no_data_message", noDataFoundMsg);
        args.putString("search_placeholder", searchHint);
        fragment.setArguments(args);
        return fragment;
    }

    public void setOptionListener(ExpenseOptionListener optionListener) {
        this.optionListener = optionListener;
    }

    @Override
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);
        View contentView = View.inflate(getContext(), R.layout.timesheeet_projects_bs, null);
        allOptions.addAll((List<ExpenseSelectedDropDownOptionModel>) getArguments().get("Expense"));
        filteredOptions.addAll(allOptions);
        viewHolder = new ViewHolder(contentView);
        dialog.setContentView(contentView);

        // The content's parent is the sheet container inside a CoordinatorLayout; its layout
        // params carry the sheet behavior.
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) ((View) contentView.getParent()).getLayoutParams();
        CoordinatorLayout.Behavior behavior = params.getBehavior();
        View view = (View) contentView.getParent();
        view.setBackgroundColor(getResources().getColor(android.R.color.transparent));
        // The container gets a transparent background and spacing_normal padding on the left and
        // right only.
        view.setPadding((int) getResources().getDimension(R.dimen.spacing_normal), 0, (int) getResources().getDimension(R.dimen.spacing_normal), 0);
        // bottomSheetCallback is set only when the behavior is a BottomSheetBehavior.
        if (behavior instanceof BottomSheetBehavior) {
            ((BottomSheetBehavior) behavior).setBottomSheetCallback(bottomSheetCallback);
        }
        // getString returns the default when the value is null, so a null searchHint passed to
        // newInstance shows "Search".
        viewHolder.edtSearch.setHint(getArguments().getString("search_placeholder", "Search"));
        viewHolder.rvProjectsEmpty.setText(getArguments().getString("no_data_message","No Data Found"));
    }

    /**
     * Inner class, so it reads and changes the fragment's option lists directly.
     */
    class ViewHolder {
        private ExpenseDropDownAdapter adapter;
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

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
            // With no options, the list and search bar are hidden and no adapter is created; only
            // the no-data message is shown.
            if (filteredOptions.isEmpty()) {
                rvProjects.setVisibility(View.GONE);
                rlSearchView.setVisibility(View.GONE);
                rvProjectsEmpty.setVisibility(View.VISIBLE);
            } else {
                rvProjects.setVisibility(View.VISIBLE);
                rvProjectsEmpty.setVisibility(View.GONE);
                adapter = new ExpenseDropDownAdapter(getContext(), filteredOptions, new ExpenseOptionListener() {
                    @Override
                    public void onOptionSelected(int position, ExpenseSelectedDropDownOptionModel option) {
                        // The listener may be null after the fragment is recreated; when set, it
                        // runs before the sheet is dismissed.
                        ExpenseOptionListener listener = getOptionListener(BSDFAddExpenseDropDown.this);
                        if (listener != null) {
                            listener.onOptionSelected(position, option);
                        }
                        BSDFAddExpenseDropDown.this.dismiss();
                    }
                });
                LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
                DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(rvProjects.getContext(), DividerItemDecoration.VERTICAL);
                dividerItemDecoration.setDrawable(getResources().getDrawable(R.drawable.divider_vertical_task));
                rvProjects.addItemDecoration(dividerItemDecoration);
                // The divider uses the divider_vertical_task drawable between rows.
                rvProjects.setAdapter(adapter);
                rvProjects.setLayoutManager(layoutManager);
            }
            edtSearch.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Non-empty text shows the clear icon and rebuilds the matches. If nothing
                    // matches, the list gives way to the empty message and the method returns.
                    // Example: options "Travel" and "Hotel". Typing "tr" keeps only Travel. Typing
                    // "x" shows the message. Clearing the text restores both options.
                    if (s.length() > 0) {


                        if (ivSearchClose.getVisibility() != View.VISIBLE)
                            ivSearchClose.setVisibility(View.VISIBLE);
                        filteredOptions.clear();
                        filterOptions(s, getOuterFragment().allOptions);
                        adapter.notifyDataSetChanged();
                        if (filteredOptions.isEmpty()) {
                            // The check keeps typing more letters while no match is showing from
                            // switching the views again.
                            if (rvProjects.getVisibility() == View.VISIBLE) {
                                rvProjects.setVisibility(View.GONE);
                                rvProjectsEmpty.setVisibility(View.VISIBLE);
                            }
                            return;
                        }
                    } else {
                        // Empty text restores every option. The method returns early unless the
                        // list was hidden by an earlier empty search, in which case it is shown
                        // again.
                        filteredOptions.clear();
                        filteredOptions.addAll(allOptions);
                        adapter.notifyDataSetChanged();
                        ivSearchClose.setVisibility(View.GONE);
                        if (rvProjects.getVisibility() != View.GONE)
                            return;
                    }
                    rvProjects.setVisibility(View.VISIBLE);
                    rvProjectsEmpty.setVisibility(View.GONE);
                }

                @Override
                public void afterTextChanged(Editable s) {


                }
            });
        }

        /**
         * Appends matches to filteredOptions, which the caller must already have cleared.
         */
        private void filterOptions(final CharSequence string, List<ExpenseSelectedDropDownOptionModel> options) {
            addMatchingOptions(string, options);
        }

        // Case-insensitive substring match on the option name
        private void addMatchingOptions(CharSequence string, List<ExpenseSelectedDropDownOptionModel> options) {
            // Any option whose name contains the typed text matches, so "OT" matches "Hotel".
            for (ExpenseSelectedDropDownOptionModel option : options) {
                if (option.getSelectedName().toLowerCase().contains(string.toString().toLowerCase())) {
                    filteredOptions.add(option);
                }
            }
        }

        @OnClick
        public void onClick(View view) {
            // Clearing the text fires the watcher's empty-text branch, which also restores the
            // full list.
            edtSearch.setText("");
            ivSearchClose.setVisibility(View.GONE);
        }

        /**
         * Gives the watcher a way to reach the enclosing fragment's allOptions.
         */
        final BSDFAddExpenseDropDown getOuterFragment() {
            return BSDFAddExpenseDropDown.this;
        }
    }

    /**
     * Receives the adapter position and the option the user picked.
     */
    public interface ExpenseOptionListener {
        void onOptionSelected(int position, ExpenseSelectedDropDownOptionModel option);
    }

    /**
     * Static accessor used from the adapter callback; returns null when no listener was set.
     */
    static ExpenseOptionListener getOptionListener(BSDFAddExpenseDropDown fragment) {
        return fragment.optionListener;
    }
}
