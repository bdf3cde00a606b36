/*
 * Shows a bottom sheet listing active projects with a case-insensitive name search, and reports
 * the project the user taps. newInstance keeps the listener in a field and puts the project list
 * in the arguments bundle. setupDialog copies that list into allProjects and filteredProjects,
 * then builds the ViewHolder, which binds the views and wires up the RecyclerView and the search
 * box. Each text change rebuilds filteredProjects from allProjects and refreshes the adapter, and
 * a tap on a row calls the listener and dismisses the sheet.
 */
package com.elrotra.hrinnova.views.fragments;

import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elrotra.hrinnova.R;
import com.elrotra.hrinnova.views.adapters.TimesheetProjectAdapter;
import com.elrotra.model.entities.ActiveProject;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class BSDFProjects extends BottomSheetDialogFragment {

    private ProjectSelectionListener selectionListener;
    private ViewHolder viewHolder;
    /**
     * Dismisses the fragment once the sheet behavior reports state 5; sliding is ignored.
     */
    private BottomSheetBehavior.BottomSheetCallback bottomSheetCallback = new BottomSheetBehavior.BottomSheetCallback() {

        @Override
        public void onSlide(@NonNull View bottomSheet, float slideOffset) {

        }

        @Override
        public void onStateChanged(@NonNull View bottomSheet, int newState) {
            if (newState == 5) {
                dismiss();
            }
        }
    };

    public BSDFProjects() {
        // Required empty public constructor
    }


    /**
     * The rows currently shown. It is refilled in place and never reassigned, so the reference
     * handed to the adapter keeps pointing at the current results.
     */
    List<ActiveProject> filteredProjects = new ArrayList<>();

    /**
     * The full list from the arguments. It is left unchanged after setupDialog, so every search
     * starts from it.
     */
    List<ActiveProject> allProjects = new ArrayList<>();

    /**
     * The cast means callers must pass a serializable List implementation such as ArrayList. The
     * listener is held only in a field and is not part of the bundle.
     */
    public static BSDFProjects newInstance(ProjectSelectionListener selectionListener, List<ActiveProject> list) {
        BSDFProjects fragment = new BSDFProjects();
        fragment.setSelectionListener(selectionListener);
        Bundle bundle = new Bundle();
        bundle.putSerializable("Projects", (Serializable) list);
        fragment.setArguments(bundle);
        return fragment;
    }

    public void setSelectionListener(ProjectSelectionListener selectionListener) {
        this.selectionListener = selectionListener;
    }

    @Override
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);
        View contentView = View.inflate(getContext(), R.layout.timesheeet_projects_bs, null);

        // The lists are filled before the ViewHolder is built because its constructor uses
        // filteredProjects to choose between the list and the empty message. This step expects the
        // 'Projects' argument that newInstance sets.
        allProjects.addAll((List<ActiveProject>) getArguments().get("Projects"));
        filteredProjects.addAll(allProjects);
        viewHolder = new ViewHolder(contentView);
        dialog.setContentView(contentView);
        // The content view has a parent only after setContentView, so this lookup must follow it.
        // The parent's params are expected to be CoordinatorLayout ones carrying the sheet
        // behavior.
        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) ((View) contentView.getParent()).getLayoutParams();

        CoordinatorLayout.Behavior behavior = layoutParams.getBehavior();
        View parent = (View) contentView.getParent();
        // The sheet's parent is made transparent and padded by spacing_normal on the left and
        // right only.
        parent.setBackgroundColor(
                getResources().getColor(android.R.color.transparent));
        parent
                .setPadding((int) getResources().getDimension(R.dimen.spacing_normal), 0, (int) getResources().getDimension(R.dimen.spacing_normal), 0);
        if (behavior != null && behavior instanceof BottomSheetBehavior) {
            ((BottomSheetBehavior) behavior).setBottomSheetCallback(bottomSheetCallback);
        }
    }


    /**
     * Holds the sheet's views, bound through ButterKnife, along with all list and search logic; as
     * an inner class it uses the fragment's lists and listener directly.
     */
    class ViewHolder {
        @BindView(R.id.rvProjects)
        RecyclerView rvProjects;
        @BindView(R.id.rvProjectsEmpty)
        TextView rvProjectsEmpty;
        @BindView(R.id.edtSearch)
        EditText edtSearch;
        @BindView(R.id.rlSearchView)
        RelativeLayout rlSearchView;
        @BindView(R.id.ivSearchClose)
        ImageView ivSearchClose;

        /**
         * Created only when the starting list has entries.
         */
        private TimesheetProjectAdapter adapter;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
            // With no projects, the search row is hidden as well, leaving only the empty message.
            if (filteredProjects.isEmpty()) {
                rvProjects.setVisibility(View.GONE);
                rlSearchView.setVisibility(View.GONE);
                rvProjectsEmpty.setVisibility(View.VISIBLE);
            } else {
                rvProjects.setVisibility(View.VISIBLE);
                rvProjectsEmpty.setVisibility(View.GONE);
                // A row tap goes first to the fragment's listener, if one is set, and then always
                // closes the sheet.
                adapter = new TimesheetProjectAdapter(getContext(), filteredProjects, new ProjectSelectionListener() {
                    @Override
                    public void onProjectSelected(ActiveProject project) {
                        if (selectionListener != null) {
                            selectionListener.onProjectSelected(project);
                        }
                        dismiss();
                    }
                });
                RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getContext());
                DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(rvProjects.getContext(), LinearLayoutManager.VERTICAL);
                Drawable divLine = getResources().getDrawable(R.drawable.divider_vertical_task);
                dividerItemDecoration.setDrawable(divLine);
                rvProjects.addItemDecoration(dividerItemDecoration);
                rvProjects.setAdapter(adapter);
                rvProjects.setLayoutManager(layoutManager);
            }
            edtSearch.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // A non-empty query shows the close icon and rebuilds filteredProjects from
                    // allProjects. When nothing matches, the empty message replaces the list.
                    if (s.length() > 0) {
                        if (ivSearchClose.getVisibility() != View.VISIBLE) {
                            ivSearchClose.setVisibility(View.VISIBLE);
                        }
                        filteredProjects.clear();
                        filterProjects(s, allProjects);
                        adapter.notifyDataSetChanged();
                        if (filteredProjects.isEmpty()) {
                            if (rvProjects.getVisibility() == View.VISIBLE) {
                                rvProjects.setVisibility(View.GONE);
                                rvProjectsEmpty.setVisibility(View.VISIBLE);
                            }
                        } else {
                            rvProjects.setVisibility(View.VISIBLE);
                            rvProjectsEmpty.setVisibility(View.GONE);
                        }
                    } else {
                        // An empty query restores the full list and hides the close icon.
                        filteredProjects.clear();
                        filteredProjects.addAll(allProjects);
                        adapter.notifyDataSetChanged();
                        ivSearchClose.setVisibility(View.GONE);
                        if (rvProjects.getVisibility() == View.GONE) {
                            rvProjects.setVisibility(View.VISIBLE);
                            rvProjectsEmpty.setVisibility(View.GONE);
                        }
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
        }

        /**
         * Appends each project whose lowercased name contains the lowercased query. For example,
         * the query 'PRO' matches 'Project X' because 'pro' occurs in 'project x'. Callers clear
         * filteredProjects first, so matches keep the order of the input list.
         */
        private void filterProjects(CharSequence queryTask, List<ActiveProject> tasks) {
            for (ActiveProject task : tasks) {
                String name = task.getProjectName();
                if (name.toLowerCase().contains(queryTask.toString().toLowerCase())) {
                    filteredProjects.add(task);
                }
            }
        }

        /**
         * Setting empty text fires onTextChanged with an empty string, which restores the full
         * list.
         */
        @OnClick(R.id.ivSearchClose)
        public void onClick(View view) {
            edtSearch.setText("");
            ivSearchClose.setVisibility(View.GONE);
        }


    }

    /**
     * Implemented by whoever calls newInstance, and also by the adapter callback inside
     * ViewHolder.
     */
    public interface ProjectSelectionListener {

        void onProjectSelected(ActiveProject project);
    }
}
