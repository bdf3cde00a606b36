/*
 * Shows one card per team member, with the member's name and a nested list of that member's
 * engagements. On every bind it builds a new TeamDefinitionEmployeeEngagementAdapter over the
 * member's engagement list and passes itself in as that adapter's selection listener. A tap on an
 * engagement therefore goes from the inner adapter to onEngagementSelected, and then to the
 * ItemSelectionListener given to the constructor. The member list is kept by reference, so changes
 * to it need a matching notify call before the next layout.
 */
package com.elrotra.hrinnova.views.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elrotra.hrinnova.R;
import com.elrotra.hrinnova.views.widgets.CustomTextView;
import com.elrotra.model.entities.TeamDefinitionMainModel;
import com.elrotra.model.entities.TeamDefinitionModelNew;

import java.util.ArrayList;
import java.util.List;

public class TeamDefinitionAdapterNew extends RecyclerView.Adapter<TeamDefinitionAdapterNew.ViewHolder>
        implements TeamDefinitionEmployeeEngagementAdapter.EngagementSelectionListener {

    private final Context context;
    private final ItemSelectionListener listener;
    private List<TeamDefinitionMainModel> teamMembers;
    /**
     * Holds only the inner adapter from the most recent bind. Each row's RecyclerView keeps its
     * own instance, so this field does not stand for any particular row.
     */
    private TeamDefinitionEmployeeEngagementAdapter engagementAdapter;

    public TeamDefinitionAdapterNew(Context context, List<TeamDefinitionMainModel> teamMembers, ItemSelectionListener listener) {
        this.context = context;
        this.listener = listener;
        this.teamMembers = teamMembers;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_data_team_definition_new, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Runs on every bind. A recycled row is given a new layout manager and a new adapter each
     * time, so no engagement state carries over from the member the row showed before.
     */
    private void bindEngagements(final ViewHolder holder, final ArrayList<TeamDefinitionModelNew> engagements) {
        engagementAdapter = new TeamDefinitionEmployeeEngagementAdapter(context, engagements, this);
        holder.rlEmployeeUtilization.setHasFixedSize(true);
        LinearLayoutManager indicator = new LinearLayoutManager(context);
        holder.rlEmployeeUtilization.setLayoutManager(indicator);
        holder.rlEmployeeUtilization.setAdapter(engagementAdapter);
    }

    @Override
    public void onEngagementSelected(int position, TeamDefinitionModelNew engagement) {
        listener.onItemSelected(position, engagement);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // position indexes teamMembers directly, so it must stay in step with getItemCount.
        TeamDefinitionMainModel mainModel = teamMembers.get(position);
        holder.tvEmployeeName.setText(mainModel.getEmployeeName());
        bindEngagements(holder, mainModel.getTeamDefinitionModel());
    }

    @Override
    public int getItemCount() {
        return teamMembers.size();
    }

    public interface ItemSelectionListener {
        void onItemSelected(int position, TeamDefinitionModelNew teamDefinitionModelNew);
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvEmployeeName)
        CustomTextView tvEmployeeName;
        @BindView(R.id.llEmployeeUtilization)
        LinearLayout llEmployeeUtilization;
        @BindView(R.id.rlEmployeeUtilization)
        RecyclerView rlEmployeeUtilization;
        @BindView(R.id.cvParent)
        CardView cvParent;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
