/*
 * Screen that shows punch entries for one work date, lets flagged rows be swiped away, and submits
 * the rest with a reason. onCreate reads intent extras into the presenter and fields. It then
 * fills the punchDetails list either from the intent, when editing, or through
 * presenter.fetchPunchDetails, whose reply arrives in showPunchDetails. Both paths call
 * ApplyViewHolder.setupList, which builds the adapter over that list and attaches the swipe
 * handling. The done button checks the list for overlapping punches before handing it to the
 * presenter, and a success reply finishes the screen.
 */
package com.elrotra.hrinnova.views.activities;

import android.app.Activity;
import android.graphics.Canvas;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elrotra.hrinnova.R;
import com.elrotra.hrinnova.views.adapters.PunchDetailsAdapter;
import com.elrotra.model.ModelApp;
import com.elrotra.model.entities.ApprovalRequestType;
import com.elrotra.model.entities.GetPunchDeatailsResponse;
import com.elrotra.model.entities.PunchDetails;
import com.elrotra.model.entities.RequestDetail;
import com.elrotra.model.entities.RequestType;
import com.elrotra.model.entities.RequestTypesAndManagers;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;
import java.util.List;

import app.presenter.RequestPresenter;

import app.download.PunchView;

import app.util.AppUtils;

public class ApplyFPC2Activity extends BaseScreen implements PunchView {
    /**
     * This list object is passed to the adapter in setupList and is what the done button checks
     * and submits.
     */
    private List<PunchDetails> punchDetails = new ArrayList<>();
    private ApplyViewHolder viewHolder;
    private RequestPresenter presenter;
    String reason;
    private boolean forEdit;
    private int requestId;
    private ApprovalRequestType approvalRequestType;

    /**
     * Must run after the presenter is created, because it stores the work date, request type and
     * manager id on it. A missing ReportingManager extra reads as 0.
     */
    private void loadExtras() {
        Bundle bundle = getIntent().getExtras();
        presenter.setWorkDate(bundle.getString("fromDate"));
        reason = bundle.getString("reason");
        presenter.setRequestType((RequestType) bundle.getSerializable("requestType"));
        presenter.setApplyToId(bundle.getInt("ReportingManager"));
        forEdit = getIntent().getBooleanExtra("ForEdit", false);
    }

    @Override
    public void showProgress() {
        AppUtils.showProgressDialog(this, "");
    }

    @Override
    public void hideProgress() {
        AppUtils.hideProgressDialog();
    }

    @Override
    public void showError(int i, int i1, String s, String s2) {

    }

    @Override
    public void showRequestTypes(RequestTypesAndManagers types) {

    }

    @Override
    public void showPunchDetails(GetPunchDeatailsResponse response) {
        punchDetails.clear();
        punchDetails.addAll(response.getPunchDetails());
        viewHolder.setupList();
    }

