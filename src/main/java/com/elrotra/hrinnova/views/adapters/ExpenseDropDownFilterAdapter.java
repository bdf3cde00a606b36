/*
 * Lists payment-frequency entries in a RecyclerView as selectable rows and paints each row by its
 * selected flag. Selected rows get white text on an accent background, and the rest get accent
 * text on white. The displayMode field picks which name is shown. Change it before rows are bound,
 * or refresh afterwards, for the change to appear. A tap passes the row's current position and
 * entry to the listener.
 */
package com.elrotra.hrinnova.views.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elrotra.hrinnova.R;
import com.elrotra.hrinnova.views.fragments.BSDFAddExpenseFilterDropDown;
import com.elrotra.model.entities.expenseDropDownModel.PaymentFrequencyTypeListModel;

import java.util.List;

public class ExpenseDropDownFilterAdapter extends RecyclerView.Adapter<ExpenseDropDownFilterAdapter.ViewHolder> {

    //Adapter specific
    private final Context context;
    /**
     * May be null; taps are then ignored after the null check in the click handler.
     */
    private final BSDFAddExpenseFilterDropDown.FilterSelectionListener listener;
    //Specific
    private int displayMode = 0;
    //Data source
    private List<PaymentFrequencyTypeListModel> items;

    public ExpenseDropDownFilterAdapter(Context context, List<PaymentFrequencyTypeListModel> items, BSDFAddExpenseFilterDropDown.FilterSelectionListener listener) {
        this.context = context;
        this.listener = listener;
        this.items = items;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        PaymentFrequencyTypeListModel rowModel = items.get(position);
        // Mode 0, the default, shows the entry name. Any other value, for example 1, shows the
        // approving authority name instead.
        if (displayMode == 0) {
            holder.tvProjectName.setText(rowModel.getName());
        } else {
            holder.tvProjectName.setText(rowModel.getApprovingAuthorityName());
        }
        boolean selected = rowModel.getIsSelected();
        // Both the text and background colors are set on every bind, in both states, because a
        // recycled holder would otherwise keep the colors of its previous row.
        holder.tvProjectName.setTextColor(selected ? ContextCompat.getColor(context, R.color.white) : ContextCompat.getColor(context, R.color.accent));
        holder.rlParent.setBackgroundColor(selected ? ContextCompat.getColor(context, R.color.accent) : ContextCompat.getColor(context, R.color.white));
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.timesheet_selection_item_1, parent, false);
        return new ViewHolder(v);
    }

    /**
     * Does not notify the adapter, so rows that are already bound keep their old text until they
     * are bound again.
     */
    public void setDisplayMode(int displayMode) {
        this.displayMode = displayMode;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);

    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        //UI
        @BindView(R.id.tvProjectName)
        TextView tvProjectName;
        @BindView(R.id.rlParent)
        RelativeLayout rlParent;

        //Lifecycle
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int position = getAdapterPosition();
                    if (listener != null && position != RecyclerView.NO_POSITION) {
                        // The entry's selected flag is not changed here; any change to the
                        // selection and the redraw are up to the listener.
                        listener.onItemSelected(position, items.get(position));
                    }
                }
            });
        }
    }
}
