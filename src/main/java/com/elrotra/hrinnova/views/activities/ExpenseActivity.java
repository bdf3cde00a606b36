/*
 * Hosts a ViewExpenseFragment for one expense in the frame container, with the expense taken from
 * the expenseId intent extra. onCreate binds the frame and shows the fragment. onNewIntent
 * replaces the fragment when this activity receives a new intent, so the same screen can switch to
 * another expense. Both paths fade the swap and tag the fragment with its class name.
 */
package com.elrotra.hrinnova.views.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elrotra.hrinnova.R;
import com.elrotra.hrinnova.views.fragments.ViewExpenseFragment;

public class ExpenseActivity extends BaseScreen {

    private ViewHolder viewHolder;
    /**
     * Defaults to 0 and keeps its last value when a new intent lacks the extra, so the fragment is
     * rebuilt for the previous expense.
     */
    private int expenseId = 0;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_expense);
        viewHolder = new ViewHolder(this);


        if (getIntent() != null && getIntent().hasExtra("expenseId")) {
            expenseId = getIntent().getIntExtra("expenseId", 0);
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out);
        // replace removes any fragment already in frame, so only one expense fragment is shown at
        // a time.
        transaction.replace(R.id.frame, ViewExpenseFragment.newInstance(expenseId), ViewExpenseFragment.class.getSimpleName());
        transaction.commit();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return the new intent instead of the one that
        // started the activity.
        setIntent(intent);

        if (intent != null && intent.hasExtra("expenseId")) {
            expenseId = intent.getIntExtra("expenseId", 0);
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out);
        transaction.replace(R.id.frame, ViewExpenseFragment.newInstance(expenseId), ViewExpenseFragment.class.getSimpleName());
        transaction.commit();
    }

    class ViewHolder {
        @BindView(R.id.frame)
        FrameLayout frame;

        ViewHolder(Activity activity){
            ButterKnife.bind(this, activity);
        }
    }

}
