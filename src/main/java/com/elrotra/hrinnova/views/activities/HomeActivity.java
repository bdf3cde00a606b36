/*
 * Runs the home screen. A content frame swaps fragments for the dashboard, requests, approvals,
 * punch, team and payslip screens, and it slides away to reveal a side menu built from the user's
 * menu rights. Menu, toolbar, back and notification input set the static currentScreenId and
 * currentFragmentTag, after which showFragment builds the matching fragment through
 * createScreenFragment, or openScreen starts a separate activity for a result. Through its
 * DashboardView methods it stores settings, refreshes the profile header and menu, tracks the
 * chosen payslip year and month, and shows errors. It also schedules an in-app update check three
 * seconds after start, and onDestroy cancels it.
 */
package com.elrotra.hrinnova.views.activities;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.util.Pair;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elrotra.hrinnova.FloatingMenu.enums.Direction;
import com.elrotra.hrinnova.FloatingMenu.view.FABRevealMenu;
import com.elrotra.hrinnova.R;
import com.elrotra.hrinnova.views.fragments.ApproveRequestFragment;
import com.elrotra.hrinnova.views.fragments.DashboardFragment;
import com.elrotra.hrinnova.views.fragments.PayslipFragment;
import com.elrotra.hrinnova.views.fragments.PunchFragment;
import com.elrotra.hrinnova.views.fragments.RequestFragment;
import com.elrotra.hrinnova.views.fragments.SubordinateInfoFragment;
import com.elrotra.model.ModelApp;
import com.elrotra.model.entities.MenuRights;
import com.elrotra.model.entities.AddressURLVersion;
import com.elrotra.model.entities.ApprovalRequestType;
import com.elrotra.model.entities.ApprovalRequestTypeList;
import com.elrotra.model.entities.CustomerLoginResponse;
import com.elrotra.model.entities.DashboardDetailsResponse;
import com.elrotra.model.entities.FinancialYearListResponse;
import com.elrotra.model.entities.GoogleApiResponseModel;
import com.elrotra.model.entities.JSONSettings;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.libraries.places.api.Places;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.firebase.iid.FirebaseInstanceId;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import app.presenter.LoginPresenter2;

import app.download.DashboardView;

import app.util.AppUtils;
import app.util.CircleTransform;

import attendance.menu.MenuEntry;
import attendance.menu.MenuFactory;

import app.dao.BirthdayDao;
import app.dao.CustomerLoginDao;
import app.dao.MenuRightsDao;
import app.dao.PolicyDao;

import utils.StringUtils;

import app.util.Logger;

import listener.OnFABMenuSelectedListener;

import items.ApprovalMenuItem;

import uk.co.deanwild.materialshowcaseview.MaterialShowcaseView;

import adapter.MenuAdapter;
import adapter.MenuListener;

public class HomeActivity extends BaseScreen implements DashboardView{
    public ViewHolder viewHolder;
    private Handler handler;
    private String[] navTitles;
    private ColorDrawable actionBarDrawable;
    private int statusBarColor;
    private LoginPresenter2 presenter;
    /**
     * Set when sliding the frame down hides a visible fabAddRequest; sliding back up shows the
     * button again only if this is set and the screen is still 2.
     */
    private boolean fabHiddenByMenu;
    /**
     * The fragment last put into R.id.frame by showFragment, or the one restored from saved state;
     * several callbacks cast it to a specific fragment type.
     */
    private Fragment currentFragment;
    private HashMap<MenuEntry, List<MenuEntry>> menuChildren;
    private ArrayList<MenuEntry> menuItems;
    /**
     * False only for the dashboard. onBackPressed uses it to decide between returning to the
     * dashboard and leaving the activity.
     */
    private boolean fragmentActive = false;
    private MenuAdapter menuAdapter;
    private final MenuListener menuListener = new MenuListener() {};
    private final MenuAdapter.Callback menuCallback = new MenuAdapter.Callback() {};
    /**
     * Items handed to the reveal menu. setupApprovalMenu appends to the list and does not clear
     * it.
     */
    public ArrayList<ApprovalMenuItem> fabMenuItems = new ArrayList<>();
    List<ApprovalRequestType> approvalRequestTypes = new ArrayList<>();
    List<FinancialYearListResponse> financialYears = new ArrayList<>();
    /**
     * Month values from R.array.months, rotated in the ViewHolder constructor. Month button
     * positions index into this list.
     */
    List<Integer> monthOrder = new ArrayList<>();
    /**
     * The payslip year value and display year come from financialYears, and payslipMonth comes
     * from monthOrder. All three are sent to the payslip request and to PdfViewerActivity.
     */
    String payslipYear;
    String payslipDisplayYear;
    String payslipMonth;
    private Handler uiHandler =new Handler();
    /**
     * The delayed update-check task. It is kept so onDestroy can remove it if the activity dies
     * before the three-second delay passes.
     */
    private Runnable delayedLoginRunnable;
    private CustomerLoginResponse customerLogin;
    /**
     * Decrypted once in onCreate from the "version" preferences. showLogin passes this value on
     * even after it writes a new encrypted clientCode.
     */
    private String clientCode;
    private String[] monthNames;
    private int[] monthIds;

