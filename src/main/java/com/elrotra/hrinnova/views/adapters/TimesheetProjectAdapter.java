/*
 * Lists active project names in a RecyclerView and hands the tapped ActiveProject to a selection
 * listener. onCreateViewHolder inflates the shared selection row layout, each ViewHolder binds its
 * name TextView and sets a click handler, and onBindViewHolder writes the project's name for that
 * position. Both binding and clicks read the projects list by position, so it has to match what
 * the adapter was last told.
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
import com.elrotra.hrinnova.views.fragments.BSDFProjects;
import com.elrotra.model.entities.ActiveProject;

import java.util.ArrayList;
import java.util.List;

public class TimesheetProjectAdapter extends RecyclerView.Adapter<TimesheetProjectAdapter.ViewHolder> {

    private final Context context;
    private final BSDFProjects.ProjectSelectionListener listener;
    /**
     * The empty ArrayList is replaced in the constructor, so the list in use is the caller's own
     * reference.
     */
    private List<ActiveProject> projects = new ArrayList<>();

    public TimesheetProjectAdapter(Context context, List<ActiveProject> projects, BSDFProjects.ProjectSelectionListener listener) {
        this.context = context;
        this.projects = projects;
        this.listener = listener;

    }

    @Override
    public void onBindViewHolder(ViewHolder myViewHolder, int i) {
        ActiveProject activeProject = projects.get(i);
        myViewHolder.tvProjectName.setText(activeProject.getProjectName());
    }

    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup viewGroup, int i) {
        // The row is inflated without attaching it, since RecyclerView adds it; the parent only
        // supplies layout params.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.timesheet_selection_item_1, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // A null projects argument makes this throw, as the constructor stores it unchecked.
        return projects.size();
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvProjectName)
        TextView tvProjectName;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Skips taps while the row has no adapter position, which would otherwise
                    // index the list with -1, and when no listener was given.
                    if (listener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                        listener.onProjectSelected(projects.get(getAdapterPosition()));
                    }
                }
            });
        }
    }

}
