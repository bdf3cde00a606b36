/*
 * Shows the punches for one work date and submits a missed-punch request built from them. onCreate
 * creates the presenter, copies the intent extras into it and into fields, and binds the views
 * through ApplyViewHolder. In edit mode the punches come from the intent; otherwise the presenter
 * fetches them and delivers them to showPunchDetails. Both paths refill the shared punches list
 * and call updateView, which either shows a notice and closes after eight seconds or attaches an
 * adapter with swipe-to-remove. The done button checks that punches don't overlap before
 * submitting, and showSubmitMessage ends the screen with RESULT_OK.
 */
package com.elrotra.hrinnova.views.activities;

import android.app.Activity;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elrotra.hrinnova.R;
import com.elrotra.hrinnova.mvp.presenters.MissedPunchPresenter;
import com.elrotra.hrinnova.views.adapters.PunchDetailsAdapter;
import com.elrotra.model.entities.GetPunchDeatailsResponse;
import com.elrotra.model.entities.GetSuggestedDatesResponse;
import com.elrotra.model.entities.PunchDetails;
import com.elrotra.model.entities.RequestDetail;
import com.elrotra.model.entities.RequestType;
import com.elrotra.model.entities.RequestTypesAndManagers;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;
import java.util.List;

import app.download.PunchRequestView;

import app.util.AppUtils;

public class ApplyMissPunch2Activity extends BaseScreen implements PunchRequestView {

    /**
     * Taken from the intent unchanged and passed only to submitRequest.
     */
    String reason;
    private MissedPunchPresenter presenter;
    private ApplyViewHolder viewHolder;
    /**
     * One list instance for the whole screen: it is refilled in place with clear and addAll, and
     * the same reference goes to the adapter, the overlap check and submitRequest.
     */
    private List<PunchDetails> punches = new ArrayList<>();
    private boolean forEdit;
    /**
     * Stays 0 unless the screen was opened with ForEdit.
     */
    private int requestId;

    /**
     * Writes into the presenter, so the presenter must be created first. fromDate becomes the work
     * date that updateView later hands to the adapter.
     */
    private void readIntentExtras() {
        Bundle bundle = getIntent().getExtras();
        presenter.setWorkDate(bundle.getString("fromDate"));
        reason = bundle.getString("reason");
        presenter.setRequestType((RequestType) bundle.getSerializable("requestType"));
        presenter.setReportingManagerId(bundle.getInt("ReportingManager"));
        forEdit = getIntent().getBooleanExtra("ForEdit", false);
        if (forEdit) {
            // If requestID is absent, the default 0 is sent with the edit submission.
            requestId = getIntent().getIntExtra("requestID", 0);
        }
    }

    @Override
    public void showProgress() {
        AppUtils.showProgressDialog(this, "");
    }

    @Override
    public void showRequestTypes(RequestTypesAndManagers requestTypesAndManagers) {

    }

    @Override
    public void showSuggestedDates(GetSuggestedDatesResponse suggestedDates) {

    }

    /**
     * The submit reply ends this screen with RESULT_OK, so this path is for completion, not for
     * validation errors.
     */
    @Override
    public void showSubmitMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void hideProgress() {
        AppUtils.hideProgressDialog();
    }

    @Override
    public void showPunchDetails(GetPunchDeatailsResponse detail) {
        // Clearing and refilling, rather than replacing the list, keeps the same reference that
        // the adapter and the submit step use.
        punches.clear();
        punches.addAll(detail.getPunchDetails());
        viewHolder.updateView();

    }

    @Override
    public void showRequestDetail(RequestDetail requestDetail) {

    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_miss_punch2);
        getWindow().setStatusBarColor(getResources().getColor(R.color.request_bg_2));
        // The presenter is created and registered before readIntentExtras, because that method
        // calls its setters.
        presenter = new MissedPunchPresenter(this);
        presenter.registerEventBus();
        readIntentExtras();
        // Binding must happen before the toolbar is used on the next lines.
        viewHolder = new ApplyViewHolder(this);
        viewHolder.toolbar.setTitle("");
        setSupportActionBar(viewHolder.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Edit mode takes the punches from the PUNCHES extra and makes no fetch; otherwise the
        // list fills asynchronously through showPunchDetails.
        if (forEdit) {
            punches.clear();
            punches.addAll((ArrayList) getIntent().getSerializableExtra("PUNCHES"));
            viewHolder.updateView();
        } else
            presenter.fetchPunchDetails();
    }

