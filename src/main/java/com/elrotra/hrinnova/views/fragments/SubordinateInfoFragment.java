/*
 * Shows a host's subordinate employees in a grid, with project tabs across the top and a name
 * search that narrows the grid. `onCreateView` builds the holder, which binds the views and
 * creates an adapter over `filteredEmployees`, then creates the presenter and requests project 0.
 * Each `showSubordinateInfo` call refills `allEmployees` and `filteredEmployees`, and the first
 * call also builds the tabs. A tab id returned through `showPosition` asks for that project's
 * employees. The search watcher and `resetSearch` rebuild `filteredEmployees` from `allEmployees`
 * in place and then notify the adapter.
 */
package com.elrotra.hrinnova.views.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elrotra.hrinnova.R;
import com.elrotra.hrinnova.views.activities.HomeActivity;
import com.elrotra.hrinnova.views.adapters.SubordinateEmpListAdapter;
import com.elrotra.hrinnova.views.widgets.ErrorView;
import com.elrotra.model.entities.SubordinatInfoResponse;
import com.elrotra.model.entities.SubordinateEmployee;
import com.elrotra.model.entities.SubordinateProjectList;

import java.util.ArrayList;
import java.util.List;

import me.grantland.widget.AutofitTextView;

import app.presenter.SubordinateInfoPresenter;
import app.download.SubordinateInfoView;
import app.util.AppUtils;
import app.util.Logger;

