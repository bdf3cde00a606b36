/*
 * Lists applied requests awaiting approval in a RecyclerView and opens a detail screen, chosen by
 * approval type, when a row is tapped. removeItem takes rows out and restoreItem puts them back.
 * The two keep parallel stacks of removed requests and their old positions, so restores undo
 * removals in reverse order. The adapter stores the caller's list reference and changes that list
 * in place. The first bound row may also show a one-time showcase hint, and the front view's
 * horizontal offset decides whether a tap counts.
 */
package com.elrotra.hrinnova.views.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elrotra.hrinnova.R;
import com.elrotra.hrinnova.views.activities.DetailEducationLeaveActivity;
import com.elrotra.hrinnova.views.activities.DetailForgotPunchCardActivity;
import com.elrotra.hrinnova.views.activities.DetailLeaveActivity;
import com.elrotra.hrinnova.views.activities.DetailMissPunchActivity;
import com.elrotra.hrinnova.views.activities.DetailOutdoorDutyActivity;
import com.elrotra.hrinnova.views.activities.DetailTourActivity;
import com.elrotra.hrinnova.views.activities.DetailWorkFromHomeActivity;
import com.elrotra.hrinnova.views.activities.DetailWorkOnHolidayActivity;
import com.elrotra.model.entities.AppliedRequest;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import app.util.AppUtils;
import com.google.android.material.snackbar.Snackbar;

import uk.co.deanwild.materialshowcaseview.MaterialShowcaseView;

public class ApproveRequestAdapter extends RecyclerView.Adapter<ApproveRequestAdapter.RequestViewHolder> {
    /**
     * Position most recently removed or restored; removeItem and restoreItem both update it.
     */
    public int selectedPosition;
    /**
     * Used as a stack alongside removedPositions: entry i in each list describes the same removal,
     * and both are pushed and popped together.
     */
    public List<AppliedRequest> removedRequests = new ArrayList<>();
    private final List<Integer> removedPositions = new ArrayList<>();
    private final Context context;
    private boolean approvalHr;
    private List<AppliedRequest> requests;
    /**
     * Reference date supplied by the caller, compared against request start dates.
     */
    private final Calendar calendar;
    /**
     * Guards the showcase so this adapter tries it only until it shows once. singleUse in the
     * builder also limits it to one showing per id across launches.
     */
    private boolean showcaseShown = false;

    public ApproveRequestAdapter(Context context, List<AppliedRequest> requests, boolean approvalHr, Calendar calendar) {

        this.requests = requests;
        this.context = context;
        this.approvalHr = approvalHr;
        this.calendar = calendar;
    }

    /**
     * Multi-day requests render as a range with a day count. For example, 2.5 days gives "<from>
     * to <to> - 2.5 Days", and because numDays is a double, 3 days prints as "3.0 Days". A request
     * of one day or less shows just the start date.
     */
    private String formatRequestDate(AppliedRequest request) {
        String requestDateStr;
        double numDays = (request.getNoOfDays());

        //if days are greater than 1 then show fromDate to toDate
        if (numDays > 1.0) {

            requestDateStr = new StringBuffer().append(AppUtils.formatLongDate(request.getFromDate()))
                    .append(" to " + AppUtils.formatLongDate(request.getToDate()))
                    .append(" - " + numDays + " Days")
                    .toString();

        } else {
            requestDateStr = AppUtils.formatLongDate(request.getFromDate());
        }

        return requestDateStr;
    }

    public void removeItem(int position) {
        selectedPosition = position;

        // Positions at or past the end of the list are ignored, so nothing is pushed onto either
        // stack for them.
        if (selectedPosition < requests.size()) {
            removedRequests.add(requests.remove(selectedPosition));
            removedPositions.add(selectedPosition);

            // A full refresh when the list becomes empty; otherwise only the single removed row is
            // animated out.
            if (requests.size() == 0) {
                notifyDataSetChanged();
            } else {
                notifyItemRangeRemoved(selectedPosition, 1);
            }
        }
    }

    @Override
    public RequestViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView attaches the row itself; passing the parent
        // still gives the row its layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_appr_request_item, parent, false);

