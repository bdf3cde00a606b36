/*
 * Shows expense drop-down options in a RecyclerView, one inflated row per option, with the
 * option's selected name as the row text. Each row holder binds its text view when it is created.
 * On a tap, the holder passes its current adapter position and the option at that index to the
 * listener supplied by the caller. The list is kept by reference, so the caller and this adapter
 * share the same items.
 */
package com.elrotra.hrinnova.views.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elrotra.hrinnova.R;
import com.elrotra.hrinnova.views.fragments.BSDFAddExpenseDropDown;
import com.elrotra.model.entities.ExpenseSelectedDropDownOptionModel;

import java.util.List;

public class ExpenseDropDownAdapter extends RecyclerView.Adapter<ExpenseDropDownAdapter.ViewHolder> {

    //Adapter specific
    private final Context context;
    /**
     * May be null, because the click handler checks it before calling.
     */
    private final BSDFAddExpenseDropDown.ExpenseOptionListener listener;
    //Data source
    private List<ExpenseSelectedDropDownOptionModel> items;

    public ExpenseDropDownAdapter(Context context, List<ExpenseSelectedDropDownOptionModel> items, BSDFAddExpenseDropDown.ExpenseOptionListener listener) {
        this.context = context;
        this.listener = listener;
        this.items = items;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The position must index into items, or get throws IndexOutOfBoundsException.
        holder.tvProjectName.setText(items.get(position).getSelectedName());
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.timesheet_selection_item_1, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Returns the default type for every row, so onCreateViewHolder always inflates the same
        // layout and ignores viewType.
        return super.getItemViewType(position);

    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        //UI
        @BindView(R.id.tvProjectName)
        TextView tvProjectName;

        //Lifecycle
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is read at click time, not captured at bind time, so a row that
                    // has moved reports its current slot. NO_POSITION, such as during removal,
                    // skips the callback.
                    int position = getAdapterPosition();
                    if (listener != null && position != RecyclerView.NO_POSITION) {
                        listener.onOptionSelected(position, items.get(position));
                    }
                }
            });
        }
    }
}
