package com.elrotra.hrinnova.views.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.elrotra.hrinnova.R;

import d1.b_2;

/**
 * Holds the target between binding and unbinding. Every field set in the constructor is reset to
 * null in unbind, so a view added to ViewHolder needs a line in both places.
 */
public class DashboardFragment$ViewHolder_ViewBinding<T extends DashboardFragment.ViewHolder> implements Unbinder {
    protected T target;

    public DashboardFragment$ViewHolder_ViewBinding(T target, View view) {
        this.target = target;
        target.rvDynamicPolicies = b_2.d(view, R.id.rvDynamicPolicies, "field 'rvDynamicPolicies'", RecyclerView.class);
        target.tvEmptyDynamicPolicy = b_2.d(view, R.id.tvEmptyDynamicPolicy, "field 'tvEmptyDynamicPolicy'", TextView.class);
        target.noDynamicPolicy =b_2.d(view, R.id.no_dynamic_policy, "field 'noDynamicPolicy'", ImageView.class);
        target.rvStaticPolicies = b_2.d(view, R.id.rvStaticPolicies, "field 'rvStaticPolicies'", RecyclerView.class);
        target.tvEmptyStaticPolicy = b_2.d(view, R.id.tvEmptyStaticPolicy, "field 'tvEmptyStaticPolicy'", TextView.class);
        target.noStaticPolicy =b_2.d(view, R.id.no_static_policy, "field 'noStaticPolicy'", ImageView.class);
        target.rvBirthdays = b_2.d(view, R.id.rvBirthdays, "field 'rvBirthdays'", RecyclerView.class);
        target.tvEmptyBirthday = b_2.d(view, R.id.tvEmptyBirthday, "field 'tvEmptyBirthday'", TextView.class);
        target.noBirthday =b_2.d(view, R.id.no_birthday, "field 'noBirthday'", ImageView.class);
        target.adtTVAvTiHrs = b_2.d(view, R.id.adtTVAvTiHrs, "field 'adtTVAvTiHrs'", TextView.class);
        target.adtTVAvOfHrs = b_2.d(view, R.id.adtTVAvOfHrs, "field 'adtTVAvOfHrs'", TextView.class);
        target.rlStaticPolicies = b_2.d(view, R.id.rlStaticPolicies, "field 'rlStaticPolicies'", RelativeLayout.class);
        target.rlDynamicPolicies =b_2.d(view, R.id.rlDynamicPolicies, "field 'rlDynamicPolicies'", RelativeLayout.class);
        target.rlBirthdays =b_2.d(view, R.id.rlBirthdays, "field 'rlBirthdays'", RelativeLayout.class) ;
        target.mSwipeRefreshLayout =b_2.d(view, R.id.dashboardSwipeRefresh, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class) ;
    }


    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind finds target null and throws IllegalStateException.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            target.rvDynamicPolicies = null;
            target.tvEmptyDynamicPolicy = null;
            target.noDynamicPolicy = null;
            target.rvStaticPolicies = null;
            target.tvEmptyStaticPolicy = null;
            target.noStaticPolicy = null;
            target.rvBirthdays = null;
            target.tvEmptyBirthday = null;
            target.noBirthday = null;
            target.adtTVAvTiHrs = null;
            target.adtTVAvOfHrs = null;
            target.rlStaticPolicies = null;
            target.rlDynamicPolicies = null;
            target.rlBirthdays = null;
            target.mSwipeRefreshLayout = null;
            this.target = null;
        }
    }
}
