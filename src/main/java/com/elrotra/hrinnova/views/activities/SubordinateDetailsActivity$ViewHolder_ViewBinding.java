/*
 * Looks up the fifteen views of the employee detail screen in the activity's content view, assigns
 * them to a ViewHolder, and nulls the same fields in unbind(). Typed lookups cast to Toolbar,
 * TextView, CollapsingToolbarLayout, ImageView, RecyclerView or RelativeLayout, while the wave
 * views and detailContainer are taken as plain View. Every lookup is required, so any absent id
 * stops the binding.
 */
package com.elrotra.hrinnova.views.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrotra.hrinnova.R;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public class SubordinateDetailsActivity$ViewHolder_ViewBinding<T extends SubordinateDetailsActivity.ViewHolder> implements Unbinder {
    protected T target;

    /**
     * Runs from ButterKnife.bind at the start of ViewHolder's constructor, which reads these
     * fields right afterwards to resize and animate the views, so the lookups must finish first.
     */
    public SubordinateDetailsActivity$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.empName = Utils.findRequiredViewAsType(source, R.id.empName, "field 'empName'", TextView.class);
        target.empCode = Utils.findRequiredViewAsType(source, R.id.empCode, "field 'empCode'", TextView.class);
        target.empDesignation = Utils.findRequiredViewAsType(source, R.id.empDesignation, "field 'empDesignation'", TextView.class);
        // Field names differ from ids here: mToolbarLayout comes from collapsing_toolbar, and
        // ivProfileImage below comes from img_profile.
        target.mToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'mToolbarLayout'", CollapsingToolbarLayout.class);
        target.ivProfileImage = Utils.findRequiredViewAsType(source, R.id.img_profile, "field 'ivProfileImage'", ImageView.class);
        target.rvDetails = Utils.findRequiredViewAsType(source, R.id.rvDetails, "field 'rvDetails'", RecyclerView.class);
        // No cast is needed for the waves, because the holder only calls setBackground and
        // startAnimation on them.
        target.blueWave = Utils.findRequiredView(source, R.id.blueWave, "field 'blueWave'");
        target.greenWave = Utils.findRequiredView(source, R.id.greenWave, "field 'greenWave'");
        target.redWave1 = Utils.findRequiredView(source, R.id.redWave1, "field 'redWave1'");
        target.redWave2 = Utils.findRequiredView(source, R.id.redWave2, "field 'redWave2'");
        target.redWave3 = Utils.findRequiredView(source, R.id.redWave3, "field 'redWave3'");
        target.rlWave = Utils.findRequiredViewAsType(source, R.id.rlWave, "field 'rlWave'", RelativeLayout.class);
        target.detailContainer = Utils.findRequiredView(source, R.id.detailContainer, "field 'detailContainer'");
        target.addressValue = Utils.findRequiredViewAsType(source, R.id.addressValue, "field 'addressValue'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // target is set to null at the end of this method, so a second call reaches this check and
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        
        target.toolbar = null;
        target.empName = null;
        target.empCode = null;
        target.empDesignation = null;
        target.mToolbarLayout = null;
        target.ivProfileImage = null;
        target.rvDetails = null;
        target.blueWave = null;
        target.greenWave = null;
        target.redWave1 = null;
        target.redWave2 = null;
        target.redWave3 = null;
        target.rlWave = null;
        target.detailContainer = null;
        target.addressValue = null;

        this.target = null;
    }
}