public class SubordinateInfoFragment extends Fragment implements
        SubordinateInfoView, View.OnClickListener, ErrorView.RetryListener {
    SubordinateInfoPresenter presenter;
    int subType;
    private Context context;
    private SubordinateInfoListener listener;
    private SubordinateInfoHolder holder;
    private SubordinatInfoResponse response;
    /**
     * The first response fills this list with an "All" entry (id 0) followed by the response's
     * projects. Because it is never emptied afterwards, tabs are built only once.
     */
    private ArrayList<SubordinateProjectList> projectList = new ArrayList<>();
    /**
     * Holds the last value passed to `showError`, which `onRetry` uses to decide whether to open
     * location settings.
     */
    private int statusCode;
    /**
     * This is the same list object the adapter displays. It must be changed in place with clear
     * and addAll, never reassigned, and each change must be followed by `notifyDataSetChanged`.
     */
    List<SubordinateEmployee> filteredEmployees = new ArrayList<>();
    /**
     * Holds the full employee list from the latest response and is the only source that search
     * filtering reads.
     */
    List<SubordinateEmployee> allEmployees = new ArrayList<>();
    /**
     * Closes the search bar and shows every employee again. Setting the text to empty also fires
     * the watcher's empty-text branch, which rebuilds `filteredEmployees` from `allEmployees` a
     * second time.
     */
    public void resetSearch() {
        holder.rlSearchView.setVisibility(View.GONE);
        holder.ibSearch.setVisibility(View.VISIBLE);
        filteredEmployees.clear();
        filteredEmployees.addAll(allEmployees);
        holder.adapter.notifyDataSetChanged();
        holder.ivSearchClose.setVisibility(View.GONE);
        holder.search.setText("");
        AppUtils.hideKeyboard(getHostActivity());

        // A search with no matches hides the grid and shows the empty view, so this check brings
        // the grid back.
        if (holder.rvSubordinateInfo.getVisibility() == View.GONE) {
            holder.rvSubordinateInfo.setVisibility(View.VISIBLE);
            holder.llEmptyView.setVisibility(View.GONE);
        }
    }

    /**
     * `position` indexes the filtered list, so it matches the adapter's rows while a search is
     * active. A position outside that list throws `IndexOutOfBoundsException`.
     */
    public int getEmpId2(int position)
    {
        return filteredEmployees.get(position).getEmpId();
    }
    public String getEmpName2(int position)
    {
        return filteredEmployees.get(position).getEmpName();
    }

    public boolean isSearchVisible() {
        return holder.rlSearchView.getVisibility() == View.VISIBLE;
    }

    @Override
    public void showProgress() {
        AppUtils.showProgressDialog(getActivity(), "");
    }

    @Override
    public void hideProgress() {
        AppUtils.hideProgressDialog();
    }

    /**
     * The message text is ignored; this only dismisses the progress dialog.
     */
    @Override
    public void showMessage(String unused) {
        hideProgress();
    }

    public Activity getHostActivity() {
        return getActivity();
    }

    @Override
    public void showPosition(int projectId) {
        Logger.log("" + projectId, "id" + projectId);
        presenter.loadSubordinateInfo(projectId);
    }

    @Override
    public void showError(int requestCode, int value, String type, String responseType) {
        statusCode = value;
    }

    /**
     * Acts only when the last value passed to showError was 4. Request code 22 must match
     * the check in onActivityResult.
     */
    @Override
    public void onRetry() {
        if (statusCode == 4) {
            // Request code 22 must match the check in `onActivityResult`.
            startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), 22);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 22) {
            AppUtils.isGpsDisabled(getActivity());
        }
    }

    @Override
    public void showSubordinateInfo(SubordinatInfoResponse response) {
        this.response = response;
        // Only the first response builds tabs. Later responses, such as one after a tab is picked,
        // only replace the employees. For example, a first response with three projects gives four
        // tabs, "All" first.
        if (projectList.size() <= 0) {
            SubordinateProjectList spl = new SubordinateProjectList();
            spl.setProjectCode("");
            spl.setProjectId(0);
            spl.setProjectName("All");
            projectList.add(spl);

            projectList.addAll(response.getLstSubordinateProject());
            presenter.buildProjectTabs(holder.hsvProjects, projectList);
        }
        // Both lists are cleared before refilling so that a new project's response replaces the
        // old rows instead of adding to them.
        allEmployees.clear();
        filteredEmployees.clear();
        allEmployees.addAll(response.getLstSubordinateEmployee());
        filteredEmployees.addAll(allEmployees);
        holder.adapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
    }

    /**
     * The host must be a `HomeActivity`, otherwise the cast throws `ClassCastException` while
     * attaching.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        ((HomeActivity) getActivity()).setStatusColor(Color.parseColor("#00BCD4"));
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Arguments must have been set, as `newInstance` does. A missing "sub_type" key reads as
        // 0.
        subType = getArguments().getInt("sub_type");

        View view = inflater.inflate(R.layout.fragment_subordinate_info, container, false);

        // The holder is created before the first load, so the adapter and `hsvProjects` exist when
        // the response is shown.
        holder = new SubordinateInfoHolder(view);
        presenter = new SubordinateInfoPresenter(this);
        presenter.registerBus();
        presenter.loadSubordinateInfo(0);

        return view;
    }

    @Override
    public void onDestroyView() {
        presenter.unregisterBus();
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.listener = null;
    }

    /**
     * Only "sub_type" is copied from the given bundle into fresh arguments; any other keys are
     * dropped.
     */
    public static SubordinateInfoFragment newInstance(Bundle arguments) {
        SubordinateInfoFragment fragment = new SubordinateInfoFragment();
        Bundle args = new Bundle();
        args.putInt("sub_type", arguments.getInt("sub_type"));
        fragment.setArguments(args);
        return fragment;
    }


    public interface SubordinateInfoListener {
    }

    /**
     * Holds the bound views, the grid adapter and the search listeners. It is built once per view
     * in `onCreateView`.
     */
    class SubordinateInfoHolder {

        @BindView(R.id.rvSubordinate_info)
        RecyclerView rvSubordinateInfo;
        @BindView(R.id.tvEmptyView)
        AutofitTextView tvEmptyView;
        @BindView(R.id.hsvProjects)
        HorizontalScrollView hsvProjects;
        @BindView(R.id.search)
        EditText search;
        @BindView(R.id.ibSearch)
        ImageButton ibSearch;
        @BindView(R.id.ivSearchClose)
        ImageView ivSearchClose;
        @BindView(R.id.rlSearchView)
        RelativeLayout rlSearchView;
        @BindView(R.id.llEmptyView)
        LinearLayout llEmptyView;

        SubordinateEmpListAdapter adapter;
        private final GridLayoutManager layoutManager;

        SubordinateInfoHolder(View view) {
            ButterKnife.bind(this, view);
            // The grid ends with three columns, because `setSpanCount(3)` replaces the 2 given to
            // the constructor.
            layoutManager = new GridLayoutManager(getHostActivity(), 2);
            layoutManager.setOrientation(RecyclerView.VERTICAL);
            layoutManager.setSpanCount(3);
            // The adapter gets the fragment's `filteredEmployees` list itself, which is why the
            // list is only ever changed in place.
            adapter = new SubordinateEmpListAdapter((ArrayList) filteredEmployees, getHostActivity());
            rvSubordinateInfo.setLayoutManager(layoutManager);
            rvSubordinateInfo.setAdapter(adapter);
            // `createFromAsset` throws a `RuntimeException` if "Roboto_Light.ttf" is not in the
            // app's assets.
            Typeface font = Typeface.createFromAsset(getHostActivity().getAssets(), "Roboto_Light.ttf");
            search.setTypeface(font);
            search.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (s.length() > 0) {
                        if (ivSearchClose.getVisibility() != View.VISIBLE) {
                            ivSearchClose.setVisibility(View.VISIBLE);
                        }
                        filteredEmployees.clear();
                        collectMatches(s, allEmployees);
                        adapter.notifyDataSetChanged();
                        if (filteredEmployees.isEmpty()) {
                            // The grid is hidden only if it is currently visible, so repeated
                            // no-match keystrokes leave the views unchanged.
                            if (rvSubordinateInfo.getVisibility() == View.VISIBLE) {
                                rvSubordinateInfo.setVisibility(View.GONE);
                                llEmptyView.setVisibility(View.VISIBLE);
                            }
                        } else {
                            rvSubordinateInfo.setVisibility(View.VISIBLE);
                            llEmptyView.setVisibility(View.GONE);
                        }
                    } else {
                        // Empty text restores the full list and hides the close icon. This branch
                        // also runs when `resetSearch` clears the field.
                        filteredEmployees.clear();
                        filteredEmployees.addAll(allEmployees);
                        adapter.notifyDataSetChanged();
                        ivSearchClose.setVisibility(View.GONE);
                        if (rvSubordinateInfo.getVisibility() == View.GONE) {
                            rvSubordinateInfo.setVisibility(View.VISIBLE);
                            llEmptyView.setVisibility(View.GONE);
                        }
                    }
                }
            });
            // Opens the search bar in place of the search button and focuses the field so that
            // typing starts at once.
            ibSearch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    rlSearchView.setVisibility(View.VISIBLE);
                    ibSearch.setVisibility(View.GONE);
                    search.requestFocus();
                    AppUtils.showKeyboard(search, getHostActivity());
                }
            });

            ivSearchClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    resetSearch();
                }
            });

        }

        /**
         * Appends each item whose name contains `filter`, ignoring case, to `filteredEmployees`,
         * so the caller must clear that list first. A null employee name throws
         * `NullPointerException`.
         */
        private void collectMatches(
                CharSequence filter,
                List<SubordinateEmployee> items) {
            for (SubordinateEmployee item : items) {
                if (item.getEmpName().toLowerCase().contains(filter.toString().toLowerCase())) {
                    filteredEmployees.add(item);
                }
            }
        }
    }
}
