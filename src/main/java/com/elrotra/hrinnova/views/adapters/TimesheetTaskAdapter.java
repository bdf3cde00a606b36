/*
 * Shows a tree of timesheet tasks as a flat list: expanding a node inserts its sub-tasks right
 * after it in the tasks list, and collapsing removes them along with any open descendants. Tapping
 * a node with children toggles it, while tapping a leaf reports it to the listener and collapses
 * every node. Three counters record the open top-level row, the open sub-item row and the open
 * depth; before expanding, the conflicting open branch is collapsed and the target row is shifted
 * up by the rows removed above it. The list is mutated in place through the caller's reference.
 */
package com.elrotra.hrinnova.views.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elrotra.hrinnova.R;
import com.elrotra.hrinnova.views.fragments.BSDFTimeSheetTask;
import com.elrotra.model.entities.TimesheetTask;

import java.util.List;

public class TimesheetTaskAdapter extends RecyclerView.Adapter<TimesheetTaskAdapter.ViewHolder> {
    private final Context context;
    private final List<TimesheetTask> tasks;
    private final BSDFTimeSheetTask.TaskSelectionListener listener;
    /**
     * Row index of the expanded top-level (non-sub-item) task, or -1 when none is open.
     */
    private int selectedPosition = -1;
    /**
     * Row index of the expanded sub-item, or -1; collapseTask moves it back as rows are removed.
     */
    private int expandedPosition = -1;
    /**
     * Starts at -1; collapseTask lowers it by one per sub-item it processes, which is what ends
     * the collapse loop in expandTask.
     */
    private int indentation = -1; // currently expanded level

    public TimesheetTaskAdapter(Context context, List<TimesheetTask> tasks, BSDFTimeSheetTask.TaskSelectionListener listener) {
        this.context = context;
        this.tasks = tasks;
        this.listener = listener;
    }


    @Override
    public int getItemCount() {
        return tasks.size();
    }