    @Override
    protected void onDestroy() {
        // Pairs with registerEventBus in onCreate.
        presenter.unregisterEventBus();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The up arrow acts like Back. The event still falls through to super, and its result is
        // what gets returned.
        if (id == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void showMessage(String message) {
        // An indefinite Snackbar stays on screen until it is dismissed or replaced.
        Snackbar.make(viewHolder.mFloatingActionButton, message, Snackbar.LENGTH_INDEFINITE).show();
    }

    @Override
    public void showError(int punchPosition, int inOutPosition, String timeOfDay, String hrinnovaTime) {
    }

    class ApplyViewHolder {
        @BindView(R.id.toolbar)
        Toolbar toolbar;
        @BindView(R.id.infoPunch)
        TextView infoPunch;
        @BindView(R.id.fabDone)
        FloatingActionButton mFloatingActionButton;
        @BindView(R.id.rvLeaveCost)
        RecyclerView rvLeaveCost;
        private PunchDetailsAdapter adapter;
        ApplyViewHolder(Activity view) {
            ButterKnife.bind(this, view);
        }

        // Swiping a removable punch to the right deletes it
        private void setupSwipeActions() {
            // No drag flags are given. The RIGHT default is narrowed per item by getSwipeDirs.
            ItemTouchHelper.SimpleCallback callback = new ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.RIGHT) {
                @Override
                public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
                    if (direction == ItemTouchHelper.RIGHT) {
                        if (viewHolder instanceof PunchDetailsAdapter.ViewHolder) {
                            ((PunchDetailsAdapter.ViewHolder) viewHolder).frontView.setX(0);
                        }
                        adapter.removePunch(viewHolder.getAdapterPosition());
                    }
                }

                @Override
                public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                    return false;
                }

                @Override
                public int getSwipeDirs(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                    // Only holders marked flagged can be swiped; every other row returns 0 and
                    // can't move.
                    if (viewHolder instanceof PunchDetailsAdapter.ViewHolder && ((PunchDetailsAdapter.ViewHolder) viewHolder).flagged) {
                        return ItemTouchHelper.RIGHT;
                    }
                    return 0;
                }

                @Override
                public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
                    // -1 means the holder has no adapter position, as during a removal, so nothing
                    // is drawn for it.
                    if (viewHolder.getAdapterPosition() == -1) {
                        return;
                    }

                    // super is never called, so the row itself is not translated. Instead, a
                    // rightward swipe moves only frontView by dX and shows revealRightView
                    // underneath. Any other state restores both layers.
                    if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {

                        if (dX > 0) {
                            if (viewHolder instanceof PunchDetailsAdapter.ViewHolder) {
                                ((PunchDetailsAdapter.ViewHolder) viewHolder).revealRightView.setVisibility(View.VISIBLE);
                                ((PunchDetailsAdapter.ViewHolder) viewHolder).frontView.setX(dX);
                            }
                        }

                    } else {
                        if (viewHolder instanceof PunchDetailsAdapter.ViewHolder) {
                            ((PunchDetailsAdapter.ViewHolder) viewHolder).frontView.setVisibility(View.VISIBLE);
                            ((PunchDetailsAdapter.ViewHolder) viewHolder).revealRightView.setVisibility(View.GONE);
                            ((PunchDetailsAdapter.ViewHolder) viewHolder).frontView.setX(0);
                        }
                    }
                }
            };
            ItemTouchHelper helper = new ItemTouchHelper(callback);
            helper.attachToRecyclerView(rvLeaveCost);
        }

        public void updateView() {
            // With no punches there is nothing to submit. The button is hidden, a notice is shown,
            // and the screen closes with RESULT_CANCELED after 8000 ms.
            if (punches.isEmpty()) {
                mFloatingActionButton.setVisibility(View.GONE);
                SpannableString s = new SpannableString("Atleast one punch is required to apply the miss punch request. " +
                        "Please select proper date.");
                // Colour the second sentence, which starts at offset 63
                s.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorSemiAlpha)), 63, s.length(), 0);
                infoPunch.setText(s);
                // A no-argument Handler posts to the current thread's looper, which here is the UI
                // thread.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        setResult(RESULT_CANCELED);
                        finish();
                    }
                }, 8000);
            } else {
                // Each call builds a fresh adapter over the shared list and attaches another
                // ItemTouchHelper.
                rvLeaveCost.setLayoutManager(new LinearLayoutManager(getActivity()));
                adapter = new PunchDetailsAdapter(getActivity(), punches,
                        presenter.getUserInfo().getEmpID(), presenter.getWorkDate());
                rvLeaveCost.setAdapter(adapter);
                setupSwipeActions();
            }
        }

        @OnClick(R.id.fabDone)
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.fabDone:
                    // If the punches overlap, the submit is refused with a Snackbar and nothing is
                    // sent.
                    if (!AppUtils.areNonOverlappingPunches(punches)) {
                        Snackbar.make(mFloatingActionButton, "Please enter proper In-Out details.", Snackbar.LENGTH_LONG).show();
                        return;
                    }
                    // On success the presenter calls showSubmitMessage, which finishes the screen.
                    presenter.submitRequest(reason, punches, forEdit, requestId);
                    break;
            }
        }
    }
}
