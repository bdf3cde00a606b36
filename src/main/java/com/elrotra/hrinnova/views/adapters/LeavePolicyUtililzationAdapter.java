/*
 * Renders leave utilization entries as rows showing a balance line and a from/to date pair, each
 * built from a formatted string resource passed through Html.fromHtml. The variant set in the
 * constructor picks the balance text. Variant 1 shows main balance, code and balance, and any
 * other value shows only balance and code. Dates come from splitting the entry's date range on " -
 * ", and both show "N/A" when the range is null. Each holder sets a Roboto Regular typeface on its
 * text views once, when it is created.
 */
package com.elrotra.hrinnova.views.adapters;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elrotra.hrinnova.R;
import com.elrotra.model.entities.LeaveUtilization;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.List;

import app.util.AppUtils;

public class LeavePolicyUtililzationAdapter extends RecyclerView.Adapter<LeavePolicyUtililzationAdapter.ViewHolder> {

    /**
     * Fixed for the adapter's lifetime; only the value 1 selects the fuller balance line.
     */
    private final int variant;

    public class ViewHolder extends RecyclerView.ViewHolder {

        //UI
        @BindView(R.id.lupClosingBalance)
        public TextView lupClosingBalance;
        @BindView(R.id.lupFromDate)
        public TextView lupFromDate;
        @BindView(R.id.lupToDate)
        public TextView lupToDate;

        //Lifecycle
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Set here rather than in onBindViewHolder, so the typeface is applied once per
            // created holder and stays on it through recycling.
            lupClosingBalance.setTypeface(AppUtils.loadTypeface(context, "Roboto_Regular.ttf"));
            lupFromDate.setTypeface(AppUtils.loadTypeface(context, "Roboto_Regular.ttf"));
            lupToDate.setTypeface(AppUtils.loadTypeface(context, "Roboto_Regular.ttf"));
        }

    }

    //Adapter specific
    private final Context context;
    //Specific
    private List<LeaveUtilization> utilizations;

    public LeavePolicyUtililzationAdapter(Context context, List<LeaveUtilization> utilizations, int variant) {
        this.utilizations = utilizations;
        this.context = context;
        this.variant = variant;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        LeaveUtilization rowModel = utilizations.get(position);
        // The format keeps at most two decimals with no trailing zeros, and CEILING rounds up. For
        // example, 1.231 formats as "1.24", 2.5 as "2.5" and 3.0 as "3".
        DecimalFormat df = new DecimalFormat("#.##");
        df.setRoundingMode(RoundingMode.CEILING);
        if (variant == 1) {
            holder.lupClosingBalance.setText(Html.fromHtml(context.getResources().getString(R.string.leave_util,
                    df.format(rowModel.getMainBalance()),
                    rowModel.getCode(),
                    df.format(rowModel.getBalance()))
            ));
        } else {
            holder.lupClosingBalance.setText(Html.fromHtml(context.getResources().getString(R.string.leave_util_detail,
                    df.format(rowModel.getBalance()),
                    rowModel.getCode())
            ));
        }
        if (rowModel.getDateRange() != null) {
            // A non-null range must contain " - ". Without it the split yields one element, and
            // reading the to-date element throws ArrayIndexOutOfBoundsException.
            String[] dateRangeElements = rowModel.getDateRange().split(" - ");
            holder.lupFromDate.setText(Html.fromHtml(context.getResources().getString(R.string.leave_util_from,
                    AppUtils.formatLongDate(dateRangeElements[0])
            )));
            holder.lupToDate.setText(Html.fromHtml(context.getResources().getString(R.string.leave_util_to,
                    AppUtils.formatLongDate(dateRangeElements[1])
            )));
        } else {
            holder.lupFromDate.setText(Html.fromHtml(context.getResources().getString(R.string.leave_util_from,
                    "N/A"
            )));
            holder.lupToDate.setText(Html.fromHtml(context.getResources().getString(R.string.leave_util_to,
                    "N/A"
            )));
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the adapter's context, the same one used for typefaces and string
        // resources.
        View v = LayoutInflater.from(context)
                .inflate(R.layout.adapter_leave_utilization_policy, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public int getItemCount() {
        return utilizations.size();
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }
}