    @Override
    public TimesheetTaskAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context)
                .inflate(R.layout.task_item, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(TimesheetTaskAdapter.ViewHolder holder, int position) {
        TimesheetTask constNode = tasks.get(position);
        // Leaves have no children, so the arrow is hidden, though its icon is still set below.
        if (constNode.getChildCount() == 0) {
            holder.ivExpand.setVisibility(View.GONE);
        } else {
            holder.ivExpand.setVisibility(View.VISIBLE);
        }
        // The flag is inverted: setExpandIcon(true) shows icon_collaps, so a closed node gets that
        // drawable and an open one icon_expanded.
        holder.setExpandIcon(!constNode.isExpanded());
        holder.mRelativeLayout.setBackgroundColor(getIndentColor((constNode.getIndentation())));
        holder.mTextView.setText(constNode.getWBSName());
    }

    /**
     * Darkens deeper rows with a black overlay whose alpha is ten per level, e.g. indentation 3
     * gives alpha 30; level 0 is fully transparent.
     */
    private int getIndentColor(int indentation) {
        if (indentation == 0) {
            return Color.argb(0, 0, 0, 0);
        }
        int color = indentation * 10;
        return Color.argb(color, 0, 0, 0);
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private boolean expanded = false;
        @BindView(R.id.rlTask)
        RelativeLayout mRelativeLayout;
        @BindView(R.id.tvTaskName)
        TextView mTextView;
        @BindView(R.id.arrow_expand)
        ImageView ivExpand;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        void setExpanded(boolean expanded) {
            this.expanded = expanded;
        }

        /**
         * Collapses the clicked item
         */
        void collapseItem() {
            setExpanded(false);
            setExpandIcon(true);
            // collapse all the sub-levels for this position
            collapseSelected(getAdapterPosition());
        }

        /**
         * Expands the clicked item
         */
        void expandItem() {
            setExpanded(true);
            setExpandIcon(false);
            // expand the sub-levels for this position
            expandPosition(getAdapterPosition());
        }

        void setExpandIcon(boolean isExpanded) {
            if (isExpanded)
                ivExpand.setImageResource(R.drawable.icon_collaps);
            else
                ivExpand.setImageResource(R.drawable.icon_expanded);
        }

        @Override
        public void onClick(View view) {
            // Ignores taps on rows being removed or not yet laid out.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
            TimesheetTask constantNode = tasks.get(getAdapterPosition());
            // Nodes with children toggle in place; leaves go to the listener and then the whole
            // tree is folded back.
            if (constantNode.getChildCount() > 0) {
                // Expand all sub-header-items if any
                if (constantNode.isExpanded()) {
                    collapseItem();
                } else {
                    expandItem();
                }
            } else {
                // Sub-header item so send required parameters for selection
                listener.onTaskSelected(constantNode);
                collapseAll();
            }
        }

        public void expandPosition(final int expandPosition) {
            TimesheetTask mTask = tasks.get(expandPosition); // get selected entity
            // A null or empty sub-task list leaves the node untouched, so leaves never reach
            // expandTask.
            if (mTask.getSubTask() != null && mTask.getSubTask().size() > 0) {
                expandTask(mTask, expandPosition, true);
            }
        }

        private void expandTask(final TimesheetTask constNode, int expandPosition, final boolean isSelected) {
            // An already open node is left alone, so expanding twice adds no duplicate rows.
            if (!constNode.isExpanded()) {
                // Expand selection
                constNode.setExpanded(true);
                int count = 0;
                int insertedSubTasks = 0;

                // Find the first sub-item deeper than this node
                if (constNode.isSubItem()) {
                    // Takes the first sub-item anywhere in the list that is deeper than this node;
                    // the row before it is treated as the open parent and indentation becomes that
                    // parent's depth.
                    int firstDeeper = -1;
                    for (int i = 0; i < tasks.size(); i++) {
                        if(tasks.get(i).isSubItem() && tasks.get(i).getIndentation() > constNode.getIndentation()) {
                            indentation = tasks.get(i).getIndentation() - 1;
                            firstDeeper = i;
                            break;
                        }
                    }
                    if (firstDeeper != -1) {
                        expandedPosition = firstDeeper - 1;
                    }
                }

                int removed = 0;
                int lastExpand = expandedPosition;
                // Runs only when a different sub-item at this depth or shallower is open; each
                // collapsePosition call lowers indentation by one, so the loop stops once it is
                // below this node's depth.
                if (constNode.isSubItem() && expandedPosition != expandPosition && indentation >= constNode.getIndentation()) {
                    // collapse open levels at or below this node's depth
                    while (indentation >= constNode.getIndentation()) {
                        removed = removed + collapsePosition(expandedPosition);
                    }
                }

                // Rows removed above the clicked row move it up, e.g. an open node at 2 losing 3
                // child rows moves a click at 6 to 3.
                if(lastExpand != -1 && lastExpand < expandPosition) {
                    expandPosition -= removed;
                }

                removed = 0;
                lastExpand = selectedPosition;
                if (constNode.isSubItem()) {
                    expandedPosition = expandPosition;
                    indentation = constNode.getIndentation();
                } else {
                    // selection is top-level
                    if (selectedPosition != expandPosition) {
                        // Opening a different top-level node closes the previous one first; with
                        // selectedPosition at -1, collapsePosition removes nothing.
                        removed = collapsePosition(selectedPosition);
                    }
                    if(lastExpand != -1 && lastExpand < expandPosition) {
                        expandPosition -= removed;
                    }
                    selectedPosition = expandPosition;
                }

                // Direct sub-tasks go right after the node in order, e.g. a node at 4 with two
                // children fills rows 5 and 6, reported as one inserted range.
                List<TimesheetTask> subItems = constNode.getSubTask();
                if (subItems != null) {
                    count = subItems.size();
                    for (int i = 0; i < count; i++) {
                        // Add expanded sub-items
                        tasks.add(expandPosition + i + 1, subItems.get(i));
                        insertedSubTasks++;
                    }
                }

                if (insertedSubTasks != 0) {
                    notifyItemRangeInserted(expandPosition + 1, insertedSubTasks);
                }
            }
        }

        public void collapseAll() {
            // tasks.size() is read again each pass because collapsing shrinks the list;
            // collapseTask runs for every row, open or not, so the counters change for each
            // sub-item visited.
            for (int i = 0; i < tasks.size(); i++) {
                collapseTask(tasks.get(i), i, false, true);
            }
        }

        public int collapseSelected(final int collapsePosition) {
            TimesheetTask mTask = tasks.get(collapsePosition);
            // top = true makes a sub-item collapse reset expandedPosition to -1 instead of
            // shifting it.
            return collapseTask(mTask, collapsePosition, true, true);
        }

        public int collapsePosition(final int collapsePosition) {
            // A -1 counter means nothing is open, so nothing is removed.
            if(collapsePosition < 0) {
                return 0;
            }
            TimesheetTask mTask = tasks.get(collapsePosition);
            return collapseTask(mTask, collapsePosition, false, true);
        }


        /**
         * @param constNode - Collapse selected task child items
         */
        private int collapseTask(final TimesheetTask constNode, final int position, boolean top, boolean show) {
            int count = 0, removed = 0;
            if (constNode.isExpanded()) {
                constNode.setExpanded(false);

                // Each child sits at position + 1 in turn because the one before it was just
                // removed; an open child is collapsed first so its own rows are gone before it is
                // removed, and those rows add to removed.
                final List<TimesheetTask> childList = constNode.getSubTask();
                if (childList != null) {
                    count = childList.size();

                    for (int i = 0; i < count; i++) {
                        try {
                            if (tasks.get(position + 1).isExpanded()) {
                                removed += collapseTask(tasks.get(position + 1), position + 1, false, true);
                            }
                            tasks.remove(position + 1);
                        } catch (Exception e) {
                            /*ignored*/
                        }
                    }
                }
                if (show) {
                    if (count != 0) {
                        notifyItemRangeRemoved(position + 1, count);
                    }
                    notifyItemChanged(position);
                }
            }

            // Counters change even if the node was not open: a top-level node clears
            // selectedPosition, and a sub-item lowers indentation and moves expandedPosition back
            // by the rows removed, or by one if none, e.g. 7 with 2 removed becomes 5.
            if (!constNode.isSubItem()) {
                selectedPosition = -1;
            } else {
                if (top) {
                    expandedPosition = -1;
                } else {
                    if (removed + count > 0) {
                        expandedPosition = expandedPosition - (removed + count);
                    } else {
                        --expandedPosition;
                    }
                }
                --indentation;
            }

            // Returns all rows removed, direct children plus deeper descendants, so callers can
            // shift positions below.
            return removed + count;
        }
    }
}
