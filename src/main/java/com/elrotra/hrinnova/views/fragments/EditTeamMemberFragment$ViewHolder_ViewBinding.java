/*
 * Unbinder for the team-member view holder type: its constructor finds the required view with id
 * etProjectName, whose description also names an onClick method. castView then checks that it is
 * an EditText. ButterKnife throws IllegalStateException, quoting the field text, when the id is
 * missing or the type differs.
 */
package com.elrotra.hrinnova.views.fragments;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;

import com.elrotra.hrinnova.R;

import butterknife.internal.Utils;

public class EditTeamMemberFragment$ViewHolder_ViewBinding<T extends EditTeamMemberFragment$ViewHolder> implements Unbinder {
    public EditTeamMemberFragment$ViewHolder_ViewBinding(T t, View view) {
        EditText projectName = Utils.castView(Utils.findRequiredView(view, R.id.etProjectName, "field 'etProjectName' and method 'onClick'"), R.id.etProjectName, "field 'etProjectName'", EditText.class);
        throw null;
    }

    @Override
    public void unbind() {
        throw new IllegalStateException("Bindings already cleared.");
    }
}
