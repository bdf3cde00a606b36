/*
 * Unbinder for the change-password view holder type: its constructor resolves the EditText with id
 * fcpEdOldPassword inside the given view through ButterKnife's findRequiredViewAsType, which
 * throws IllegalStateException quoting the field text when that id is absent or of another type.
 */
package com.elrotra.hrinnova.views.fragments;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;

import com.elrotra.hrinnova.R;

import butterknife.internal.Utils;

public class ChangePasswordFragment$ChangePasswordViewHolder_ViewBinding<T extends ChangePasswordFragment$ChangePasswordViewHolder> implements Unbinder {
    public ChangePasswordFragment$ChangePasswordViewHolder_ViewBinding(T t, View view) {
        EditText oldPassword = Utils.findRequiredViewAsType(view, R.id.fcpEdOldPassword, "field 'fcpEdOldPassword'", EditText.class);
        throw null;
    }

    @Override
    public void unbind() {
        throw new IllegalStateException("Bindings already cleared.");
    }
}
