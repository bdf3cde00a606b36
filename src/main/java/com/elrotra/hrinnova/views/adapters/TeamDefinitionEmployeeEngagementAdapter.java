/*
 * Shows the engagements of one team member as rows with project, end date and utilization. Rows of
 * entries that cannot be edited are shown in a dimmer colour. Every row is clickable, and a tap
 * reports the bound position and its engagement to the EngagementSelectionListener. The list is
 * used by reference and is never copied or changed here.
 */
package com.elrotra.hrinnova.views.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elrotra.hrinnova.R;
import com.elrotra.hrinnova.views.widgets.CustomTextView;
import com.elrotra.model.entities.TeamDefinitionModelNew;

import java.util.List;

public class TeamDefinitionEmployeeEngagementAdapter extends RecyclerView.Adapter<TeamDefinitionEmployeeEngagementAdapter.ViewHolder> {

    private final Context context;
    private final EngagementSelectionListener listener;
    private List<TeamDefinitionModelNew> engagements;

    public TeamDefinitionEmployeeEngagementAdapter(Context context, List<TeamDefinitionModelNew> engagements, EngagementSelectionListener listener) {
        this.context = context;
        this.listener = listener;
        this.engagements = engagements;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_data_team_definition_employee_engagment, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // data and position are captured as final so that the click listener below can report
        // them.
        final TeamDefinitionModelNew data = engagements.get(position);
        holder.tvProject.setText(data.getProjectName());
        holder.tvEndDate.setText(data.getEndDate());
        holder.tvUtilization.setText(data.getUtilization());
        // isCanEdit picks colorBg when the entry can be edited and colorSemiAlpha when it cannot.
        // All three text views are recoloured on every bind, so a recycled row never keeps the
        // previous entry's colour.
        holder.tvProject.setTextColor(data.isCanEdit() ? ContextCompat.getColor(context, R.color.colorBg) : ContextCompat.getColor(context, R.color.colorSemiAlpha));
        holder.tvEndDate.setTextColor(data.isCanEdit() ? ContextCompat.getColor(context, R.color.colorBg) : ContextCompat.getColor(context, R.color.colorSemiAlpha));
        holder.tvUtilization.setTextColor(data.isCanEdit() ? ContextCompat.getColor(context, R.color.colorBg) : ContextCompat.getColor(context, R.color.colorSemiAlpha));

        // The listener is set again on each bind and reports the position as it was at bind time.
        // If items are added or removed without a rebind, that index no longer matches the list.
        // The click fires whatever isCanEdit says, because colour is the only thing that flag
        // changes.
        holder.llParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onEngagementSelected(position, data);
            }
        });
    }

    @Override
    public int getItemCount() {
        return engagements.size();
    }

    public interface EngagementSelectionListener {
        void onEngagementSelected(int position, TeamDefinitionModelNew teamDefinitionModelNew);
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvProject)
        CustomTextView tvProject;
        @BindView(R.id.tvEndDate)
        CustomTextView tvEndDate;
        @BindView(R.id.tvUtilization)
        CustomTextView tvUtilization;
        @BindView(R.id.llParent)
        LinearLayout llParent;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
