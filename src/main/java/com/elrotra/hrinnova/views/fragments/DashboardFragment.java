/*
 * Shows the employee dashboard: average office and timesheet hours, two horizontal carousels of
 * policy components and one of birthdays, each swapped for an empty-state text and image when its
 * list is empty. Data is read from local DAOs in onAttach and rendered in onActivityCreated, after
 * onCreateView has bound the views. A pull-to-refresh asks AccountService for fresh details
 * through a private EventBus, and the onEvent methods receive the outcome on that bus. A details
 * response is written to the DAOs and read back by reloadData, while errors stop the spinner and
 * show a snackbar. Taps on carousel items and the notification menu item open other screens of
 * HomeActivity or NotificationCenterActivity.
 */
package com.elrotra.hrinnova.views.fragments;

import app.api.AccountService;
import app.dao.BirthdayDao;
import app.dao.CustomerLoginDao;
import app.dao.PolicyDao;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elrotra.hrinnova.R;
import com.elrotra.model.ModelApp;
import com.elrotra.hrinnova.views.activities.BaseScreen;
import com.elrotra.hrinnova.views.activities.HomeActivity;
import com.elrotra.hrinnova.views.activities.NotificationCenterActivity;
import com.elrotra.hrinnova.views.adapters.BirthDayAdapter;
import com.elrotra.hrinnova.views.adapters.DynamicPolicyAdapter;
import com.elrotra.hrinnova.views.adapters.StaticPolicyAdapter;
import com.elrotra.model.entities.ApiError;
import com.elrotra.model.entities.CustomerLoginResponse;
import com.elrotra.model.entities.DashboardDetailsResponse;
import com.elrotra.model.entities.HttpError;
import com.elrotra.model.entities.LstEmployeeBirthDay;
import com.elrotra.model.entities.LstPolicyComponent;
import com.elrotra.model.entities.RequestOnlyEmpId;

import de.greenrobot.event.EventBus;

import app.util.AppUtils;
import com.google.android.material.snackbar.Snackbar;

import java.util.List;

import uk.co.deanwild.materialshowcaseview.MaterialShowcaseSequence;
import uk.co.deanwild.materialshowcaseview.MaterialShowcaseView;
import uk.co.deanwild.materialshowcaseview.ShowcaseConfig;

public class DashboardFragment extends Fragment implements StaticPolicyAdapter.PolicyClickListener, DynamicPolicyAdapter.OnLeaveClickListener {


    /**
     * Created on the first online refresh and given the same bus the onEvent methods are
     * registered on.
     */
    private AccountService dashboardPresenter;
    /**
     * Private bus made in registerEventBus; it stays null until the first refresh with a network.
     */
    private EventBus eventBus;
    private ViewHolder viewHolder;
    private DynamicPolicyAdapter dynamicPolicyAdapter;
    private StaticPolicyAdapter staticPolicyAdapter;
    /**
     * Filled from getHiddenPolicies; its items open a screen chosen by display id in
     * onComponentClick.
     */
    private List<LstPolicyComponent> staticPolicies;
    /**
     * Filled from getDisplayedPolicies and shown in the carousel the showcase labels as the leave
     * balance.
     */
    private List<LstPolicyComponent> dynamicPolicies;
    private CustomerLoginResponse loginResponse;
    private List<LstEmployeeBirthDay> birthdays;
    private BirthDayAdapter birthdayAdapter;
    /**
     * Host context kept from onAttach and handed to each adapter.
     */
    private Context context;

    public static DashboardFragment newInstance() {
        return new DashboardFragment();

    }

    /**
     * Empties the current lists and tells the current adapters, then rereads the login and the
     * three lists from the DAOs and rebuilds every carousel through the setup methods. It is
     * called only after onEvent has rewritten the stored policies and birthdays, so the fresh
     * reads see the new data. A null average-hour value is shown as 00:00.
     */
    private void reloadData() {

        dynamicPolicies.clear();
        staticPolicies.clear();
        birthdays.clear();
        dynamicPolicyAdapter.notifyDataSetChanged();
        staticPolicyAdapter.notifyDataSetChanged();
        birthdayAdapter.notifyDataSetChanged();
        loginResponse = new CustomerLoginDao().getCustomerLogin();
        viewHolder.adtTVAvOfHrs.setText(loginResponse.getAvgOfficeHrs()==null? "00:00":loginResponse.getAvgOfficeHrs());
        viewHolder.adtTVAvTiHrs.setText(loginResponse.getAvgTimeSheetHrs()!=null?loginResponse.getAvgTimeSheetHrs():"00:00");
        PolicyDao policyDao = new PolicyDao();
        dynamicPolicies = policyDao.getDisplayedPolicies();
        staticPolicies = policyDao.getHiddenPolicies();
        birthdays = new BirthdayDao().getAllBirthdays();
        // invoking setups
        setupDynamicPolicies();
        setupStaticPolicies();
        setupBirthdays();
    }

