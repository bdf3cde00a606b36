/*
 * Hosts a PmMyProjectFragment: onCreate inflates the layout, binds the holder, then swaps a new
 * fragment into flContainer with fade animations.
 */
package com.elrotra.hrinnova.views.activities;

import android.app.Activity;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elrotra.hrinnova.R;
import com.elrotra.hrinnova.views.fragments.PmMyProjectFragment;

public class PmMyProjectActivity extends BaseScreen {

    private ViewHolder viewHolder;

    public Activity getActivity() {
        return this;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pm_my_projects);

        // Must follow setContentView, since binding searches the inflated content.
        viewHolder = new ViewHolder(getActivity());

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out);
        // replace removes whatever fragment sits in the container, and the simple class name
        // becomes the tag the new fragment can be found by.
        transaction.replace(R.id.flContainer, PmMyProjectFragment.newInstance(), PmMyProjectFragment.class.getSimpleName());
        transaction.commit();
    }

    class ViewHolder {

        @BindView(R.id.flContainer)
        FrameLayout flContainer;

        ViewHolder(Activity activity) {
            ButterKnife.bind(this, activity);
        }
    }
}
