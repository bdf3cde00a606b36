/*
 * Drives the real screens under Robolectric against the shared test server: splash, login, home
 * with its drawer menu and dashboard, profile, log out, and the net-hours dialog raised by the
 * proximity sensor. Every screen is built through an ActivityController kept in a list. Opening
 * one stops those still started, and an intent with FLAG_ACTIVITY_CLEAR_TASK destroys them all. A
 * test follows the app by taking the next started intent from the current screen's shadow and
 * opening it. Waits go through Screens.runUntil with a limit in seconds. Token expiry is simulated
 * by storing an unknown token and dropping the HTTP client, then checking whether the app silently
 * logs in again or ends the session.
 */
package com.elrotra.hrinnova;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.dao.CustomerLoginDao;
import app.dao.PolicyDao;
import attendance.menu.MenuEntry;

import com.elrotra.hrinnova.views.activities.AttendanceActivity;
import com.elrotra.hrinnova.views.activities.HomeActivity;
import com.elrotra.hrinnova.views.activities.LoginActiviy;
import com.elrotra.hrinnova.views.activities.ProfileActivity;
import com.elrotra.hrinnova.views.activities.SplashActivity;
import com.elrotra.hrinnova.views.activities.TimesheetsActivity;
import com.elrotra.hrinnova.views.fragments.DashboardFragment;
import com.elrotra.hrinnova.views.fragments.NetHourDialog;
import com.elrotra.hrinnova.views.fragments.PunchFragment;
import com.elrotra.model.ModelApp;

import hrserver.HrServer;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;

/** On the real screens: log in, silent re-login, home and its menu, dashboard, profile, log out, net hours. */
@RunWith(RobolectricTestRunner.class)
public class SessionJobsTest {

    /** The screens built so far: as on Android, one opened over another stops it, a cleared task ends them all. */
    private final List<ActivityController<? extends AppCompatActivity>> screens = new ArrayList<>();

    /**
     * Runs before every test. The net-hours test also calls TestServer.get after pointing the app
     * at a server of its own.
     */
    @Before
    public void useTheServer() throws Exception {
        TestServer.get();
    }

    /**
     * Polls the activity's shadow until an intent is started. getNextStartedActivity removes the
     * intent it returns, so each call sees the next one. If none starts within the limit, the
     * array still holds null and null is returned.
     */
    private static Intent next(Activity activity, int seconds) throws InterruptedException {
        // A one-element array lets the lambda hand its result out.
        Intent[] next = new Intent[1];
        Screens.runUntil(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null, seconds);
        return next[0];
    }