    /**
     * Creates the bus on first use and registers this fragment only when it is not already
     * registered. A refresh pulled again before an answer therefore does not register it twice.
     */
    private void registerEventBus() {

        if (eventBus == null) {
            eventBus = new EventBus();
        }
        if (!eventBus.isRegistered(this)) {
            eventBus.register(this);
        }
    }

    /**
     * Builds a new adapter on every call. With an empty list, the text and image placeholders
     * replace the RecyclerView. Otherwise the list gets a horizontal layout and a snap helper that
     * settles the scroll on one card.
     */
    private void setupDynamicPolicies() {
        dynamicPolicyAdapter = new DynamicPolicyAdapter(context, dynamicPolicies, this);

        if (!dynamicPolicies.isEmpty()) {
            viewHolder.tvEmptyDynamicPolicy.setVisibility(View.GONE);
            viewHolder.noDynamicPolicy.setVisibility(View.GONE);
            viewHolder.rvDynamicPolicies.setVisibility(View.VISIBLE);
            viewHolder.rvDynamicPolicies.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
            // This setup runs again on each reload against the same RecyclerView. Any fling
            // listener from an earlier pass is cleared before a new LinearSnapHelper is attached.
            viewHolder.rvDynamicPolicies.setOnFlingListener(null);
            new LinearSnapHelper().attachToRecyclerView(viewHolder.rvDynamicPolicies);
            viewHolder.rvDynamicPolicies.setAdapter(dynamicPolicyAdapter);
        } else {
            viewHolder.tvEmptyDynamicPolicy.setVisibility(View.VISIBLE);
            viewHolder.noDynamicPolicy.setVisibility(View.VISIBLE);
            viewHolder.rvDynamicPolicies.setVisibility(View.GONE);
        }
    }

    /**
     * Same pattern as the policy carousels for birthdays: a new adapter each time, and
     * placeholders instead of the list when it is empty.
     */
    private void setupBirthdays() {
        birthdayAdapter = new BirthDayAdapter(context, birthdays);

        if (!birthdays.isEmpty()) {
            viewHolder.tvEmptyBirthday.setVisibility(View.GONE);
            viewHolder.noBirthday.setVisibility(View.GONE);
            viewHolder.rvBirthdays.setVisibility(View.VISIBLE);
            viewHolder.rvBirthdays.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
            // LinearSnapHelper.attachToRecyclerView throws IllegalStateException when the
            // RecyclerView already has an OnFlingListener, which an earlier pass would have left.
            viewHolder.rvBirthdays.setOnFlingListener(null);
            new LinearSnapHelper().attachToRecyclerView(viewHolder.rvBirthdays);
            viewHolder.rvBirthdays.setAdapter(birthdayAdapter);
        } else {
            viewHolder.tvEmptyBirthday.setVisibility(View.VISIBLE);
            viewHolder.noBirthday.setVisibility(View.VISIBLE);
            viewHolder.rvBirthdays.setVisibility(View.GONE);
        }
    }

    /**
     * Same flow as setupDynamicPolicies, fed by staticPolicies and using this fragment as the
     * click listener for onComponentClick.
     */
    private void setupStaticPolicies() {
        staticPolicyAdapter = new StaticPolicyAdapter(context, staticPolicies, this);
        if (!staticPolicies.isEmpty()) {
            viewHolder.tvEmptyStaticPolicy.setVisibility(View.GONE);
            viewHolder.noStaticPolicy.setVisibility(View.GONE);
            viewHolder.rvStaticPolicies.setVisibility(View.VISIBLE);
            viewHolder.rvStaticPolicies.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
            // Clears the fling listener a previous reload attached so the new snap helper can
            // attach without an exception.
            viewHolder.rvStaticPolicies.setOnFlingListener(null);
            new LinearSnapHelper().attachToRecyclerView(viewHolder.rvStaticPolicies);
            viewHolder.rvStaticPolicies.setAdapter(staticPolicyAdapter);
        } else {
            viewHolder.tvEmptyStaticPolicy.setVisibility(View.VISIBLE);
            viewHolder.noStaticPolicy.setVisibility(View.VISIBLE);
            viewHolder.rvStaticPolicies.setVisibility(View.GONE);

        }
    }

    /**
     * Checks null and registration both, so the call does nothing before the first refresh or
     * after an earlier event has already unregistered.
     */
    private void unregisterEventBus() {

        if (eventBus != null && eventBus.isRegistered(this)) {
            eventBus.unregister(this);
        }
    }

