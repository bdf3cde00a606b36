/*
 * Wires each view field of DashboardFragment.ViewHolder to its widget in the inflated dashboard
 * layout, then clears those fields again on unbind. The constructor resolves fifteen views by id,
 * three per carousel plus three section layouts, two hour labels and the swipe-refresh container.
 * ButterKnife's findRequiredViewAsType throws IllegalStateException, quoting the field text, when
 * an id is missing or the view has another type. unbind nulls the same fifteen fields and then the
 * target, so a second call throws.
 */
package com.elrotra.hrinnova.views.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.elrotra.hrinnova.R;

import butterknife.internal.Utils;

public class DashboardFragment$ViewHolder_ViewBinding<T extends DashboardFragment.ViewHolder> implements Unbinder {
    /**
     * Holds the bound holder until unbind; null afterwards, which is how a repeated unbind is
     * detected.
     */
    protected T target;

    /**
     * Each line writes a package-visible field of the holder directly, so the names here must stay
     * in step with the holder's declarations and the layout ids.
     */
    public DashboardFragment$ViewHolder_ViewBinding(T target, View view) {
        this.target = target;
        target.rvDynamicPolicies = Utils.findRequiredViewAsType(view, R.id.rvDynamicPolicies, "field 'rvDynamicPolicies'", RecyclerView.class);
        target.tvEmptyDynamicPolicy = Utils.findRequiredViewAsType(view, R.id.tvEmptyDynamicPolicy, "field 'tvEmptyDynamicPolicy'", TextView.class);
        target.noDynamicPolicy =Utils.findRequiredViewAsType(view, R.id.no_dynamic_policy, "field 'noDynamicPolicy'", ImageView.class);
        target.rvStaticPolicies = Utils.findRequiredViewAsType(view, R.id.rvStaticPolicies, "field 'rvStaticPolicies'", RecyclerView.class);
        target.tvEmptyStaticPolicy = Utils.findRequiredViewAsType(view, R.id.tvEmptyStaticPolicy, "field 'tvEmptyStaticPolicy'", TextView.class);
        target.noStaticPolicy =Utils.findRequiredViewAsType(view, R.id.no_static_policy, "field 'noStaticPolicy'", ImageView.class);
        target.rvBirthdays = Utils.findRequiredViewAsType(view, R.id.rvBirthdays, "field 'rvBirthdays'", RecyclerView.class);
        target.tvEmptyBirthday = Utils.findRequiredViewAsType(view, R.id.tvEmptyBirthday, "field 'tvEmptyBirthday'", TextView.class);
        target.noBirthday =Utils.findRequiredViewAsType(view, R.id.no_birthday, "field 'noBirthday'", ImageView.class);
        target.adtTVAvTiHrs = Utils.findRequiredViewAsType(view, R.id.adtTVAvTiHrs, "field 'adtTVAvTiHrs'", TextView.class);
        target.adtTVAvOfHrs = Utils.findRequiredViewAsType(view, R.id.adtTVAvOfHrs, "field 'adtTVAvOfHrs'", TextView.class);
        target.rlStaticPolicies = Utils.findRequiredViewAsType(view, R.id.rlStaticPolicies, "field 'rlStaticPolicies'", RelativeLayout.class);
        target.rlDynamicPolicies =Utils.findRequiredViewAsType(view, R.id.rlDynamicPolicies, "field 'rlDynamicPolicies'", RelativeLayout.class);
        target.rlBirthdays =Utils.findRequiredViewAsType(view, R.id.rlBirthdays, "field 'rlBirthdays'", RelativeLayout.class) ;
        target.mSwipeRefreshLayout =Utils.findRequiredViewAsType(view, R.id.dashboardSwipeRefresh, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class) ;
    }


    @Override
    public void unbind() {
        // Read into a local so the null check and all the clearing act on one reference.
        T target = this.target;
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
            // Cleared last so the next unbind call reaches the exception above instead of nulling
            // the fields a second time.
            this.target = null;
        }
    }
}