    private <T extends AppCompatActivity> T open(Intent intent, Class<T> expected) {
        // Fails at once if the intent targets another screen than the caller expects.
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        boolean clearTask = (intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0;
        for (ActivityController<? extends AppCompatActivity> screen : screens) {
            // Only screens that are at least STARTED are paused and stopped, so a screen stopped
            // by an earlier open is not taken through stop again.
            if (screen.get().getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) screen.pause().stop();
            // In the same pass, each screen is stopped first and then destroyed, keeping the
            // lifecycle order Android uses.
            if (clearTask) screen.destroy();
        }
        if (clearTask) screens.clear();
        // setup takes the new screen through create, start and resume before it is recorded as the
        // top one.
        ActivityController<T> screen = Robolectric.buildActivity(expected, intent).setup();
        screens.add(screen);
        return screen.get();
    }

    /** The program's start (a new task): Splash loads the company directory and routes on. */
    private Intent start() throws Exception {
        // NEW_TASK with CLEAR_TASK makes open destroy every screen from an earlier start in the
        // same test, as homeOf followed by start does.
        Intent launch = new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        return next(open(launch, SplashActivity.class), 15);
    }

    /** A click, then the main looper runs as between two taps of a finger. */
    private static void tap(View view) throws InterruptedException {
        view.performClick();
        // A condition that holds at once leaves only the looper pass.
        Screens.runUntil(() -> true, 1);
    }

    private static void logIn(LoginActiviy login, String company, String user, String password) throws InterruptedException {
        ((EditText) login.findViewById(R.id.alEdCompanyCode)).setText(company);
        ((EditText) login.findViewById(R.id.alEdUsername)).setText(user);
        ((EditText) login.findViewById(R.id.alEdPassword)).setText(password);
        // Sets all three fields before the single tap, so the screen validates them together.
        tap(login.findViewById(R.id.alBtnLogin));
    }

    private static Fragment content(HomeActivity home) {
        // Whatever fragment fills R.id.frame is the content Home currently shows.
        return home.getSupportFragmentManager().findFragmentById(R.id.frame);
    }

    private static boolean showsDashboard(HomeActivity home) {
        return content(home) instanceof DashboardFragment;
    }

    /** From the start through the login screen into Home, until the dashboard shows. */
    private HomeActivity homeOf(String user) throws Exception {
        LoginActiviy login = open(start(), LoginActiviy.class);
        logIn(login, "DEMO", user, user + "@123");
        // Login may take up to 30 seconds to start Home, which gets another 15 to show its
        // dashboard.
        HomeActivity home = open(next(login, 30), HomeActivity.class);
        assertTrue(Screens.runUntil(() -> showsDashboard(home), 15));
        return home;
    }

    private static List<String> texts(Activity activity) {
        // Collects the texts of the visible views under the window's decor view.
        return Screens.visibleTexts(activity.getWindow().getDecorView());
    }

    private static void openMenu(HomeActivity home) throws InterruptedException {
        // The toolbar's home button toggles the menu. The content frame turning GONE is how this
        // code tells the menu has opened.
        shadowOf(home).clickMenuItem(android.R.id.home);
        assertTrue(Screens.runUntil(() -> home.findViewById(R.id.frame).getVisibility() == View.GONE, 10));
    }

    private static List<String> menuTitles(HomeActivity home) {
        // Every group of the menu's adapter is a MenuEntry; the titles come back in group order.
        ExpandableListAdapter adapter = ((ExpandableListView) home.findViewById(R.id.rvMenu)).getExpandableListAdapter();
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < adapter.getGroupCount(); i++) titles.add(((MenuEntry) adapter.getGroup(i)).getTitle());
        return titles;
    }

    private static void tapMenu(HomeActivity home, String title) {
        ExpandableListView menu = home.findViewById(R.id.rvMenu);
        int position = menuTitles(home).indexOf(title);
        assertTrue(title + " in the menu", position >= 0);
        // Looks up the view by the same index as the group, which matches only while no group
        // above it is expanded.
        menu.performItemClick(menu.getChildAt(position), position, position);
    }

    /** The token the server handed out is one it no longer knows, as after it expired; the app starts anew. */
    private static void expireToken() {
        // Replaces the stored token with one the server never issued.
        ModelApp.saveAuthorization("expired-token");
        // Dropping the client makes the next request build a new one with the replaced token.
        ModelApp.resetHttpClient();
    }

    private static String storedToken() {
        // Empty when no token is stored, as after a log out.
        return ModelApp.getPreferences("version").getString("authorization", "");
    }

    /**
     * Pull to refresh: the spinner shows and the layout calls its refresh listener (which it does at the end of
     * the spinner's view animation, an end Robolectric's drawing does not reach).
     */
    private static void pullToRefresh(HomeActivity home) throws ReflectiveOperationException {
        // Reads the private mListener field of SwipeRefreshLayout by reflection, because the
        // layout keeps its refresh listener to itself.
        SwipeRefreshLayout swipe = home.findViewById(R.id.dashboardSwipeRefresh);
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        // The spinner is shown before the listener runs, so a later isRefreshing check can see the
        // app turn it off again.
        swipe.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
    }

    // ---- log in ----

