/*
 * Shows a screen whose single FrameLayout hosts a SalesBoardFragment: onCreate sets the layout,
 * binds the container through ViewHolder, then swaps the fragment into it with a fade transition.
 */
package com.elrotra.hrinnova.views.activities;

import android.app.Activity;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elrotra.hrinnova.R;
import com.elrotra.hrinnova.views.fragments.SalesBoardFragment;

public class SalesBoardActivity extends BaseScreen {

    private ViewHolder viewHolder;

    public Activity getActivity() {
        return this;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must contain flContainer, or the binding in ViewHolder fails and the fragment
        // has no container.
        setContentView(R.layout.activity_pm_my_projects);
        viewHolder = new ViewHolder(getActivity());

        FragmentTransaction fragmentManager = getSupportFragmentManager().beginTransaction();
        fragmentManager.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out);
        // The tag is the fragment's simple class name, so the fragment can later be found with
        // findFragmentByTag under that name.
        fragmentManager.replace(R.id.flContainer, SalesBoardFragment.newInstance(), SalesBoardFragment.class.getSimpleName());
        fragmentManager.commit();
    }

     class ViewHolder {

        @BindView(R.id.flContainer)
        FrameLayout flContainer;
        ViewHolder(Activity activity) {
            ButterKnife.bind(this, activity);
        }
    }
}
