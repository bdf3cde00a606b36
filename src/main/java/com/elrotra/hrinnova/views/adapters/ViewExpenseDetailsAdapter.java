/*
 * Lists the line items of one expense request in a RecyclerView, either as product rows or as
 * travel rows, and passes taps and delete taps to a listener. setViewType sets one adapter-wide
 * viewType, which is returned for every position, so all rows share one layout. onCreateViewHolder
 * picks the holder class from that viewType, and onBindViewHolder casts to the same class.
 * setShowDelete toggles the delete icon on rows bound after the call. Both setters only store a
 * field, so the caller must call them before binding or refresh the adapter afterwards.
 */
package com.elrotra.hrinnova.views.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elrotra.hrinnova.R;
import com.elrotra.hrinnova.views.widgets.CustomTextView;
import com.elrotra.model.entities.expenseDetailsModel.ExpenseRequestIndividualDetailsListModel;

import java.text.MessageFormat;
import java.util.List;

public class ViewExpenseDetailsAdapter
        extends RecyclerView.Adapter<ViewExpenseDetailsAdapter.DetailsViewHolder> {

    /**
     * Common base type that lets one adapter return either holder; it binds nothing itself.
     */
    public static class DetailsViewHolder extends RecyclerView.ViewHolder {

        public DetailsViewHolder(View itemView) {
            super(itemView);

        }
    }

    class ViewHolderExpense extends DetailsViewHolder {

        @BindView(R.id.cardExpenseDetails)
        CardView cardExpenseDetails;

        @BindView(R.id.tvProductName)
        CustomTextView tvProductName;

        @BindView(R.id.tvSpecificVender)
        CustomTextView tvSpecificVender;

        @BindView(R.id.tvQuantity)
        CustomTextView tvQuantity;

        @BindView(R.id.tvEstimatedExpense)
        CustomTextView tvEstimatedExpense;

        @BindView(R.id.ivDeleteExpenseDetails)
        ImageView ivDeleteExpenseDetails;


        ViewHolderExpense(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    class ViewHolderTravel extends DetailsViewHolder {

        @BindView(R.id.cardExpenseDetails)
        CardView cardExpenseDetails;

        @BindView(R.id.tvSource)
        CustomTextView tvSource;

        @BindView(R.id.tvDestination)
        CustomTextView tvDestination;

        @BindView(R.id.tvFromDate)
        CustomTextView tvFromDate;

        @BindView(R.id.tvToDate)
        CustomTextView tvToDate;

        @BindView(R.id.ivDeleteExpenseDetails)
        AppCompatImageView ivDeleteExpenseDetails;


        ViewHolderTravel(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    private List<ExpenseRequestIndividualDetailsListModel> items;

    private final Context context;

    private DetailsClickListener listener;

    /**
     * Read on each bind, so changing it affects only rows bound afterwards.
     */
    private boolean showDelete = true;
    // 0 shows expense rows, any other value shows travel rows
    private int viewType = 0;

    public ViewExpenseDetailsAdapter(Context context, List<ExpenseRequestIndividualDetailsListModel> items, DetailsClickListener listener) {
        this.items = items;
        this.context = context;
        this.listener = listener;
    }


    @Override
    public DetailsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        DetailsViewHolder viewHolder;


        // 0 selects the product layout and holder; any other value, for example 1, selects the
        // travel layout.
        if (viewType == 0) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_data_expense_details, parent, false);
            viewHolder = new ViewHolderExpense(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_data_expense_details_travel, parent, false);
            viewHolder = new ViewHolderTravel(view);
        }

        return viewHolder;
    }

    public void setShowDelete(boolean showDelete) {
        this.showDelete = showDelete;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }


    @Override
    public void onBindViewHolder(DetailsViewHolder itemHolder, int position) {
        ExpenseRequestIndividualDetailsListModel item = items.get(position);

        // The holder's own view type equals the one it was created with, so each cast below
        // matches the holder's class.
        if (itemHolder.getItemViewType() == 0) {

            final ViewHolderExpense holder = (ViewHolderExpense) itemHolder;
            holder.tvProductName.setText(item.getItemName());
            // Puts the quantity before the word Qty; for example, 3 gives "3 Qty ".
            holder.tvQuantity.setText(MessageFormat.format("{0} Qty ", item.getProductItemQuentity()));
            holder.tvSpecificVender.setText(item.getVendorName());


            // An empty or null estimate becomes "0", so the label reads "~0 INR " instead of
            // showing no amount.
            String estExpAmt = TextUtils.isEmpty(item.getEstimatedExpenseAmount()) ? "0" : item.getEstimatedExpenseAmount();
            holder.tvEstimatedExpense.setText(MessageFormat.format("~{0} INR ", estExpAmt));


            holder.cardExpenseDetails.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // position here is the onBindViewHolder parameter captured by the anonymous
                    // class, so it is the index at bind time.
                    listener.onDetailsClick(position, item);
                }
            });


            holder.ivDeleteExpenseDetails.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only the index is reported on delete; removing the item from items and
                    // notifying the adapter is left to the listener.
                    listener.onDeleteClick(position);
                }
            });

            // GONE rather than INVISIBLE, so the icon takes no room when it is hidden.
            holder.ivDeleteExpenseDetails.setVisibility(showDelete ? View.VISIBLE : View.GONE);
        } else {
            // Travel rows show the source, destination and both dates as given, with no fallback
            // for empty values.
            final ViewHolderTravel holder = (ViewHolderTravel) itemHolder;
            holder.tvSource.setText(item.getTravelSource());
            holder.tvDestination.setText(item.getTravelDestination());
            holder.tvFromDate.setText(item.getFromDate());
            holder.tvToDate.setText(item.getToDate());

            holder.cardExpenseDetails.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onDetailsClick(position, item);
                }
            });

            holder.ivDeleteExpenseDetails.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onDeleteClick(position);
                }
            });
            // Same visibility rule as for product rows, read from the shared showDelete flag.
            holder.ivDeleteExpenseDetails.setVisibility(showDelete ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public interface DetailsClickListener {
        void onDeleteClick(int position);

        void onDetailsClick(int position, ExpenseRequestIndividualDetailsListModel model);
    }

    @Override
    public int getItemViewType(int position) {
        return viewType;
    }
}
