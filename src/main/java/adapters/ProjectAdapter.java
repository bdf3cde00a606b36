/*
 * Shows ActiveProject items in a spinner by project name rather than by toString. Both the closed
 * view and the drop-down view are first built by ArrayAdapter from the given layout resource.
 * Their text is then overwritten with the project name.
 */
package adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.elrotra.model.entities.ActiveProject;

import java.util.List;

/**
 * The active projects in a drop-down, each shown by its name.
 */
public class ProjectAdapter extends ArrayAdapter<ActiveProject> {

    public ProjectAdapter(Context context, int resource, List<ActiveProject> projects) {
        super(context, resource, projects);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The cast needs the resource layout's root to be a TextView; ArrayAdapter itself already
        // requires this when no text field id is given.
        TextView view = (TextView) super.getView(position, convertView, parent);
        view.setText(getItem(position).getProjectName());
        return view;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        // The drop-down rows get the same project-name text as the closed view.
        TextView view = (TextView) super.getDropDownView(position, convertView, parent);
        view.setText(getItem(position).getProjectName());
        return view;
    }
}
