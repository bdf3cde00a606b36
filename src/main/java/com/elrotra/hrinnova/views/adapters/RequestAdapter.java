/*
 * Feeds a RecyclerView with a user's applied requests, one row per AppliedRequest showing its
 * name, its status on a status-coloured background, and its date range. Removal and undo share two
 * parallel stacks, removedRequests and removedPositions, plus the position field, so undoRemove
 * has to follow a removeRequest and restores items in reverse order. Binding resets the row's
 * front view offset, shows a one-time usage hint, and sets a tap handler that opens a detail
 * screen chosen by the approval type id.
 */
package com.elrotra.hrinnova.views.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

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

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import app.util.AppUtils;

import uk.co.deanwild.materialshowcaseview.MaterialShowcaseView;

public class RequestAdapter extends RecyclerView.Adapter<RequestAdapter.RequestViewHolder> {
    private List<AppliedRequest> requests;
    private final Context context;
    /**
     * Last index passed to removeRequest or restored by undoRemove; each call overwrites it.
     */
    private int position;
    /**
     * Stack of removed items; entry i pairs with removedPositions entry i, and the two are pushed
     * and popped together.
     */
    public List<AppliedRequest> removedRequests = new ArrayList<>();
    private final List<Integer> removedPositions = new ArrayList<>();
    /**
     * Keeps the showcase hint from being built on every bind; it flips only after show() returns
     * without throwing.
     */
    private boolean hintShown = false;


    public RequestAdapter(Context context, List<AppliedRequest> myAppliedRequests) {
        this.requests = myAppliedRequests;
        this.context = context;

    }

    @Override
    public int getItemViewType(int position) {
        return 0;

    }

    /**
     * Checks run in order and match substrings, so a status holding both "Approved" and "Pending"
     * gets status_approved. "Cancelled" and "Rejected" share one colour, and anything unmatched
     * falls back to the primary text colour.
     */
    private int getStatusColor(String status) {
        return status.contains("Approved") ? context.getResources().getColor(R.color.status_approved) :
                (status.contains("Cancelled") || status.contains("Rejected")) ? context.getResources().getColor(R.color.status_cancel) :
                        status.contains("Pending") ? context.getResources().getColor(R.color.status_pending) :
                                context.getResources().getColor(R.color.primary_text);

    }

    /**
     * Days round up to at most two decimals and take the plural only above 1: 2.333 gives "2.34
     * Days", 1.5 gives "1.5 Days" and 1 gives "1 Day". A count of zero or less shows only the from
     * date.
     */
    private String formatDuration(AppliedRequest request) {
        if (request.getNoOfDays() > 0) {
            DecimalFormat df = new DecimalFormat("##.##");
            df.setRoundingMode(RoundingMode.CEILING);
            return new StringBuffer().append(AppUtils.formatLongDate(request.getFromDate())).append(" to " + AppUtils.formatLongDate(request.getToDate())).append(" - " + df.format(request.getNoOfDays()) + (request.getNoOfDays() > 1 ? " Days" : " Day")).toString();
        } else {
            return AppUtils.formatLongDate(request.getFromDate());

        }


    }

    public void removeRequest(int position) {
        this.position = position;
        // requests.remove returns the removed item, which is pushed with its index so undoRemove
        // can put it back at the same spot.
        removedRequests.add(requests.remove(position));
        removedPositions.add(position);
        // A list left empty gets a full refresh; otherwise only the single removed row is
        // announced at its index.
        if (requests.size() == 0) {
            notifyDataSetChanged();
        } else {
            notifyItemRangeRemoved(this.position, 1);
        }


    }

