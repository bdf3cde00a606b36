/*
 * Shows a list of PmMyProjectModel records in a RecyclerView, drawing every row with one of seven
 * card layouts chosen by a single adapter-wide view type code. getItemViewType returns that one
 * code for every position. onCreateViewHolder maps the code to a layout and a holder class, and
 * onBindViewHolder casts the holder back by its own type and copies model fields into its text
 * views. Taps on cards, weekly-status labels and accept/reject buttons go to the
 * OnItemClickListener with the bound position and model. The caller owns the list and the
 * listener, and setViewType switches the layout used for rows created and bound afterwards.
 */
package com.elrotra.hrinnova.views.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elrotra.hrinnova.R;
import com.elrotra.hrinnova.views.widgets.CustomTextView;
import com.elrotra.model.entities.PmMyProjectModel;

import java.util.List;

public class PmMyProjectsAdapter extends RecyclerView.Adapter<PmMyProjectsAdapter.BaseViewHolder> {

    private final Context context;
    /**
     * Receives every click. It must be non-null by the time any row is tapped, because the click
     * handlers call it without a check.
     */
    private final OnItemClickListener listener;
    /**
     * Held by reference, not copied, and read on every count and bind. The caller's changes to
     * this list reach the screen through the usual RecyclerView notify calls.
     */
    private List<PmMyProjectModel> projects;
    /**
     * One code for the whole list rather than one per item. The mapping to layouts is listed above
     * onCreateViewHolder.
     */
    private int viewType;

    /**
     * Nothing is checked or copied. A null projects list fails at getItemCount, and a null
     * listener fails at the first click.
     */
    public PmMyProjectsAdapter(Context context, List<PmMyProjectModel> projects, int viewType, OnItemClickListener listener) {
        this.context = context;
        this.listener = listener;
        this.projects = projects;
        this.viewType = viewType;
    }

