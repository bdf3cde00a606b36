/*
 * Shows the requests loaded by ApprovalListPresenter in a list where each row is handled by
 * swiping. A left swipe removes the row and defers its approval behind an UNDO snackbar. A right
 * swipe opens a reason field for rejecting it. The presenter sends results back through the
 * RequestListView methods such as showAppliedRequests and hideProgress. The inner ViewHolder binds
 * the layout views and connects pull-to-refresh and the host app bar's approval-level and month
 * radio groups to reloads. onCreateView must create the presenter before the ViewHolder, and the
 * adapter and swipe helper are rebuilt on every onResume.
 */
package com.elrotra.hrinnova.views.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elrotra.hrinnova.R;
import com.elrotra.hrinnova.views.activities.HomeActivity;
import com.elrotra.hrinnova.views.adapters.ApproveRequestAdapter;
import com.elrotra.model.entities.AppliedRequest;
import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;
import java.util.List;

import app.download.RequestListView;
import app.presenter.ApprovalListPresenter;
import app.util.AppUtils;

/**
 * Implements RequestListView so that the presenter, which receives this fragment in its
 * constructor, can push progress, lists and messages back to it.
 */
public class ApproveRequestFragment extends Fragment implements RequestListView {
    private Context context;
    private Snackbar undoSnackbar;
    private int pendingPosition;
    /**
     * True while an approval snackbar is waiting. UNDO and the dismissal of the current snackbar
     * set it to false, and the ten-second timer dismisses only while it is still true.
     */
    private boolean pendingRemoval = true;
    private ApproveRequestAdapter adapter;
    private ItemTouchHelper itemTouchHelper;
    /**
     * The empty-view observer registered last, kept so the next showAppliedRequests can unregister
     * it before adding a new one; without it, observers would pile up on the adapter.
     */
    private RecyclerView.AdapterDataObserver registeredEmptyObserver;
    private ViewHolder viewHolder;
    private View hostView;
    private ApprovalListPresenter presenter;
    /**
     * The list handed to each new adapter. showAppliedRequests refills it, and the reject path
     * removes from it by adapter position.
     */
    private List<AppliedRequest> requests = new ArrayList<>();