    @Override
    public void onBindViewHolder(final RequestViewHolder holder, final int position) {

        // The hint targets whichever row binds first. A failure, such as a context that is not an
        // Activity, is swallowed and leaves hintShown false, so a later bind tries again.
        // singleUse ties the hint to the id "Request" in the library's single-use tracking.
        if (!hintShown) {
            try {
                new MaterialShowcaseView.Builder((Activity) context)
                        .setTarget(holder.itemView)
                        .setDismissText("GOT IT")
                        .setContentText("Tap to view request detail\n" +
                                "Swipe Left to CANCEL ---->\n" +
                                "<---- Swipe Right to EDIT")
                        .setDelay(200)
                        .singleUse("Request")
                        .setMaskColour(Color.CYAN)
                        .renderOverNavigationBar()
                        .withRectangleShape()
                        .show();
                hintShown = true;
            } catch (Throwable ignored) {
            }
        }
        final AppliedRequest request = requests.get(position);
        // Rows are recycled, so an X offset left on the front view by a previous row is reset to 0
        // before new data is shown.
        holder.frontView.setX(0);
        holder.setRequest(request);
        // The flags are copied on every bind so a recycled holder never keeps the previous
        // request's values.
        holder.setCancelable(request.getIsCancleable());
        holder.setEditable(request.getIsEditable());
        holder.requestName.setText(request.getRequestName());
        holder.requestStatus.setBackgroundColor(getStatusColor(request.getStatus()));
        holder.requestStatus.setText(request.getStatus());
        holder.requestDuration.setText(formatDuration(request));
        // The tag holds the index at bind time and changes only when the row is bound again.
        holder.itemView.setTag(position);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only open details while the row is not swiped aside
                if (holder.frontView.getX() != 0) return;
                Intent detailIntent;
                // Every branch passes TimeOffRequestID as "requestType". The branches that group
                // several ids (1/103/104 and 3/11) also pass the id itself as "leaveRequestType".
                // Ids with no case return without opening anything.
                switch (request.getApprovalTypeId()) {
                    case 1:
                    case 103:
                    case 104:
                        detailIntent = new Intent(context, DetailLeaveActivity.class);
                        detailIntent.putExtra("requestType", request.getTimeOffRequestID());
                        detailIntent.putExtra("leaveRequestType", request.getApprovalTypeId());
                        break;
                    case 2:
                        detailIntent = new Intent(context, DetailWorkFromHomeActivity.class);
                        detailIntent.putExtra("requestType", request.getTimeOffRequestID());
                        break;
                    case 3:
                    case 11:
                        detailIntent = new Intent(context, DetailWorkOnHolidayActivity.class);
                        detailIntent.putExtra("requestType", request.getTimeOffRequestID());
                        detailIntent.putExtra("leaveRequestType", request.getApprovalTypeId());
                        break;
                    case 4:
                        detailIntent = new Intent(context, DetailForgotPunchCardActivity.class);
                        detailIntent.putExtra("requestType", request.getTimeOffRequestID());
                        break;
                    case 10:
                        detailIntent = new Intent(context, DetailTourActivity.class);
                        detailIntent.putExtra("requestType", request.getTimeOffRequestID());
                        break;
                    case 12:
                        detailIntent = new Intent(context, DetailMissPunchActivity.class);
                        detailIntent.putExtra("requestType", request.getTimeOffRequestID());
                        break;
                    case 13:
                        detailIntent = new Intent(context, DetailOutdoorDutyActivity.class);
                        detailIntent.putExtra("requestType", request.getTimeOffRequestID());
                        break;
                    case 96:
                        detailIntent = new Intent(context, DetailEducationLeaveActivity.class);
                        detailIntent.putExtra("requestType", request.getTimeOffRequestID());
                        break;
                    default:
                        return;
                }
                context.startActivity(detailIntent);
            }
        });

    }

    @Override
    public RequestViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.adapter_request_item, parent, false);
        return new RequestViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        return requests.size();
    }

    /**
     * Requires at least one earlier removal; with removedRequests empty the index is -1 and remove
     * throws. The last removed item goes back at the position it was removed from. A list that was
     * empty gets a full refresh, mirroring removeRequest.
     */
    public void undoRemove() {
        // Both stacks pop from the end, so removals are undone newest first. From [A,B,C,D,E],
        // removeRequest(1) leaves [A,C,D,E] and removeRequest(2) leaves [A,C,E]. The first undo
        // puts D back at 2, giving [A,C,D,E], and the second puts B back at 1, giving [A,B,C,D,E].
        position = removedPositions.remove(removedPositions.size() - 1);
        requests.add(position, removedRequests.remove(removedRequests.size() - 1));
        if (requests.size() == 1) {
            notifyDataSetChanged();
        } else {
            notifyItemInserted(position);
        }
    }

    /**
     * Holds one row's views, the request bound to it, and that request's cancel and edit flags.
     */
    public class RequestViewHolder extends RecyclerView.ViewHolder {
        AppliedRequest request;
        @BindView(R.id.cancelRequest)
        public TextView cancelRequest;
        @BindView(R.id.requestName)
        TextView requestName;
        @BindView(R.id.requestDuration)
        TextView requestDuration;
        @BindView(R.id.requestStatus)
        TextView requestStatus;
        @BindView(R.id.editRequest)
        TextView editRequest;
        public View frontView;
        public View revealLeftView;
        public View revealRightView;
        public boolean cancelable;
        public boolean editable;


        RequestViewHolder(View view) {
            super(view);
            // This has to run first: it fills the @BindView fields through
            // RequestAdapter$RequestViewHolder_ViewBinding, and the setTypeface calls below would
            // otherwise hit null fields.
            ButterKnife.bind(this, view);
            requestName.setTypeface(AppUtils.loadTypeface(context, "Roboto_Regular.ttf"));
            requestStatus.setTypeface(AppUtils.loadTypeface(context, "Roboto_Regular.ttf"));
            requestDuration.setTypeface(AppUtils.loadTypeface(context, "Roboto_Regular.ttf"));
            cancelRequest.setTypeface(AppUtils.loadTypeface(context, "Roboto_Regular.ttf"));
            editRequest.setTypeface(AppUtils.loadTypeface(context, "Roboto_Regular.ttf"));
            // findViewWithTag returns null when no view carries the tag. frontView is read on
            // every bind and every tap, so the row layout needs a view tagged "front".
            frontView = itemView.findViewWithTag("front");
            revealLeftView = itemView.findViewWithTag("reveal-left");
            revealRightView = itemView.findViewWithTag("reveal-right");

        }

        public void setRequest(AppliedRequest request) {
            this.request = request;
        }


        public void setEditable(boolean editable) {
            this.editable = editable;
        }

        public void setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
        }

    }


}
