/*
 * Shows a bottom sheet of timesheet tasks with a search box that finds leaf tasks at any depth by
 * WBS name, and reports the task the user taps. newInstance puts the task list in the arguments
 * and keeps the listener in a field. setupDialog copies the list into allTasks and filteredTasks
 * before building the ViewHolder, which binds the views, keeps the Unbinder and sets up the
 * RecyclerView. Each change to the search text rebuilds filteredTasks and refreshes the adapter,
 * and onDestroyView releases the bindings.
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
import butterknife.Unbinder;

import com.elrotra.hrinnova.R;
import com.elrotra.hrinnova.views.adapters.TimesheetTaskAdapter;
import com.elrotra.model.entities.TimesheetTask;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class BSDFTimeSheetTask extends BottomSheetDialogFragment {


    private TaskSelectionListener listener;
    private ViewHolder viewHolder;
    /**
     * The rows on screen. It is refilled in place so the reference handed to the adapter stays
     * current. With no query it holds the top-level tasks; with a query it holds only matching
     * leaves, which may come from deep in the hierarchy.
     */
    List<TimesheetTask> filteredTasks = new ArrayList<>();
    /**
     * Set when the ViewHolder binds. onDestroyView depends on it, so setupDialog must have run
     * first.
     */
    private Unbinder unbinder;
    /**
     * The top-level tasks from the arguments; sub-tasks are reached only through getSubTask during
     * a search.
     */
    List<TimesheetTask> allTasks = new ArrayList<>();
    /**
     * Dismisses once the behavior reports state 5; sliding is ignored.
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

    public BSDFTimeSheetTask() {
        // Required empty public constructor
    }

    /**
     * The cast means the list must be a serializable List implementation. The listener stays in a
     * field and is not part of the bundle.
     */
    public static BSDFTimeSheetTask newInstance(TaskSelectionListener listener, List<TimesheetTask> list) {
        BSDFTimeSheetTask fragment = new BSDFTimeSheetTask();
        fragment.setListener(listener);
        Bundle bundle = new Bundle();
        bundle.putSerializable("Tasks", (Serializable) list);
        fragment.setArguments(bundle);
        return fragment;
    }

    public void setListener(TaskSelectionListener listener) {
        this.listener = listener;
    }

    /**
     * Unbinding nulls the holder's view fields and drops the close icon's listener; a second
     * unbind would throw.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);
        View contentView = View.inflate(getContext(), R.layout.timesheeet_tasks_bs, null);
        // The lists are filled first because the ViewHolder constructor reads filteredTasks to
        // choose between the list and the empty message. This step expects the 'Tasks' argument
        // that newInstance provides.
        allTasks.addAll((List<TimesheetTask>) getArguments().get("Tasks"));
        filteredTasks.addAll(allTasks);
        viewHolder = new ViewHolder(contentView);
        dialog.setContentView(contentView);
        // This is possible only after setContentView gives the content view a parent, which is
        // expected to carry CoordinatorLayout params.
        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) ((View) contentView.getParent()).getLayoutParams();

        CoordinatorLayout.Behavior behavior = layoutParams.getBehavior();
        // The parent is made transparent and given spacing_normal padding on the left and right
        // only.
        View parent = (View) contentView.getParent();
        parent.setBackgroundColor(
                getResources().getColor(android.R.color.transparent));
        parent
                .setPadding((int) getResources().getDimension(R.dimen.spacing_normal), 0, (int) getResources().getDimension(R.dimen.spacing_normal), 0);
        if (behavior != null && behavior instanceof BottomSheetBehavior) {
            ((BottomSheetBehavior) behavior).setBottomSheetCallback(bottomSheetCallback);
        }
    }


    /**
     * As an inner class, it shares the fragment's lists, listener and unbinder.
     */
    class ViewHolder {
        @BindView(R.id.rvTasks)
        RecyclerView rvTasks;
        @BindView(R.id.rvTasksEmpty)
        TextView rvTasksEmpty;
        @BindView(R.id.edtSearch)
        EditText edtSearch;
        @BindView(R.id.rlSearchView)
        RelativeLayout rlSearchView;
        @BindView(R.id.ivSearchClose)
        ImageView ivSearchClose;

        /**
         * Built only when the starting list is non-empty.
         */
        private TimesheetTaskAdapter adapter;

        ViewHolder(View view) {
            unbinder = ButterKnife.bind(this, view);
            // An empty starting list hides the search row as well, leaving only the empty message.
            if (filteredTasks.isEmpty()) {
                rvTasks.setVisibility(View.GONE);
                rlSearchView.setVisibility(View.GONE);
                rvTasksEmpty.setVisibility(View.VISIBLE);
            } else {
                rvTasks.setVisibility(View.VISIBLE);
                rvTasksEmpty.setVisibility(View.GONE);
                // A row tap informs the listener when one is set, and always dismisses the sheet.
                adapter = new TimesheetTaskAdapter(getContext(), filteredTasks, new TaskSelectionListener() {
                    @Override
                    public void onTaskSelected(TimesheetTask task) {
                        if (listener != null) {
                            listener.onTaskSelected(task);
                        }
                        dismiss();
                    }
                });
                RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getContext());
                DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(rvTasks.getContext(), LinearLayoutManager.VERTICAL);
                Drawable divLine = getResources().getDrawable(R.drawable.divider_vertical_task);
                dividerItemDecoration.setDrawable(divLine);
                rvTasks.addItemDecoration(dividerItemDecoration);
                rvTasks.setAdapter(adapter);
                rvTasks.setLayoutManager(layoutManager);
            }
            edtSearch.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // A query rebuilds the list from allTasks through filterTasks and shows the
                    // empty message when no leaf matches. The close icon appears with the first
                    // character.
                    if (s.length() > 0) {
                        if (ivSearchClose.getVisibility() != View.VISIBLE) {
                            ivSearchClose.setVisibility(View.VISIBLE);
                        }
                        filteredTasks.clear();
                        filterTasks(s, allTasks);
                        adapter.notifyDataSetChanged();
                        if (filteredTasks.isEmpty()) {
                            if (rvTasks.getVisibility() == View.VISIBLE) {
                                rvTasks.setVisibility(View.GONE);
                                rvTasksEmpty.setVisibility(View.VISIBLE);
                            }
                        } else {
                            rvTasks.setVisibility(View.VISIBLE);
                            rvTasksEmpty.setVisibility(View.GONE);
                        }
                    } else {
                        // An empty query restores the top-level list rather than the leaves, and
                        // hides the close icon.
                        filteredTasks.clear();
                        filteredTasks.addAll(allTasks);
                        adapter.notifyDataSetChanged();
                        ivSearchClose.setVisibility(View.GONE);
                        if (rvTasks.getVisibility() == View.GONE) {
                            rvTasks.setVisibility(View.VISIBLE);
                            rvTasksEmpty.setVisibility(View.GONE);
                        }
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
        }

        /**
         * Works depth-first, appending leaves in the order it meets them, so children appear in
         * place of their parent. For example, for the query 'design', a parent 'Design' with
         * children 'UI mockups' and 'Design review' yields only 'Design review', even though the
         * parent's own name matches. A parent with a positive child count but a null sub-task list
         * adds nothing.
         */
        private void filterTasks(CharSequence queryTask, List<TimesheetTask> tasks) {
            for (TimesheetTask task : tasks) {
                // Only leaf tasks are matched; parent tasks are searched through their sub-tasks
                if (task.getChildCount() > 0) {
                    if (task.getSubTask() != null) {
                        filterTasks(queryTask, task.getSubTask());
                    }
                } else {
                    String name = task.getWBSName();
                    if (name.toLowerCase().contains(queryTask.toString().toLowerCase())) {
                        filteredTasks.add(task);
                    }
                }
            }
        }

        /**
         * Setting empty text fires onTextChanged with an empty string, which restores the
         * top-level list.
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
    public interface TaskSelectionListener {

        void onTaskSelected(TimesheetTask task);
    }
}
