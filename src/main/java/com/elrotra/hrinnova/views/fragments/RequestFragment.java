/*
 * Shows the user's applied requests in a list, with an empty-state view, pull-to-refresh, and
 * toolbar radio filters that set the presenter's month and status and reload. The presenter
 * answers through the ApprovalListView callbacks, and showAppliedRequests refills the shared
 * requests list that the adapter renders. Swiping a row left opens an edit screen for its approval
 * type. Swiping right removes it behind an undo snackbar, and the cancels are sent to the
 * presenter when that snackbar is dismissed. The holder is built in onCreateView and must exist
 * before setupList or any view callback runs.
 */
package com.elrotra.hrinnova.views.fragments;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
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
import com.elrotra.hrinnova.views.activities.ApplyCompOffActivity;
import com.elrotra.hrinnova.views.activities.ApplyEducationalActivity;
import com.elrotra.hrinnova.views.activities.ApplyFPC1Activity;
import com.elrotra.hrinnova.views.activities.ApplyMissPunch1Activity;
import com.elrotra.hrinnova.views.activities.ApplyOD1Activity;
import com.elrotra.hrinnova.views.activities.ApplyTour1Activity;
import com.elrotra.hrinnova.views.activities.ApplyWFH1Activity;
import com.elrotra.hrinnova.views.activities.HomeActivity;
import com.elrotra.hrinnova.views.adapters.RequestAdapter;
import com.elrotra.model.entities.AppliedRequest;
import com.elrotra.model.entities.ApprovalRequestTypeList;
import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;

import app.util.Logger;

import java.util.ArrayList;
import java.util.List;

import app.presenter.RequestPresenter2;

import app.download.ApprovalListView;

import app.util.AppUtils;

public class RequestFragment extends Fragment implements ApprovalListView {

  /**
   * Set in onAttach and used for the adapter, layout manager, intents and progress dialog, so
   * those uses assume the fragment is attached.
   */
  private Context context;
  private RequestAdapter adapter;
  private RequestPresenter2 presenter;
  private ViewHolder holder;
  /**
   * The adapter is built over this same list object, so showAppliedRequests changes it in place
   * with clear and addAll rather than replacing it.
   */
  private List<AppliedRequest> requests = new ArrayList<>();

  private Snackbar snackbar;
  /**
   * Position of the last swiped row, read by onActivityResult to rebind that row when an edit
   * screen is cancelled.
   */
  private int selectedPosition;

  private View toolbarView;
  private ItemTouchHelper touchHelper;
  /**
   * The most recently registered empty-view observer, kept so it can be unregistered before a new
   * one is added.
   */
  private RecyclerView.AdapterDataObserver requestObserver;
  /**
   * True while a cancel snackbar is waiting. The undo action and the dismiss handler set it false,
   * and the delayed runnable dismisses only while it is still true.
   */
  boolean cancelPending = true;

  /**
   * To create instance of RequestFragment.
   *
   * @return - Instance of this class
   */
  public static RequestFragment newInstance() {
    RequestFragment fragment = new RequestFragment();
    fragment.setArguments(new Bundle());
    return fragment;
  }

  /**
   * Each call builds a new adapter over requests and attaches swipe handling again. It runs from
   * both onActivityCreated and onResume, so the adapter is replaced on every resume.
   */
  private void setupList() {
    adapter = new RequestAdapter(context, requests);
    LinearLayoutManager layoutManager = new LinearLayoutManager(context);
    holder.rvRequests.setLayoutManager(layoutManager);
    holder.rvRequests.setHasFixedSize(true);
    holder.rvRequests.setAdapter(adapter);
    holder.rvRequests.setHasFixedSize(true);

    attachSwipeToDismiss();
  }