    @Test
    public void logInStoresTheSessionAndOpensHome() throws Exception {
        LoginActiviy login = open(start(), LoginActiviy.class);
        EditText password = login.findViewById(R.id.alEdPassword);
        // The password starts masked; each tap on the eye icon toggles the masking, so two taps
        // restore it.
        assertTrue(password.getTransformationMethod() instanceof PasswordTransformationMethod);
        tap(login.findViewById(R.id.ivShowPassword));
        assertFalse(password.getTransformationMethod() instanceof PasswordTransformationMethod);
        tap(login.findViewById(R.id.ivShowPassword));
        assertTrue(password.getTransformationMethod() instanceof PasswordTransformationMethod);

        logIn(login, "DEMO", "ravi", "ravi@123");
        HomeActivity home = open(next(login, 30), HomeActivity.class);
        assertTrue(Screens.runUntil(() -> showsDashboard(home), 15));
        // The extra defaults to true here, so the check passes only when Home was started with
        // doAutoLogin explicitly false.
        assertFalse(home.getIntent().getBooleanExtra("doAutoLogin", true));
        // The user name is stored in the "login" preferences, and the token separately under
        // "version".
        assertEquals("ravi", ModelApp.getPreferences("login").getString("userName", ""));
        assertFalse(storedToken().isEmpty());
        // ravi approves nothing: the default menu, with the entries his settings and rights allow
        openMenu(home);
        assertEquals("Ravi Kumar", ((TextView) home.findViewById(R.id.hmName)).getText().toString());
        assertEquals(Arrays.asList("Punch In/Out", "Attendance", "Timesheet", "My Requests", "Expense Request", "PaySlip"),
                menuTitles(home));
    }

    @Test
    public void theLoginScreenLeftAndReturnedToStillLogsIn() throws Exception {
        LoginActiviy login = open(start(), LoginActiviy.class);
        // Takes the login screen, the last controller built, through pause, stop, start and resume
        // before logging in.
        screens.get(screens.size() - 1).pause().stop().start().resume();
        logIn(login, "DEMO", "ravi", "ravi@123");
        assertEquals(HomeActivity.class.getName(), next(login, 30).getComponent().getClassName());
    }

