/*
 * Shows a list of SalesBoardModel rows in a RecyclerView and draws every row with one card layout
 * chosen by a single adapter-wide view type. getItemViewType returns that stored type for every
 * position, and RecyclerView passes it to onCreateViewHolder, which inflates the matching layout
 * and holder. onBindViewHolder then branches on the holder's own type, casts it back and copies
 * model fields into its text views. A tap on a row's card forwards the bound position and model to
 * the OnItemClickListener. setViewType only stores the new type, so rows already shown keep their
 * layout until the adapter is notified.
 */
package com.elrotra.hrinnova.views.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elrotra.hrinnova.R;
import com.elrotra.hrinnova.views.widgets.CustomTextView;
import com.elrotra.model.entities.SalesBoardModel;

import java.util.List;

public class SalesBoardAdapter extends RecyclerView.Adapter<SalesBoardAdapter.SalesBoardViewHolder> {

    private final Context context;
    /**
     * Backing list, read by position in onBindViewHolder and sized in getItemCount. The field
     * holds the caller's list itself, so the caller's later changes reach the screen only after
     * the adapter is notified.
     */
    private List<SalesBoardModel> models;
    /**
     * The layout selector applied to every row. Values 0 to 7 pick a layout, and any other value
     * falls through to the layout used for type 7.
     */
    private int viewType;
    /**
     * Receives card taps. It is not null-checked, so a null listener shows up only as a
     * NullPointerException when a card is tapped.
     */
    private OnItemClickListener listener;


    public SalesBoardAdapter(Context context, List<SalesBoardModel> models, int viewType, OnItemClickListener listener) {
        this.context = context;
        this.models = models;
        this.viewType = viewType;
        this.listener = listener;
    }

