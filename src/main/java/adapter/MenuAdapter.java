/*
 * Feeds an ExpandableListView from a list of group entries and a map from each group entry to its
 * child entries. Group and child lookups both go through that map, keyed by the group entry
 * itself. Every row is a plain white TextView carrying the entry's title. Children are indented
 * further than groups so the two levels can be told apart.
 */
package adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import attendance.menu.MenuEntry;

/**
 * The drawer menu: the main entries as groups, their sub entries as children, each shown by its title.
 */
public class MenuAdapter extends BaseExpandableListAdapter {

    /**
     * Declares no methods.
     */
    public interface Callback {
    }

    private final Context context;
    private final ArrayList<MenuEntry> groups;
    /**
     * Keyed by the group entry object, so lookups depend on MenuEntry's equals and hashCode. A
     * group with no key here has no children.
     */
    private final HashMap<MenuEntry, List<MenuEntry>> children;

    public MenuAdapter(Context context, ArrayList<MenuEntry> groups, HashMap<MenuEntry, List<MenuEntry>> children) {
        this.context = context;
        this.groups = groups;
        this.children = children;
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A group missing from the map counts as 0 children, so the list never asks getChild for
        // it.
        List<MenuEntry> list = children.get(groups.get(groupPosition));
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Only valid for positions below getChildrenCount, which keeps the map lookup non-null.
        return children.get(groups.get(groupPosition)).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids repeat across groups, which is consistent with hasStableIds returning false.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        return row(convertView, ((MenuEntry) getGroup(groupPosition)).getTitle(), 16);
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        return row(convertView, ((MenuEntry) getChild(groupPosition, childPosition)).getTitle(), 40);
    }

    /**
     * Reuses convertView when it is already a TextView. Padding is given in dp and scaled by
     * density; at density 2, 16dp becomes 32px and 40dp becomes 80px.
     */
    private View row(View convertView, String title, int startPaddingDp) {
        TextView text = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        float density = context.getResources().getDisplayMetrics().density;
        text.setPadding(Math.round(startPaddingDp * density), Math.round(12 * density), Math.round(16 * density), Math.round(12 * density));
        text.setText(title);
        text.setTextColor(Color.WHITE);
        return text;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Every child row can be clicked.
        return true;
    }
}
