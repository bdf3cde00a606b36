/*
 * Attaches the twelve views of an attendance detail row to the fields of an
 * AttendanceAdapter.DetailViewHolder and releases them in unbind. Every lookup is required, so a
 * layout lacking any of these ids makes the constructor throw instead of leaving a field null; the
 * adapter's detail binding uses all of these fields without null checks. unbind pairs with one
 * construction: a second call finds target already null and throws IllegalStateException.
 */
package com.elrotra.hrinnova.views.adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.elrotra.hrinnova.R;
import com.elrotra.hrinnova.views.widgets.CustomTextView;

import butterknife.internal.Utils;

public class AttendanceAdapter$DetailViewHolder_ViewBinding<T extends AttendanceAdapter.DetailViewHolder> implements Unbinder {
    protected T target;

    public AttendanceAdapter$DetailViewHolder_ViewBinding(T target, View source) {
        this.target = target;
        // The quoted field name appears in the error raised for a missing view. Resource ids and
        // field names differ, e.g. tvInTime fills mTvInTime and llInfo fills mInfo.
        target.mTvInTime = Utils.findRequiredViewAsType(source, R.id.tvInTime, "field 'mTvInTime'", CustomTextView.class);
        target.mTvOutTime = Utils.findRequiredViewAsType(source, R.id.tvOutTime, "field 'mTvOutTime'", CustomTextView.class);
        target.mTvGrossHrs = Utils.findRequiredViewAsType(source, R.id.tvGrossHrs, "field 'mTvGrossHrs'", CustomTextView.class);
        target.mTvBreakHrs = Utils.findRequiredViewAsType(source, R.id.tvBreakHrs, "field 'mTvBreakHrs'", CustomTextView.class);
        target.mTvNetHrs = Utils.findRequiredViewAsType(source, R.id.tvNetHrs, "field 'mTvNetHrs'", CustomTextView.class);
        target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'mTvStatus'", TextView.class);
        target.mllInfoTags = Utils.findRequiredViewAsType(source, R.id.llInfoTags, "field 'mllInfoTags'", LinearLayout.class);
        target.mTvRequest = Utils.findRequiredViewAsType(source, R.id.tvRequest, "field 'mTvRequest'", CustomTextView.class);
        target.mInfo = Utils.findRequiredViewAsType(source, R.id.llInfo, "field 'mInfo'", LinearLayout.class);
        target.mRequest = Utils.findRequiredViewAsType(source, R.id.llRequest, "field 'mRequest'", LinearLayout.class);

        target.mTvLoggedHrs = Utils.findRequiredViewAsType(source, R.id.tvLoggedHrs, "field 'mTvLoggedHrs'", CustomTextView.class);
        target.mTvApprovedHrs = Utils.findRequiredViewAsType(source, R.id.tvApprovedHrs, "field 'mTvApprovedHrs'", CustomTextView.class);

    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared first so any later unbind fails fast, then each view field is nulled
        // so the holder stops referencing the row's views.
        this.target = null;

        target.mTvInTime = null;
        target.mTvOutTime = null;
        target.mTvGrossHrs = null;
        target.mTvBreakHrs = null;
        target.mTvNetHrs = null;
        target.mTvStatus = null;
        target.mllInfoTags = null;
        target.mTvRequest = null;
        target.mInfo = null;
        target.mRequest = null;

        target.mTvLoggedHrs = null;
        target.mTvApprovedHrs = null;
    }
}
