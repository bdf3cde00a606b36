/*
 * Exercises the manager's project screen, the bookings board, team definition, the web page, older
 * screens and a background worker through real activities, with a server per test. The @Before
 * step runs the splash screen first. logIn builds the login activity and returns Home, and
 * openFromMenu opens Home's drawer and starts the screen behind a group entry. Access requests are
 * sent through TimesheetService on a private bus before the manager logs in, so the pending tab
 * has rows. Dialogs come from the latest shown dialog and bottom sheets from the fragment manager.
 * Taps made through click() let the main looper run before the next step.
 */
package com.elrotra.hrinnova;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.Configuration;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import app.api.TimesheetService;
import app.util.AppUtils;

import com.elrotra.hrinnova.firebase.notification.MyWorker;
import com.elrotra.hrinnova.views.activities.HomeActivity;
import com.elrotra.hrinnova.views.activities.LoginActiviy;
import com.elrotra.hrinnova.views.activities.PmMyProjectActivity;
import com.elrotra.hrinnova.views.activities.SalesBoardActivity;
import com.elrotra.hrinnova.views.activities.SplashActivity;
import com.elrotra.hrinnova.views.activities.NewHomeActivity;
import com.elrotra.hrinnova.views.activities.TeamDefinitionActivity;
import com.elrotra.hrinnova.views.activities.TimeSheetEntryActivity;
import com.elrotra.hrinnova.views.activities.TimeSheetsActivityNew;
import com.elrotra.hrinnova.views.activities.WebViewActivity;
import com.elrotra.model.ModelApp;
import com.elrotra.model.entities.SaveExpenseResponseModel;
import com.elrotra.model.entities.SubmitProjectAccessRequestModel;
import com.google.android.material.tabs.TabLayout;

import de.greenrobot.event.EventBus;

import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** My projects, bookings and billings, team definition and the screens nothing starts, driven on the real screens against the server replacement. */
@RunWith(RobolectricTestRunner.class)
public class ProjectJobsTest {

    /** Each test on a server of its own: the jobs change its state (memberships, weekly status, requests). */
    @Rule
    public final TestServer.Own server = new TestServer.Own();

    @Before
    public void startApp() throws Exception {
        // Each test starts from the splash screen, and the wait for its next intent makes sure it
        // has finished before any login screen is built.
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertTrue(Screens.runUntil(() -> shadowOf(splash).getNextStartedActivity() != null, 20));
    }

    /** The login screen as a user fills it; returns the home screen it opens. */
    private static HomeActivity logIn(String user) throws Exception {
        // Built without the splash's intent. Every account here uses its name followed by "@123"
        // as password, for example user x logs in with x@123.
        LoginActiviy login = Robolectric.buildActivity(LoginActiviy.class).setup().get();
        ((EditText) login.findViewById(R.id.alEdCompanyCode)).setText("DEMO");
        ((EditText) login.findViewById(R.id.alEdUsername)).setText(user);
        ((EditText) login.findViewById(R.id.alEdPassword)).setText(user + "@123");
        click(login.findViewById(R.id.alBtnLogin));
        Intent[] next = new Intent[1];
        assertTrue(Screens.runUntil(() -> (next[0] = shadowOf(login).getNextStartedActivity()) != null, 20));
        assertEquals(HomeActivity.class.getName(), next[0].getComponent().getClassName());
        // Home is built from the very intent login started, so it receives that intent's extras.
        return Robolectric.buildActivity(HomeActivity.class, next[0]).setup().get();
    }

    /** Opens the home menu and taps the entry with the given text; returns the screen it starts, set up. */
    private static <T extends Activity> T openFromMenu(HomeActivity home, String entry, Class<T> screen) throws Exception {
        // The home item opens the drawer, and the frame leaving VISIBLE shows the menu is up.
        shadowOf(home).clickMenuItem(android.R.id.home);
        assertTrue(Screens.runUntil(() -> home.findViewById(R.id.frame).getVisibility() != View.VISIBLE, 10));
        ExpandableListView menu = home.findViewById(R.id.rvMenu);
        // Only group rows are searched, each inflated through the adapter, so a child entry of a
        // group never matches.
        for (int i = 0; i < menu.getExpandableListAdapter().getGroupCount(); i++) {
            View row = menu.getExpandableListAdapter().getGroupView(i, false, null, menu);
            if (Screens.visibleTexts(row).contains(entry)) {
                // performItemClick needs the group's flat position, which getFlatListPosition
                // derives from the packed group position. The group index is passed as the id.
                menu.performItemClick(row, menu.getFlatListPosition(ExpandableListView.getPackedPositionForGroup(i)), i);
                // The menu tap must start the screen at once, since the intent is read here
                // without waiting.
                Intent intent = shadowOf(home).getNextStartedActivity();
                assertEquals(screen.getName(), intent.getComponent().getClassName());
                return Robolectric.buildActivity(screen, intent).setup().get();
            }
        }
        // Reached only when no group row showed the text.
        throw new AssertionError(entry + " not in the menu");
    }