    /**
     * The listener is registered before the update info is requested, so download progress from a
     * flexible update started here reaches installStateListener.
     */
    private void checkForAppUpdate() {
        appUpdateManager = AppUpdateManagerFactory.create(HomeActivity.this);
        appUpdateManager.registerListener(installStateListener);

        appUpdateManager.getAppUpdateInfo().addOnSuccessListener(new OnSuccessListener<AppUpdateInfo>() {
            @Override
            public void onSuccess(AppUpdateInfo appUpdateInfo) {
                // A flexible update starts only when one is available and that type is allowed.
                // Otherwise, an update that has already finished downloading goes straight to the
                // install prompt.
                if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {
                    try {
                        // 8210 is the request code that onActivityResult matches to log whether
                        // the update flow succeeded.
                        appUpdateManager.startUpdateFlowForResult(
                                appUpdateInfo,
                                AppUpdateType.FLEXIBLE,
                                HomeActivity.this,  8210);
                    } catch (IntentSender.SendIntentException e) {
                        e.printStackTrace();
                    }
                } else if (appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED) {
                    showUpdateSnackbar();
                } else {
                    Log.e("App Update", "checkForAppUpdateAvailability: something went wrong");
                }
            }
        });
    }
    /**
     * These fields are static, so the selected screen and tag are shared by every HomeActivity
     * instance in the process and outlive any single one.
     */
    public static int currentScreenId;
    public static String currentFragmentTag;
    /**
     * Resets all screen-specific chrome (request app bar, payslip app bar, add-request button and
     * menu, PDF button) and then turns on only what currentScreenId needs. It returns the new
     * fragment and sets fragmentActive.
     */
    private Fragment createScreenFragment() {
        viewHolder.appBarRequestFragment.setVisibility(View.GONE);
        viewHolder.appBarRequestFragment.setVisibility(View.GONE);
        viewHolder.appBarPayFragment.setVisibility(View.GONE);
        viewHolder.fabAddRequest.hide();
        viewHolder.mFABRevealMenu.setVisibility(View.GONE);
        viewHolder.fabpayslipPdf.hide();
        // These ids are internal screen numbers set by openScreen, onBackPressed and the
        // notification handling, not the menu's screen ids. For example, menu id 16 becomes screen
        // 8, the payslip.
        switch (currentScreenId) {
            case 0:
                viewHolder.frame.setBackgroundColor(Color.parseColor("#D6F4F8"));
                fragmentActive = false;
                return DashboardFragment.newInstance();
            case 2:
                viewHolder.appBarRequestFragment.setVisibility(View.VISIBLE);
                viewHolder.fabAddRequest.show();
                viewHolder.mFABRevealMenu.setVisibility(View.VISIBLE);
                fragmentActive = true;
                return RequestFragment.newInstance();
            case 3:
                viewHolder.appBarRequestFragment.setVisibility(View.VISIBLE);
                fragmentActive = true;

                return ApproveRequestFragment.newInstance();
            case 5:
                viewHolder.appBarRequestFragment.setVisibility(View.GONE);
                fragmentActive = true;
                return PunchFragment.newInstance();
            case 6:
                viewHolder.appBarRequestFragment.setVisibility(View.GONE);
                fragmentActive = true;
                // Screens 6 and 7 share SubordinateInfoFragment and differ only by the "sub_type"
                // argument, 1 or 2.
                Bundle team = new Bundle();
                team.putInt("sub_type", 1);
                return SubordinateInfoFragment.newInstance(team);
            case 7:
                viewHolder.appBarRequestFragment.setVisibility(View.GONE);
                fragmentActive = true;
                Bundle directs = new Bundle();
                directs.putInt("sub_type", 2);
                return SubordinateInfoFragment.newInstance(directs);
            case 8:
                viewHolder.fabpayslipPdf.show();
                viewHolder.appBarPayFragment.setVisibility(View.VISIBLE);
                viewHolder.appBarRequestFragment.setVisibility(View.GONE);

                fragmentActive = true;
                return PayslipFragment.newInstance();
        }

        // Screen ids without a fragment here (1, 4, 10 and others that open activities) return
        // null.
        return null;
    }

    /**
     * A visible frame means a content screen is showing. A hidden frame means the menu behind it
     * is exposed, and the menu and header clicks act only in that state.
     */
    private boolean isFrameVisible() {
        return viewHolder.frame.getVisibility() == View.VISIBLE;
    }

    /**
     * Fills the menu header from customerLogin, which must be non-null, then rebuilds the menu
     * data and adapter. The frame's slide-down calls this, so the menu is rebuilt each time it is
     * revealed.
     */
    private void updateProfileHeader() {
        viewHolder.hmTxtName.setText(customerLogin.getFirstName() + " " + customerLogin.getLastName());
        viewHolder.hmTxtEmail.setText(customerLogin.getEmail());
        viewHolder.hmTxtDesignation.setText(customerLogin.getDesignation());

        // The photo URL is the image base URL with the employee photo path appended. It is resized
        // to a profile_width square, center-cropped and clipped to a circle, with the default
        // avatar used while loading and on error.
        Picasso.get().load(ModelApp.getImageUrl() + customerLogin.getEmployeePhoto())
                .placeholder(R.drawable.user_round)
                .error(R.drawable.user_round)
                .resize((int) getResources().getDimension(R.dimen.profile_width),
                        (int) getResources().getDimension(R.dimen.profile_width))
                .centerCrop()
                .transform(new CircleTransform())
                .into(viewHolder.img_profile);
        loadMenuItems();
        setupMenuList();
    }

    /**
     * The title is set from currentScreenId before the fragment is created. The replace uses the
     * static tag, so the fragment can later be found by that tag.
     */
    private void showFragment() {
        updateActionBarTitle();
        currentFragment = createScreenFragment();

        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.frame, currentFragment, currentFragmentTag);
        ft.commit();

        // When the fragment is picked from the menu, the frame is hidden, so showing it also
        // slides the frame back up.
        if (!isFrameVisible()) {
            slideUpDown(null);
        }

