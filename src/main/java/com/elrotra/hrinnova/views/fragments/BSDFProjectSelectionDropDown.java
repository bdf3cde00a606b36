/*
 * Shows a searchable list of PaymentFrequencyTypeListModel items in a bottom sheet and reports the
 * chosen item with its position. newInstance puts the items, the search hint and the empty-list
 * message into the arguments. onViewCreated copies the items into allProjects and
 * filteredProjects, builds the inner ViewHolder, styles the sheet container and then applies the
 * hint and message to the bound views. The holder gives filteredProjects to the adapter and
 * filters it in place on each text change. A tap goes to the listener and the sheet then
 * dismisses, as it also does when swiped hidden.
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

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elrotra.hrinnova.R;
import com.elrotra.hrinnova.views.adapters.ProjectSelectionDropDownFilterAdapter;
import com.elrotra.hrinnova.views.widgets.CustomTextView;
import com.elrotra.model.entities.expenseDropDownModel.PaymentFrequencyTypeListModel;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class BSDFProjectSelectionDropDown extends BottomSheetDialogFragment {

    /**
     * Shared with the adapter. Filtering refills this same instance, so it must never be replaced
     * by a new list.
     */
    List<PaymentFrequencyTypeListModel> filteredProjects = new ArrayList<>();
    /**
     * The unfiltered source; each query starts from it again.
     */
    List<PaymentFrequencyTypeListModel> allProjects = new ArrayList<>();
    /**
     * Null until onViewCreated builds it.
     */
    public ViewHolder viewHolder;
    private OnProjectSelectedListener listener;

    // Dismisses the fragment once the sheet has been swiped away
    private BottomSheetBehavior.BottomSheetCallback bottomSheetCallback = new BottomSheetBehavior.BottomSheetCallback() {
        @Override
        public void onSlide(View view, float v) {

        }

        @Override
        public void onStateChanged(View view, int i) {
            // Only a fully hidden sheet dismisses the fragment.
            if (i == BottomSheetBehavior.STATE_HIDDEN) {
                dismiss();
            }
        }
    };

    public static BSDFProjectSelectionDropDown newInstance(OnProjectSelectedListener listener, List<PaymentFrequencyTypeListModel> project_name, String search_hint, String no_data_msg) {
        BSDFProjectSelectionDropDown fragment = new BSDFProjectSelectionDropDown();
        fragment.setListener(listener);
        Bundle args = new Bundle();
        // Throws ClassCastException if the given List is not Serializable.
        args.putSerializable("Project_name", (Serializable) project_name);
        // Either string may be null; the reads in onViewCreated then fall back to their defaults.
        args.putString("no_data_message", no_data_msg);
        args.putString("search_placeholder", search_hint);

        fragment.setArguments(args);
        return fragment;
    }

    public void setListener(OnProjectSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.timesheeet_projects_bs, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Both lists must be filled before the holder is built, since its constructor chooses the
        // empty layout or the list layout from filteredProjects.
        allProjects.addAll((List<PaymentFrequencyTypeListModel>) getArguments().get("Project_name"));
        filteredProjects.addAll(allProjects);
        viewHolder = new ViewHolder(view);

        // The parent's layout params must be CoordinatorLayout params, so the view must already be
        // inside the sheet container here.
        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) ((View) view.getParent()).getLayoutParams();
        CoordinatorLayout.Behavior behavior = layoutParams.getBehavior();
        View bottomSheet = (View) view.getParent();
        // Transparent container background and spacing_normal padding on the left and right only.
        bottomSheet.setBackgroundColor(getResources().getColor(android.R.color.transparent));
        bottomSheet.setPadding(((int) getResources().getDimension(R.dimen.spacing_normal)), 0, ((int) getResources().getDimension(R.dimen.spacing_normal)), 0);
        if (behavior instanceof BottomSheetBehavior) {
            ((BottomSheetBehavior) behavior).setBottomSheetCallback(bottomSheetCallback);
        }

        // Runs after the holder exists because it uses bound views. getString with a default
        // returns "Search" when the key is absent or its value is null; the empty message works
        // the same way with "No Data Found".
        viewHolder.edtSearch.setHint(getArguments().getString("search_placeholder", "Search"));
        viewHolder.rvProjectsEmpty.setText(getArguments().getString("no_data_message", "No Data Found"));
    }

    public interface OnProjectSelectedListener {
        void onProjectSelected(int pos, PaymentFrequencyTypeListModel project);
    }


    /**
     * Not static, so it can use the fragment's lists and listener and call dismiss().
     */
    class ViewHolder {
        @BindView(R.id.rvProjects)
        RecyclerView rvProjects;
        @BindView(R.id.rvProjectsEmpty)
        CustomTextView rvProjectsEmpty;
        @BindView(R.id.ivSearchClose)
        ImageView ivSearchClose;
        @BindView(R.id.edtSearch)
        EditText edtSearch;
        @BindView(R.id.searchView)
        RelativeLayout searchView;

        private ProjectSelectionDropDownFilterAdapter adapter;
        @BindView(R.id.rlSearchView)
        RelativeLayout rlSearchView;

        /**
         * Clearing the text fires the watcher's empty-query branch, which restores every item.
         */
        @OnClick(R.id.ivSearchClose)
        public void onClick(View view) {
            edtSearch.setText("");
            ivSearchClose.setVisibility(View.GONE);
        }

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
            // With no items, the list and the search bar are hidden and only the empty label
            // shows; no adapter is created here.
            if (filteredProjects.isEmpty()) {
                rvProjects.setVisibility(View.GONE);
                rlSearchView.setVisibility(View.GONE);
                rvProjectsEmpty.setVisibility(View.VISIBLE);
            } else {
                rvProjects.setVisibility(View.VISIBLE);
                rvProjectsEmpty.setVisibility(View.GONE);
                adapter = new ProjectSelectionDropDownFilterAdapter(getContext(), filteredProjects, new OnProjectSelectedListener() {
                    @Override
                    public void onProjectSelected(int pos, PaymentFrequencyTypeListModel project) {
                        if (listener != null) {
                            // The position is passed on exactly as the adapter reports it.
                            listener.onProjectSelected(pos, project);
                        }
                        // Dismisses whether or not a listener is set.
                        dismiss();
                    }
                });
                RecyclerView.LayoutManager layoutManager = new androidx.recyclerview.widget.LinearLayoutManager(getContext());
                androidx.recyclerview.widget.DividerItemDecoration mDividerItemDecoration = new androidx.recyclerview.widget.DividerItemDecoration(rvProjects.getContext(),
                        LinearLayoutManager.VERTICAL);
                // Rows are separated by the divider_vertical_task drawable in a vertical linear
                // list.
                mDividerItemDecoration.setDrawable(getResources().getDrawable(R.drawable.divider_vertical_task));
                rvProjects.addItemDecoration(mDividerItemDecoration);

                rvProjects.setAdapter(adapter);
                rvProjects.setLayoutManager(layoutManager);
            }

            edtSearch.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {
                }

                @Override
                public void onTextChanged(CharSequence s, int i, int i1, int i2) {
                    // Non-empty query: show the clear icon, then refill filteredProjects from
                    // allProjects and notify the adapter.
                    if (s.length() > 0) {
                        if (ivSearchClose.getVisibility() != View.VISIBLE) {
                            ivSearchClose.setVisibility(View.VISIBLE);
                        }
                        filteredProjects.clear();
                        applyFilter(s, getOuter().allProjects);
                        adapter.notifyDataSetChanged();

                        // No match: hide the list, show the empty label and return before the
                        // shared ending shows the list again.
                        if (filteredProjects.isEmpty()) {
                            if (rvProjects.getVisibility() == View.VISIBLE) {
                                rvProjects.setVisibility(View.GONE);
                                rvProjectsEmpty.setVisibility(View.VISIBLE);
                            }
                            return;
                        }

                    } else {
                        // Empty query restores all items and hides the clear icon.
                        filteredProjects.clear();
                        filteredProjects.addAll(allProjects);
                        adapter.notifyDataSetChanged();
                        ivSearchClose.setVisibility(View.GONE);
                        // A visible list needs no change. Only a list hidden by an earlier
                        // no-match query falls through to be shown again.
                        if (rvProjects.getVisibility() != View.GONE)
                        {
                            return;
                        }

                    }
                    // Results exist again: bring the list back in place of the empty message
                    rvProjects.setVisibility(View.VISIBLE);
                    rvProjectsEmpty.setVisibility(View.GONE);

                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            });


        }

        /**
         * Forwards to filterProjects; the parameter shadows the outer allProjects field, which is
         * what callers pass.
         */
        private void applyFilter(final CharSequence s, final List<PaymentFrequencyTypeListModel> allProjects) {
            filterProjects(s, allProjects);
        }

        private void filterProjects(CharSequence s, List<PaymentFrequencyTypeListModel> allProjects) {
            for (PaymentFrequencyTypeListModel milestoneEntry : allProjects) {
                // Case-insensitive substring match in the default locale, keeping source order.
                // Example: query "week" against Monthly, Weekly and Bi-Weekly keeps Weekly and
                // Bi-Weekly.
                if (milestoneEntry.getName().toLowerCase().contains(s.toString().toLowerCase())) {
                    filteredProjects.add(milestoneEntry);
                }
            }
        }

        /**
         * Gives the text watcher an explicit handle on the enclosing fragment's fields.
         */
        private BSDFProjectSelectionDropDown getOuter() {
            return BSDFProjectSelectionDropDown.this;
        }
    }
}