    /** Takes the reply as TimesheetPresenter does. */
    public static class Replies extends ArrayList<Object> {
        /**
         * The bus calls this for each posted SaveExpenseResponseModel, and requestAccess waits for
         * the list to become non-empty.
         */
        public void onEvent(SaveExpenseResponseModel reply) {
            add(reply);
        }
    }

    /** Ravi asks Asha for access to the project, as the timesheet form (TimesheetPresenter) sends it. */
    private static void requestAccess(String project) throws Exception {
        Replies replies = new Replies();
        // A new bus instance keeps this reply away from subscribers of the app's default bus.
        EventBus bus = new EventBus();
        bus.register(replies);
        SubmitProjectAccessRequestModel request = new SubmitProjectAccessRequestModel();
        // Employee and login are both 102 and the manager is 101. The utilisation of 50 sent here
        // is replaced by 60 when accept fills its dialog.
        request.setEmpID(102);
        request.setLoginID(102);
        request.setProjectAccessRequestDetailsID(0);
        request.setProjectName(project);
        request.setpMID(101);
        request.setStartDateByEmployee("1/1/2030");
        request.setEndDateByEmployee("12/31/2030");
        request.setUtilizationByEmployee(50);
        // The request goes to the server through the service directly, with no screen involved.
        new TimesheetService(bus).submitTimesheetProjectAccess(request);
        assertTrue(Screens.runUntil(() -> !replies.isEmpty(), 20));
    }

    /** Waits until the window (a screen's or a dialog's) shows the text. */
    private static void shows(Window window, String text) throws Exception {
        View root = window.getDecorView();
        // On timeout the failure lists every visible text of the window, to show what was there
        // instead.
        if (!Screens.runUntil(() -> Screens.visibleTexts(root).contains(text), 20))
            throw new AssertionError(text + " not in " + Screens.visibleTexts(root));
    }

    private static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** Taps the view, then lets the main looper run (ButterKnife's debounce takes the next tap only after that). */
    private static void click(View view) throws Exception {
        // Fails at once if the view has no click listener, since performClick returns false then.
        assertTrue(view.performClick());
        // The always-true condition with one second only serves the looper run. It never acts as a
        // wait.
        Screens.runUntil(() -> true, 1);
    }

    /** Taps the view that shows the text (or its nearest clickable parent). */
    private static void tap(View root, String text) throws Exception {
        View v = find(root, text);
        if (v == null) throw new AssertionError("no \"" + text + "\" in " + Screens.visibleTexts(root));
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) v = (View) v.getParent();
        click(v);
    }

    private static View find(View view, String text) {
        // Views that are not VISIBLE are skipped with all their children, so hidden copies of a
        // text never match.
        if (view.getVisibility() != View.VISIBLE) return null;
        // Texts are compared after trimming, so a label with padding spaces still matches.
        if (view instanceof TextView && text.equals(String.valueOf(((TextView) view).getText()).trim())) return view;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                // Depth-first search that returns the first match in child order.
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        return null;
    }

    /** The list row that shows the text, once the list has laid it out. */
    private static View row(RecyclerView list, String text) throws Exception {
        View[] row = new View[1];
        Screens.runUntil(() -> {
            // Only children currently laid out are searched, so a row scrolled out of view is not
            // found. When several rows match, the last one wins, because the loop does not stop.
            for (int i = 0; i < list.getChildCount(); i++) if (find(list.getChildAt(i), text) != null) row[0] = list.getChildAt(i);
            return row[0] != null;
        }, 10);
        if (row[0] == null) throw new AssertionError("no row with " + text);
        return row[0];
    }