        return new RequestViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RequestViewHolder holder, int position) {
        // Show the tap hint on the first bound item, once
        if (!showcaseShown) {
            // Any failure while building or showing the hint is swallowed so binding goes on. The
            // flag is set only after show() returns, so a failure means the next bind tries again.
            // The cast requires the context to be an Activity.
            try {
                new MaterialShowcaseView
                        .Builder((Activity) context)
                        .setTarget(holder.itemView)
                        .setDismissText("GOT IT")
                        .setContentText("Tap to view request detail")
                        .setDelay(200)
                        .singleUse("ApprReq")
                        .setMaskColour(Color.CYAN)
                        .renderOverNavigationBar()
                        .withRectangleShape()
                        .show();

                showcaseShown = true;
            } catch (Throwable t) {
            }
        }

        final AppliedRequest request = requests.get(position);

        holder.setRequest(request);

        // A recycled row may keep a swipe offset. Resetting X to 0 brings the front view back
        // flush, which the click handler checks for.
        holder.frontView.setX(0);

        AppUtils.parseDateToCalendar(request.getFromDate()).before(calendar);

        holder.setRightRevealed(true);
        holder.setLeftRevealed(true);

        holder.requestName.setText(request.getRequestName());
        holder.requestPName.setText(request.getName());
        holder.requestDuration.setText(formatRequestDate(request));
        holder.itemView.setTag(position);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps count only while the front view sits at X 0, so a row that is swiped open
                // does not open details.
                if (holder.frontView.getX() == 0) {
                    Intent intent;

                    // The approval type picks the detail screen. Types 1, 103 and 104 go to the
                    // leave screen with leaveRequestType; 3 and 11 share the holiday-work screen;
                    // other listed types each have their own screen. Every branch passes the
                    // request id as "requestType" and ForApproval true, and several also pass
                    // ApprovalHr. Unknown types show a "Coming Soon" snackbar and return without
                    // starting anything; otherwise the host activity starts the screen for a
                    // result with request code 1.
                    switch (request.getApprovalTypeId()) {
                        case 1:

                            intent = new Intent(context, DetailLeaveActivity.class);
                            intent.putExtra("requestType", request.getTimeOffRequestID());
                            intent.putExtra("ForApproval", true);
                            intent.putExtra("leaveRequestType", request.getApprovalTypeId());
                            break;

                        case 2:

                            intent = new Intent(context, DetailWorkFromHomeActivity.class);
                            intent.putExtra("requestType", request.getTimeOffRequestID());
                            intent.putExtra("ForApproval", true);
                            break;

                        case 3:
                        case 11:

                            intent = new Intent(context, DetailWorkOnHolidayActivity.class);
                            intent.putExtra("requestType", request.getTimeOffRequestID());
                            intent.putExtra("leaveRequestType", request.getApprovalTypeId());
                            intent.putExtra("ForApproval", true);
                            intent.putExtra("ApprovalHr", approvalHr);
                            break;

                        case 4:

                            intent = new Intent(context, DetailForgotPunchCardActivity.class);
                            intent.putExtra("requestType", request.getTimeOffRequestID());
                            intent.putExtra("ForApproval", true);
                            intent.putExtra("ApprovalHr", approvalHr);
                            break;

                        case 10:

                            intent = new Intent(context, DetailTourActivity.class);
                            intent.putExtra("requestType", request.getTimeOffRequestID());
                            intent.putExtra("ForApproval", true);
                            intent.putExtra("ApprovalHr", approvalHr);
                            break;

                        case 12:

                            intent = new Intent(context, DetailMissPunchActivity.class);
                            intent.putExtra("requestType", request.getTimeOffRequestID());
                            intent.putExtra("ForApproval", true);
                            intent.putExtra("ApprovalHr", approvalHr);
                            break;

                        case 13:

                            intent = new Intent(context, DetailOutdoorDutyActivity.class);
                            intent.putExtra("requestType", request.getTimeOffRequestID());
                            intent.putExtra("ForApproval", true);
                            intent.putExtra("ApprovalHr", approvalHr);
                            break;

                        case 103:
                        case 104:

                            intent = new Intent(context, DetailLeaveActivity.class);
                            intent.putExtra("requestType", request.getTimeOffRequestID());
                            intent.putExtra("ForApproval", true);
                            intent.putExtra("leaveRequestType", request.getApprovalTypeId());
                            break;

                        case 96:
                            intent = new Intent(context, DetailEducationLeaveActivity.class);
                            intent.putExtra("requestType", request.getTimeOffRequestID());
                            intent.putExtra("ForApproval", true);
                            break;
                        default:
                            AppUtils.showSnackbar(holder.itemView, "Coming Soon", Snackbar.LENGTH_LONG);
                            return;
                    }

                    ((AppCompatActivity) context).startActivityForResult(intent, 1);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return requests.size();
    }

    @Override
    public int getItemViewType(int position) {
        // There is a single view type, so every row uses the same layout.
        return 0;
    }

    /**
     * The click listener reads this field when a row is tapped, so a change affects rows that are
     * already bound.
     */
    public void setApprovalHr(boolean approvalHr) {
        this.approvalHr = approvalHr;
    }

    public void restoreItem() {
        if (removedRequests.size() > 0) {

            // Pops the most recent removal. For example, removing rows 2 and then 5 and restoring
            // twice puts row 5 back first and then row 2, each at its old index, which rebuilds
            // the original order.
            selectedPosition = removedPositions.remove(removedPositions.size() - 1);
            requests.add(selectedPosition, removedRequests.remove(removedRequests.size() - 1));

            if (requests.size() == 1) {
                // The list was empty before this insert, so it uses the same full refresh as
                // removeItem.
                notifyDataSetChanged();
            } else {
                notifyItemInserted(selectedPosition);
            }
        }
    }

    /**
     * An inner class, so the constructor can use the adapter's context to load typefaces.
     */
    public class RequestViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.cancelRequest)
        public TextView cancelRequest;

        @BindView(R.id.rlRejectReason)
        public RelativeLayout rlRejectReason;

        @BindView(R.id.ivReject)
        public ImageView ivReject;

        @BindView(R.id.ivRejectCancel)
        public ImageView ivRejectCancel;

        @BindView(R.id.rejectReason)
        public EditText rejectReason;

        @BindView(R.id.requestName)
        TextView requestName;

        @BindView(R.id.requestDuration)
        TextView requestDuration;

        @BindView(R.id.requestPName)
        TextView requestPName;

        @BindView(R.id.editRequest)
        TextView editRequest;
        /**
         * Swipe layers found by tag strings in the row layout; frontView is the layer whose X
         * offset decides whether a tap counts.
         */
        public View frontView, revealLeftView, revealRightView;
        public boolean leftRevealed, rightRevealed;
        AppliedRequest request;

        RequestViewHolder(View view) {
            super(view);

            ButterKnife.bind(this, view);

            requestName.setTypeface(AppUtils.loadTypeface(context, "Roboto_Regular.ttf"));
            requestPName.setTypeface(AppUtils.loadTypeface(context, "Roboto_Regular.ttf"));
            requestDuration.setTypeface(AppUtils.loadTypeface(context, "Roboto_Regular.ttf"));

            cancelRequest.setTypeface(AppUtils.loadTypeface(context, "Roboto_Regular.ttf"));
            editRequest.setTypeface(AppUtils.loadTypeface(context, "Roboto_Regular.ttf"));

            // findViewWithTag searches itemView and its descendants for a view whose tag equals
            // the given string.
            frontView = itemView.findViewWithTag("front");
            revealLeftView = itemView.findViewWithTag("reveal-left");
            revealRightView = itemView.findViewWithTag("reveal-right");
        }

        public void setRequest(AppliedRequest request) {
            this.request = request;
        }

        public void setLeftRevealed(boolean leftRevealed) {
            this.leftRevealed = leftRevealed;
        }

        public void setRightRevealed(boolean rightRevealed) {
            this.rightRevealed = rightRevealed;
        }

    }

}
