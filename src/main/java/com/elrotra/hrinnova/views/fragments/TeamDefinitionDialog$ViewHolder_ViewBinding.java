/*
 * Binds the views of the team-definition detail layout into a TeamDefinitionDialog.ViewHolder and
 * connects four clickable views to the holder's handler methods, then reverses all of it in
 * unbind. The constructor looks up each id under the given root view, casts the view to the
 * field's type and stores it on the holder. For the close and save buttons and the two edit icons,
 * it also keeps the raw view in a private field and attaches a debouncing listener that calls the
 * matching holder method. unbind works once per instance: it clears the holder fields, detaches
 * the four listeners and nulls target, so a second call throws.
 */
package com.elrotra.hrinnova.views.fragments;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.elrotra.hrinnova.R;
import com.elrotra.hrinnova.views.widgets.CustomTextView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class TeamDefinitionDialog$ViewHolder_ViewBinding<T extends TeamDefinitionDialog.ViewHolder>
        implements Unbinder {
    /**
     * Holder being filled; set to null by unbind, which is how a repeated unbind is detected.
     */
    protected T target;

    /**
     * Raw view kept only so unbind can remove the click listener attached below; the next three
     * fields serve the same purpose for the other clickable views.
     */
    private View fabCloseDetailView;

    private View fabSaveDetailView;

    private View ivEditStartDateView;

    private View ivEditEndDateView;

    public TeamDefinitionDialog$ViewHolder_ViewBinding(final T holder, View view) {
        this.target = holder;

        // Each required lookup throws with the quoted field name in its message if the layout
        // lacks the id or holds a view of another type, so every id bound here must exist in the
        // inflated layout.
        holder.tvProject = Utils.findRequiredViewAsType(view, R.id.tvProject, "field 'tvProject'", CustomTextView.class);
        holder.tvDepartment = Utils.findRequiredViewAsType(view, R.id.tvDepartment, "field 'tvDepartment'", CustomTextView.class);
        holder.tvName = Utils.findRequiredViewAsType(view, R.id.tvName, "field 'tvName'", CustomTextView.class);
        holder.tvProjectRole = Utils.findRequiredViewAsType(view, R.id.tvProjectRole, "field 'tvProjectRole'", CustomTextView.class);
        holder.tvPrivilege = Utils.findRequiredViewAsType(view, R.id.tvPrivilege, "field 'tvPrivilege'", CustomTextView.class);
        holder.tvStartDate = Utils.findRequiredViewAsType(view, R.id.tvStartDate, "field 'tvStartDate'", CustomTextView.class);
        holder.tvEndDate = Utils.findRequiredViewAsType(view, R.id.tvEndDate, "field 'tvEndDate'", CustomTextView.class);
        holder.tvUtilization = Utils.findRequiredViewAsType(view, R.id.tvUtilization, "field 'tvUtilization'", CustomTextView.class);
        holder.tvTotalTimesheetHrs = Utils.findRequiredViewAsType(view, R.id.tvTotalTimesheetHrs, "field 'tvTotalTimesheetHrs'", CustomTextView.class);
        holder.tvLast14DaysTimeSheetHrs = Utils.findRequiredViewAsType(view, R.id.tvLast14DaysTimeSheetHrs, "field 'tvLast14DaysTimeSheetHrs'", CustomTextView.class);
        holder.tvStatus = Utils.findRequiredViewAsType(view, R.id.tvStatus, "field 'tvStatus'", CustomTextView.class);
        // Clickable views are first fetched as plain View and cast separately, so the untyped
        // reference can carry the listener and be kept for unbind.
        View closeView = Utils.findRequiredView(view, R.id.fabCloseDetail, "field 'fabCloseDetail' and method 'onClick'");
        holder.fabCloseDetail = Utils.castView(closeView, R.id.fabCloseDetail, "field 'fabCloseDetail'", FloatingActionButton.class);
        fabCloseDetailView = closeView;
        // The debouncing listener drops clicks that arrive before the next main-thread frame, so a
        // fast double tap reaches the holder once.
        closeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                holder.onClick();
            }
        });
        View saveView = Utils.findRequiredView(view, R.id.fabSaveDetail, "field 'fabSaveDetail' and method 'onSaveClick'");
        holder.fabSaveDetail = Utils.castView(saveView, R.id.fabSaveDetail, "field 'fabSaveDetail'", FloatingActionButton.class);
        fabSaveDetailView = saveView;
        saveView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                holder.onSaveClick();
            }
        });
        View editStartDateView = Utils.findRequiredView(view, R.id.ivEditStartDate, "field 'ivEditStartDate' and method 'onEditStartDateClick'");
        holder.ivEditStartDate = Utils.castView(editStartDateView, R.id.ivEditStartDate, "field 'ivEditStartDate'", ImageView.class);
        ivEditStartDateView = editStartDateView;
        editStartDateView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                holder.onEditStartDateClick();
            }
        });
        View editEndDateView = Utils.findRequiredView(view, R.id.ivEditEndDate, "field 'ivEditEndDate' and method 'onEditEndDateClick'");
        holder.ivEditEndDate = Utils.castView(editEndDateView, R.id.ivEditEndDate, "field 'ivEditEndDate'", ImageView.class);
        ivEditEndDateView = editEndDateView;
        editEndDateView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                holder.onEditEndDateClick();
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Guard against unbinding twice: target is null only after a previous unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Dropping the holder's view references lets the inflated layout be released even if the
        // holder object outlives it.
        target.tvProject = null;
        target.tvDepartment = null;
        target.tvName = null;
        target.tvProjectRole = null;
        target.tvPrivilege = null;
        target.tvStartDate = null;
        target.tvEndDate = null;
        target.tvUtilization = null;
        target.tvTotalTimesheetHrs = null;
        target.tvLast14DaysTimeSheetHrs = null;
        target.tvStatus = null;
        target.fabCloseDetail = null;
        target.fabSaveDetail = null;
        target.ivEditStartDate = null;
        target.ivEditEndDate = null;

        // Listeners are removed before each reference is nulled, because after nulling there is no
        // way to reach the view again.
        fabCloseDetailView.setOnClickListener(null);
        fabCloseDetailView = null;
        fabSaveDetailView.setOnClickListener(null);
        fabSaveDetailView = null;
        ivEditStartDateView.setOnClickListener(null);
        ivEditStartDateView = null;
        ivEditEndDateView.setOnClickListener(null);
        ivEditEndDateView = null;

        // Marks this binding as spent for the guard at the top of unbind.
        this.target = null;
    }
}