        // This rebuilds the options menu so it matches the new screen.
        invalidateOptionsMenu();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int i = item.getItemId();
        // The home button shows the burger icon set in onCreate. It toggles the frame and removes
        // the request and payslip controls whichever way the frame moves.
        if (i == android.R.id.home) {
            slideUpDown(null);
            viewHolder.appBarRequestFragment.setVisibility(View.GONE);
            viewHolder.fabAddRequest.hide();
            viewHolder.mFABRevealMenu.setVisibility(View.GONE);
            viewHolder.fabpayslipPdf.hide();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    private void updateActionBarTitle() {
        // navTitles is indexed by currentScreenId, so every screen id used must be within
        // R.array.nav_item_activity_titles.
        if (getSupportActionBar() != null)
            getSupportActionBar().setTitle(navTitles[currentScreenId]);
    }

    /**
     * Builds the expandable side menu from menuItems and menuChildren, which loadMenuItems must
     * fill first. The click handlers route leaf entries to openScreen.
     */
    private void setupMenuList() {
        MenuFactory menuFactory = new MenuFactory();

        // set the adapter
        menuAdapter = new MenuAdapter(this, menuItems, menuChildren);
        viewHolder.rvMenu.setAdapter(menuAdapter);
        viewHolder.rvMenu.setGroupIndicator(null);
        viewHolder.rvMenu.setChildIndicator(null);
        viewHolder.rvMenu.setChildDivider(getResources().getDrawable(R.color.bg_menuchild));
        viewHolder.rvMenu.setDivider(getResources().getDrawable(R.color.bg_menuchild));
        viewHolder.rvMenu.setDividerHeight(0);

        // Keeps at most one group open: expanding a different group collapses the previously
        // expanded one, tracked in lastExpandedGroup.
        viewHolder.rvMenu.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            int lastExpandedGroup = -1;

            @Override
            public void onGroupExpand(int groupPosition) {
                if (groupPosition != lastExpandedGroup) {
                    viewHolder.rvMenu.collapseGroup(lastExpandedGroup);
                }
                lastExpandedGroup = groupPosition;
            }
        });

        viewHolder.rvMenu.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // A group opens a screen only when it has no children and the frame is hidden.
                // Groups that have children just expand.
                if (parent.getExpandableListAdapter().getChildrenCount(groupPosition) <= 0 &&
                        !isFrameVisible())
                    openScreen(menuItems.get(groupPosition).getScreenId());

