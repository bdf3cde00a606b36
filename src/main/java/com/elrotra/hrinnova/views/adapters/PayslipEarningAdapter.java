/*
 * Lists payslip earnings in a RecyclerView as label and amount rows, reading the caller's list
 * directly for both the count and the binding. Every row draws its amount in one fixed colour,
 * formatted through AppUtils.formatDecimal.
 */
package com.elrotra.hrinnova.views.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elrotra.hrinnova.R;
import com.elrotra.model.entities.Lstpayslipearning;

import java.util.List;

import app.util.AppUtils;

public class PayslipEarningAdapter extends RecyclerView.Adapter<PayslipEarningAdapter.ViewHolder> {

    Context context;

    List<Lstpayslipearning> items;

    public PayslipEarningAdapter(Context context, List<Lstpayslipearning> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        Lstpayslipearning lstpayslipearning = items.get(position);

        // The colour is set on every bind, so a recycled row always ends up with this colour.
        holder.apeValue.setTextColor(Color.parseColor("#70c251"));

        holder.apeLabel.setText(lstpayslipearning.getALLDISPLAY());

        // A missing amount, either Java null or the literal text "null", is shown as formatted "0"
        // instead.
        if (lstpayslipearning.getAMOUNT() != null && !lstpayslipearning.getAMOUNT().equals("null"))
            holder.apeValue.setText(AppUtils.formatDecimal(lstpayslipearning.getAMOUNT()));
        else
            holder.apeValue.setText(AppUtils.formatDecimal("0"));


    }

    @Override
    public PayslipEarningAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // This layout is also used by the deduction adapter, so both adapters bind the same two
        // ids.
        View itemView = LayoutInflater.from(context).inflate(R.layout.adapter_payslip_earning, parent, false);
        ViewHolder viewHolder = new ViewHolder(itemView);
        return viewHolder;

    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    /**
     * Its two fields are filled by ButterKnife.bind in the constructor.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.apeLabel)
        public TextView apeLabel;

        @BindView(R.id.apeValue)
        public TextView apeValue;


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