    /** The bottom sheet the screen shows. */
    private static View sheet(FragmentActivity screen) {
        // A bottom sheet is recognised as a dialog fragment with a live dialog whose view holds
        // the search field. The first such fragment is returned.
        for (Fragment f : screen.getSupportFragmentManager().getFragments())
            if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null) {
                View view = ((DialogFragment) f).getDialog().getWindow().getDecorView();
                if (view.findViewById(R.id.edtSearch) != null) return view;
            }
        throw new AssertionError("no sheet");
    }

    /** On the pending-requests tab: accepts the request for the project with the project picked, 60 % and today's dates. */
    private static void accept(PmMyProjectActivity projects, String requested, String project) throws Exception {
        // The wait on the project field tells the accept dialog apart from any dialog shown
        // earlier.
        click(row(projects.findViewById(R.id.rlPmMyProjects), requested).findViewById(R.id.btnAccept));
        assertTrue(Screens.runUntil(() -> dialog().findViewById(R.id.alEdProject) != null, 20));
        Dialog accept = dialog();
        // The dialog arrives with the role and the employee's requested project filled in, while
        // the project field itself is picked from the manager's sheet.
        assertEquals("Developer", ((EditText) accept.findViewById(R.id.alEdRole)).getText().toString());
        assertEquals(requested, ((EditText) accept.findViewById(R.id.alEdProjectByEmployee)).getText().toString());
        click(accept.findViewById(R.id.alEdProject));
        tap(sheet(projects), project);
        ((EditText) accept.findViewById(R.id.alEdUtilization)).setText("60");
        // Each date field opens a picker dialog, and confirming it with the positive button keeps
        // its preset date.
        for (int field : new int[]{R.id.alEdStartDate, R.id.alEdEndDate}) {
            click(accept.findViewById(field));
            click(((AlertDialog) dialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        }
        click(accept.findViewById(R.id.tvApprove));
    }

    @Test
    public void pmSeesHisProjectsSendsAWeeklyStatusAndDecidesAccessRequests() throws Exception {
        // The requests are sent while the employee's login is the current one, and the manager
        // logs in afterwards.
        logIn("ravi");
        requestAccess("Mobile Revamp");
        requestAccess("Data Migration");
        PmMyProjectActivity projects = openFromMenu(logIn("asha"), "MyProject", PmMyProjectActivity.class);
        TabLayout tabs = projects.findViewById(R.id.tabProjectTypes);
        shows(projects.getWindow(), "Payroll Portal");
        // The screen opens on tab index 1, not on the first tab.
        assertEquals(1, tabs.getSelectedTabPosition());
        tap(projects.getWindow().getDecorView(), "Payroll Portal");
        shows(dialog().getWindow(), "Project Name: Payroll Portal");
        click(dialog().findViewById(R.id.fabCloseDetail));

        // the weekly status: sent, answered, then shown on the row and in the detail
        click(projects.findViewById(R.id.tvWeeklyStatus));
        ((EditText) dialog().findViewById(R.id.alEdWeeklyStatus)).setText("Build 3 handed to QA");
        click(dialog().findViewById(R.id.tvAdd));
        shows(projects.getWindow(), "Weekly status saved for Payroll Portal.");
        // Once the status is saved, the edit icon shows beside the status button.
        assertEquals(View.VISIBLE, projects.findViewById(R.id.tvEditWeeklyStatus).getVisibility());
        tap(projects.getWindow().getDecorView(), "Payroll Portal");
        shows(dialog().getWindow(), "Weekly Status: Build 3 handed to QA");
        click(dialog().findViewById(R.id.fabCloseDetail));

        // the access requests: one accepted with project, utilisation and dates, one rejected with a comment
        tabs.getTabAt(6).select();
        accept(projects, "Mobile Revamp", "Mobile Revamp");
        shows(projects.getWindow(), "Ravi Kumar now has access to Mobile Revamp.");
        RecyclerView list = projects.findViewById(R.id.rlPmMyProjects);
        // Of the two requests only the one rejected next is left, so the list holds one item.
        assertEquals(1, list.getAdapter().getItemCount());
        click(row(list, "Data Migration").findViewById(R.id.btnReject));
        ((EditText) dialog().findViewById(R.id.alEdComment)).setText("No such project this quarter");
        click(dialog().findViewById(R.id.tvReject));
        // With both requests decided, the pending tab is empty and shows the no-project message.
        assertTrue(Screens.runUntil(() -> projects.findViewById(R.id.tvNoProjectFound).getVisibility() == View.VISIBLE, 20));
    }

    @Test
    public void bookingsAndBillingsShowTheEightTabsAndADetail() throws Exception {
        SalesBoardActivity board = openFromMenu(logIn("asha"), "MyBookingsAndBillings", SalesBoardActivity.class);
        TabLayout tabs = board.findViewById(R.id.tabSalesTypes);
        shows(board.getWindow(), "Payroll Portal");
        // Eight tabs open on the first. Tab 1 is empty and shows the no-project message, tab 2
        // lists an item by its number, and tab 5 has a project whose row opens the detail dialog.
        assertEquals(8, tabs.getTabCount());
        assertEquals(0, tabs.getSelectedTabPosition());
        tabs.getTabAt(2).select();
        shows(board.getWindow(), "PIN-2302");
        tabs.getTabAt(1).select();
        assertEquals(View.VISIBLE, board.findViewById(R.id.tvNoProjectFound).getVisibility());
        tabs.getTabAt(5).select();
        shows(board.getWindow(), "Analytics Dashboard");
        tap(board.getWindow().getDecorView(), "Analytics Dashboard");
        shows(dialog().getWindow(), "Project: Analytics Dashboard");
    }

    @Test
    public void teamDefinitionShowsItsTeamsFiltersAndOpensTheAddForm() throws Exception {
        logIn("asha");
        // Built directly with no intent, after the manager's login.
        TeamDefinitionActivity team = Robolectric.buildActivity(TeamDefinitionActivity.class).setup().get();
        RecyclerView list = team.findViewById(R.id.rlTeamDefinition);
        // Waits until the list holds exactly 20 items.
        assertTrue(Screens.runUntil(() -> list.getAdapter().getItemCount() == 20, 10));
        shows(team.getWindow(), "Alex Sample Person");
        tap(team.getWindow().getDecorView(), "INT3075-PORTAL Internal Work-RNV02");
        shows(dialog().getWindow(), "Project: INT3075-PORTAL Internal Work-RNV02");
        // The detail offers to edit the end date.
        assertEquals(View.VISIBLE, dialog().findViewById(R.id.ivEditEndDate).getVisibility());
        click(dialog().findViewById(R.id.fabCloseDetail));

        // The filter offers an employee-wise sheet, and the person picked there becomes the shown
        // selection.
        click(team.findViewById(R.id.ivFilter));
        click(dialog().findViewById(R.id.tvEmployeeWise));
        tap(sheet(team), "Jordan Avery Lee");
        assertEquals("Jordan Avery Lee", ((TextView) team.findViewById(R.id.tvSelectedProject)).getText().toString());

        click(team.findViewById(R.id.ivAddMember));
        // Opening the add form hides the filter icon, and adding the member brings it back.
        assertEquals(View.GONE, team.findViewById(R.id.ivFilter).getVisibility());
        click(team.findViewById(R.id.etProjectName));
        tap(sheet(team), "INT2923-HRINNOVA Product Development-RNV01");
        assertEquals("INT2923-HRINNOVA Product Development-RNV01", ((EditText) team.findViewById(R.id.etProjectName)).getText().toString());
        click(team.findViewById(R.id.tvAddMember));
        assertEquals(View.VISIBLE, team.findViewById(R.id.ivFilter).getVisibility());
    }

    @Test
    public void theWebPageOpensALocalPageOfTheServer() throws Exception {
        // The page comes from the test server's base URL, so no outside network is involved.
        String url = server.server().getBaseUrl() + "/pages/app-settings.html";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class).putExtra("web_page_url", url);
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        WebView web = page.findViewById(R.id.webview);
        // Robolectric's WebView does not run pages. The test checks the URL handed to it, then
        // fetches the same page over HTTP to check its content.
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        HttpURLConnection served = (HttpURLConnection) new URL(url).openConnection();
        assertEquals(200, served.getResponseCode());
        assertTrue(new String(served.getInputStream().readAllBytes(), StandardCharsets.UTF_8).contains("openApp.onClickOpenAppSettings()"));
        // onPageFinished is called by hand because nothing loads the page in the test, and that
        // call hides the progress bar.
        shadowOf(web).getWebViewClient().onPageFinished(web, url);
        assertEquals(View.GONE, page.findViewById(R.id.progressBar).getVisibility());

        // the page's first button, through the interface the screen adds
        Object openApp = shadowOf(web).getJavascriptInterface("openApp");
        // The method is found by reflection and made accessible, since the interface object's
        // class may not be public to the test.
        Method open = openApp.getClass().getMethod("onClickOpenAppSettings");
        open.setAccessible(true);
        open.invoke(openApp);
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(page).getNextStartedActivity().getAction());
    }

    @Test
    public void theScreensNothingStartsOpenWhenStarted() throws Exception {
        logIn("ravi");
        // A screen that finishes itself during setup would fail this check.
        assertFalse(Robolectric.buildActivity(NewHomeActivity.class).setup().get().isFinishing());

        // the older timesheet form, filled for today with Ravi's default project
        TimeSheetEntryActivity entry = Robolectric.buildActivity(TimeSheetEntryActivity.class).setup().get();
        EditText project = entry.findViewById(R.id.etProject);
        // The project field fills in only after the server answers, hence the poll.
        assertTrue(Screens.runUntil(() -> "Payroll Portal".equals(project.getText().toString()), 20));
        // The date field shows today, taken in MM/dd/yyyy form and formatted through AppUtils.
        assertEquals(AppUtils.formatLongDate(new SimpleDateFormat("MM/dd/yyyy", Locale.US).format(new Date())),
                ((EditText) entry.findViewById(R.id.etDate)).getText().toString());

        // the payroll months of this year as tabs, this month among them, the shown month's days in a grid
        TimeSheetsActivityNew months = Robolectric.buildActivity(TimeSheetsActivityNew.class).setup().get();
        // The current month's tab reads like "Mar 2025". Every month has a day 28, so "28" checks
        // the grid without depending on the month's length.
        shows(months.getWindow(), new SimpleDateFormat("MMM yyyy", Locale.US).format(new Date()));
        shows(months.getWindow(), "28");
    }

    @Test
    public void myWorkerRunsWhenEnqueued() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // what the work library's startup provider does on a device; Robolectric's application info names no process
        WorkManager.initialize(app, new Configuration.Builder().setDefaultProcessName(Application.getProcessName()).build());
        OneTimeWorkRequest work = OneTimeWorkRequest.from(MyWorker.class);
        WorkManager.getInstance(app).enqueue(work);
        // getWorkInfoById returns a future, and its checked exceptions are rethrown unchecked so
        // the lambda fits runUntil.
        assertTrue(Screens.runUntil(() -> {
            try {
                return WorkManager.getInstance(app).getWorkInfoById(work.getId()).get().getState() == WorkInfo.State.SUCCEEDED;
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }, 20));
    }

    @Test
    public void emptyFieldsAndAnotherManagersProjectAreRefused() throws Exception {
        logIn("ravi");
        requestAccess("Mobile Revamp");
        PmMyProjectActivity projects = openFromMenu(logIn("asha"), "MyProject", PmMyProjectActivity.class);
        shows(projects.getWindow(), "Payroll Portal");

        // a blank weekly status is not sent
        click(projects.findViewById(R.id.tvWeeklyStatus));
        Dialog status = dialog();
        ((EditText) status.findViewById(R.id.alEdWeeklyStatus)).setText("   ");
        click(status.findViewById(R.id.tvAdd));
        shows(status.getWindow(), projects.getString(R.string.please_enter_required_fields));
        assertTrue(status.isShowing());
        click(status.findViewById(R.id.tvCancel));

        // a rejection needs a comment
        ((TabLayout) projects.findViewById(R.id.tabProjectTypes)).getTabAt(6).select();
        RecyclerView list = projects.findViewById(R.id.rlPmMyProjects);
        click(row(list, "Mobile Revamp").findViewById(R.id.btnReject));
        Dialog reject = dialog();
        // The rejection is sent with the comment field left empty.
        click(reject.findViewById(R.id.tvReject));
        shows(reject.getWindow(), "Please add comment.");
        assertTrue(reject.isShowing());
        click(reject.findViewById(R.id.tvCancel));

        // the server refuses a project the PM does not manage, and the request stays pending
        accept(projects, "Mobile Revamp", "Internal Tools");
        shows(projects.getWindow(), "Please select one of your projects.");
        // After the refusal the request is still the one item in the pending list.
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void anExpiredSessionOnTheBookingsScreenGoesBackToLogin() throws Exception {
        HomeActivity home = logIn("asha");
        // the server no longer knows the stored token
        ModelApp.saveAuthorization("expired-token");
        ModelApp.resetHttpClient();
        // The bookings screen's first request uses the unknown token. The screen then starts login
        // and shows the session toast.
        SalesBoardActivity board = openFromMenu(home, "MyBookingsAndBillings", SalesBoardActivity.class);
        Intent[] next = new Intent[1];
        assertTrue(Screens.runUntil(() -> (next[0] = shadowOf(board).getNextStartedActivity()) != null, 20));
        assertEquals(LoginActiviy.class.getName(), next[0].getComponent().getClassName());
        // Only the start of the toast text is compared.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("You spent too much time during this session."));
    }
}