    /**
     * Relies on onAttach having loaded loginResponse and the lists and on onCreateView having set
     * viewHolder. It fills the hour labels, with null shown as 00:00, and then draws the three
     * carousels.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        viewHolder.adtTVAvOfHrs.setText(loginResponse.getAvgOfficeHrs()==null? "00:00":loginResponse.getAvgOfficeHrs());
        viewHolder.adtTVAvTiHrs.setText(loginResponse.getAvgTimeSheetHrs()!=null?loginResponse.getAvgTimeSheetHrs():"00:00");
        setupDynamicPolicies();
        setupStaticPolicies();
        setupBirthdays();

        ShowcaseConfig sequenceConfig = new ShowcaseConfig();
        // Waits 200 milliseconds before each highlight in the sequence.
        sequenceConfig.setDelay(200);
        try {
            // The string id lets the showcase library record that this sequence was shown, so it
            // is keyed to that id rather than running on every visit.
            MaterialShowcaseSequence sequence = new MaterialShowcaseSequence(getActivity(), "0x01");
            sequence.setOnItemShownListener(new MaterialShowcaseSequence.OnSequenceItemShownListener() {
                @Override
                public void onShow(MaterialShowcaseView showcaseView, int itemNumber) {
                    // no action per sequence item
                }
            });
            sequence.setConfig(sequenceConfig);
            // Highlights the three sections in order: dynamic policies, then static policies, then
            // birthdays. Each highlight is dismissed with its button.
            sequence.addSequenceItem(new MaterialShowcaseView.Builder(getActivity())
                    .setTarget(viewHolder.rlDynamicPolicies)
                    .setDismissText("GOT IT")
                    .setContentText("View your Leave balance")
                    .setMaskColour(Color.CYAN)
                    .renderOverNavigationBar()
                    .withRectangleShape(true)
                    .build());

            sequence.addSequenceItem(new MaterialShowcaseView.Builder(getActivity())
                    .setTarget(viewHolder.rlStaticPolicies)
                    .setDismissText("GOT IT")
                    .setContentText("View your pending actions")
                    .setMaskColour(Color.CYAN)
                    .renderOverNavigationBar()
                    .withRectangleShape(true)
                    .build());
            sequence.addSequenceItem(new MaterialShowcaseView.Builder(getActivity())
                    .setTarget(viewHolder.rlBirthdays)
                    .setDismissText("GOT IT")
                    .setContentText("View today’s birthdays")
                    .setMaskColour(Color.CYAN)
                    .renderOverNavigationBar()
                    .withRectangleShape()
                    .build());
            sequence.start();
        } catch (Throwable e) {
            // the showcase tutorial is optional; failures are ignored
        }

    }

    /**
     * Casts the host to HomeActivity, so the fragment must be attached to one. It loads the login
     * and the three lists here, before any view exists, so onActivityCreated can render them right
     * away.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        ((HomeActivity) getActivity()).setStatusColor(Color.parseColor("#00BCD4"));
        ((HomeActivity) getActivity()).setupDisplay("");
        loginResponse = new CustomerLoginDao().getCustomerLogin();
        PolicyDao policyDao = new PolicyDao();
        dynamicPolicies = policyDao.getDisplayedPolicies();
        staticPolicies = policyDao.getHiddenPolicies();
        birthdays = new BirthdayDao().getAllBirthdays();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this flag, onCreateOptionsMenu and onOptionsItemSelected are not called for this
        // fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_dashboard, menu);
    }

    /**
     * Binds the views through ViewHolder and wires pull-to-refresh. The spinner started by a pull
     * is stopped on the offline path here or in an onEvent handler.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dashboard, container, false);
        viewHolder = new ViewHolder(view);


        viewHolder.mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // With no network, no request is sent and the spinner is stopped at once.
                if (AppUtils.isNetworkAvailable(ModelApp.getContext())) {
                    // Registers before the request is sent, so the answer posted on the bus
                    // reaches the onEvent methods.
                    registerEventBus();
                    RequestOnlyEmpId requestEmpId = new RequestOnlyEmpId();
                    if (dashboardPresenter == null) {
                        dashboardPresenter = new AccountService(eventBus);
                    }
                    // The request carries only the employee id read from the stored login.
                    requestEmpId.setEmpId(CustomerLoginDao.getEmpId());
                    dashboardPresenter.getEmployee(requestEmpId);
                } else {
                    viewHolder.mSwipeRefreshLayout.setRefreshing(false);
                    AppUtils.showSnackbar(viewHolder.mSwipeRefreshLayout, getResources().getString(R.string.msg_no_internet_message), Snackbar.LENGTH_LONG);
                }
            }
        });

        return view;


    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * Failure result of a refresh: stops the spinner, shows the message, and detaches from the bus
     * until the next pull.
     */
    public void onEvent(ApiError event) {
        viewHolder.mSwipeRefreshLayout.setRefreshing(false);
        AppUtils.showSnackbar(viewHolder.mSwipeRefreshLayout, event.getMessage(), Snackbar.LENGTH_LONG);
        unregisterEventBus();
    }

