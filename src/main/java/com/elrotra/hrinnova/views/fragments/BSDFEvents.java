/*
 * Shows a searchable list of WorkEvent items in a bottom sheet and reports the tapped event to a
 * listener. newInstance stores the events in the arguments. setupDialog copies them into allEvents
 * and filteredEvents, builds the ViewHolder, then sets the content and styles the sheet container.
 * The ViewHolder hands filteredEvents to the adapter and refills that same list from allEvents on
 * each search change. Tapping an event calls the listener and dismisses the sheet, and dragging
 * the sheet to hidden also dismisses it.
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
import com.elrotra.hrinnova.views.adapters.TimesheetEventAdapter;
import com.elrotra.model.entities.WorkEvent;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class BSDFEvents extends BottomSheetDialogFragment {

    /**
     * Set by newInstance or setListener; events are forwarded only when it is non-null.
     */
    private EventSelectionListener listener;
    private ViewHolder holder;

    /**
     * Dismissing when the sheet reaches STATE_HIDDEN removes the fragment along with the
     * dragged-away sheet.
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
     * Public no-argument constructor so the framework can recreate the fragment; data comes from
     * the arguments.
     */
    public BSDFEvents() {
    }

    public interface EventSelectionListener {
        void onEventSelected(WorkEvent nWorkEvent);
    }

    /**
     * The cast requires the list to be Serializable at runtime, as ArrayList is, otherwise a
     * ClassCastException is thrown here.
     */
    public static BSDFEvents newInstance(EventSelectionListener listener, List<WorkEvent> nWorkEvents) {
        BSDFEvents bs = new BSDFEvents();
        bs.setListener(listener);
        Bundle args = new Bundle();
        args.putSerializable("Events", (Serializable) nWorkEvents);
        bs.setArguments(args);
        return bs;
    }

    public void setListener(EventSelectionListener listener) {
        this.listener = listener;
    }

    @Override
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);

        // Inflated without a parent; the sheet container becomes its parent only at setContentView
        // below.
        View contentView = View.inflate(getContext(), R.layout.timesheeet_events_bs, null);

        // allEvents gets its own list of the event references, so filtering leaves the caller's
        // list object unchanged.
        allEvents.addAll((List<WorkEvent>) getArguments().get("Events"));

        // Starts showing every event; must run before the ViewHolder, which checks this list for
        // emptiness.
        filteredEvents.addAll(allEvents);

        holder = new BSDFEvents.ViewHolder(contentView);
        dialog.setContentView(contentView);



        // getParent is non-null only after setContentView, so the container lookups must follow
        // it.
        CoordinatorLayout.Behavior behavior = ((CoordinatorLayout.LayoutParams) ((View) contentView.getParent())
                .getLayoutParams()).getBehavior();

        View parent = (View) contentView.getParent();
        parent.setBackgroundColor(getResources().getColor(android.R.color.transparent));
        // Transparent container with spacing_normal padding on left and right, so only the
        // layout's own background shows.
        parent.setPadding((int) getResources().getDimension(R.dimen.spacing_normal),0,(int) getResources().getDimension(R.dimen.spacing_normal),0);

        if (behavior != null && behavior instanceof BottomSheetBehavior) {
            ((BottomSheetBehavior) behavior).setBottomSheetCallback(bottomSheetCallback);
        }
    }

    class ViewHolder {

        @BindView(R.id.ivSearchClose)
        ImageView ivSearchClose;
        @BindView(R.id.edtSearch)
        EditText edtSearch;
        @BindView(R.id.rlSearchView)
        RelativeLayout rlSearchView;
        @BindView(R.id.rvEvents)
        RecyclerView rvEvents;
        @BindView(R.id.rvEventsEmpty)
        TextView rvEventsEmpty;

        /**
         * Stays null when there are no events at creation.
         */
        private TimesheetEventAdapter adapter;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
            // With no events the search bar is hidden too, leaving only the empty message.
            if (filteredEvents.isEmpty()) {
                rvEvents.setVisibility(View.GONE);
                rlSearchView.setVisibility(View.GONE);
                rvEventsEmpty.setVisibility(View.VISIBLE);
            } else {
                rvEvents.setVisibility(View.VISIBLE);
                rvEventsEmpty.setVisibility(View.GONE);
                // The adapter receives filteredEvents itself; its callback forwards the event and
                // then closes the sheet, with or without a listener.
                adapter = new TimesheetEventAdapter(getContext(), filteredEvents, new BSDFEvents.EventSelectionListener() {
                    @Override
                    public void onEventSelected(WorkEvent nWorkEvent) {
                        if (listener != null) {
                            listener.onEventSelected(nWorkEvent);
                        }
                        dismiss();
                    }
                });
                LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
                DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(rvEvents.getContext(), DividerItemDecoration.VERTICAL);
                dividerItemDecoration.setDrawable(getResources().getDrawable(R.drawable.divider_vertical_task));
                rvEvents.addItemDecoration(dividerItemDecoration);
                rvEvents.setAdapter(adapter);
                rvEvents.setLayoutManager(layoutManager);
            }

            edtSearch.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Each change filters from allEvents, not the previous result, so removing
                    // characters widens the matches. Example: with Meeting, Training and Team
                    // lunch, typing "ing" leaves Meeting and Training.
                    if(s.length() > 0){
                        if(ivSearchClose.getVisibility() != View.VISIBLE)
                            ivSearchClose.setVisibility(View.VISIBLE);
                        // filterList only appends, so the previous matches are cleared first.
                        filteredEvents.clear();
                        filterList(s, allEvents);
                        adapter.notifyDataSetChanged();
                        // The list and empty message swap only when the list is showing, so
                        // repeated empty results leave the views alone.
                        if(filteredEvents.isEmpty()) {
                            if(rvEvents.getVisibility() == View.VISIBLE) {
                                rvEvents.setVisibility(View.GONE);
                                rvEventsEmpty.setVisibility(View.VISIBLE);
                            }

                        } else {
                            rvEvents.setVisibility(View.VISIBLE);
                            rvEventsEmpty.setVisibility(View.GONE);
                        }
                    } else {
                        // Empty text restores every event and hides the close icon.
                        filteredEvents.clear();
                        filteredEvents.addAll(allEvents);
                        adapter.notifyDataSetChanged();
                        ivSearchClose.setVisibility(View.GONE);
                        if(rvEvents.getVisibility() == View.GONE) {
                            rvEvents.setVisibility(View.VISIBLE);
                            rvEventsEmpty.setVisibility(View.GONE);
                        }
                    }
                }

                @Override
                public void afterTextChanged(Editable s) { }
            });

        }

        // Adds every event whose name contains the text, ignoring case
        private void filterList(CharSequence text, List<WorkEvent> allProjects) {

            for (WorkEvent item: allProjects) {
                // Case-insensitive substring match on the event name using the default locale.
                if(item.getWorkEventName().toLowerCase().contains(text.toString().toLowerCase()))
                    filteredEvents.add(item);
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
    /**
     * Field initializers run when the fragment is constructed, before setupDialog, so these lists
     * exist although declared last.
     */
    List<WorkEvent> filteredEvents = new ArrayList<>();

    List<WorkEvent> allEvents = new ArrayList<>();
}