    /**
     * Attaches an empty argument Bundle; nothing in this class reads arguments.
     */
    public static ApproveRequestFragment newInstance() {
        ApproveRequestFragment fragment = new ApproveRequestFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Builds a swipe-only ItemTouchHelper callback, with drag flags 0, and attaches it to the list
     * after detaching any helper from an earlier call. setupRecyclerView calls this on each
     * rebuild, so without the detach two helpers would both react to one swipe.
     */
    private void setupSwipeActions() {
        // swipe directions: 4 approves, 8 rejects, 12 allows both
        ItemTouchHelper.SimpleCallback swipeCallback = new ItemTouchHelper.SimpleCallback(
                0, 12) {
            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                return false;
            }

            // Narrows the allowed directions per row from its reveal flags. Both flags give
            // LEFT|RIGHT (12), rightRevealed alone gives RIGHT (8) and leftRevealed alone gives
            // LEFT (4). Neither flag, or any other holder type, gives 0, which blocks swiping that
            // row.
            @Override
            public int getSwipeDirs(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                if (viewHolder instanceof ApproveRequestAdapter.RequestViewHolder) {
                    ApproveRequestAdapter.RequestViewHolder requestViewHolder = (ApproveRequestAdapter.RequestViewHolder) viewHolder;
                    if (requestViewHolder.rightRevealed && requestViewHolder.leftRevealed) {
                        return 12;
                    } else if (requestViewHolder.rightRevealed && !requestViewHolder.leftRevealed) {
                        return 8;
                    } else if (!requestViewHolder.rightRevealed && requestViewHolder.leftRevealed) {
                        return 4;
                    }
                    return 0;
                } else {
                    return 0;
                }
            }

            @Override
            public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
                super.onSelectedChanged(viewHolder, actionState);
                // idle state
                if (actionState == 0) {
                    AppUtils.hideKeyboard(getHostActivity());
                }
            }

            // Does not call super, so ItemTouchHelper never translates the whole item view. Only
            // frontView follows the finger while the matching reveal view behind it is shown.
            @Override
            public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY,
                                    int actionState, boolean isCurrentlyActive
            ) {
                // A holder already gone from the adapter reports NO_POSITION (-1), so nothing is
                // drawn for it.
                if (viewHolder.getAdapterPosition() == -1) {
                    return;
                }
                // swipe state
                if (actionState == 1) {
                    // dX > 0 is a rightward drag and exposes revealRightView, while 0 or less
                    // takes the left branch. For example, dX = 120 shifts frontView 120 px right
                    // with revealLeftView hidden.
                    if (dX > 0) {
                        if (viewHolder instanceof ApproveRequestAdapter.RequestViewHolder) {
                            ApproveRequestAdapter.RequestViewHolder requestViewHolder = (ApproveRequestAdapter.RequestViewHolder) viewHolder;
                            requestViewHolder.revealRightView.setVisibility(View.VISIBLE);
                            requestViewHolder.revealLeftView.setVisibility(View.GONE);
                            requestViewHolder.frontView.setX(dX);
                        } else {
                            return;
                        }
                    } else {
                        if (viewHolder instanceof ApproveRequestAdapter.RequestViewHolder) {
                            ApproveRequestAdapter.RequestViewHolder requestViewHolder = (ApproveRequestAdapter.RequestViewHolder) viewHolder;
                            requestViewHolder.revealLeftView.setVisibility(View.VISIBLE);
                            requestViewHolder.revealRightView.setVisibility(View.GONE);
                            requestViewHolder.frontView.setX(dX);
                        } else {
                            return;
                        }
                    }
                }
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
                Log.d("SWIPE", " direction = " + direction);
                // Only LEFT (4) and RIGHT (8) can arrive, since getSwipeDirs allows no other
                // flags.
                if (direction == 4) {
                    final ApproveRequestAdapter.RequestViewHolder requestHolder = (ApproveRequestAdapter.RequestViewHolder) viewHolder;
                    pendingPosition = viewHolder.getAdapterPosition();
                    // The row leaves the list at once, but approveRequest is only called in
                    // onDismissed, which leaves the UNDO action a window to restore the row first.
                    adapter.removeItem(pendingPosition);
                    pendingRemoval = true;
                    // Closes a snackbar from an earlier approval swipe before a new one takes its
                    // place in undoSnackbar.
                    if (undoSnackbar != null && undoSnackbar.isShownOrQueued()) {
                        undoSnackbar.dismiss();
                    }
                    // Created as LENGTH_INDEFINITE and then set to LENGTH_SHORT, so it closes by
                    // itself after the short duration unless UNDO or the timer closes it first.
                    undoSnackbar = Snackbar.make(requestHolder.itemView, "Approving Request", Snackbar.LENGTH_INDEFINITE)
                            .setDuration(Snackbar.LENGTH_SHORT);
                    undoSnackbar.setAction("UNDO", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Clearing the flag keeps the ten-second timer from dismissing the
                            // snackbar again.
                            pendingRemoval = false;
                            adapter.restoreItem();
                        }
                    });
                    undoSnackbar.addCallback(new BaseTransientBottomBar.BaseCallback<Snackbar>() {
                        @Override
                        public void onDismissed(Snackbar snackbar, int event) {
                            // Sends one approval per queued request, oldest first, and empties the
                            // queue. Only the current snackbar does, so a replaced one leaves the
                            // newest swipe to its own UNDO.
                            if (snackbar == undoSnackbar) {
                                while (adapter.removedRequests.size() > 0) {
                                    presenter.approveRequest(adapter.removedRequests.get(0).getTimeOffRequestID());
                                    adapter.removedRequests.remove(0);
                                }
                                pendingRemoval = false;
                            }
                            super.onDismissed(snackbar, event);
                        }

                        @Override
                        public void onShown(Snackbar snackbar) {
                            Log.d("SNACK SHOWN", String.valueOf(adapter.removedRequests.size()));
                            super.onShown(snackbar);
                        }
                    });
                    undoSnackbar.show();
                    // The Runnable reads undoSnackbar when it runs, 10000 ms later. If a newer
                    // swipe has replaced it and approval is still pending, the newer snackbar is
                    // the one dismissed.
                    new android.os.Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (pendingRemoval) {
                                undoSnackbar.dismiss();
                            }
                        }
                    }, 10000);
                } else if (direction == 8) {
                    final ApproveRequestAdapter.RequestViewHolder requestHolder = (ApproveRequestAdapter.RequestViewHolder) viewHolder;
                    pendingPosition = viewHolder.getAdapterPosition();
                    // Swaps the row's cancel control for the reason field and focuses it with the
                    // keyboard open. The row stays in the list until a reason is submitted or
                    // cancelled.
                    requestHolder.cancelRequest.setVisibility(View.GONE);
                    requestHolder.rlRejectReason.setVisibility(View.VISIBLE);
                    requestHolder.rejectReason.requestFocus();
                    AppUtils.showKeyboard(requestHolder.rejectReason, getHostActivity());
                    ApproveRequestFragment.this.viewHolder.rvRequests.smoothScrollToPosition(viewHolder.getAdapterPosition() + 1);
                    // The listeners are set again on every right swipe, replacing earlier ones on
                    // this holder, so they always act on the current row.
                    requestHolder.ivReject.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // An empty reason only shows a prompt; nothing is sent and the field
                            // stays open.
                            if (TextUtils.isEmpty(requestHolder.rejectReason.getText())) {
                                Snackbar.make(requestHolder.itemView, "Enter Reason", Snackbar.LENGTH_LONG).show();
                            } else {
                                // Indexes the fragment's list with this row's current adapter
                                // position, read at click time.
                                int position = requestHolder.getAdapterPosition();
                                // NO_POSITION means the row has left the adapter since the swipe,
                                // so the click is ignored.
                                if (position == RecyclerView.NO_POSITION) {
                                    return;
                                }
                                // Sends the request ID with the typed reason, then removes the row
                                // at the same index from requests and reports that single removal
                                // to the adapter.
                                presenter.rejectRequest(requests.get(position).getTimeOffRequestID(),
                                        requestHolder.rejectReason.getText().toString());
                                requests.remove(position);
                                adapter.notifyItemRemoved(position);
                                // context is the host Activity stored in onAttach, cast back for
                                // the keyboard helper.
                                AppUtils.hideKeyboard((Activity) context);
                            }
                        }
                    });
                    requestHolder.ivRejectCancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Reverses the right-swipe layout: the control comes back, the field
                            // is hidden and cleared, and the front view slides back to x = 0.
                            requestHolder.cancelRequest.setVisibility(View.VISIBLE);
                            requestHolder.rlRejectReason.setVisibility(View.GONE);
                            requestHolder.rejectReason.setText("");
                            requestHolder.frontView.setX(0);
                            AppUtils.hideKeyboard((Activity) context);
                        }
                    });
                }
            }
        };
        if (itemTouchHelper != null) {
            itemTouchHelper.attachToRecyclerView(null);
        }
        itemTouchHelper = new ItemTouchHelper(swipeCallback);
        itemTouchHelper.attachToRecyclerView(viewHolder.rvRequests);
    }

    /**
     * Makes a new adapter on every call over the requests list, with the HR flag set when the
     * approval level is 2. It then reinstalls the swipe helper so the helper serves the new
     * adapter.
     */
    private void setupRecyclerView() {
        adapter = new ApproveRequestAdapter(context, requests, presenter.getApprovalLevel() == 2, presenter.getFreezingDate());
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        viewHolder.rvRequests.setLayoutManager(layoutManager);
        viewHolder.rvRequests.setHasFixedSize(true);
        viewHolder.rvRequests.setAdapter(adapter);
        viewHolder.rvRequests.setHasFixedSize(true);
        setupSwipeActions();
    }

    @Override
    public void showActionResult(String message) {
        hideProgress();
    }

    @Override
    public void showProgress() {
        AppUtils.showProgressDialog(context, "");
    }

    @Override
    public void showAppliedRequests(List<AppliedRequest> manageList) {
        hideProgress();
        if (!manageList.isEmpty()) {
            if (!requests.isEmpty()) {
                requests.clear();
                adapter.notifyDataSetChanged();
            }
            // Read again on every load, since the approval radio group can switch the level
            // between 1 and 2.
            adapter.setApprovalHr((presenter.getApprovalLevel() == 2));
            viewHolder.rvRequests.setVisibility(View.VISIBLE);
            viewHolder.llEmptyView.setVisibility(View.GONE);
            requests.addAll(manageList);
            // On a full-change notification, a count of 0 shows the empty view and any other count
            // shows the list.
            RecyclerView.AdapterDataObserver emptyObserver = new RecyclerView.AdapterDataObserver() {
                @Override
                public void onChanged() {
                    if (adapter != null && viewHolder.llEmptyView != null) {
                        if (adapter.getItemCount() == 0) {
                            viewHolder.llEmptyView.setVisibility(View.VISIBLE);
                            viewHolder.rvRequests.setVisibility(View.GONE);
                        } else {
                            viewHolder.llEmptyView.setVisibility(View.GONE);
                            viewHolder.rvRequests.setVisibility(View.VISIBLE);
                        }
                    }
                }
            };
            if (adapter != null) {
                // The previous observer may belong to an adapter that setupRecyclerView has since
                // replaced, and the catch below absorbs the failed unregister in that case.
                if (adapter.hasObservers() && registeredEmptyObserver != null)
                    try {
                        adapter.unregisterAdapterDataObserver(registeredEmptyObserver);
                    } catch (IllegalStateException e) {
                        // observer was not registered with this adapter
                    }
                adapter.registerAdapterDataObserver(emptyObserver);
                registeredEmptyObserver = emptyObserver;
            }
            // Run once by hand so that visibility matches the rows just added; the notify that
            // follows triggers it again through the adapter.
            emptyObserver.onChanged();
            adapter.notifyDataSetChanged();
        } else {
            viewHolder.llEmptyView.setVisibility(View.VISIBLE);
            viewHolder.rvRequests.setVisibility(View.GONE);
        }
    }

    @Override
    public void hideProgress() {
        // Stops both loading indicators, the dialog and the pull-to-refresh spinner, because
        // either one may have started the load.
        AppUtils.hideProgressDialog();
        viewHolder.mSwipeRefreshLayout.setRefreshing(false);
    }

    public Activity getHostActivity() {
        return getActivity();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Registers the presenter's event bus before the first load; every reload path in this
        // class calls registerEventBus first as well.
        super.onActivityCreated(savedInstanceState);
        presenter.registerEventBus();
        setupRecyclerView();
        presenter.loadRequests(true);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only requestCode 1 with RESULT_OK reloads; every other result goes to the default
        // handling.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            presenter.registerEventBus();
            presenter.loadRequests(true);
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onAttach(Context context) {
        // Stores the host as context for the adapter, dialogs and keyboard helpers. The cast below
        // requires the host to be HomeActivity.
        super.onAttach(context);
        this.context = context;
        ((HomeActivity)getHostActivity()).setStatusColor(Color.parseColor("#34C9DD"));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The presenter must exist before the ViewHolder, because its constructor reads the
        // presenter's access flags and wires listeners to it. The app bar from HomeActivity
        // supplies the radio groups.
        View view = inflater.inflate(R.layout.fragment_request, container, false);
        hostView = ((HomeActivity) getActivity()).getRequestAppBar();
        presenter = new ApprovalListPresenter(this);
        viewHolder = new ViewHolder(view, hostView);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        setupRecyclerView();
        presenter.loadRequests(true);
    }

    @Override
    public void showMessage(String message) {
        // Shows the message on the list in a long snackbar and ends any progress state.
        AppUtils.showSnackbarWithAction(viewHolder.rvRequests, message, Snackbar.LENGTH_LONG);
        hideProgress();
    }

    @Override
    public void showError(int statusType, int statusCode, String reason, String message) {

    }

    /**
     * Holds the bound views. ButterKnife.bind fills the annotated fields through the generated
     * ViewBinding class, while approvalGroup and monthGroup come from the host app bar instead.
     */
    class ViewHolder {
        @BindView(R.id.rvRequests)
        RecyclerView rvRequests;
        @BindView(R.id.llEmptyView)
        View llEmptyView;
        @BindView(R.id.requestSwipeRefresh)
        SwipeRefreshLayout mSwipeRefreshLayout;
        @BindView(R.id.tvEmptyView)
        TextView tvEmptyView;
        RadioGroup approvalGroup, monthGroup;
        ViewHolder(View view, View hostView) {
            ButterKnife.bind(this, view);
            mSwipeRefreshLayout.setColorSchemeResources(R.color.colorAccent);
            mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    presenter.registerEventBus();
                    // Pull-to-refresh passes false to loadRequests, where every other load in this
                    // class passes true.
                    presenter.loadRequests(false);
                }
            });
            tvEmptyView.setTypeface(AppUtils.loadTypeface(getContext(), "Roboto_Medium.ttf"));
            monthGroup = hostView.findViewById(R.id.rgMonthSelection);
            // Only the month and approval-level filters apply here, so the status group in the
            // shared app bar is hidden.
            hostView.findViewById(R.id.rgStatusSelection).setVisibility(View.GONE);
            approvalGroup = hostView.findViewById(R.id.rgApprovalSelection);
            // The level selector appears only when both pmAccess and hrAccess are set. Otherwise
            // no listener is attached and the level stays whatever the presenter holds.
            if (presenter.pmAccess && presenter.hrAccess){
                approvalGroup.setVisibility(View.VISIBLE);
                ((RadioButton) hostView.findViewById(R.id.rbPMApproval)).setChecked(true);
                approvalGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup group, int i) {
                        switch (i) {
                            case R.id.rbPMApproval:
                                presenter.setApprovalLevel(1);
                                break;
                            case R.id.rbHRApproval:
                                presenter.setApprovalLevel(2);
                                break;
                        }
                        presenter.registerEventBus();
                        if (getHostActivity() != null) {
                            // Dismissing the current approval snackbar runs its onDismissed, so
                            // queued approvals are still sent even though the list is reloaded for
                            // the new level.
                            if (undoSnackbar != null && undoSnackbar.isShownOrQueued()) {
                                undoSnackbar.dismiss();
                            }
                            presenter.loadRequests(true);
                        }
                    }
                });
            }else {
                approvalGroup.setVisibility(View.GONE);
            }
            ((RadioButton) hostView.findViewById(R.id.rbThisMonth)).setChecked(true);
            monthGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int i) {
                    // Maps each button to the period string the presenter takes. An unmatched id
                    // leaves the month unchanged but still reloads.
                    switch (i) {
                        case R.id.rbThisMonth:
                            presenter.setMonth("CurrentMonth");
                            break;
                        case R.id.rbFuture:
                            presenter.setMonth("FutureMonth");
                            break;
                        case R.id.rbPreviousMonth:
                            presenter.setMonth("PastMonth");
                            break;
                    }
                    presenter.registerEventBus();
                    if (getHostActivity() != null) {
                        if (undoSnackbar != null && undoSnackbar.isShownOrQueued()) {
                            undoSnackbar.dismiss();
                        }
                        presenter.loadRequests(true);
                    }
                }
            });
        }
    }
}
