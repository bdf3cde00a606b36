/*
 * Shows a searchable list of milestones in a bottom sheet and reports the one the user taps.
 * newInstance stores the list in the arguments. onViewCreated copies it into allMilestones and
 * filteredMilestones, then builds the inner ViewHolder. The holder binds the views, gives
 * filteredMilestones to the adapter and filters that same list in place as the search text
 * changes. A tap goes to the listener and then the sheet dismisses itself, which it also does when
 * swiped hidden.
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
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elrotra.hrinnova.R;
import com.elrotra.hrinnova.views.adapters.TimesheetMilestoneAdapter;
import com.elrotra.model.entities.MilestoneEntry;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class BSDFMilestone extends BottomSheetDialogFragment {

    // Dismisses the fragment once the sheet has been swiped away
    private BottomSheetBehavior.BottomSheetCallback bottomSheetCallback = new BottomSheetBehavior.BottomSheetCallback() {
        @Override
        public void onSlide(View view, float v) {

        }

        @Override
        public void onStateChanged(View view, int i) {
            // Collapsed, dragging and settling states leave the fragment open; only a fully hidden
            // sheet ends it.
            if (i == BottomSheetBehavior.STATE_HIDDEN) {
                dismiss();
            }
        }
    };

    /**
     * The adapter shares this list. Filtering clears and refills this same instance, so assigning
     * a new list here would leave the adapter showing stale rows.
     */
    List<MilestoneEntry> filteredMilestones = new ArrayList<>();
    /**
     * Unfiltered copy of the arguments list. Every search starts again from it, so both narrowing
     * and widening a query work.
     */
    List<MilestoneEntry> allMilestones = new ArrayList<>();



    private ViewHolder viewHolder;
    /**
     * May be null; a selection then just closes the sheet.
     */
    private OnMilestoneSelectedListener listener;

    public static BSDFMilestone newInstance(OnMilestoneSelectedListener listener, List<MilestoneEntry> milestones) {
        BSDFMilestone fragment = new BSDFMilestone();
        fragment.setListener(listener);
        Bundle args = new Bundle();
        // The cast throws ClassCastException if the given List is not Serializable; an ArrayList
        // passes.
        args.putSerializable("Milestone", (Serializable) milestones);
        fragment.setArguments(args);
        return fragment;
    }

    public void setListener(OnMilestoneSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.timesheeet_milestone_bs, container, false);
    }
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Both lists must be filled before the ViewHolder is built, because its constructor
        // chooses between the empty layout and the list layout from filteredMilestones.
        allMilestones.addAll((List<MilestoneEntry>) getArguments().get("Milestone"));
        filteredMilestones.addAll(allMilestones);
        viewHolder = new ViewHolder(view);

        // Casts the parent's layout params, so the view must already sit in the sheet container
        // inside a CoordinatorLayout when this runs.
        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) ((View) view.getParent()).getLayoutParams();
        CoordinatorLayout.Behavior behavior = layoutParams.getBehavior();
        View bottomSheet = (View) view.getParent();
        // Clears the container's background and insets it by spacing_normal on the left and right,
        // with no top or bottom padding.
        bottomSheet.setBackgroundColor(getResources().getColor(android.R.color.transparent));
        bottomSheet.setPadding(((int) getResources().getDimension(R.dimen.spacing_normal)), 0, ((int) getResources().getDimension(R.dimen.spacing_normal)), 0);
        // The instanceof test also rejects null, so the callback is attached only when the
        // container really uses BottomSheetBehavior.
        if (behavior != null && behavior instanceof BottomSheetBehavior) {
            ((BottomSheetBehavior) behavior).setBottomSheetCallback(bottomSheetCallback);
        }
    }

    public interface OnMilestoneSelectedListener {
        void onMilestoneSelected(MilestoneEntry milestoneEntry);
    }

    /**
     * Not static: it reads the fragment's lists and listener and calls the fragment's dismiss()
     * directly.
     */
    class ViewHolder {
        @BindView(R.id.rvMilestone)
        RecyclerView rvMilestone;
        @BindView(R.id.rvMilestoneEmpty)
        TextView rvMilestoneEmpty;
        @BindView(R.id.edtSearch)
        EditText edtSearch;
        @BindView(R.id.rlSearchView)
        RelativeLayout rlSearchView;
        @BindView(R.id.ivSearchClose)
        ImageView ivSearchClose;
        private TimesheetMilestoneAdapter adapter;

        /**
         * Clearing the text fires the watcher's empty-query branch, which restores the full list;
         * the icon is hidden here as well.
         */
        @OnClick(R.id.ivSearchClose)
        public void onClick(View view) {
            edtSearch.setText("");
            ivSearchClose.setVisibility(View.GONE);
        }
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
            // With no milestones at all, the list and the whole search bar are hidden and only the
            // empty message shows; no adapter is created on this path.
            if (filteredMilestones.isEmpty()) {
                rvMilestone.setVisibility(View.GONE);
                rlSearchView.setVisibility(View.GONE);
                rvMilestoneEmpty.setVisibility(View.VISIBLE);
            }
            else
            {
                rvMilestone.setVisibility(View.VISIBLE);
                rvMilestoneEmpty.setVisibility(View.GONE);
                adapter = new TimesheetMilestoneAdapter(getContext(), filteredMilestones, new OnMilestoneSelectedListener() {
                    @Override
                    public void onMilestoneSelected(MilestoneEntry milestoneEntry) {
                        if (listener != null) {
                            listener.onMilestoneSelected(milestoneEntry);
                        }
                        // Runs even when no listener is set, so a tap always closes the sheet.
                        dismiss();
                    }
                });
                RecyclerView.LayoutManager layoutManager = new androidx.recyclerview.widget.LinearLayoutManager(getContext());
                androidx.recyclerview.widget.DividerItemDecoration mDividerItemDecoration = new androidx.recyclerview.widget.DividerItemDecoration(rvMilestone.getContext(),
                        LinearLayoutManager.VERTICAL);
                mDividerItemDecoration.setDrawable(getResources().getDrawable(R.drawable.divider_vertical_task));
                rvMilestone.addItemDecoration(mDividerItemDecoration);

                rvMilestone.setAdapter(adapter);
                rvMilestone.setLayoutManager(layoutManager);
            }

            edtSearch.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {
                }

                @Override
                public void onTextChanged(CharSequence s, int i, int i1, int i2) {
                    // Non-empty query: show the clear icon, then rebuild filteredMilestones from
                    // the full list before notifying the adapter.
                    if (s.length() > 0) {
                        if (ivSearchClose.getVisibility() != View.VISIBLE) {
                            ivSearchClose.setVisibility(View.VISIBLE);
                        }
                        filteredMilestones.clear();
                        applyFilter(s, getOuter().allMilestones);
                        adapter.notifyDataSetChanged();

                        // No match: swap the list for the empty message and return before the
                        // shared ending shows the list again. Example: names Design, Build and
                        // Deploy with query "x" leave the list empty.
                        if (filteredMilestones.isEmpty()) {
                            if (rvMilestone.getVisibility() == View.VISIBLE) {
                                rvMilestone.setVisibility(View.GONE);
                                rvMilestoneEmpty.setVisibility(View.VISIBLE);
                            }
                            return;
                        }

                    } else {
                        // Empty query puts every milestone back and hides the clear icon.
                        filteredMilestones.clear();
                        filteredMilestones.addAll(allMilestones);
                        adapter.notifyDataSetChanged();
                        ivSearchClose.setVisibility(View.GONE);
                        // If the list is still showing, nothing more changes. Only when an earlier
                        // no-match query hid it does control fall through to show it again.
                        if (rvMilestone.getVisibility() != View.GONE)
                        {
                            return;
                        }

                    }
                    // Results exist again: bring the list back in place of the empty message
                    rvMilestone.setVisibility(View.VISIBLE);
                    rvMilestoneEmpty.setVisibility(View.GONE);

                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            });


        }
        /**
         * Forwards to filterMilestones with the outer fragment's full list, which this parameter
         * name shadows.
         */
        private void applyFilter(final CharSequence s, final List<MilestoneEntry> allMilestones) {
            filterMilestones(s, allMilestones);
        }

        private void filterMilestones(CharSequence s, List<MilestoneEntry> allMilestones) {
            for (MilestoneEntry milestoneEntry : allMilestones)
            {
                // Case-insensitive substring match in the default locale, keeping source order.
                // Example: query "de" against Design, Build and Deploy keeps Design, then Deploy.
                if (milestoneEntry.getMilestoneName().toLowerCase().contains(s.toString().toLowerCase()))
                {
                    filteredMilestones.add(milestoneEntry);
                }
            }
        }

        /**
         * Gives the text watcher an explicit handle on the enclosing fragment's fields.
         */
        private BSDFMilestone getOuter() {
            return BSDFMilestone.this;
        }
    }
}
