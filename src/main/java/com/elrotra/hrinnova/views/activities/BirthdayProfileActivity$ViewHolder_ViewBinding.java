/*
 * Wires the birthday profile screen's view holder. The constructor finds each required view by id,
 * casts it to the field's type and assigns it. It attaches a debounced click listener on the
 * send-greeting text that calls the holder's onClickGreeting. That view is kept so unbind can
 * remove exactly this listener. unbind nulls every bound field and the target, so it may run only
 * once per instance; a second call throws IllegalStateException.
 */
package com.elrotra.hrinnova.views.activities;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrotra.hrinnova.R;

public class BirthdayProfileActivity$ViewHolder_ViewBinding<T extends BirthdayProfileActivity.ViewHolder> implements Unbinder {

    protected T target;
    private View viewSendGreeting;

    public BirthdayProfileActivity$ViewHolder_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // Each lookup fails with the quoted field description if the id is missing from the layout
        // or the view has another type. The layout must therefore contain all seven views.
        target.empName = Utils.findRequiredViewAsType(source, R.id.empName, "field 'empName'", TextView.class);
        target.ivProfileImage = Utils.findRequiredViewAsType(source, R.id.img_profile, "field 'ivProfileImage'", ImageView.class);
        target.mainViewBirthdayProfile = Utils.findRequiredViewAsType(source, R.id.mainViewBirthdayProfile, "field 'mainViewBirthdayProfile'", FrameLayout.class);
        target.flSendGreeting = Utils.findRequiredViewAsType(source, R.id.flSendGreeting, "field 'flSendGreeting'", FrameLayout.class);
        view = Utils.findRequiredView(source, R.id.tvSendGreeting, "field 'tvSendGreeting' and method 'onClickGreeting'");
        target.tvSendGreeting = Utils.castView(view, R.id.tvSendGreeting, "field 'tvSendGreeting'", TextView.class);
        viewSendGreeting = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                target.onClickGreeting();
            }
        });
        target.rvGreetingCards = Utils.findRequiredViewAsType(source, R.id.rvGreetingCards, "field 'rvGreetingCards'", RecyclerView.class);
        target.edtMessage = Utils.findRequiredViewAsType(source, R.id.edtMessage, "field 'edtMessage'", EditText.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.empName = null;
        target.ivProfileImage = null;
        target.mainViewBirthdayProfile = null;
        target.flSendGreeting = null;
        target.tvSendGreeting = null;
        target.rvGreetingCards = null;
        target.edtMessage = null;

        viewSendGreeting.setOnClickListener(null);
        viewSendGreeting = null;

        this.target = null;
    }
}