                // Returning false leaves the list's own expand and collapse handling in place.
                return false;
            }
        });

        viewHolder.rvMenu.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                // Child clicks are ignored while the frame is showing. The adapter supplies the
                // child entry, whose screen id goes to openScreen.
                if (!isFrameVisible()) {
                    MenuEntry child = (MenuEntry) menuAdapter.getChild(groupPosition, childPosition);
                    openScreen(child.getScreenId());
                }
                return false;
            }
        });
    }

    /**
     * Picks between two menu layouts from the stored rights. Users with any approval right get the
     * extended menu, which also depends on the project, sales board and expense flags.
     */
    private void loadMenuItems() {
        menuItems = new ArrayList<>();
        menuChildren = new HashMap<>();

        Pair<ArrayList<MenuEntry>, HashMap<MenuEntry, List<MenuEntry>>> res;
        MenuRights rights = presenter.preferences.getMenuRights();
        // Boolean.TRUE.equals treats a null right as false, so missing flags hide those entries
        // instead of throwing on unboxing.
        if (presenter.preferences.hasAnyApproval())
            res = MenuFactory.buildExtendedMenu(Boolean.TRUE.equals(rights.getMyProject()),
                    Boolean.TRUE.equals(rights.getSalesBoard()), Boolean.TRUE.equals(rights.getExpenseRequest()));
        else
            res = MenuFactory.buildMenu(Boolean.TRUE.equals(rights.getExpenseRequest()));

        menuItems = res.first;
        menuChildren = res.second;
    }

    @Override
    public void showApiError(int id, String error) {
        // Error id 101 sends the user back to login. Other errors stay on screen in an indefinite
        // snackbar until dismissed.
        if (id == 101)
            openLogin();
        else
            Snackbar.make(viewHolder.frame, error, Snackbar.LENGTH_INDEFINITE).show();
    }

    @Override
    public void showMessage(String message) {
        Snackbar.make(viewHolder.frame, message, Snackbar.LENGTH_INDEFINITE).show();
    }

    /**
     * Opens the payslip PDF viewer with the currently selected year, month and display year.
     */
    @Override
    public void showEmpty() {
        Intent intent = new Intent(this, PdfViewerActivity.class);
        intent.putExtra("payslip_year",payslipYear);
        intent.putExtra("payslip_month",payslipMonth);
        intent.putExtra("payslip_display_Year",payslipDisplayYear);
        startActivity(intent);
    }

    /**
     * pos is a month button position. monthOrder.get(pos) gives the month value; for example, pos
     * 0 is the first entry after the rotation in ViewHolder. The month is stored, and a payslip is
     * requested only if the payslip fragment is showing.
     */
    @Override
    public void showProgressAt(int pos) {
        String month = String.valueOf(monthOrder.get(pos));
        payslipMonth = month;
        Logger.debug("postion",String.valueOf(monthOrder.get(pos)));
        Logger.debug(payslipMonth,payslipYear);
        if (currentFragment instanceof PayslipFragment) {
            ((PayslipFragment)currentFragment).requestPayslip(payslipYear,month);
        }
    }

    /**
     * The color applies to both the action bar and the status bar, but only when an action bar
     * exists.
     */
    public void setStatusColor(int color) {
        if (getSupportActionBar() != null) {
            statusBarColor = color;
            getSupportActionBar().setBackgroundDrawable(new ColorDrawable(color));
            getActivity().getWindow().setStatusBarColor(color);
        }
    }

    /**
     * Stores the PunchInOut module flag and the app version, refreshes the header and menu,
     * chooses the start screen, shows it, and hides the progress view shown by autoLogin.
     */
    @Override
    public void showSettings(JSONSettings json) {
        // commit writes the flag synchronously before the screen is built; the version below is
        // written asynchronously with apply.
        SharedPreferences.Editor settings = ModelApp.getPreferencesEditor("json_settings");
        settings.putBoolean("PunchInOut", json.getModules().getPunchInOut());
        settings.commit();

        SharedPreferences.Editor pref = ModelApp.getPreferencesEditor("version");
        pref.putString("AppVersion", appVersion).apply();

        updateProfileHeader();

        // Notification type 4 opens screen 2 and type 5 opens screen 3; any other type opens the
        // dashboard. Without extras, the previous static screen id and tag are kept.
        if (getIntent().getExtras() != null) {
            String fragmentTag;
            int notificationType = getIntent().getExtras().getInt("notificationType", 0);

            if (notificationType == 4) {
                currentScreenId = 2;
                fragmentTag = ScreenTags.timesheetTag;
            } else if (notificationType == 5) {
                currentScreenId = 3;
                fragmentTag = ScreenTags.requestTag;

            } else {
                currentScreenId = 0;
                fragmentTag = ScreenTags.dashboardTag;
            }
            currentFragmentTag = fragmentTag;
        }

        showFragment();
        viewHolder.progressView.setVisibility(View.GONE);
    }

    @Override
    public void showProgress() {
        AppUtils.showProgressDialog(this, "");
    }

    /**
     * Requires the current fragment to be a SubordinateInfoFragment. The position is turned into
     * that list's employee id for the details screen.
     */
    @Override
    public void showPosition(int position) {
        Intent i = new Intent(HomeActivity.this, SubordinateDetailsActivity.class);
        i.putExtra("emp_id", ((SubordinateInfoFragment)currentFragment).getEmpId2(position));
        startActivity(i);

    }

    public View getRequestAppBar() {
        return viewHolder.appBarRequestFragment;
    }

    /**
     * Translates menu screen ids into internal screen ids. Ids that map to a fragment go through
     * showFragment. Ids that map to an activity slide the frame down first and start the activity
     * with request code 0, whose cancellation brings the dashboard back in onActivityResult.
     */
    public void openScreen(int screenId) {
        switch (screenId) {
            case 1:
                slideUpDown(null);
                currentScreenId = 1;
                currentFragmentTag = ScreenTags.timesheetTag;

                Intent timesheetIntent = new Intent(getActivity(), TimesheetsActivity.class);
                startActivityForResult(timesheetIntent, 0);
                break;

            // Menu ids 2 and 3 both open internal screen 2.
            case 2:
            case 3:
                currentScreenId = 2;
                currentFragmentTag = ScreenTags.timesheetTag;
                showFragment();
                break;

            case 4:
                currentScreenId = 3;
                currentFragmentTag = ScreenTags.requestTag;
                showFragment();
                break;

            case 5:
                slideUpDown(null);
                currentScreenId = 4;
                currentFragmentTag = ScreenTags.attendanceTag;

                Intent in0 = new Intent(getActivity(), AttendanceActivity.class);
                startActivityForResult(in0, 0);
                break;

            case 6:
                currentScreenId = 5;
                currentFragmentTag = ScreenTags.punchTag;
                showFragment();
                break;

            case 7:
                currentScreenId = 7;
                currentFragmentTag = ScreenTags.subordinateInfoTag;
                showFragment();
                break;

            case 16:
                currentScreenId = 8;
                currentFragmentTag = ScreenTags.payslipTag;
                showFragment();
                break;

            case 18:
                slideUpDown(null);
                currentScreenId = 10;
                currentFragmentTag = ScreenTags.pmProjectTag;

                Intent projectIntent = new Intent(getActivity(), PmMyProjectActivity.class);
                startActivityForResult(projectIntent, 0);
                break;

            case 19:
                slideUpDown(null);
                currentScreenId = 11;
                currentFragmentTag = ScreenTags.salesBoardTag;

                Intent closeInt = new Intent(getActivity(), SalesBoardActivity.class);
                startActivityForResult(closeInt, 0);
                break;

            case 20:
                slideUpDown(null);
                currentScreenId = 13;
                currentFragmentTag = ScreenTags.expenseListTag;

                Intent expenseIntent = new Intent(getActivity(), ExpenseActivity.class);
                startActivityForResult(expenseIntent, 0);
                break;

            case 22:
                slideUpDown(null);
                currentScreenId = 15;
                currentFragmentTag = ScreenTags.teamDefinitionTag;

                Intent teamActivityIntent = new Intent(getActivity(), TeamDefinitionActivity.class);
                startActivityForResult(teamActivityIntent, 0);
                break;

            // Unknown menu ids change nothing.
            default:
        }
    }

    /**
     * Reloads the saved customer login and looks up address settings by the stored client code. It
     * refreshes the stored URLs and contact number if they are found, then requests JSON settings
     * and schedules the update check.
     */
    @Override
    public void showLogin(CustomerLoginResponse response) {
        customerLogin = new CustomerLoginDao().getCustomerLogin();
        // The client code is stored encrypted, so it is decrypted before the lookup; the stored
        // values below are written back encrypted.
        AddressURLVersion addressURLVersion = ModelApp.getAddressUrlVersion(StringUtils.decrypt(ModelApp.getPreferences("version").getString("clientCode", "")));

        if (addressURLVersion != null) {
            SharedPreferences.Editor pref = ModelApp.getPreferencesEditor("version");
            // Every value is stored through StringUtils.encrypt except contactNumber, which is
            // stored as received.
            pref.putString("clientCode", StringUtils.encrypt(addressURLVersion.getAppId()))
                    .putString("imageUrl", StringUtils.encrypt(addressURLVersion.getImageUrl()))
                    .putString("notificationImageURL", StringUtils.encrypt(addressURLVersion.getNotificationImageURL()))
                     .putString("contactNumber",response.getmContactNumber())
                    .putString("apiUrl", StringUtils.encrypt(addressURLVersion.getApiUrl()));
            pref.apply();
        }

        presenter.fetchJsonSettings(clientCode);

        delayedLoginRunnable = new Runnable() {
            @Override
            public void run() {
                checkForAppUpdate();
            }
        };
        // Delay in milliseconds before the update check; onDestroy removes this runnable if it is
        // still pending.
        uiHandler.postDelayed(delayedLoginRunnable,3000);
    }


    /**
     * Uses request code 1, so a RESULT_OK from the attendance screen is forwarded to the current
     * fragment in onActivityResult.
     */
    @Override
    public void showStatusCode(int position) {
        Intent intent = new Intent(HomeActivity.this, AttendanceActivity.class);
        intent.putExtra("emp_id", ((SubordinateInfoFragment) currentFragment).getEmpId2(position));
        intent.putExtra("emp_name", ((SubordinateInfoFragment) currentFragment).getEmpName2(position));
        startActivityForResult(intent, 1);
    }

    public void setupDisplay(String display) {
        if (getSupportActionBar() != null)
            getSupportActionBar().setTitle(display);
    }

    /**
     * Anchors the reveal menu to fabAddRequest and adds one titled item per approval type, with
     * the list index as the item id. A null type list adds no items.
     */
    public void setupApprovalMenu(ApprovalRequestTypeList requestTypes) {
        approvalRequestTypes = requestTypes.getApprovalRequestTypes();
        viewHolder.mFABRevealMenu.bindAnchorView(viewHolder.fabAddRequest);
        viewHolder.mFABRevealMenu.setTitleVisible(true);
        viewHolder.mFABRevealMenu.setImageVisible(false);
        viewHolder.mFABRevealMenu.setMenuDirection(Direction.UP);

        List<ApprovalRequestType> list = requestTypes.getApprovalRequestTypes();
        int listSize = 0;
        if (list != null) {
            listSize = list.size();
        }


        for (int i = 0; i < listSize; i++) {
            // The index i is stored as the item id. The selection handler reads the view's tag as
            // that index into approvalRequestTypes.
            ApprovalMenuItem item = new ApprovalMenuItem(i, list.get(i).getApprovalType(), null ,list.get(i).getApproverId(),list.get(i).getApproverName());
            Logger.debug("TAG","Item Title: "+item.getTitle()+" "+ "Item approverName "+item.getApproverName());
            fabMenuItems.add(item);
        }

        viewHolder.mFABRevealMenu.setMenuItems(fabMenuItems);
        viewHolder.mFABRevealMenu.setOnFABMenuSelectedListener(new OnFABMenuSelectedListener() {

            @Override
            public void onFABMenuSelected(View view) {
                Intent intent;
                // The tag must be an Integer; it is unboxed and used to look up the chosen
                // approval type.
                int pos = (int) view.getTag();

                int approvalTypeId = approvalRequestTypes.get(pos).getApprovalTypeId();

                // Types 10 and 12 start their activity and return before the current_leave_type
                // extra is added.
                // Types 103 and any unlisted type open ApplyLeave1Activity.
                switch (approvalTypeId) {
                    case 1:
                        intent = new Intent(HomeActivity.this, ApplyLeave1Activity.class);
                        break;
                    case 2:
                        intent = new Intent(HomeActivity.this, ApplyWFH1Activity.class);
                        break;
                    case 3:
                        intent = new Intent(HomeActivity.this, ApplyWOH1Activity.class);
                        break;
                    case 4:
                        intent = new Intent(HomeActivity.this, ApplyFPC1Activity.class);
                        break;
                    case 10:
                        intent = new Intent(HomeActivity.this, ApplyTour1Activity.class);
                        startActivityForResult(intent, 1);
                        return;
                    case 12:
                        intent = new Intent(HomeActivity.this, ApplyMissPunch1Activity.class);
                        startActivityForResult(intent, 1);
                        return;
                    case 13:
                        intent = new Intent(HomeActivity.this, ApplyOD1Activity.class);
                        break;
                    case 11:
                        intent = new Intent(HomeActivity.this, ApplyCompOffActivity.class);
                        break;
                    case 96:
                        intent = new Intent(HomeActivity.this, ApplyEducationalActivity.class);
                        break;
                    case 103:
                        intent = new Intent(HomeActivity.this, ApplyLeave1Activity.class);
                        break;
                    case 104:
                        intent = new Intent(HomeActivity.this, ApplyVaccinationLeaveActivity.class);
                        break;
                    default:
                        intent = new Intent(HomeActivity.this, ApplyLeave1Activity.class);
                }

                // The chosen type is passed to the apply screen as JSON under
                // "current_leave_type". Request code 1 routes the result back to the current
                // fragment.
                intent.putExtra("current_leave_type", ModelApp.getGson().toJson(approvalRequestTypes.get(pos)
                        , ApprovalRequestType.class));

                startActivityForResult(intent, 1);
            }
        });
    }

    /**
     * Removes the pending update check and the install listener, so neither runs after the
     * activity is gone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (delayedLoginRunnable!=null)
            uiHandler.removeCallbacks(delayedLoginRunnable);
        if (appUpdateManager != null)
            appUpdateManager.unregisterListener(installStateListener);
    }

    @Override
    public void hideProgress() {
        AppUtils.hideProgressDialog();
    }

    /**
     * Logs in again with the values saved in the "login" preferences plus the current Firebase
     * token. It clears the title, and can show the full-screen progress view until the settings or
     * dashboard callbacks hide it.
     */
    public void autoLogin(boolean showProgress) {

        getSupportActionBar().setTitle("");

        SharedPreferences pref = ModelApp.getPreferences("login");

        String fcm_id = FirebaseInstanceId.getInstance().getToken();
        presenter.login(pref.getString("userName", ""),
                        pref.getString("ha ha",""),
                        pref.getString("aType",""),
                        fcm_id);

        if (showProgress)
            viewHolder.progressView.setVisibility(View.VISIBLE);
    }

    @Override
    public Activity getActivity() {
        return HomeActivity.this;
    }

    @Override
    public void showError(final int id, final int flag, final String pKey, final String reason) {
    }




    /**
     * Back is handled in order: first bring the frame back over the menu, then close an open
     * reveal menu, then leave a non-dashboard screen. Only on the dashboard with the frame showing
     * does the activity finish.
     */
    @Override
    public void onBackPressed()
    {
        if(!isFrameVisible()){
            slideUpDown(null);
            return;
        }
        if (viewHolder.mFABRevealMenu != null && viewHolder.mFABRevealMenu.isShowing()) {
            viewHolder.mFABRevealMenu.closeMenu();
            return;
        }
        if(fragmentActive) {
            getSupportActionBar().setTitle("");
            // On screen 6, back first clears an active search in the subordinate list instead of
            // leaving the screen.
            if(currentScreenId == 6 && ((SubordinateInfoFragment)currentFragment).isSearchVisible()){
                ((SubordinateInfoFragment)currentFragment).resetSearch();
            }
            else {
                currentFragmentTag = ScreenTags.dashboardTag;
                currentScreenId= 0;
                viewHolder.appBarRequestFragment.setVisibility(View.GONE);
                viewHolder.fabAddRequest.hide();
                viewHolder.mFABRevealMenu.setVisibility(View.GONE);
                viewHolder.fabpayslipPdf.hide();
                // The screen state is reset to the dashboard here, but the fragment is not swapped
                // until the dashboard data arrives.
                presenter.fetchDashboard();
            }
        }
        else
            super.onBackPressed();
    }

    /**
     * Offers installing a downloaded flexible update; the Install action asks the update manager
     * to complete it.
     */
    private void showUpdateSnackbar(){
        Snackbar snackbar = Snackbar.make(viewHolder.fabAddRequest, "New app is ready!", Snackbar.LENGTH_INDEFINITE);
        snackbar.setAction("Install", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(appUpdateManager != null) {
                    appUpdateManager.completeUpdate();

                }
            }
        });

        snackbar.setActionTextColor(getResources().getColor(R.color.colorAccent));
        snackbar.show();
    }

    /**
     * The list must not be empty, because the first year becomes the default selection. The year
     * and month button rows are then filled by the presenter.
     */
    public void setFinancialYears(List<FinancialYearListResponse> list) {
        financialYears.addAll(list);
        payslipYear = financialYears.get(0).getYearValue();
        payslipDisplayYear = financialYears.get(0).getDisplayYear();
        presenter.populateYearButtons(viewHolder.hsvyears,financialYears);
        presenter.populateOptionButtons(viewHolder.hsvMonths,monthNames);
        yearsLoaded =true;
    }


    @Override
    public void showGoogleResponse(GoogleApiResponseModel googleApiResponseModel) {
        // Initialize the SDK
        Places.initialize(getApplicationContext(), googleApiResponseModel.getGoogleKey());
    }

    private AppUpdateManager appUpdateManager;

    /**
     * When a download finishes, the install prompt is shown. After installation the listener
     * removes itself; other states are only logged.
     */
    InstallStateUpdatedListener installStateListener = new InstallStateUpdatedListener() {
        @Override
        public void onStateUpdate(InstallState state) {
                if (state.installStatus() == InstallStatus.DOWNLOADED) {
                    showUpdateSnackbar();
                } else if (state.installStatus() == InstallStatus.INSTALLED) {
                    if (appUpdateManager != null) {
                        appUpdateManager.unregisterListener(installStateListener);
                    }
                } else {
                    Log.i("AppUpdate", "InstallStateUpdatedListener: state: " + state.installStatus());
                }

        }
    };

    /**
     * Request 8210 is the update flow and is only logged. Request 1 is forwarded to the current
     * fragment on success. Request 0 cancelled returns to the dashboard; everything else goes to
     * the superclass.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode==8210){
            super.onActivityResult(requestCode, resultCode, data);
            String message;
            if (resultCode == RESULT_OK) {
                message = "onActivityResult: app download success";
            } else {
                message = "onActivityResult: app download failed";

            }
            Log.e("AppUpdate", message);

        }       else if(requestCode == 1){
            // Results other than RESULT_OK for request 1 are dropped without reaching the fragment
            // or the superclass.
            if (resultCode == RESULT_OK) {
                currentFragment.onActivityResult(requestCode, resultCode, data);
            }
        }
        else {
            if (requestCode == 0 && resultCode == RESULT_CANCELED) {
                super.onActivityResult(requestCode, resultCode, data);
                getSupportActionBar().setTitle("");
                currentFragmentTag = ScreenTags.dashboardTag;
                currentScreenId = 0;
                viewHolder.appBarRequestFragment.setVisibility(View.GONE);
                viewHolder.fabAddRequest.hide();
                viewHolder.mFABRevealMenu.setVisibility(View.GONE);
                presenter.fetchDashboard();

            } else {
                super.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    /**
     * Reloads the stored login, records the app version, refreshes the header and menu, and
     * switches to the dashboard fragment. It also hides the progress view.
     */
    @Override
    public void showDashboardDetails(DashboardDetailsResponse dashboardDetailsResponse) {
        customerLogin = new CustomerLoginDao().getCustomerLogin();

        SharedPreferences.Editor pref = ModelApp.getPreferencesEditor("version");
        pref.putString("AppVersion", appVersion).apply();

        updateProfileHeader();

        String fragmentTag = ScreenTags.dashboardTag;
        currentScreenId = 0;
        currentFragmentTag = fragmentTag;
        showFragment();
        viewHolder.progressView.setVisibility(View.GONE);
    }

    /**
     * pos indexes financialYears. The selected year is combined with the month already chosen, and
     * the payslip is re-requested only while the payslip fragment is showing.
     */
    @Override
    public void showIndex(int pos) {
        payslipYear = financialYears.get(pos).getYearValue();
        payslipDisplayYear = financialYears.get(pos).getDisplayYear();
        if (currentFragment instanceof PayslipFragment) {
            ((PayslipFragment)currentFragment).requestPayslip(payslipYear,payslipMonth);
        }

    }

    /**
     * An inner class, so it reads and writes the activity's fields: month data, payslipMonth,
     * currentScreenId and presenter.
     */
    class ViewHolder{
        @BindView(R.id.collapsing_toolbar)
        CollapsingToolbarLayout collapsing_toolbar;
        @BindView(R.id.appBarRequestFragment)
        View appBarRequestFragment;
        @BindView(R.id.appBarPayslipFragment)
        View appBarPayFragment;
        @BindView(R.id.homeToolbar)
        Toolbar toolbar;
        @BindView(R.id.frame)
        FrameLayout frame;
        @BindView(R.id.progressView)
        View progressView;
        @BindView(R.id.hmName)
        TextView hmTxtName;
        @BindView(R.id.hmEmail)
        TextView hmTxtEmail;
        @BindView(R.id.hmDesignation)
        TextView hmTxtDesignation;
        @BindView(R.id.img_profile)
        ImageView img_profile;
        @BindView(R.id.img_home)
        ImageView img_home;
        @BindView(R.id.img_logout)
        ImageView img_logout;
        @BindView(R.id.rvMenu)
        ExpandableListView rvMenu;
        @BindView(R.id.fabAddRequest)
        FloatingActionButton fabAddRequest;
        @BindView(R.id.fabAddRequestMenu)
        FABRevealMenu mFABRevealMenu;
        @BindView(R.id.MainContent)
        CoordinatorLayout mainContent;
        @BindView(R.id.homeAppBar)
        AppBarLayout homeAppBar;
        @BindView(R.id.fabpayslipPdf)
        FloatingActionButton fabpayslipPdf;
        @BindView(R.id.hsvyears)
        HorizontalScrollView hsvyears;
        @BindView(R.id.hsvMonths)
        HorizontalScrollView hsvMonths;
        @BindView(R.id.rgMonthSelection)
        RadioGroup rgMonthSelection;

        /**
         * This must run after setContentView, because binding looks up its views in the activity's
         * content.
         */
        ViewHolder(Activity activity) {
            ButterKnife.bind(this, activity);
            appBarRequestFragment.setVisibility(View.GONE);
            Calendar now = Calendar.getInstance();
            // monthOrder is appended to rather than replaced, so it holds one copy of the months
            // because this constructor runs once, in onCreate.
            monthIds = getResources().getIntArray(R.array.months);
            for (int a=0;a<monthIds.length;a++){
                monthOrder.add(monthIds[a]);
            }
            // rotate the month list so that the previous month comes first
            int currentMonth = (now.get(Calendar.MONTH))-1;
            // currentMonth is Calendar.MONTH minus one, and the rotation distance is its negation.
            // In May, MONTH is 4, currentMonth is 3 and the distance is -3, so monthIds[3] moves
            // to index 0. In January, MONTH is 0, currentMonth is -1 and the distance is 1, so the
            // last entry comes first.
            Collections.rotate(monthOrder,currentMonth - 2*currentMonth);

            // The first rotated entry is the default payslip month until a month button is chosen.
            payslipMonth = String.valueOf(monthOrder.get(0));

            rgMonthSelection.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup radioGroup, int i) {
                    int checkedRadioButton = rgMonthSelection.getCheckedRadioButtonId();
                }
            });
            fabpayslipPdf.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                   Logger.debug("clicked","click");
                    // The PDF button acts only on the payslip screen, where it asks for storage
                    // permissions; on any other screen it just hides itself.
                    if (currentScreenId == 8) {
                        presenter.requestStoragePermissions();
                    } else {
                        fabpayslipPdf.hide();
                    }
                }
            });

        }

        @OnClick({R.id.img_profile, R.id.img_home, R.id.img_logout, R.id.tvCloseMenu, R.id.llEmpInfo})
        public void onClick(View v) {
            // These header and menu controls act only while the frame is hidden, that is, while
            // the menu is exposed.
            if (isFrameVisible()) return;

            switch (v.getId()) {
                case R.id.tvCloseMenu:
                    slideUpDown(null);
                    // Closing the menu brings back the request app bar only when the request
                    // fragment is the one showing.
                    if (currentFragment instanceof RequestFragment)
                        viewHolder.appBarRequestFragment.setVisibility(View.VISIBLE);
                    else
                        viewHolder.appBarRequestFragment.setVisibility(View.GONE);
                    break;

                case R.id.img_logout:
                    // Logout wipes the stored login, policy, birthday and menu-rights tables and
                    // the user data before opening the login screen.
                    new CustomerLoginDao().deleteAll();
                    new PolicyDao().deleteAll();
                    new BirthdayDao().deleteAll();
                    new MenuRightsDao().deleteAll();
                    AppUtils.clearUserData();
                    openLogin();
                    break;

                case R.id.img_profile:
                case R.id.llEmpInfo: {
                    Intent intent = new Intent(HomeActivity.this, ProfileActivity.class);
                    startActivity(intent);
                }
                break;

                case R.id.img_home:
                    // Choosing home from another screen switches to the dashboard, which also
                    // slides the frame up. If the dashboard is already current, only the frame
                    // slides back.
                    if (currentScreenId != 0) {
                        currentScreenId = 0;
                        currentFragmentTag = ScreenTags.dashboardTag;
                        viewHolder.appBarRequestFragment.setVisibility(View.GONE);
                        viewHolder.fabAddRequest.hide();
                        viewHolder.mFABRevealMenu.setVisibility(View.GONE);
                        showFragment();
                    } else
                        slideUpDown(null);
                    break;
            }
        }
    }

    private boolean yearsLoaded =false;

    @Override
    protected void onStart() {
        super.onStart();
        // The presenter is registered from onStart to onStop, so its callbacks reach this activity
        // only while it is started.
        presenter.register();

    }

    @Override
    protected void onStop() {
        presenter.unregister();
        super.onStop();
        }

    @Override
    protected void onResume() {
        super.onResume();

    }

    /**
     * Binds the views, sets up the burger toolbar and loads the saved login. It then auto-logs in,
     * or opens the start screen and schedules the update check; with no saved login it goes to
     * login.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_home);

        viewHolder = new ViewHolder(this);
        setSupportActionBar(viewHolder.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.icon_burger);

        customerLogin = new CustomerLoginDao().getCustomerLogin();
        clientCode = StringUtils.decrypt(ModelApp.getPreferences("version").getString("clientCode", ""));
        presenter = new LoginPresenter2(this);
        // After recreation the fragment manager restores the frame's fragment, so only the
        // reference is recovered and showFragment is skipped below.
        if (savedInstanceState != null)
            currentFragment = getSupportFragmentManager().findFragmentById(R.id.frame);
        handler = new Handler();
        navTitles = getResources().getStringArray(R.array.nav_item_activity_titles);
        monthNames = getResources().getStringArray(R.array.months_str);
        actionBarDrawable = new ColorDrawable(getResources().getColor(R.color.colorPrimary));

        if (customerLogin != null) {
            if (getIntent().getBooleanExtra("doAutoLogin", false))
                autoLogin(false);
            else {
                    updateProfileHeader();

                if (savedInstanceState == null) {
                    String fragmentTag = null;
                    if (getIntent().getExtras() != null && getIntent().getExtras().containsKey("notificationType")) {
                        int notificationType = getIntent().getExtras().getInt("notificationType", 0);
                        // When a notification launched this activity as the task root, it logs in
                        // again and returns early. The start screen then comes from showSettings,
                        // and no update check is scheduled here.
                        if (isTaskRoot()) {
                            autoLogin(true);
                            return;
                        }

                        if (notificationType == 4) {
                            currentScreenId = 2;
                            fragmentTag = ScreenTags.timesheetTag;
                        } else if (notificationType == 5) {
                            currentScreenId = 3;
                            fragmentTag = ScreenTags.requestTag;
                        } else {
                            currentScreenId = 0;
                            fragmentTag = ScreenTags.dashboardTag;
                        }
                    } else {
                        currentScreenId = 0;
                        fragmentTag = ScreenTags.dashboardTag;
                    }

                    currentFragmentTag = fragmentTag;
                    showFragment();
                    delayedLoginRunnable = new Runnable() {
                        @Override
                        public void run() {
                            checkForAppUpdate();
                        }
                    };
                    uiHandler.postDelayed(delayedLoginRunnable,3000);
                }
            }
        } else
            openLogin();
    }

    /**
     * Toggles between the content frame and the menu behind it. The frame's visibility changes
     * only when the animation ends, so isFrameVisible reports the old state while it runs. The v
     * argument is not used.
     */
    public void slideUpDown(final View v) {
       Log.d("Slide","Called");
        Animation a;
        if (!isFrameVisible()) {
            a = AnimationUtils.loadAnimation(this, R.anim.bottom_up);
            a.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                // Sliding up restores the action bar, app bar and frame, and shows fabAddRequest
                // again only if the slide-down hid it and the request screen is current.
                @Override
                public void onAnimationEnd(Animation animation) {
                    getSupportActionBar().show();
                    viewHolder.homeAppBar.setVisibility(View.VISIBLE);
                    viewHolder.frame.setVisibility(View.VISIBLE);
                    if(fabHiddenByMenu) {
                        fabHiddenByMenu = false;
                        if(currentScreenId ==  2) {
                            viewHolder.fabAddRequest.show();
                        }
                    }
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
        } else {
            a = AnimationUtils.loadAnimation(this, R.anim.bottom_down);

            a.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    // Sliding down remembers whether it hid fabAddRequest and rebuilds the header
                    // and menu before exposing them.
                    if (viewHolder.fabAddRequest.getVisibility() == View.VISIBLE) {
                        fabHiddenByMenu = true;
                        viewHolder.fabAddRequest.hide();
                    }

                    updateProfileHeader();
                    getSupportActionBar().hide();
                    viewHolder.homeAppBar.setVisibility(View.GONE);


                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // After the frame is gone, a one-time hint points at the profile image;
                    // "image" is the single-use key, and any failure showing it is ignored.
                    viewHolder.frame.setVisibility(View.GONE);
                    try {
                        new MaterialShowcaseView.Builder(getActivity())
                                .singleUse("image")
                                .setMaskColour(Color.CYAN)
                                .setTarget(viewHolder.img_profile)
                                .setContentText("Tap on image to view your profile ")
                                .setDismissText("GOT IT")
                                .renderOverNavigationBar()
                                .show();
                    }catch (Throwable throwable){

                    }
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
        }
        // The chosen animation always runs on the frame; the listeners above do the visibility
        // work.
        viewHolder.frame.startAnimation(a);
    }
}
