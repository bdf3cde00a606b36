/*
 * Shows leave policy components as square cells, each with its leave balance and display id. The
 * text colour rotates through three colours by position. When each holder is created, the cell
 * size is computed from the screen width and both fonts are set. Every cell's frame forwards taps
 * to the single OnLeaveClickListener given to the constructor, without saying which cell was
 * tapped.
 */
package com.elrotra.hrinnova.views.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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

public class DynamicPolicyAdapter extends RecyclerView.Adapter<DynamicPolicyAdapter.ViewHolder> {

    private List<LstPolicyComponent> components;
    private final Context context;
    private final OnLeaveClickListener listener;
    String tag = "adapter";
    private int cellSize;

    public DynamicPolicyAdapter(Context context, List<LstPolicyComponent> components, OnLeaveClickListener listener) {
        this.components = components;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        LstPolicyComponent lstPolicyComponent = components.get(position);

        // The balance string is parsed as a double and rounded up to at most two decimals, with
        // trailing zeros dropped. So 2.341 shows as 2.35 and 3.0 as 3. A non-numeric string makes
        // parseDouble throw NumberFormatException.
        DecimalFormat df = new DecimalFormat("#.##");
        df.setRoundingMode(RoundingMode.CEILING);


        holder.dpClosingBalance.setText(df.format(Double.parseDouble(lstPolicyComponent.getActualLeaveBalance())));
        // Each space becomes a line break, so a two-word id prints on two lines.
        holder.dpDisplayID.setText(lstPolicyComponent.getDisplayID().replace(" ", "\n"));

        // Both texts in a cell share the colour for position % 3.
        holder.dpClosingBalance.setTextColor(colorForPosition(position));
        holder.dpDisplayID.setTextColor(colorForPosition(position));

    }


    /**
     * Same three-colour cycle by position % 3. The default branch can be reached only by negative
     * positions, because Java's % keeps the sign of the left operand.
     */
    private int colorForPosition(int position) {

        String colorCode = "";
        switch (position % 3) {
            case 0:
                colorCode = "#E91D62";
                break;
            case 1:
                colorCode = "#673BB7";
                break;
            case 2:
                colorCode = "#FE5722";
                break;
            default:
                return 0;
        }
        return Color.parseColor(colorCode);

    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent but without attaching gives the view layout params from the
        // parent. The sizing step below depends on those params being present.
        View v = LayoutInflater.from(context).inflate(R.layout.adapter_dynamic_policy_component, parent, false);
        // Square cells, about three and a half per screen width
        cellSize = (int) (AppUtils.getScreenWidth() / 3.5);

        // Width and height are both set to the computed size. For example, a 1080 px wide screen
        // gives 1080 / 3.5 = 308.57, truncated to 308.
        ViewGroup.LayoutParams layoutParams = v.getLayoutParams();
        layoutParams.width = cellSize;
        layoutParams.height = cellSize;
        v.setLayoutParams(layoutParams);

        return new ViewHolder(v);
    }

    @Override
    public int getItemCount() {
        return components.size();
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    /**
     * Inner class, so it can reach the adapter's context for fonts and its listener for clicks.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.dpClosingBalance)
        public TextView dpClosingBalance;

        @BindView(R.id.dpDisplayID)
        public TextView dpDisplayID;

        @BindView(R.id.llLeave)
        FrameLayout llLeave;


        public ViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);

            dpClosingBalance.setTypeface(AppUtils.loadTypeface(context, "Roboto_Bold.ttf"));
            dpDisplayID.setTypeface(AppUtils.loadTypeface(context, "Roboto_Bold.ttf"));

            llLeave.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener from the constructor is called without a null check, so it must
                    // be supplied.
                    listener.onLeaveClick();
                }
            });

        }
    }


    /**
     * Callback fired when any cell's frame is tapped. It carries no position or component.
     */
    public interface OnLeaveClickListener {
        public void onLeaveClick();
    }

}