    @Override
    public void showRequestDetail(RequestDetail requestDetail) {

    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void showSuccessMessage(String message) {
        // The submit reply closes the screen and reports RESULT_OK to the caller.
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_fpc2);
        getWindow().setStatusBarColor(getResources().getColor(R.color.request_bg_2));
        presenter = new RequestPresenter(this);
        // Paired with unregister in onDestroy.
        presenter.register();
        // loadExtras needs the presenter, and setupList later reads the presenter's work date, so
        // this order matters.
        loadExtras();
        viewHolder = new ApplyViewHolder(this);
        viewHolder.toolbar.setTitle("");
        setSupportActionBar(viewHolder.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The leave type arrives as a JSON string parsed with Gson; without the extra the field
        // stays null.
        if (getIntent().getExtras() != null && getIntent().getExtras().containsKey("current_leave_type")) {
            String type = getIntent().getExtras().getString("current_leave_type");
            approvalRequestType = ModelApp.getPlainGson().fromJson(type, ApprovalRequestType.class);
        }

        // Editing reuses the request id and punches passed in, with requestId defaulting to 0. A
        // new request loads punches through the presenter instead.
        if (forEdit) {
            requestId = getIntent().getIntExtra("requestID", 0);
            punchDetails.clear();
            punchDetails.addAll((ArrayList<PunchDetails>) getIntent().getSerializableExtra("PUNCHES"));
            viewHolder.setupList();
        } else {
            presenter.fetchPunchDetails();
        }
    }

    @Override
    protected void onDestroy() {
        presenter.unregister();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow acts like back, and the event is still passed to the superclass.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void showMessage(String message) {
        // An indefinite snackbar stays until it is dismissed or replaced, anchored to the done
        // button.
        Snackbar.make(viewHolder.mFloatingActionButton, message, Snackbar.LENGTH_INDEFINITE).show();
    }

    /**
     * ButterKnife fills the annotated fields in the constructor, so they are usable only after it
     * returns.
     */
    class ApplyViewHolder {

        @BindView(R.id.toolbar)
        Toolbar toolbar;
        @BindView(R.id.fabDone)
        FloatingActionButton mFloatingActionButton;
        @BindView(R.id.rvLeaveCost)
        RecyclerView rvLeaveCost;
        private PunchDetailsAdapter adapter;

        ApplyViewHolder(Activity activity) {
            ButterKnife.bind(this, activity);
        }

        private void setupSwipe() {
            // Dragging is disabled and only right swipes are allowed; getSwipeDirs narrows this
            // further per row.
            ItemTouchHelper.SimpleCallback simpleItemTouchCallback = new ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.RIGHT) {
                @Override
                public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                    return false;
                }

                @Override
                public void onChildDraw(Canvas c2, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
                    // Position -1 means the row has no adapter position, so nothing is drawn. The
                    // superclass is never called, so moving frontView replaces the default
                    // translation.
                    if (viewHolder.getAdapterPosition() == -1) {
                        return;
                    }


                    // Outside a swipe the row is reset: the front view is shown at x 0 and the
                    // right-side view is hidden.
                    if (actionState != ItemTouchHelper.ACTION_STATE_SWIPE) {
                        if (viewHolder instanceof PunchDetailsAdapter.ViewHolder) {
                            ((PunchDetailsAdapter.ViewHolder) viewHolder).frontView.setVisibility(View.VISIBLE);
                            ((PunchDetailsAdapter.ViewHolder) viewHolder).revealRightView.setVisibility(View.GONE);
                            ((PunchDetailsAdapter.ViewHolder) viewHolder).frontView.setX(0);
                        }
                    } else {
                        // Slide the front view to reveal the view behind it while swiping right
                        if (dX > 0) {
                            // For example, dX 120 moves the front view 120 pixels right and
                            // exposes revealRightView; a zero or negative dX changes nothing.
                            if (viewHolder instanceof PunchDetailsAdapter.ViewHolder) {
                                ((PunchDetailsAdapter.ViewHolder) viewHolder).revealRightView.setVisibility(View.VISIBLE);
                                ((PunchDetailsAdapter.ViewHolder) viewHolder).frontView.setX(dX);
                            }
                        }
                    }

                }

                @Override
                public int getSwipeDirs(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                    if (viewHolder instanceof PunchDetailsAdapter.ViewHolder) {
                        // Only adapter rows with flagged true can be swiped; other rows and other
                        // holder types return 0 and stay fixed.
                        if (((PunchDetailsAdapter.ViewHolder) viewHolder).flagged) {
                            return ItemTouchHelper.RIGHT;
                        }
                    }
                    return 0;
                }

                //Remove item from adapter
                @Override
                public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
                    if (direction == ItemTouchHelper.RIGHT) {
                        if (viewHolder instanceof PunchDetailsAdapter.ViewHolder) {
                            ((PunchDetailsAdapter.ViewHolder) viewHolder).frontView.setX(0);
                        }
                        // The front view is reset first, so the holder is not left shifted when it
                        // is reused.
                        adapter.removePunch(viewHolder.getAdapterPosition());
                    }
                }
            };

            // Runs from setupList, so each list build attaches a helper to rvLeaveCost.
            new ItemTouchHelper(simpleItemTouchCallback).attachToRecyclerView(rvLeaveCost);
        }

        public void setupList() {
            // Each call creates a new layout manager and adapter, passing the session's employee
            // id and the presenter's work date.
            rvLeaveCost.setLayoutManager(new LinearLayoutManager(getActivity()));
            adapter = new PunchDetailsAdapter(getActivity(), punchDetails, presenter.getSession().getEmpID(), presenter.getWorkDate());
            rvLeaveCost.setAdapter(adapter);
            setupSwipe();
        }

        @OnClick
        public void onClick(View view) {
            int id = view.getId();
            switch (id) {
                case R.id.fabDone:
                    // Only a list that passes the non-overlap check is sent. forEdit and requestId
                    // tell the presenter whether to update the existing request.
                    if (AppUtils.areNonOverlappingPunches(punchDetails)) {
                        presenter.submitRequest(reason, punchDetails, forEdit, requestId);
                    } else {
                        Snackbar.make(mFloatingActionButton, "Please enter proper In-Out details.", Snackbar.LENGTH_LONG).show();
                    }
                    break;
            }
        }
    }


}