    @Test
    public void theAppRefusesABadCompanyCodeOrAnEmptyFieldAndShowsTheServersRefusal() throws Exception {
        LoginActiviy login = open(start(), LoginActiviy.class);
        EditText company = login.findViewById(R.id.alEdCompanyCode);
        // An empty code and an unknown code must both give the same field error.
        for (String code : new String[]{"", "NOPE"}) {
            // Clearing the error first keeps the first pass's error from satisfying the second
            // pass's check.
            company.setError(null);
            logIn(login, code, "ravi", "ravi@123");
            assertEquals("Please provide proper company code", String.valueOf(company.getError()));
        }
        logIn(login, "DEMO", "ravi", "");
        assertTrue(Screens.runUntil(() -> texts(login).contains(login.getString(R.string.please_enter_required_fields)), 5));
        logIn(login, "DEMO", "ravi", "not-his-password");
        assertTrue(Screens.runUntil(() -> texts(login).contains("Invalid user name or password."), 30));
        // None of the four failed attempts started another screen.
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    // ---- silent re-login ----

    @Test
    public void aStoredUserStartsIntoHomeAndLogsInAgain() throws Exception {
        // The first login stores the user and a token for the later silent login.
        homeOf("ravi");
        expireToken();
        // The expired value is read back, so the comparison below checks that it was replaced.
        String expired = storedToken();
        Intent intent = start();
        // The default is false here, so this passes only when the splash asks Home to log in again
        // by itself.
        assertTrue(intent.getBooleanExtra("doAutoLogin", false));
        HomeActivity home = open(intent, HomeActivity.class);
        assertTrue(Screens.runUntil(() -> showsDashboard(home), 30));
        // A different stored token shows that the silent login ran with the stored credentials.
        assertNotEquals(expired, storedToken());

        // coming back from a screen reloads the dashboard, with the fresh token: no session timeout
        Fragment before = content(home);
        openMenu(home);
        tapMenu(home, "Attendance");
        // Delivers a cancelled result from the started Attendance screen back to Home, as pressing
        // back there would.
        shadowOf(home).receiveResult(next(home, 5), Activity.RESULT_CANCELED, null);
        assertTrue(Screens.runUntil(() -> showsDashboard(home) && content(home) != before, 30));
        // No login screen was started, so the fresh token served the reload.
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void aRefusedTokenOnTheDashboardEndsInTheSessionTimeout() throws Exception {
        HomeActivity home = homeOf("ravi");
        expireToken();
        pullToRefresh(home);
        // Refreshing with a refused token sends the user to the login screen and shows a toast
        // asking for a new session.
        assertEquals(LoginActiviy.class.getName(), next(home, 30).getComponent().getClassName());
        assertTrue(ShadowToast.getTextOfLatestToast().contains("Start a new one"));
    }

    // ---- home and its menu ----

    @Test
    public void theMenuFollowsSettingsAndRightsAndOpensItsScreens() throws Exception {
        // The approver's menu replaces "My Requests" with "Requests" and "Subordinates", and lists
        // entries the default menu lacks.
        HomeActivity home = homeOf("asha");
        openMenu(home);
        assertEquals("Asha Menon", ((TextView) home.findViewById(R.id.hmName)).getText().toString());
        assertEquals(Arrays.asList("Punch In/Out", "Attendance", "Timesheet", "Requests", "Subordinates", "PaySlip",
                "MyProject", "MyBookingsAndBillings", "Expense Request"), menuTitles(home));

        tapMenu(home, "Attendance");
        assertEquals(AttendanceActivity.class.getName(), next(home, 5).getComponent().getClassName());
        openMenu(home);
        tapMenu(home, "Punch In/Out");
        assertTrue(Screens.runUntil(() -> content(home) instanceof PunchFragment, 10));

        // back closes the menu, then returns to the dashboard
        openMenu(home);
        // The first back closes only the menu: the frame shows again and the Punch content stays.
        home.onBackPressed();
        assertTrue(Screens.runUntil(() -> home.findViewById(R.id.frame).getVisibility() == View.VISIBLE, 10));
        assertTrue(content(home) instanceof PunchFragment);
        // A second back leaves Punch for the dashboard.
        home.onBackPressed();
        assertTrue(Screens.runUntil(() -> showsDashboard(home), 30));
    }

    // ---- dashboard ----

    @Test
    public void theDashboardShowsBalancesPendingActionsBirthdaysAndHours() throws Exception {
        HomeActivity home = homeOf("ravi");
        List<String> shown = texts(home);
        // The card labels carry line breaks exactly as displayed.
        assertTrue(shown.containsAll(Arrays.asList("Casual\nLeave", "Sick\nLeave", "Pending\nTimesheet", "Avg. office hours")));
        RecyclerView birthdays = home.findViewById(R.id.rvBirthdays);
        assertTrue(birthdays.getVisibility() == View.VISIBLE && birthdays.getAdapter().getItemCount() > 0);

        // pull to refresh stores the server's cards anew and shows them
        new PolicyDao().deleteAll();
        RecyclerView pending = home.findViewById(R.id.rvStaticPolicies);
        // The adapter object is kept because a refresh that reloads the cards installs a new one.
        RecyclerView.Adapter<?> shownBefore = pending.getAdapter();
        pullToRefresh(home);
        assertTrue(Screens.runUntil(() -> pending.getAdapter() != shownBefore && pending.getChildCount() > 0, 30));
        assertTrue(new PolicyDao().getAllPolicyCount() > 0);
        // The app turns the spinner off once the cards are loaded.
        assertFalse(((SwipeRefreshLayout) home.findViewById(R.id.dashboardSwipeRefresh)).isRefreshing());

        // The first card opens the timesheets screen.
        tap(pending.getChildAt(0));
        assertEquals(TimesheetsActivity.class.getName(), next(home, 5).getComponent().getClassName());
    }

    // ---- profile ----

    @Test
    public void theMenuHeaderOpensTheProfile() throws Exception {
        HomeActivity home = homeOf("ravi");
        openMenu(home);
        tap(home.findViewById(R.id.img_profile));
        ProfileActivity profile = open(next(home, 5), ProfileActivity.class);
        // The profile loads asynchronously, so its texts are awaited rather than read once.
        assertTrue(Screens.runUntil(() -> texts(profile).containsAll(Arrays.asList("Ravi Kumar", "Employee Code: DW102",
                "ravi.kumar@demo.example", "Asha Menon", "B+")), 10));
    }

    // ---- log out ----

    @Test
    public void logOutClearsTheUserAndTheNextStartGoesToLogin() throws Exception {
        HomeActivity home = homeOf("ravi");
        openMenu(home);
        // The log-out icon sits in the menu header, so the menu is opened first.
        tap(home.findViewById(R.id.img_logout));
        assertEquals(LoginActiviy.class.getName(), next(home, 5).getComponent().getClassName());
        // Log out removes the stored login record, the stored user name and the token.
        assertNull(new CustomerLoginDao().getCustomerLogin());
        assertEquals("", ModelApp.getPreferences("login").getString("userName", ""));
        assertEquals("", storedToken());
        // With nothing stored, a fresh start routes to the login screen instead of Home.
        assertEquals(LoginActiviy.class.getName(), start().getComponent().getClassName());
    }

    // ---- net hours ----

    private static SensorManager sensors() {
        return (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
    }

    /** The device's proximity sensor (5 cm range); the screens look it up when they are created. */
    private static Sensor proximitySensor() {
        // A proximity sensor whose maximum range is 5, registered with the shadow SensorManager.
        Sensor proximity = ShadowSensor.newInstance(Sensor.TYPE_PROXIMITY);
        shadowOf(proximity).setMaximumRange(5f);
        shadowOf(sensors()).addSensor(proximity);
        return proximity;
    }

    private static void read(Sensor proximity, float distance) {
        // Sends one reading to every registered listener: 0 is near, and 5 equals the maximum
        // range, which counts as far.
        shadowOf(sensors()).sendSensorEventToListeners(SensorEventBuilder.newBuilder(proximity, new float[]{distance}).build());
    }

    private static TextView netHours(HomeActivity home) {
        NetHourDialog dialog = (NetHourDialog) home.getSupportFragmentManager().findFragmentByTag("NetHourDialog");
        // Null while the dialog fragment is absent or has no dialog, so a wait on it covers both
        // opening and closing.
        return dialog == null || dialog.getDialog() == null ? null : dialog.getDialog().findViewById(R.id.adtTVAvTiHrs);
    }

    @Test
    public void aNearReadingShowsTodaysNetHoursAndAFarOneClosesThem() throws Exception {
        // irene worked half an hour early today
        String seed = new String(Files.readAllBytes(Paths.get("stubs/seed.json")), StandardCharsets.UTF_8)
                .replaceFirst("\"punches\": \\[", "\"punches\": [ { \"empId\": 104, \"daysAgo\": 0, \"in\": \"00:00\", \"out\": \"00:30\" },");
        // The changed seed goes to a temporary file that is deleted when the JVM exits.
        Path today = Files.createTempFile("seed", ".json");
        today.toFile().deleteOnExit();
        Files.write(today, seed.getBytes(StandardCharsets.UTF_8));
        // A separate server on a free port, started from the changed seed.
        HrServer server = HrServer.start(0, today);
        try {
            TestServer.pointAppAt(server);
            // Registered before homeOf, because the screens look the sensor up only when they are
            // created.
            Sensor proximity = proximitySensor();
            HomeActivity home = homeOf("irene");
            read(proximity, 0f);
            // The added punch from 00:00 to 00:30 gives net hours of "00 : 30".
            assertTrue(Screens.runUntil(() -> netHours(home) != null && "00 : 30".equals(netHours(home).getText().toString()), 15));
            read(proximity, 5f);
            // A far reading closes the dialog, so netHours returns null.
            assertTrue(Screens.runUntil(() -> netHours(home) == null, 5));
        } finally {
            server.stop();
            // Points the app back at the shared server for the tests that follow.
            TestServer.get();
        }
    }

    @Test
    public void aRefusedTokenUnderTheNetHoursLogsInAgainWithTheStoredCredentials() throws Exception {
        // Registered before the screens are built, so the profile screen also finds it.
        Sensor proximity = proximitySensor();
        HomeActivity home = homeOf("ravi");
        openMenu(home);
        tap(home.findViewById(R.id.img_profile));
        ProfileActivity profile = open(next(home, 5), ProfileActivity.class);
        // The token expires while the profile is on top of Home.
        expireToken();
        String expired = storedToken();
        read(proximity, 0f);
        // A changed token shows that the near reading's net-hours call logged in again.
        assertTrue(Screens.runUntil(() -> !expired.equals(storedToken()), 30));
        // The profile screen started nothing, so no login screen was shown.
        assertNull(shadowOf(profile).getNextStartedActivity());
    }
}
