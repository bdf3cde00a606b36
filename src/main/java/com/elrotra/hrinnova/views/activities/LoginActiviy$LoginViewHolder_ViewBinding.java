/*
 * Binds the login screen's view-holder fields to views found under a root view, and wires the
 * login button and the show-password icon to the holder's onClick. The constructor looks up each
 * required view by id and casts it where a typed field needs it. It also keeps the two clickable
 * views so unbind can detach their listeners later. unbind reverses this: it clears every bound
 * field and both listeners, then drops the target, so the holder and its views stop referencing
 * each other.
 */
package com.elrotra.hrinnova.views.activities;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrotra.hrinnova.R;

public class LoginActiviy$LoginViewHolder_ViewBinding<T extends LoginActiviy.LoginViewHolder> implements Unbinder {
    protected T target;
    /**
     * Kept only so unbind can remove the click listener; the button field on the target is cleared
     * separately.
     */
    private View loginButtonView;
    private View showPasswordView;

    public LoginActiviy$LoginViewHolder_ViewBinding(final T target, View source) {
        this.target = target;
        target.lblCompanyCode = Utils.findRequiredViewAsType(source, R.id.lblCompanyCode, "field 'lblCompanyCode'", TextView.class);
        target.lblUserName = Utils.findRequiredViewAsType(source, R.id.lblUserName, "field 'lblUserName'", TextView.class);
        target.lblPassword = Utils.findRequiredViewAsType(source, R.id.lblPassword, "field 'lblPassword'", TextView.class);
        target.dividerCompanyCode = Utils.findRequiredView(source, R.id.dividerCompanyCode, "field 'dividerCompanyCode'");
        target.dividerUserName = Utils.findRequiredView(source, R.id.dividerUsername, "field 'dividerUserName'");
        target.dividerPassword = Utils.findRequiredView(source, R.id.dividerPassword, "field 'dividerPassword'");
        target.alEdCompanyCode = Utils.findRequiredViewAsType(source, R.id.alEdCompanyCode, "field 'alEdCompanyCode'", EditText.class);
        target.alEdUsername = Utils.findRequiredViewAsType(source, R.id.alEdUsername, "field 'alEdUsername'", EditText.class);
        target.alEdPassword = Utils.findRequiredViewAsType(source, R.id.alEdPassword, "field 'alEdPassword'", EditText.class);
        // One required lookup serves both the field and the click binding; it throws if the id is
        // absent from the layout, before any listener is set.
        View view = Utils.findRequiredView(source, R.id.alBtnLogin, "field 'alBtnLogin' and method 'onClick'");
        target.alBtnLogin = Utils.castView(view, R.id.alBtnLogin, "field 'alBtnLogin'", Button.class);
        this.loginButtonView = view;
        // The debouncing listener filters out rapid repeat taps, then hands the view to
        // target.onClick, which tells the two clickable views apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.ivShowPassword, "field 'ivShowPassword' and method 'onClick'");
        target.ivShowPassword = Utils.castView(view, R.id.ivShowPassword, "field 'ivShowPassword'", ImageView.class);
        this.showPasswordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind finds target null and throws, so each binding can be released only once.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target.lblCompanyCode = null;
        target.lblUserName = null;
        target.lblPassword = null;
        target.dividerCompanyCode = null;
        target.dividerUserName = null;
        target.dividerPassword = null;
        target.alEdCompanyCode = null;
        target.alEdUsername = null;
        target.alEdPassword = null;
        target.alBtnLogin = null;
        target.ivShowPassword = null;

        loginButtonView.setOnClickListener(null);
        loginButtonView = null;

        showPasswordView.setOnClickListener(null);
        showPasswordView = null;

        this.target = null;
    }
}
