/*
 * Shows policy components as fixed-width tiles in a RecyclerView, each with a formatted closing
 * balance and a display id broken onto one word per line. A tap hands the tile's component to the
 * PolicyClickListener given at construction. Tile width is fixed from the screen width in
 * onCreateViewHolder, and typefaces are set once per holder rather than on every bind.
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
import com.elrotra.model.entities.LstPolicyComponent;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.List;

import app.util.AppUtils;

public class StaticPolicyAdapter extends RecyclerView.Adapter<StaticPolicyAdapter.ViewHolder> {
    private List<LstPolicyComponent> policies;
    private final Context context;
    private final PolicyClickListener listener;

    public StaticPolicyAdapter(Context context, List<LstPolicyComponent> policies, PolicyClickListener listener) {
        this.policies = policies;
        this.context = context;
        this.listener = listener;
    }

    public interface PolicyClickListener {
        void onComponentClick(LstPolicyComponent component);
    }

    /**
     * pos % 3 picks a case, and all three cases set policy_counter_circle_1, so every tile gets
     * the same background.
     */
    private void applyCounterBackground(TextView textView, int pos) {
        switch (pos % 3) {
            case 0:
                textView.setBackgroundResource(R.drawable.policy_counter_circle_1);
                break;
            case 1:
                textView.setBackgroundResource(R.drawable.policy_counter_circle_1);
                break;
            case 2:
                textView.setBackgroundResource(R.drawable.policy_counter_circle_1);
                break;
        }
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final LstPolicyComponent policy = policies.get(position);
        applyCounterBackground(holder.closingBalance, position);
        DecimalFormat df = new DecimalFormat("#.##");
        df.setRoundingMode(RoundingMode.CEILING);
        // The balance arrives as a string and has to parse as a double. It is rounded up to at
        // most two decimals, so "2.341" shows as "2.35" and "5.0" as "5".
        holder.closingBalance.setText(df.format(Double.parseDouble(policy.getClosingBalance())));
        // Every space becomes a line break, so a two-word id "A B" shows on two lines.
        holder.displayID.setText(policy.getDisplayID().replace(" ", "\n"));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onComponentClick(policy);
            }
        });

    }


    @Override
    public StaticPolicyAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.adapter_static_policy_component, parent, false);
        ViewGroup.LayoutParams lp = itemView.getLayoutParams();
        // Sizes each tile to fit 3.5 across the screen: a 1080-wide screen gives 308, since the
        // cast drops the .57 fraction.
        lp.width = (int) (AppUtils.getScreenWidth() / 3.5);
        itemView.setLayoutParams(lp);
        return new StaticPolicyAdapter.ViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        return policies.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Defers to the base class, so all tiles share one view type.
        return super.getItemViewType(position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.spClosingBalance)
        public TextView closingBalance;
        @BindView(R.id.spDisplayID)
        public TextView displayID;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            closingBalance.setTypeface(AppUtils.loadTypeface(context, "Roboto_Regular.ttf"));
            displayID.setTypeface(AppUtils.loadTypeface(context, "Roboto_Regular.ttf"));
        }
    }
}
