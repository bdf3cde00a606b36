/*
 * Shows a list of expense requests as cards in a RecyclerView and reports card taps to the caller.
 * onCreateViewHolder inflates one row layout per holder. onBindViewHolder fills the holder's text
 * fields from the ExpenseListModel at that index, replacing empty values with a dash. bindStatus
 * then turns the numeric status into a label and a colour, applied to both the status text and the
 * side strip view. The list, context and listener are kept from construction, and the list is read
 * on each call, so the owner must notify the adapter after changing it.
 */
package com.elrotra.hrinnova.views.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elrotra.hrinnova.R;
import com.elrotra.hrinnova.views.widgets.CustomTextView;
import com.elrotra.model.entities.ExpenseListModel;

import java.util.List;

public class ViewExpenseAdapter extends RecyclerView.Adapter<ViewExpenseAdapter.ViewHolder> {

    /**
     * Used to resolve the status strings and colours in bindStatus; inflation uses the parent's
     * context instead.
     */
    private final Context context;


    /**
     * Holds one row's views; ButterKnife.bind in the constructor fills every annotated field from
     * itemView.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvRequestStatus)
        CustomTextView tvRequestStatus;

        @BindView(R.id.tvRequestID)
        CustomTextView tvRequestID;

        @BindView(R.id.tvRequestType)
        CustomTextView tvRequestType;

        @BindView(R.id.tvRequestDateTime)
        CustomTextView tvRequestDateTime;

        @BindView(R.id.tvRequestForName)
        CustomTextView tvRequestForName;

        @BindView(R.id.tvApprovedBy)
        CustomTextView tvApprovedBy;

        @BindView(R.id.tvProjectName)
        CustomTextView tvProjectName;

        @BindView(R.id.cardViewExpense)
        CardView cardViewExpense;

        @BindView(R.id.view)
        View view;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Backing list shared with the caller: its size is the item count, and each index maps to one
     * row.
     */
    private List<ExpenseListModel> expenses;

    private ExpenseClickListener listener;

    public ViewExpenseAdapter(Context context, List<ExpenseListModel> expense, ExpenseClickListener listener) {
        this.expenses = expense;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; passing parent still
        // lets the layout's own LayoutParams apply.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_data_view_expense_list, parent, false);
        return new ViewHolder(view);
    }