    @Override
    public SalesBoardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parameter shadows the field of the same name and holds whatever getItemViewType
        // returned, which is the adapter's viewType at that moment. Each case inflates into parent
        // with attachToRoot false, so the row gets parent's layout params while RecyclerView
        // attaches the view itself.
        switch (viewType) {
            case 0:
                View view1 = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_data_sales_board_pending_billing_request_by_pm, parent, false);
                return new ViewHolderRequestByPm(view1);
            case 1:
                View view2 = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_data_sales_board_customer_sign_off_pending, parent, false);
                return new ViewHolderCustomerSignOffPending(view2);
            case 2:
                View view3 = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_data_sales_board_new_sales_booking_waiting_for_approval, parent, false);
                return new ViewHolderWaitingForApproval(view3);
            case 3:
                View view4 = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_data_sales_board_approval_booking_delivery_in_progress, parent, false);
                return new ViewHolderDeliveryInProgress(view4);
            // Types 4 and 5 inflate the same layout into the same holder, and onBindViewHolder
            // fills both through one branch. The two boards therefore differ only in the models
            // passed in.
            case 4:
                View view5 = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_data_sales_board_delivery_complete_invoice_pending, parent, false);
                return new ViewHolderInvoicePending(view5);
            case 5:
                View view7 = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_data_sales_board_delivery_complete_invoice_pending, parent, false);
                return new ViewHolderInvoicePending(view7);
            case 6:
                View view6 = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_data_sales_board_invoice_pending_at_billing, parent, false);
                return new ViewHolderPendingAtBilling(view6);
            case 7:
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_data_sales_board_invoice_generated_by_billing, parent, false);
                return new ViewHolderGeneratedByBilling(view);
            // Any type outside 0 to 7, negatives included, gets the same layout and holder as type
            // 7. This matches the final else in onBindViewHolder, so the cast there still holds.
            default:
                View view0 = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_data_sales_board_invoice_generated_by_billing, parent, false);
                return new ViewHolderGeneratedByBilling(view0);
        }
    }

    @Override
    public void onBindViewHolder(final SalesBoardViewHolder holder, final int i) {
        // Fetched before branching so that every layout reads the same model. A position at or
        // beyond models.size() throws here.
        final SalesBoardModel model = models.get(i);
        // Branches on the type the holder was created with rather than on the field. Each cast
        // below therefore matches the class built in onCreateViewHolder even if setViewType has
        // changed since.
        if (holder.getItemViewType() == 0) {
            ViewHolderRequestByPm finalHolder = (ViewHolderRequestByPm) holder;
            finalHolder.tvClient.setText(model.getmClient());
            finalHolder.tvProject.setText(model.getmProject());
            finalHolder.tvProjectIncharge.setText(model.getmProjectIncharge());
            finalHolder.tvPIN.setText(model.getmPIN());
            finalHolder.tvRequestRaisedOn.setText(model.getmCreatedDate());
            // String.valueOf turns the hours value into text whatever its type. Passed to setText
            // as a bare int, it would be read as a string resource id instead.
            finalHolder.tvHoursToBeBilled.setText(String.valueOf(model.getmHrstoBeBilled()));
            finalHolder.tvMilestone.setText(model.getmMilestone());
            // The anonymous listener captures the position i and the model of this bind. A
            // recycled card gets a new listener on its next bind, which replaces this one.
            finalHolder.cvParent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClick(i, model);
                }
            });
        } else if (holder.getItemViewType() == 1) {
            ViewHolderCustomerSignOffPending finalHolder = (ViewHolderCustomerSignOffPending) holder;
            finalHolder.tvClient.setText(model.getmClient());
            finalHolder.tvMileStoneCompletionDate.setText(model.getmMilestoneCompletionDate());
            finalHolder.tvMileStoneName.setText(model.getmMilestone());
            finalHolder.tvPIN.setText(model.getmPIN());
            finalHolder.tvProjectIncharge.setText(model.getmProjectIncharge());
            finalHolder.tvProjectName.setText(model.getmProjectName());
            finalHolder.cvParent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClick(i, model);
                }
            });
        } else if (holder.getItemViewType() == 2) {
            ViewHolderWaitingForApproval finalHolder = (ViewHolderWaitingForApproval) holder;
            finalHolder.tvClient.setText(model.getmClient());
            finalHolder.tvDateCreated.setText(model.getmCreatedDate());
            finalHolder.tvFinanceApprovalStatus.setText(model.getmSupervisorApprovalStatus());
            finalHolder.tvLegalApprovalStatus.setText(model.getmLegalApprovalStatus());
            finalHolder.tvPIN.setText(model.getmPIN());
            finalHolder.tvPMOApprovalStatus.setText(model.getmPMApprovalStatus());
            finalHolder.tvProjectType.setText(model.getmProjectType());
            finalHolder.cvParent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClick(i, model);

                }
            });
        } else if (holder.getItemViewType() == 3) {
            ViewHolderDeliveryInProgress finalHolder = (ViewHolderDeliveryInProgress) holder;
            finalHolder.tvClient.setText(model.getmClient());
            finalHolder.tvHoursLogged.setText(String.valueOf(model.getmHoursLogged()));
            finalHolder.tvInvoiceRaisedUSD.setText(model.getmInvoiceRaisedUSD());
            finalHolder.tvPIN.setText(model.getmPIN());
            finalHolder.tvPMAssigned.setText(model.getmPMAssigned());
            finalHolder.tvProjectName.setText(model.getmProjectName());

            finalHolder.cvParent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClick(i, model);
                }
            });
        } else if (holder.getItemViewType() == 4 || holder.getItemViewType() == 5) {
            ViewHolderInvoicePending finalHolder = (ViewHolderInvoicePending) holder;
            finalHolder.tvClient.setText(model.getmClient());
            finalHolder.tvPIN.setText(model.getmPIN());
            finalHolder.tvPMAssigned.setText(model.getmPMAssigned());
            finalHolder.tvProjectName.setText(model.getmProjectName());
            finalHolder.tvHoursLogged.setText(String.valueOf(model.getmHoursLogged()));
            finalHolder.tvInvoiceRaisedUSD.setText(model.getmInvoiceRaisedUSD());
            finalHolder.tvLastInvoiceDate.setText(model.getmInvoiceDate());

            finalHolder.cvParent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClick(i, model);
                }
            });
        } else if (holder.getItemViewType() == 6) {
            ViewHolderPendingAtBilling finalHolder = (ViewHolderPendingAtBilling) holder;
            finalHolder.tvAmount.setText(model.getmAmount());
            finalHolder.tvClient.setText(model.getmClient());
            finalHolder.tvHoursToBeBilled.setText(String.valueOf(model.getmHrstoBeBilled()));
            finalHolder.tvMilestone.setText(model.getmMilestone());
            finalHolder.tvPIN.setText(model.getmPIN());
            finalHolder.tvProject.setText(model.getmProject());
            finalHolder.tvProjectIncharge.setText(model.getmProjectIncharge());
            finalHolder.tvRequestRaisedOn.setText(model.getmCreatedDate());
            finalHolder.cvParent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClick(i, model);
                }
            });
        } else {
            ViewHolderGeneratedByBilling finalHolder = (ViewHolderGeneratedByBilling) holder;
            finalHolder.tvClient.setText(model.getmClient());
            finalHolder.tvEmail.setText(model.getmPrimaryContEmail());
            finalHolder.tvHoursToBeBilled.setText(String.valueOf(model.getmHrstoBeBilled()));
            finalHolder.tvMilestone.setText(model.getmMilestone());
            finalHolder.tvPIN.setText(model.getmPIN());
            finalHolder.tvProject.setText(model.getmProject());
            finalHolder.tvProjectIncharge.setText(model.getmProjectIncharge());
            finalHolder.tvRequestRaisedOn.setText(model.getmCreatedDate());
            finalHolder.cvParent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClick(i, model);
                }
            });
        }
    }


    /**
     * Only stores the value. RecyclerView reads it through getItemViewType when it next creates or
     * binds rows, so callers must notify the adapter (for example with notifyDataSetChanged)
     * before rows already on screen are recreated with the new layout.
     */
    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    @Override
    public int getItemCount() {
        // The row count follows the list size. An empty list shows no rows, and onBindViewHolder
        // is then never called.
        return models.size();
    }

    // Every row of the list uses the adapter's single current view type
    @Override
    public int getItemViewType(int position) {
        return viewType;
    }


    /**
     * Common base so the adapter can be typed on one holder class while each board uses its own
     * subclass. It adds nothing to RecyclerView.ViewHolder.
     */
    public static class SalesBoardViewHolder extends RecyclerView.ViewHolder {

        public SalesBoardViewHolder(View v) {
            super(v);
        }
    }


    /**
     * Holder for type 0. ButterKnife.bind in the constructor fills its fields, and it must finish
     * before onBindViewHolder touches them. As a non-static inner class, each instance keeps a
     * reference to its adapter.
     */
    class ViewHolderRequestByPm extends SalesBoardViewHolder {
        @BindView(R.id.tvClient)
        CustomTextView tvClient;
        @BindView(R.id.tvProject)
        CustomTextView tvProject;
        @BindView(R.id.tvProjectIncharge)
        CustomTextView tvProjectIncharge;
        @BindView(R.id.tvPIN)
        CustomTextView tvPIN;
        @BindView(R.id.tvRequestRaisedOn)
        CustomTextView tvRequestRaisedOn;
        @BindView(R.id.tvHoursToBeBilled)
        CustomTextView tvHoursToBeBilled;
        @BindView(R.id.tvMilestone)
        CustomTextView tvMilestone;
        @BindView(R.id.tvAction)
        CustomTextView tvAction;
        @BindView(R.id.cvParent)
        CardView cvParent;

        ViewHolderRequestByPm(View view) {
            super(view);
            // bind uses the matching ViewBinding class to fill the fields, and it throws here if
            // the inflated layout lacks any required id.
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for type 1, filled from the customer sign-off pending layout in its constructor.
     */
    class ViewHolderCustomerSignOffPending extends SalesBoardViewHolder {
        @BindView(R.id.tvClient)
        CustomTextView tvClient;
        @BindView(R.id.tvProjectIncharge)
        CustomTextView tvProjectIncharge;
        @BindView(R.id.tvPIN)
        CustomTextView tvPIN;
        @BindView(R.id.tvProjectName)
        CustomTextView tvProjectName;
        @BindView(R.id.tvMileStoneName)
        CustomTextView tvMileStoneName;
        @BindView(R.id.tvMileStoneCompletionDate)
        CustomTextView tvMileStoneCompletionDate;
        @BindView(R.id.cvParent)
        CardView cvParent;

        ViewHolderCustomerSignOffPending(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for type 2. Its three status fields and the date, client, PIN and project type are
     * all filled in the type 2 branch of onBindViewHolder.
     */
    class ViewHolderWaitingForApproval extends SalesBoardViewHolder {
        @BindView(R.id.tvDateCreated)
        CustomTextView tvDateCreated;
        @BindView(R.id.tvClient)
        CustomTextView tvClient;
        @BindView(R.id.tvPIN)
        CustomTextView tvPIN;
        @BindView(R.id.tvProjectType)
        CustomTextView tvProjectType;
        @BindView(R.id.tvPMOApprovalStatus)
        CustomTextView tvPMOApprovalStatus;
        @BindView(R.id.tvLegalApprovalStatus)
        CustomTextView tvLegalApprovalStatus;
        @BindView(R.id.tvFinanceApprovalStatus)
        CustomTextView tvFinanceApprovalStatus;
        @BindView(R.id.cvParent)
        CardView cvParent;


        ViewHolderWaitingForApproval(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for type 3. The type 3 branch of onBindViewHolder sets all six of its text fields.
     */
    class ViewHolderDeliveryInProgress extends SalesBoardViewHolder {
        @BindView(R.id.tvClient)
        CustomTextView tvClient;
        @BindView(R.id.tvPIN)
        CustomTextView tvPIN;
        @BindView(R.id.tvPMAssigned)
        CustomTextView tvPMAssigned;
        @BindView(R.id.tvProjectName)
        CustomTextView tvProjectName;
        @BindView(R.id.tvHoursLogged)
        CustomTextView tvHoursLogged;
        @BindView(R.id.tvInvoiceRaisedUSD)
        CustomTextView tvInvoiceRaisedUSD;
        @BindView(R.id.cvParent)
        CardView cvParent;

        ViewHolderDeliveryInProgress(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder shared by types 4 and 5. It has the same fields as the type 3 holder plus
     * tvLastInvoiceDate.
     */
    class ViewHolderInvoicePending extends SalesBoardViewHolder {
        @BindView(R.id.tvClient)
        CustomTextView tvClient;
        @BindView(R.id.tvPIN)
        CustomTextView tvPIN;
        @BindView(R.id.tvPMAssigned)
        CustomTextView tvPMAssigned;
        @BindView(R.id.tvProjectName)
        CustomTextView tvProjectName;
        @BindView(R.id.tvHoursLogged)
        CustomTextView tvHoursLogged;
        @BindView(R.id.tvInvoiceRaisedUSD)
        CustomTextView tvInvoiceRaisedUSD;
        @BindView(R.id.tvLastInvoiceDate)
        CustomTextView tvLastInvoiceDate;
        @BindView(R.id.cvParent)
        CardView cvParent;


        ViewHolderInvoicePending(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for type 6. The type 6 branch of onBindViewHolder sets all eight of its text fields,
     * including tvAmount.
     */
    class ViewHolderPendingAtBilling extends SalesBoardViewHolder {
        @BindView(R.id.tvAmount)
        CustomTextView tvAmount;
        @BindView(R.id.tvClient)
        CustomTextView tvClient;
        @BindView(R.id.tvHoursToBeBilled)
        CustomTextView tvHoursToBeBilled;
        @BindView(R.id.tvMilestone)
        CustomTextView tvMilestone;
        @BindView(R.id.tvPIN)
        CustomTextView tvPIN;
        @BindView(R.id.tvProject)
        CustomTextView tvProject;
        @BindView(R.id.tvProjectIncharge)
        CustomTextView tvProjectIncharge;
        @BindView(R.id.tvRequestRaisedOn)
        CustomTextView tvRequestRaisedOn;
        @BindView(R.id.cvParent)
        CardView cvParent;

        ViewHolderPendingAtBilling(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for type 7 and for any unlisted type, inflated from the invoice-generated layout.
     */
    class ViewHolderGeneratedByBilling extends SalesBoardViewHolder {
        @BindView(R.id.tvClient)
        CustomTextView tvClient;
        @BindView(R.id.tvProject)
        CustomTextView tvProject;
        @BindView(R.id.tvProjectIncharge)
        CustomTextView tvProjectIncharge;
        @BindView(R.id.tvPIN)
        CustomTextView tvPIN;
        @BindView(R.id.tvRequestRaisedOn)
        CustomTextView tvRequestRaisedOn;
        @BindView(R.id.tvEmail)
        CustomTextView tvEmail;
        @BindView(R.id.tvHoursToBeBilled)
        CustomTextView tvHoursToBeBilled;
        @BindView(R.id.tvMilestone)
        CustomTextView tvMilestone;
        @BindView(R.id.tvDownloadInvoice)
        CustomTextView tvDownloadInvoice;
        @BindView(R.id.cvParent)
        CardView cvParent;


        ViewHolderGeneratedByBilling(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    /**
     * Callback for card taps. It receives the position given to onBindViewHolder for that bind and
     * the model shown in the row.
     */
    public interface OnItemClickListener {
        void onItemClick(int aPosition, SalesBoardModel model);
    }
}