    @Override
    public void onBindViewHolder(final BaseViewHolder holder, final int position) {
        // Position indexes straight into projects, so the list must still hold more than position
        // items when binding runs.
        final PmMyProjectModel pmMyProjectModel = projects.get(position);
        // Reads the holder's own type, not the viewType field. That way the casts below match the
        // class onCreateViewHolder built for this holder, even if setViewType changed the field
        // since then.
        final int viewType = holder.getItemViewType();
        // The branch values must match those in onCreateViewHolder. If a code mapped to one class
        // there is cast to another here, the cast throws ClassCastException.
        if (viewType == 0) {

            ((ViewHolderAssignedPin) holder).tvClient.setText(pmMyProjectModel.getmClient());
            ((ViewHolderAssignedPin) holder).tvPin.setText(pmMyProjectModel.getmPIN());
            ((ViewHolderAssignedPin) holder).tvProjectType.setText(pmMyProjectModel.getmProjectType());
            ((ViewHolderAssignedPin) holder).tvSalesPerson.setText(pmMyProjectModel.getmSalesPerson());

            ((ViewHolderAssignedPin) holder).cvParent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // position and pmMyProjectModel are captured when the row is bound. The click
                    // therefore reports the row's index and model as of its last bind, not as of
                    // the tap.
                    listener.onOpenProject(position, pmMyProjectModel);
                }
            });


        } else if (viewType == 1) {
            ((ViewHolderOnGoing) holder).tvClient.setText(pmMyProjectModel.getmClient());
            ((ViewHolderOnGoing) holder).tvInvoiceRaisedUSD.setText(String.valueOf(pmMyProjectModel.getmRevenue()));
            ((ViewHolderOnGoing) holder).tvPin.setText(pmMyProjectModel.getmPIN());
            ((ViewHolderOnGoing) holder).tvProjectName.setText(pmMyProjectModel.getmProjectName());
            ((ViewHolderOnGoing) holder).tvProjectType.setText(pmMyProjectModel.getmProjectType());
            ((ViewHolderOnGoing) holder).tvQuarterReview.setText(pmMyProjectModel.getmQuarterReview());
            ((ViewHolderOnGoing) holder).tvStatus.setText(pmMyProjectModel.getmStatus());
            ((ViewHolderOnGoing) holder).tvTimeLoggedBy.setText(String.valueOf(pmMyProjectModel.getmTotalResource()));
            ((ViewHolderOnGoing) holder).tvTotalHrs.setText(String.valueOf(pmMyProjectModel.getmTotalHrs()));
            ((ViewHolderOnGoing) holder).tvYesterdayHrs.setText(String.valueOf(pmMyProjectModel.getmYesterdayHrs()));


            // getmWeeklyStatus must not return null, since isEmpty is called on it directly. An
            // empty status shows tvWeeklyStatus and hides tvEditWeeklyStatus. Any text, even a
            // single space, does the opposite, so exactly one of the two labels is visible.
            if (pmMyProjectModel.getmWeeklyStatus().isEmpty()) {
                ((ViewHolderOnGoing) holder).tvWeeklyStatus.setVisibility(View.VISIBLE);
                ((ViewHolderOnGoing) holder).tvEditWeeklyStatus.setVisibility(View.GONE);

            } else {
                ((ViewHolderOnGoing) holder).tvWeeklyStatus.setVisibility(View.GONE);
                ((ViewHolderOnGoing) holder).tvEditWeeklyStatus.setVisibility(View.VISIBLE);


            }

            ((ViewHolderOnGoing) holder).tvWeeklyStatus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Only the position is passed, so a listener that needs the record must look
                    // it up in its own copy of the list.
                    listener.onWeeklyStatusClick(position);
                }
            });

            ((ViewHolderOnGoing) holder).cvParent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onOpenProject(position, pmMyProjectModel);
                }
            });


            ((ViewHolderOnGoing) holder).tvEditWeeklyStatus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Unlike onWeeklyStatusClick, this callback also gets the model captured at
                    // bind time.
                    listener.onEditWeeklyStatus(position, pmMyProjectModel);
                }
            });

        } else if (viewType == 2) {
            ((ViewHolderOnHold) holder).tvClient.setText(pmMyProjectModel.getmClient());
            ((ViewHolderOnHold) holder).tvInvoiceRaisedUSD.setText(String.valueOf(pmMyProjectModel.getmRevenue()));
            ((ViewHolderOnHold) holder).tvLastActivity.setText(pmMyProjectModel.getmLastActivity());
            ((ViewHolderOnHold) holder).tvPin.setText(pmMyProjectModel.getmPIN());
            ((ViewHolderOnHold) holder).tvProjectName.setText(pmMyProjectModel.getmProjectName());
            ((ViewHolderOnHold) holder).tvReason.setText(String.valueOf(pmMyProjectModel.getmReason()));
            ((ViewHolderOnHold) holder).tvTotalTimesheetHrs.setText(String.valueOf(pmMyProjectModel.getmTotalTimesheetHrs()));


            ((ViewHolderOnHold) holder).cvParent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onOpenProject(position, pmMyProjectModel);
                }
            });

        } else if (viewType == 3) {
            ((ViewHolderCustomerSignOff) holder).tvClient.setText(pmMyProjectModel.getmClient());
            ((ViewHolderCustomerSignOff) holder).tvPin.setText(pmMyProjectModel.getmPIN());
            ((ViewHolderCustomerSignOff) holder).tvProjectName.setText(pmMyProjectModel.getmProjectName());
            ((ViewHolderCustomerSignOff) holder).tvMilestoneCompletionDate.setText(pmMyProjectModel.getmMileStoneCompletionDate());
            ((ViewHolderCustomerSignOff) holder).tvMilestoneName.setText(pmMyProjectModel.getmMilestoneName());
            ((ViewHolderCustomerSignOff) holder).tvSalesIncharge.setText(pmMyProjectModel.getmSalesPerson());


            ((ViewHolderCustomerSignOff) holder).cvParent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onOpenProject(position, pmMyProjectModel);
                }
            });

        } else if (viewType == 4) {
            ((ViewHolderOutstadingPayment) holder).tvAccountStatus.setText(String.valueOf(pmMyProjectModel.getmAccountStatus()));
            ((ViewHolderOutstadingPayment) holder).tvClient.setText(pmMyProjectModel.getmClient());
            ((ViewHolderOutstadingPayment) holder).tvInvoiceRaisedUSD.setText(String.valueOf(pmMyProjectModel.getmInvoiceAmount()));
            ((ViewHolderOutstadingPayment) holder).tvPin.setText(pmMyProjectModel.getmPIN());
            ((ViewHolderOutstadingPayment) holder).tvProjectName.setText(pmMyProjectModel.getmProjectName());

            ((ViewHolderOutstadingPayment) holder).cvParent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onOpenProject(position, pmMyProjectModel);
                }
            });

        } else if (viewType == 6) {
            ((ViewHolderPendingProjectRequest) holder).tvEmpID.setText(String.valueOf(pmMyProjectModel.getmEmpID()));
            ((ViewHolderPendingProjectRequest) holder).tvEmployee.setText(String.valueOf(pmMyProjectModel.getmEmployeeName()));
            ((ViewHolderPendingProjectRequest) holder).tvProjectName.setText(String.valueOf(pmMyProjectModel.getmProjectName()));
            ((ViewHolderPendingProjectRequest) holder).tvRequestedDate.setText(String.valueOf(pmMyProjectModel.getmCreatedDate()));
            ((ViewHolderPendingProjectRequest) holder).tvStartDateByEmployee.setText(String.valueOf(pmMyProjectModel.getmStartDateByEmployee()));
            ((ViewHolderPendingProjectRequest) holder).tvEndDateByEmployee.setText(String.valueOf(pmMyProjectModel.getmEndDateByEmployee()));
            ((ViewHolderPendingProjectRequest) holder).tvUtilizationByEmployee.setText(String.valueOf(pmMyProjectModel.getmUtilizationByEmployee()));

            ((ViewHolderPendingProjectRequest) holder).cvParent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The whole card opens the project, as it does for every other row type.
                    listener.onOpenProject(position, pmMyProjectModel);
                }
            });


            ((ViewHolderPendingProjectRequest) holder).btnAccept.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The buttons sit inside the card but are clickable themselves, so a tap on
                    // them goes to onAcceptRequest or onRejectRequest instead of onOpenProject.
                    listener.onAcceptRequest(position, pmMyProjectModel);
                }
            });


            ((ViewHolderPendingProjectRequest) holder).btnReject.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The adapter itself does not remove or change the row after either callback.
                    // Any list update is left to the listener.
                    listener.onRejectRequest(position, pmMyProjectModel);
                }
            });

        } else {

            ((ViewHolderPaymentDone) holder).tvClient.setText(pmMyProjectModel.getmClient());
            ((ViewHolderPaymentDone) holder).tvInvoiceRaisedUSD.setText(String.valueOf(pmMyProjectModel.getmRevenue()));
            ((ViewHolderPaymentDone) holder).tvPin.setText(pmMyProjectModel.getmPIN());
            ((ViewHolderPaymentDone) holder).tvProjectName.setText(pmMyProjectModel.getmProjectName());

            ((ViewHolderPaymentDone) holder).cvParent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // This else branch handles code 5 and every value outside 0 to 4 and 6, so an
                    // unknown code renders as a payment-done card rather than failing.
                    listener.onOpenProject(position, pmMyProjectModel);
                }
            });

        }

    }

    // View types: 0 assigned PIN pending, 1 on going, 2 on hold, 3 customer sign-off,
    // 4 outstanding payment, 6 pending project request, anything else payment done
    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Every branch inflates with attachToRoot false, because RecyclerView attaches the row
        // itself. Passing parent keeps the layout's own width and height params.
        if (viewType == 0) {
            View view = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.row_data_pm_my_project_assigned_pin_pending, parent, false);
            return new ViewHolderAssignedPin(view);

        } else if (viewType == 1) {
            View view = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.row_data_pm_my_project_on_going, parent, false);
            return new ViewHolderOnGoing(view);

        } else if (viewType == 2) {
            View view = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.row_data_pm_my_project_on_hold, parent, false);
            return new ViewHolderOnHold(view);

        } else if (viewType == 3) {
            View view = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.row_data_pm_my_project_customer_sign_off, parent, false);
            return new ViewHolderCustomerSignOff(view);

        } else if (viewType == 4) {
            View view = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.row_data_pm_my_project_outstading_payment, parent, false);
            return new ViewHolderOutstadingPayment(view);
        } else if (viewType == 6) {
            // Code 6 is tested before the fallback, so code 5 still falls through to the
            // payment-done layout.
            View view = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.row_data_pending_project_request, parent, false);
            return new ViewHolderPendingProjectRequest(view);

        } else {
            // Default layout for any unmatched code, including 5 and negatives. It pairs with the
            // final else in onBindViewHolder.
            View view = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.row_data_pm_my_project_payment_done, parent, false);
            return new ViewHolderPaymentDone(view);
        }
    }


    /**
     * Only stores the code and does not notify the RecyclerView. Rows already on screen keep their
     * holders until the caller triggers a rebind. After that, getItemViewType returns the new code
     * and holders of the matching class are created.
     */
    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    @Override
    public int getItemCount() {
        // Reads the size straight from the shared list. With an empty list no rows appear and
        // onBindViewHolder never runs.
        return projects.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Ignores position, so all rows share one type. Mixed layouts in a single list are
        // therefore impossible with this adapter.
        return this.viewType;
    }

    /**
     * onOpenProject fires from every row type. onWeeklyStatusClick and onEditWeeklyStatus come
     * only from on-going rows, and onAcceptRequest and onRejectRequest only from pending-request
     * rows.
     */
    public interface OnItemClickListener {
        void onOpenProject(int position, PmMyProjectModel pmMyProjectModel);

        void onWeeklyStatusClick(int position);

        void onEditWeeklyStatus(int position, PmMyProjectModel pmMyProjectModel);

        void onAcceptRequest(int position, PmMyProjectModel pmMyProjectModel);

        void onRejectRequest(int position, PmMyProjectModel pmMyProjectModel);
    }

    /**
     * Common base that lets the adapter's single generic type cover all seven holders. It adds
     * nothing to RecyclerView.ViewHolder, and onBindViewHolder downcasts it to the concrete class.
     */
    public static class BaseViewHolder extends RecyclerView.ViewHolder {

        public BaseViewHolder(View itemView) {
            super(itemView);

        }
    }

    /**
     * View Holder
     **/
    class ViewHolderAssignedPin extends BaseViewHolder {
        /**
         * Fields stay null until ButterKnife.bind in the constructor assigns them from the
         * inflated row.
         */
        @BindView(R.id.tvSalesPerson)
        CustomTextView tvSalesPerson;
        @BindView(R.id.llSalesPerson)
        LinearLayout llSalesPerson;
        @BindView(R.id.tvClient)
        CustomTextView tvClient;
        @BindView(R.id.llClient)
        LinearLayout llClient;
        @BindView(R.id.tvPin)
        CustomTextView tvPin;
        @BindView(R.id.llPin)
        LinearLayout llPin;
        @BindView(R.id.tvProjectType)
        CustomTextView tvProjectType;
        @BindView(R.id.llProjectType)
        LinearLayout llProjectType;
        @BindView(R.id.cvParent)
        CardView cvParent;

        ViewHolderAssignedPin(View itemView) {
            super(itemView);
            // Fills every @BindView field from this row's view. A layout missing any bound id
            // makes this call throw, so the adapter never receives a half-filled holder.
            ButterKnife.bind(this, itemView);
        }
    }

    class ViewHolderOnGoing extends BaseViewHolder {

        @BindView(R.id.tvClient)
        CustomTextView tvClient;
        @BindView(R.id.tvProjectName)
        CustomTextView tvProjectName;
        @BindView(R.id.tvPin)
        CustomTextView tvPin;
        @BindView(R.id.tvProjectType)
        CustomTextView tvProjectType;
        @BindView(R.id.tvInvoiceRaisedUSD)
        CustomTextView tvInvoiceRaisedUSD;
        /**
         * The adapter puts getmTotalResource here, a count-style value, not a time.
         */
        @BindView(R.id.tvTimeLoggedBy)
        CustomTextView tvTimeLoggedBy;
        @BindView(R.id.tvTotalHrs)
        CustomTextView tvTotalHrs;
        @BindView(R.id.tvYesterdayHrs)
        CustomTextView tvYesterdayHrs;
        @BindView(R.id.tvQuarterReview)
        CustomTextView tvQuarterReview;
        @BindView(R.id.tvStatus)
        CustomTextView tvStatus;
        /**
         * Paired with tvEditWeeklyStatus. onBindViewHolder keeps exactly one of them visible,
         * based on whether the weekly status is empty.
         */
        @BindView(R.id.tvWeeklyStatus)
        CustomTextView tvWeeklyStatus;
        @BindView(R.id.tvEditWeeklyStatus)
        CustomTextView tvEditWeeklyStatus;
        @BindView(R.id.cvParent)
        CardView cvParent;

        ViewHolderOnGoing(View itemView) {
            super(itemView);
            // Binding happens once per holder. Later binds for recycled rows only change text,
            // visibility and listeners.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Each displayed value has a text view and a LinearLayout container. onBindViewHolder writes
     * only to the text views and the card.
     */
    class ViewHolderOnHold extends BaseViewHolder {
        @BindView(R.id.tvClient)
        CustomTextView tvClient;
        @BindView(R.id.llClient)
        LinearLayout llClient;
        @BindView(R.id.tvPin)
        CustomTextView tvPin;
        @BindView(R.id.llPin)
        LinearLayout llPin;
        @BindView(R.id.tvProjectName)
        CustomTextView tvProjectName;
        @BindView(R.id.llProjectName)
        LinearLayout llProjectName;
        @BindView(R.id.tvInvoiceRaisedUSD)
        CustomTextView tvInvoiceRaisedUSD;
        @BindView(R.id.llInvoiceRaisedUSD)
        LinearLayout llInvoiceRaisedUSD;
        @BindView(R.id.tvTotalTimesheetHrs)
        CustomTextView tvTotalTimesheetHrs;
        @BindView(R.id.llTotalTimesheetHrs)
        LinearLayout llTotalTimesheetHrs;
        @BindView(R.id.tvLastActivity)
        CustomTextView tvLastActivity;
        @BindView(R.id.llLastActivity)
        LinearLayout llLastActivity;
        /**
         * Gets String.valueOf of the reason, so even a null reference reaches setText as a string.
         */
        @BindView(R.id.tvReason)
        CustomTextView tvReason;
        @BindView(R.id.llReason)
        LinearLayout llReason;
        @BindView(R.id.cvParent)
        CardView cvParent;

        ViewHolderOnHold(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * tvSalesIncharge is filled from getmSalesPerson, the same value the assigned-PIN row shows in
     * tvSalesPerson.
     */
    class ViewHolderCustomerSignOff extends BaseViewHolder {
        @BindView(R.id.tvClient)
        CustomTextView tvClient;
        @BindView(R.id.tvProjectName)
        CustomTextView tvProjectName;
        @BindView(R.id.tvPin)
        CustomTextView tvPin;
        @BindView(R.id.tvSalesIncharge)
        CustomTextView tvSalesIncharge;
        @BindView(R.id.tvMilestoneName)
        CustomTextView tvMilestoneName;
        @BindView(R.id.tvMilestoneCompletionDate)
        CustomTextView tvMilestoneCompletionDate;
        @BindView(R.id.cvParent)
        CardView cvParent;

        ViewHolderCustomerSignOff(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Here tvInvoiceRaisedUSD shows getmInvoiceAmount. On-going, on-hold and payment-done rows put
     * getmRevenue into their field of the same name.
     */
    class ViewHolderOutstadingPayment extends BaseViewHolder {

        @BindView(R.id.tvClient)
        CustomTextView tvClient;
        @BindView(R.id.tvProjectName)
        CustomTextView tvProjectName;
        @BindView(R.id.tvPin)
        CustomTextView tvPin;
        @BindView(R.id.tvInvoiceRaisedUSD)
        CustomTextView tvInvoiceRaisedUSD;
        /**
         * Receives String.valueOf of the account status from onBindViewHolder.
         */
        @BindView(R.id.tvAccountStatus)
        CustomTextView tvAccountStatus;
        @BindView(R.id.cvParent)
        CardView cvParent;

        ViewHolderOutstadingPayment(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * The only holder with its own action buttons. Its ids must match ImageButton views, or
     * binding throws.
     */
    class ViewHolderPendingProjectRequest extends BaseViewHolder {
        @BindView(R.id.tvEmpID)
        CustomTextView tvEmpID;
        @BindView(R.id.tvEmployee)
        CustomTextView tvEmployee;
        @BindView(R.id.tvProjectName)
        CustomTextView tvProjectName;
        @BindView(R.id.tvRequestedDate)
        CustomTextView tvRequestedDate;
        @BindView(R.id.tvStartDateByEmployee)
        CustomTextView tvStartDateByEmployee;
        @BindView(R.id.tvEndDateByEmployee)
        CustomTextView tvEndDateByEmployee;
        @BindView(R.id.tvUtilizationByEmployee)
        CustomTextView tvUtilizationByEmployee;
        @BindView(R.id.btnAccept)
        ImageButton btnAccept;
        @BindView(R.id.btnReject)
        ImageButton btnReject;
        @BindView(R.id.cvParent)
        CardView cvParent;

        ViewHolderPendingProjectRequest(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Fallback holder, built for every view type code that no earlier branch handles.
     */
    class ViewHolderPaymentDone extends BaseViewHolder {

        @BindView(R.id.tvClient)
        CustomTextView tvClient;
        @BindView(R.id.tvProjectName)
        CustomTextView tvProjectName;
        @BindView(R.id.tvPin)
        CustomTextView tvPin;
        @BindView(R.id.tvInvoiceRaisedUSD)
        CustomTextView tvInvoiceRaisedUSD;
        @BindView(R.id.cvParent)
        CardView cvParent;

        /**
         * ButterKnife.bind must find all four text views and the card in the payment-done layout,
         * or construction throws.
         */
        ViewHolderPaymentDone(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


}