    // Yellow for pending states, green for closed ones, red for rejection; unknown codes are left as they are.
    private void bindStatus(int status, ViewHolder viewHolder) {
        // Codes 2, 7, 8, 10, 15, 16, 17 and 18 give yellow, 9 and 11 give green, and 5 gives red.
        // For example, status 8 shows the processing-at-purchase label with the strip and text in
        // yellow. Status 3 matches no branch, so the label keeps the raw "3" written by
        // onBindViewHolder and the strip keeps the colour it already had.
        if (status == 2) {
            viewHolder.tvRequestStatus.setText(context.getString(R.string.status_pending_at_pm));
            viewHolder.view.setBackgroundColor(ContextCompat.getColor(context, R.color.colorYellow));
            viewHolder.tvRequestStatus.setTextColor(ContextCompat.getColor(context, R.color.colorYellow));
        } else if (status == 5) {
            viewHolder.tvRequestStatus.setText(context.getString(R.string.status_rejected_by_pm));
            viewHolder.view.setBackgroundColor(ContextCompat.getColor(context, R.color.red));
            viewHolder.tvRequestStatus.setTextColor(ContextCompat.getColor(context, R.color.red));
        } else if (status == 7) {
            viewHolder.tvRequestStatus.setText(context.getString(R.string.status_pending_at_purchase));
            viewHolder.view.setBackgroundColor(ContextCompat.getColor(context, R.color.colorYellow));
            viewHolder.tvRequestStatus.setTextColor(ContextCompat.getColor(context, R.color.colorYellow));
        } else if (status == 8) {
            viewHolder.tvRequestStatus.setText(context.getString(R.string.status_processing_at_purchase));
            viewHolder.view.setBackgroundColor(ContextCompat.getColor(context, R.color.colorYellow));
            viewHolder.tvRequestStatus.setTextColor(ContextCompat.getColor(context, R.color.colorYellow));

        } else if (status == 9) {
            viewHolder.tvRequestStatus.setText(context.getString(R.string.status_closed));
            viewHolder.view.setBackgroundColor(ContextCompat.getColor(context, R.color.green));
            viewHolder.tvRequestStatus.setTextColor(ContextCompat.getColor(context, R.color.green));

        } else if (status == 10) {
            viewHolder.tvRequestStatus.setText(context.getString(R.string.status_pending_at_it));
            viewHolder.view.setBackgroundColor(ContextCompat.getColor(context, R.color.colorYellow));
            viewHolder.tvRequestStatus.setTextColor(ContextCompat.getColor(context, R.color.colorYellow));

        } else if (status == 11) {
            viewHolder.tvRequestStatus.setText(context.getString(R.string.status_closed_by_it));
            viewHolder.view.setBackgroundColor(ContextCompat.getColor(context, R.color.green));
            viewHolder.tvRequestStatus.setTextColor(ContextCompat.getColor(context, R.color.green));
        } else if (status == 15) {
            viewHolder.tvRequestStatus.setText(context.getString(R.string.status_pending_for_quotation));
            viewHolder.view.setBackgroundColor(ContextCompat.getColor(context, R.color.colorYellow));
            viewHolder.tvRequestStatus.setTextColor(ContextCompat.getColor(context, R.color.colorYellow));
        } else if (status == 16) {
            viewHolder.tvRequestStatus.setText(context.getString(R.string.status_sent_quotation_for_approval));
            viewHolder.view.setBackgroundColor(ContextCompat.getColor(context, R.color.colorYellow));
            viewHolder.tvRequestStatus.setTextColor(ContextCompat.getColor(context, R.color.colorYellow));
        } else if (status == 17) {
            viewHolder.tvRequestStatus.setText(context.getString(R.string.status_quotation_sent_for_revision));
            viewHolder.view.setBackgroundColor(ContextCompat.getColor(context, R.color.colorYellow));
            viewHolder.tvRequestStatus.setTextColor(ContextCompat.getColor(context, R.color.colorYellow));

        } else if (status == 18) {
            viewHolder.tvRequestStatus.setText(context.getString(R.string.status_given_back_to_it));
            viewHolder.view.setBackgroundColor(ContextCompat.getColor(context, R.color.colorYellow));
            viewHolder.tvRequestStatus.setTextColor(ContextCompat.getColor(context, R.color.colorYellow));

        }
    }


    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        // position is copied into a final local so that the click listener below can capture it;
        // it holds the index at bind time.
        final int position = i;
        final ExpenseListModel expense = expenses.get(position);

        // Each text field falls back to "-" when its value is null or empty, since
        // TextUtils.isEmpty treats both the same way.
        viewHolder.tvRequestType.setText(TextUtils.isEmpty(expense.getRequestType()) ? "-" : expense.getRequestType());
        // Drop the fractional seconds and the ISO 'T' separator from the request timestamp
        viewHolder.tvRequestDateTime.setText(TextUtils.isEmpty(expense.getRequestDate()) ? "-" : expense.getRequestDate().split("\\.")[0].replace("T", " "));
        viewHolder.tvRequestForName.setText(TextUtils.isEmpty(expense.getRequestBy()) ? "-" : expense.getRequestBy());
        // The raw status string is written here; bindStatus replaces it only for the codes it
        // knows, so any other code is shown as its number.
        viewHolder.tvRequestStatus.setText(TextUtils.isEmpty(expense.getRequestStatus()) ? "-" : expense.getRequestStatus());
        viewHolder.tvApprovedBy.setText(TextUtils.isEmpty(expense.getApprovedBy()) ? "-" : expense.getApprovedBy());
        viewHolder.tvProjectName.setText(TextUtils.isEmpty(expense.getProjectName()) ? "-" : expense.getProjectName());
        viewHolder.tvRequestID.setText(TextUtils.isEmpty(expense.getExpenseID().toString()) ? "-" : expense.getExpenseID().toString());
        // The status must parse as a base-10 int; a value that is not an integer throws
        // NumberFormatException and stops the bind.
        bindStatus(Integer.parseInt(expense.getRequestStatus()), viewHolder);

        // Each bind replaces the card's previous listener, so a recycled card reports the position
        // and model it was last bound to.
        viewHolder.cardViewExpense.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // listener is called without a null check, so the constructor must be given one.
                listener.onExpenseClick(position, expense);
            }
        });

    }
    @Override
    public int getItemCount() {
        return expenses.size();
    }

    /**
     * Callback for card taps; it receives the bound index and the same model object that is held
     * in the list.
     */
    public interface ExpenseClickListener {
        void onExpenseClick(int position, ExpenseListModel model);
    }
}
