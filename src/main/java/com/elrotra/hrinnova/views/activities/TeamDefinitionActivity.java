/*
 * Hosts the team definition screen. onCreate inflates the layout, binds the header through an
 * inner ViewHolder, fills a project list and an employee list with ten placeholder entries each,
 * and puts TeamDefinitionFragmentNew in the frame container. The filter icon opens
 * TeamDefinitionFilterOptionDialog with this activity as its listener. The dialog's answer chooses
 * which list appears in a searchable drop-down, and the picked name is written to the header text.
 * Back hides the keyboard and goes back; add-member swaps the fragment in the frame for
 * AddTeamMemberFragment.
 */
package com.elrotra.hrinnova.views.activities;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elrotra.hrinnova.R;
import com.elrotra.hrinnova.views.fragments.AddTeamMemberFragment;
import com.elrotra.hrinnova.views.fragments.BSDFAddExpenseDropDown;
import com.elrotra.hrinnova.views.fragments.TeamDefinitionDialog;
import com.elrotra.hrinnova.views.fragments.TeamDefinitionFilterOptionDialog;
import com.elrotra.hrinnova.views.fragments.TeamDefinitionFragmentNew;
import com.elrotra.hrinnova.views.widgets.CustomTextView;
import com.elrotra.model.entities.ExpenseSelectedDropDownOptionModel;

import app.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class TeamDefinitionActivity extends BaseScreen implements TeamDefinitionFilterOptionDialog.OptionSelectedListener {

    /**
     * Set in onCreate. Every click handler and updateHeaderVisibility dereferences it, so none of
     * them may run before onCreate.
     */
    private ViewHolder holder;
    /**
     * Filled once in onCreate and passed as the same list instance to the drop-down in
     * onOptionSelected. The employees list below follows the same pattern.
     */
    private List<ExpenseSelectedDropDownOptionModel> projects = new ArrayList<>();
    private List<ExpenseSelectedDropDownOptionModel> employees = new ArrayList<>();


    /**
     * Returns this activity for the helpers that need an Activity, such as keyboard hiding and
     * fragment replacement.
     */
    public Activity getActivity() {
        return this;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_team_definition);
        // The holder must be built after setContentView, because binding looks up views in the
        // inflated layout.
        holder = new ViewHolder(this);
        addDummyProjects();
        addDummyEmployees();
        // The initial content fragment fades in. It is registered under its class's simple name as
        // tag, so it can be found again by that tag.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.setCustomAnimations(android.R.anim.fade_in,
                android.R.anim.fade_out);
        transaction.replace(R.id.frame, TeamDefinitionFragmentNew.newInstance(),
                TeamDefinitionFragmentNew.class.getSimpleName());
        transaction.commit();
    }

    /**
     * Adds ten entries that share one name and id 0, so the drop-down shows ten identical rows.
     * addDummyEmployees below builds its list the same way.
     */
    private void addDummyProjects() {
        for (int i = 0; i < 10; i++) {
            ExpenseSelectedDropDownOptionModel model =
                    new ExpenseSelectedDropDownOptionModel();
            model.setSelectedName("INT2923-HRINNOVA Product Development-RNV01");
            model.setSelectedId(0);
            projects.add(model);
        }
    }

    private void addDummyEmployees() {
        for (int i = 0; i < 10; i++) {
            ExpenseSelectedDropDownOptionModel model =
                    new ExpenseSelectedDropDownOptionModel();
            model.setSelectedName("Jordan Avery Lee");
            model.setSelectedId(0);
            employees.add(model);
        }
    }


    private void showFilterDialog() {
        TeamDefinitionFilterOptionDialog dialog =
                new TeamDefinitionFilterOptionDialog();
        // Registering this activity routes the user's choice to onOptionSelected below.
        dialog.setListener(this);
        dialog.show(((AppCompatActivity) getActivity()).getSupportFragmentManager(),
                TeamDefinitionDialog.class.getSimpleName());
    }

    @Override
    public void onOptionSelected(boolean optionSelected) {
        String title;
        String strNoItemFound;
        List<ExpenseSelectedDropDownOptionModel> list;
        BSDFAddExpenseDropDown.ExpenseOptionListener expenseOptionListener;
        if (optionSelected) {
            title = "Search Employee";
            strNoItemFound = "No Employee Found";
            list = employees;
            expenseOptionListener = new BSDFAddExpenseDropDown.ExpenseOptionListener() {

                @Override
                public void onOptionSelected(int type,
                                                     ExpenseSelectedDropDownOptionModel optionModel) {
                    holder.tvSelectedProject.setText(optionModel.getSelectedName());
                }
            };
        } else {
            list = projects;
            title = "Search Project";
            strNoItemFound = "No Project Found";
            expenseOptionListener = new BSDFAddExpenseDropDown.ExpenseOptionListener() {
                @Override
                public void onOptionSelected(int type,
                                                     ExpenseSelectedDropDownOptionModel optionModel) {
                    holder.tvSelectedProject.setText(optionModel.getSelectedName());
                }
            };
        }
        // The listener, the chosen list and both labels go into the drop-down. The drop-down's
        // only effect on this screen is through the listener's callback.
        BSDFAddExpenseDropDown fragment = BSDFAddExpenseDropDown.newInstance(
                expenseOptionListener, list, title, strNoItemFound);

        fragment.show(getSupportFragmentManager(), fragment.getTag());
    }

    /**
     * One flag drives all three views. false uses GONE, so they also give up their layout space.
     * The back icon is never affected.
     */
    public void updateHeaderVisibility(boolean isFilterVisible) {
        holder.ivFilter.setVisibility(isFilterVisible ? View.VISIBLE : View.GONE);
        holder.ivAddMember.setVisibility(isFilterVisible ? View.VISIBLE : View.GONE);
        holder.tvSelectedProject.setVisibility(isFilterVisible ? View.VISIBLE : View.GONE);
    }


    /**
     * Not static, so its click handler can call activity methods such as showFilterDialog and
     * getSupportFragmentManager.
     */
    class ViewHolder {

        @BindView(R.id.frame)
        FrameLayout frame;
        @BindView(R.id.ivFilter)
        ImageView ivFilter;
        @BindView(R.id.ivBack)
        ImageView ivBack;
        @BindView(R.id.ivAddMember)
        ImageView ivAddMember;
        @BindView(R.id.tvSelectedProject)
        CustomTextView tvSelectedProject;


        ViewHolder(Activity activity) {
            ButterKnife.bind(this, activity);
        }

        @OnClick({R.id.ivFilter, R.id.ivBack, R.id.ivAddMember})
        public void onClick(View view) {
            // Dispatches on the clicked view's id. An id outside these three cases does nothing.
            switch (view.getId()) {
                case R.id.ivBack:
                    // The keyboard is hidden before leaving, so it does not stay open over the
                    // previous screen.
                    AppUtils.hideKeyboard(getActivity());
                    onBackPressed();
                    break;
                case R.id.ivFilter:
                    showFilterDialog();
                    break;
                case R.id.ivAddMember:
                    // The fragment currently in the frame is looked up and passed to
                    // AppUtils.replaceFragment together with the new fragment and the container
                    // id.
                    Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.frame);
                    AppUtils.replaceFragment((AppCompatActivity) TeamDefinitionActivity.this.getActivity(),
                            AddTeamMemberFragment.newInstance(), fragment, R.id.frame);
                    break;
            }
        }


    }
}
