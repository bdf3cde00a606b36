/*
 * Lists team definitions in a RecyclerView and acts as the view half of TeamDefinitionPresenter.
 * onCreateView binds the layout and builds the adapter over the teamDefinitions list. It then
 * creates the presenter, registers it on its bus and asks it to load projects; results come back
 * through showTeams, showProgress, hideProgress and showMessage. Tapping an item opens
 * TeamDefinitionDialogNew for that entry, and onDestroyView undoes the bus registration. The host
 * must be a TeamDefinitionActivity, since header visibility is set through a cast to that class.
 */
package com.elrotra.hrinnova.views.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elrotra.hrinnova.R;
import com.elrotra.hrinnova.views.activities.TeamDefinitionActivity;
import com.elrotra.hrinnova.views.adapters.TeamDefinitionAdapterNew;
import com.elrotra.model.entities.TeamDefinitionMainModel;
import com.elrotra.model.entities.TeamDefinitionModelNew;
import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;

import app.download.TeamDefinitionView;
import app.presenter.TeamDefinitionPresenter;
import app.util.AppUtils;

public class TeamDefinitionFragmentNew extends Fragment implements TeamDefinitionAdapterNew.ItemSelectionListener, TeamDefinitionView {
    private TeamDefinitionAdapterNew adapter;
    private TeamDefinitionPresenter presenter;
    /**
     * List handed to the adapter at setup; showTeams only ever appends to it.
     */
    private ArrayList<TeamDefinitionMainModel> teamDefinitions = new ArrayList<>();
    private ViewHolder viewHolder;

    public static TeamDefinitionFragmentNew newInstance() {
        TeamDefinitionFragmentNew instance = new TeamDefinitionFragmentNew();
        // The arguments Bundle is empty; no values are passed in.
        instance.setArguments(new Bundle());
        return instance;
    }

    private void setupRecyclerView() {
        adapter = new TeamDefinitionAdapterNew(getHostActivity(), teamDefinitions, this);
        // setHasFixedSize tells RecyclerView that adapter changes do not alter its own size, so it
        // can skip a layout pass of its parent.
        viewHolder.rlTeamDefinition.setHasFixedSize(true);
        viewHolder.rlTeamDefinition.setLayoutManager(new LinearLayoutManager(getHostActivity()));
        viewHolder.rlTeamDefinition.setAdapter(adapter);
    }

    @Override
    public void showTeams(ArrayList<TeamDefinitionMainModel> teamDefinitions) {
        // Appends without clearing, so entries from an earlier delivery stay and a repeated
        // delivery adds them again. notifyDataSetChanged then redraws every row.
        this.teamDefinitions.addAll(teamDefinitions);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showError(int pmId, int projectId, String projectName, String description) {

    }

    @Override
    public void showProgress() {
        AppUtils.showProgressDialog(getHostActivity(), "");
    }

    @Override
    public void onItemSelected(int isCurrent, TeamDefinitionModelNew editingTeamDefinition) {
        // The host is cast to AppCompatActivity to reach its support FragmentManager; the dialog's
        // simple class name serves as the fragment tag.
        TeamDefinitionDialogNew.newInstance(editingTeamDefinition).show(((AppCompatActivity) getHostActivity()).getSupportFragmentManager(), TeamDefinitionDialogNew.class.getSimpleName());
    }

    @Override
    public void hideProgress() {
        AppUtils.hideProgressDialog();
    }

    public Activity getHostActivity() {
        return getActivity();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_project_team_definition_new, container, false);
        viewHolder = new ViewHolder(view);
        // This runs before the presenter is created, so the adapter already exists when showTeams
        // is first called.
        setupRecyclerView();
        presenter = new TeamDefinitionPresenter(this);
        presenter.registerBus();
        presenter.loadPmProjects();
        ((TeamDefinitionActivity) getActivity()).updateHeaderVisibility(true);
        return view;
    }

    @Override
    public void onDestroyView() {
        // Pairs with registerBus in onCreateView, so each view lifetime registers once and
        // unregisters once.
        presenter.unregisterBus();
        super.onDestroyView();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        // When the fragment is shown again after being hidden, the header is turned back on, as
        // onCreateView did.
        if (!hidden)
            ((TeamDefinitionActivity) getActivity()).updateHeaderVisibility(true);
    }

    @Override
    public void showMessage(String message) {
        // LENGTH_INDEFINITE keeps the message on screen until it is dismissed or replaced by
        // another Snackbar.
        Snackbar.make(viewHolder.rlTeamDefinition, message, Snackbar.LENGTH_INDEFINITE).show();
    }

    class ViewHolder {
        @BindView(R.id.rlTeamDefinition)
        RecyclerView rlTeamDefinition;


        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