    /**
     * Replaces the stored policies and birthdays with the response, clearing each table first only
     * when it has rows. The DAO writes must come before reloadData, which reads those tables back.
     */
    public void onEvent(DashboardDetailsResponse dashboardDetailsResponse) {

        PolicyDao pd = new PolicyDao();
        if (pd.getAllPolicyCount() > 0) {
            pd.deleteAll();
        }
        pd.createAll(dashboardDetailsResponse.getLstPolicyComponents());
        BirthdayDao birthdayDao= new BirthdayDao();
        if(birthdayDao.getBirthdayCount()>0){
            birthdayDao.deleteAll();
        }
        birthdayDao.createAll(dashboardDetailsResponse.getLstEmployeeBirthDay());

        viewHolder.mSwipeRefreshLayout.setRefreshing(false);
        // Removes this object if it is the bus's current sticky event of its type, so later
        // subscribers to the bus do not receive it again.
        eventBus.removeStickyEvent(dashboardDetailsResponse);
        unregisterEventBus();
        reloadData();


    }

    /**
     * A 401 code goes to BaseScreen.showSessionTimeout. Any other code stops the spinner, shows
     * the error message from the event and unregisters.
     */
    public void onEvent(HttpError event) {

        if (event.getHttpErrorCode()==401){
            BaseScreen.showSessionTimeout(getContext());
        }else {
            viewHolder.mSwipeRefreshLayout.setRefreshing(false);
            AppUtils.showSnackbar(viewHolder.mSwipeRefreshLayout, event.getErrorMessage(getContext()), Snackbar.LENGTH_LONG);
            unregisterEventBus();
        }
    }

    /**
     * The notification item opens NotificationCenterActivity and reports the click as handled.
     * Other items go to the default handling.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_notification_center:
                startActivity(new Intent(getActivity(), NotificationCenterActivity.class));
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }


    }

    /**
     * A tap on a dynamic policy card always opens HomeActivity screen 2.
     */
    @Override
    public void onLeaveClick() {

        ((HomeActivity) getActivity()).openScreen(2);

    }

    /**
     * Picks the screen by exact display id: "Pending Requests" opens screen 4, "Pending Timesheet"
     * opens 1, and any other id, such as a leave type, opens 2, the same screen as onLeaveClick.
     */
    @Override
    public void onComponentClick(LstPolicyComponent component) {

        if (component.getDisplayID().equals("Pending Requests")) {
            ((HomeActivity) getActivity()).openScreen(4);
        } else if (component.getDisplayID().equals("Pending Timesheet")) {
            ((HomeActivity) getActivity()).openScreen(1);
        } else {
            ((HomeActivity) getActivity()).openScreen(2);
        }

    }

    /**
     * Holds the dashboard widgets. Fields are package-visible so the ButterKnife binding class can
     * assign them.
     */
    static class ViewHolder {

        @BindView(R.id.rvDynamicPolicies)
        RecyclerView rvDynamicPolicies;
        @BindView(R.id.tvEmptyDynamicPolicy)
        TextView tvEmptyDynamicPolicy;
        @BindView(R.id.no_dynamic_policy)
        ImageView noDynamicPolicy;
        @BindView(R.id.rvStaticPolicies)
        RecyclerView rvStaticPolicies;
        @BindView(R.id.tvEmptyStaticPolicy)
        TextView tvEmptyStaticPolicy;
        @BindView(R.id.no_static_policy)
        ImageView noStaticPolicy;
        @BindView(R.id.rvBirthdays)
        RecyclerView rvBirthdays;
        @BindView(R.id.tvEmptyBirthday)
        TextView tvEmptyBirthday;
        @BindView(R.id.no_birthday)
        ImageView noBirthday;
        @BindView(R.id.adtTVAvTiHrs)
        TextView adtTVAvTiHrs;
        @BindView(R.id.adtTVAvOfHrs)
        TextView adtTVAvOfHrs;
        @BindView(R.id.rlStaticPolicies)
        RelativeLayout rlStaticPolicies;
        @BindView(R.id.rlDynamicPolicies)
        RelativeLayout rlDynamicPolicies;
        @BindView(R.id.rlBirthdays)
        RelativeLayout rlBirthdays;
        @BindView(R.id.dashboardSwipeRefresh)
        SwipeRefreshLayout mSwipeRefreshLayout;

        ViewHolder(View view) {
            // Fills every annotated field from the view, and must run before any field is used.
            // The line below already depends on mSwipeRefreshLayout being set.
            ButterKnife.bind(this, view);
            // Colours the refresh spinner with the accent colour.
            mSwipeRefreshLayout.setColorSchemeResources(R.color.colorAccent);
        }
    }


}