  private void attachSwipeToDismiss() {
    // Swipe direction 4 edits the request, 8 cancels it
    ItemTouchHelper.SimpleCallback callback = new ItemTouchHelper.SimpleCallback(0, 12) {
      @Override
      public int getSwipeDirs(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        if (viewHolder instanceof RequestAdapter.RequestViewHolder) {
          RequestAdapter.RequestViewHolder requestViewHolder = (RequestAdapter.RequestViewHolder) viewHolder;
          if (requestViewHolder.cancelable && requestViewHolder.editable) {
            return 12;
          } else if (requestViewHolder.cancelable && !requestViewHolder.editable) {
            return 8;
          } else if (!requestViewHolder.cancelable && requestViewHolder.editable) {
            return 4;
          }
        }
        return 0;
      }

      @Override
      public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        return false;
      }

      @Override
      public void onSwiped(final RecyclerView.ViewHolder viewHolder, int direction) {
        // Saved before leaving for an edit screen, so a cancelled edit can redraw this row.
        selectedPosition = viewHolder.getAdapterPosition();
        final AppliedRequest request = requests.get(viewHolder.getAdapterPosition());
        if (direction == 4) {
          Intent intent;
          // Each listed approval type id opens its own apply screen in edit mode, passing the
          // request id. Type 1 does nothing. Any unlisted type moves the row's front view back to
          // x 0.
          switch (request.getApprovalTypeId()) {
            case 1:
              break;
            case 2:
              intent = new Intent(context, ApplyWFH1Activity.class);
              intent.putExtra("ForEdit", true);
              intent.putExtra("requestID", request.getTimeOffRequestID());
              // Request code 1 is the code onActivityResult matches to either reload the list or
              // rebind the row.
              startActivityForResult(intent, 1);
              break;
            case 10:
              intent = new Intent(context, ApplyTour1Activity.class);
              intent.putExtra("ForEdit", true);
              intent.putExtra("requestID", request.getTimeOffRequestID());
              startActivityForResult(intent, 1);
              break;
            case 13:
              intent = new Intent(context, ApplyOD1Activity.class);
              intent.putExtra("ForEdit", true);
              intent.putExtra("requestID", request.getTimeOffRequestID());
              startActivityForResult(intent, 1);
              break;
            case 12:
              intent = new Intent(context, ApplyMissPunch1Activity.class);
              intent.putExtra("ForEdit", true);
              intent.putExtra("requestID", request.getTimeOffRequestID());
              startActivityForResult(intent, 1);
              break;
            case 4:
              intent = new Intent(context, ApplyFPC1Activity.class);
              intent.putExtra("ForEdit", true);
              intent.putExtra("requestID", request.getTimeOffRequestID());
              startActivityForResult(intent, 1);
              break;
            case 96:
              intent = new Intent(context, ApplyEducationalActivity.class);
              intent.putExtra("ForEdit", true);
              intent.putExtra("requestID", request.getTimeOffRequestID());
              startActivityForResult(intent, 1);
              break;
            case 11:
              intent = new Intent(context, ApplyCompOffActivity.class);
              intent.putExtra("ForEdit", true);
              intent.putExtra("requestID", request.getTimeOffRequestID());
              startActivityForResult(intent, 1);
              break;
            default:
              if (viewHolder instanceof RequestAdapter.RequestViewHolder) {
                RequestAdapter.RequestViewHolder requestViewHolder = (RequestAdapter.RequestViewHolder) viewHolder;
                requestViewHolder.frontView.setX(0);
              }
              break;
          }
        } else if (direction == 8) {
          if (viewHolder instanceof RequestAdapter.RequestViewHolder) {
            RequestAdapter.RequestViewHolder requestViewHolder = (RequestAdapter.RequestViewHolder) viewHolder;
            // The removed request is later read back from adapter.removedRequests, either by
            // undoRemove or by the dismiss handler.
            adapter.removeRequest(requestViewHolder.getAdapterPosition());
            cancelPending = true;
            // Only one cancel snackbar is kept on screen at a time.
            if (snackbar != null && snackbar.isShown()) {
              snackbar.dismiss();
            }
            snackbar = Snackbar.make(requestViewHolder.itemView, "Cancelling Request", Snackbar.LENGTH_SHORT)
                .setActionTextColor(Color.WHITE).setAction("UNDO", new View.OnClickListener() {
                  @Override
                  public void onClick(View view) {
                    // Clearing the flag stops the delayed runnable from dismissing this snackbar.
                    // undoRemove puts the row back into the list.
                    cancelPending = false;
                    adapter.undoRemove();
                  }
                });
            snackbar.addCallback(new BaseTransientBottomBar.BaseCallback<Snackbar>() {
              @Override
              public void onDismissed(Snackbar snackbar, int event) {
                // Drains every queued removal, not just this swipe's. Rows removed under an
                // earlier, replaced snackbar are still sent, by the current snackbar only.
                if (snackbar == RequestFragment.this.snackbar) {
                  while (adapter.removedRequests.size() > 0) {
                    // Reads from the front of the queue, so cancels go to the presenter in the
                    // order the rows were swiped.
                    presenter.approveOrRejectRequest(adapter.removedRequests.get(0).getTimeOffRequestID());
                    adapter.removedRequests.remove(0);
                  }
                  cancelPending = false;
                }
                super.onDismissed(snackbar, event);
              }

              @Override
              public void onShown(Snackbar snackbar) {
                super.onShown(snackbar);
              }
            });
            snackbar.show();
            // The runnable reads the snackbar field when it runs, so 10000 ms later it dismisses
            // whichever snackbar is current then, if a cancel is still pending.
            new Handler().postDelayed(new Runnable() {
              @Override
              public void run() {
                if (cancelPending) {
                  snackbar.dismiss();
                }
              }
            }, 10000);
          }
        }
      }

      @Override
      public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder,
          float dX, float dY, int actionState, boolean isCurrentlyActive) {
        // -1 is RecyclerView.NO_POSITION, for example after the row has been removed from the
        // adapter, so nothing is drawn.
        if (viewHolder.getAdapterPosition() == -1) {
          return;
        }
        // 1 is ItemTouchHelper.ACTION_STATE_SWIPE. super.onChildDraw is not called, so only the
        // front view moves. For example, dX 120 shows revealRightView, hides revealLeftView and
        // shifts the front view to x 120.
        if (actionState == 1) {
          if (viewHolder instanceof RequestAdapter.RequestViewHolder) {
            RequestAdapter.RequestViewHolder requestViewHolder = (RequestAdapter.RequestViewHolder) viewHolder;

            if (dX > 0) {
              requestViewHolder.revealRightView.setVisibility(View.VISIBLE);
              requestViewHolder.revealLeftView.setVisibility(View.GONE);
            } else {
              requestViewHolder.revealLeftView.setVisibility(View.VISIBLE);
              requestViewHolder.revealRightView.setVisibility(View.GONE);
            }

            requestViewHolder.frontView.setX(dX);
          }

        }
      }

    };

    // Detaching the previous helper keeps repeated setupList calls from stacking several swipe
    // handlers on the same list.
    if (touchHelper != null) {
      touchHelper.attachToRecyclerView(null);
    }
    touchHelper = new ItemTouchHelper(callback);

    touchHelper.attachToRecyclerView(holder.rvRequests);
  }

  @Override
  public void showProgress() {
    AppUtils.showProgressDialog(context, "");
  }

  @Override
  public void showApprovalRequestTypes(ApprovalRequestTypeList list) {
    Logger.log("Size", String.valueOf(list.getApprovalRequestTypes().size()));
    // The cast assumes the host is a HomeActivity, which builds its approval menu from these
    // types.
    if (getHostActivity() != null)
      ((HomeActivity) getHostActivity()).setupApprovalMenu(list);
  }

  @Override
  public void showAppliedRequests(List<AppliedRequest> list) {
    hideProgress();
    if (!list.isEmpty()) {
      // The old rows are cleared and reported before the new ones are added, so the adapter is not
      // left holding stale items.
      if (!requests.isEmpty()) {
        requests.clear();
        adapter.notifyDataSetChanged();
      }
      holder.rvRequests.setVisibility(View.VISIBLE);
      holder.llEmptyView.setVisibility(View.GONE);
      requests.addAll(list);

      // Shows the empty view whenever a full change leaves the adapter with no items. For example,
      // a count of 0 hides the list and shows llEmptyView.
      RecyclerView.AdapterDataObserver reqObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
          if (adapter != null) {
            if (holder.llEmptyView != null) {
              if (adapter.getItemCount() == 0) {
                holder.llEmptyView.setVisibility(View.VISIBLE);
                holder.rvRequests.setVisibility(View.GONE);
              } else {
                holder.llEmptyView.setVisibility(View.GONE);
                holder.rvRequests.setVisibility(View.VISIBLE);
              }
            }
          }
        }
      };

      if (adapter != null) {
        // Unregistering first keeps a single observer of this kind on the adapter. The
        // IllegalStateException that unregister throws for an observer the adapter doesn't hold is
        // ignored.
        if (requestObserver != null && adapter.hasObservers()) {
          try {
            adapter.unregisterAdapterDataObserver(requestObserver);
          } catch (IllegalStateException e) {
          }
        }
        adapter.registerAdapterDataObserver(reqObserver);
        requestObserver = reqObserver;
      }
      // Called directly so the visibility is correct before the next notify arrives.
      reqObserver.onChanged();

      adapter.notifyDataSetChanged();
    } else {
      holder.llEmptyView.setVisibility(View.VISIBLE);
      holder.rvRequests.setVisibility(View.GONE);
    }

    // Request types are loaded only while the host's fab menu is still empty, so later list loads
    // skip that call.
    if (getHostActivity() != null && ((HomeActivity) getHostActivity()).fabMenuItems.size() <= 0) {
      presenter.loadLeaveRequestTypes();
    }
  }

  @Override
  public void hideProgress() {
    AppUtils.hideProgressDialog();
    // Also stops the pull-to-refresh spinner, so every load result or message ends any refresh in
    // progress.
    holder.mSwipeRefreshLayout.setRefreshing(false);
  }

  public Activity getHostActivity() {
    return getActivity();
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // The presenter is created only here, after onCreateView has built the holder. setupList then
    // reads the holder's RecyclerView.
    presenter = new RequestPresenter2(this);
    presenter.registerEventBus();
    setupList();
    presenter.loadMyRequests(true);
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Code 1 comes from the edit screens. OK registers the event bus and reloads the list. Cancel
    // rebinds the swiped row at selectedPosition. Any other code goes to the superclass.
    if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
      presenter.registerEventBus();
      presenter.loadMyRequests(true);
    } else if (requestCode == 1 && resultCode == Activity.RESULT_CANCELED) {
      adapter.notifyItemChanged(selectedPosition);
    } else {
      super.onActivityResult(requestCode, resultCode, data);
    }
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    this.context = context;
    ((HomeActivity) getHostActivity()).setStatusColor(Color.parseColor("#34C9DD"));
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_request, container, false);
    // The app bar belongs to HomeActivity. ViewHolder wires the radio groups inside it.
    toolbarView = ((HomeActivity) getActivity()).getRequestAppBar();
    holder = new ViewHolder(view, toolbarView);
    return view;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
  }

  @Override
  public void showMessage(String message) {
    AppUtils.showSnackbarWithAction(this.holder.rvRequests, message, Snackbar.LENGTH_LONG);
    hideProgress();
  }

  @Override
  public void onResume() {
    // Runs after onActivityCreated on the first start as well, so a new adapter and a second load
    // follow each resume.
    super.onResume();
    setupList();
    presenter.loadMyRequests(true);
  }

  @Override
  public void showError(int resultID, int requestID, String dlg, String message) {
  }

  @Override
  public void showApprovalResult(String message) {

  }

  /**
   * Holds the bound views and wires the host toolbar's filters to the presenter. Being an inner
   * class, its listeners reach the fragment's presenter and snackbar fields.
   */
  class ViewHolder {
    @BindView(R.id.rvRequests)
    RecyclerView rvRequests;
    @BindView(R.id.llEmptyView)
    View llEmptyView;
    @BindView(R.id.tvEmptyView)
    TextView tvEmptyView;
    @BindView(R.id.requestSwipeRefresh)
    SwipeRefreshLayout mSwipeRefreshLayout;

    RadioGroup statusGroup;
    RadioGroup monthGroup;

    @SuppressLint("ResourceAsColor")
    ViewHolder(View rootView, View toolbarView) {
      // Binding must come first, because the lines below dereference the bound fields.
      ButterKnife.bind(this, rootView);
      mSwipeRefreshLayout.setColorSchemeResources(R.color.colorAccent);
      mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
          // Passes false, unlike the other loads. The spinner is stopped later in hideProgress.
          presenter.loadMyRequests(false);
        }
      });
      tvEmptyView.setTypeface(AppUtils.loadTypeface(RequestFragment.this.getContext(), "Roboto_Medium.ttf"));

      monthGroup = (RadioGroup) toolbarView.findViewById(R.id.rgMonthSelection);
      statusGroup = (RadioGroup) toolbarView.findViewById(R.id.rgStatusSelection);
      toolbarView.findViewById(R.id.rgApprovalSelection).setVisibility(View.GONE);
      statusGroup.setVisibility(View.VISIBLE);
      ((RadioButton) toolbarView.findViewById(R.id.rbThisMonth)).setChecked(true);
      ((RadioButton) toolbarView.findViewById(R.id.rbPending)).setChecked(true);

      // The listeners are attached after the default checks above, so those defaults don't start a
      // load. A changed choice dismisses any open cancel snackbar, which sends its queued cancels
      // before the list is reloaded.
      monthGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup radioGroup, int checkID) {
          switch (checkID) {
            case R.id.rbPreviousMonth:
              presenter.setMonth("PastMonth");
              break;
            case R.id.rbThisMonth:
              presenter.setMonth("CurrentMonth");
              break;
            case R.id.rbFuture:
              presenter.setMonth("FutureMonth");
              break;
          }
          presenter.registerEventBus();
          if (getHostActivity() != null) {
            if (snackbar != null && snackbar.isShown()) {
              snackbar.dismiss();
            }
            presenter.loadMyRequests(true);
          }
        }
      });

      statusGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup radioGroup, int checkID) {
          // Each status button sets a status string, for example Pending sends "1" and Approved
          // sends "5", and All sends an empty string.
          switch (checkID) {
            case R.id.rbAll:
              presenter.setStatus("");
              break;
            case R.id.rbPending:
              presenter.setStatus("1");
              break;
            case R.id.rbApproved:
              presenter.setStatus("5");
              break;
            case R.id.rbCancelled:
              presenter.setStatus("4");
              break;
            case R.id.rbRejected:
              presenter.setStatus("6");
              break;
          }
          presenter.registerEventBus();
          if (getHostActivity() != null) {
            if (snackbar != null && snackbar.isShown()) {
              snackbar.dismiss();
            }
            presenter.loadMyRequests(true);
          }
        }
      });
    }
  }
}
