/*
 * Shows WorkEvent items in a spinner by event name rather than by toString. ArrayAdapter inflates
 * both the closed view and the drop-down view from the given layout resource. Each view's text is
 * then replaced with the event name.
 */
package adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.elrotra.model.entities.WorkEvent;

import java.util.List;

/**
 * The work events in a drop-down, each shown by its name.
 */
public class WorkEventAdapter extends ArrayAdapter<WorkEvent> {

    public WorkEventAdapter(Context context, int resource, List<WorkEvent> events) {
        super(context, resource, events);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The cast needs the layout resource's root to be a TextView.
        TextView view = (TextView) super.getView(position, convertView, parent);
        view.setText(getItem(position).getWorkEventName());
        return view;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        // Drop-down rows show the same name as the closed view.
        TextView view = (TextView) super.getDropDownView(position, convertView, parent);
        view.setText(getItem(position).getWorkEventName());
        return view;
    }
}
