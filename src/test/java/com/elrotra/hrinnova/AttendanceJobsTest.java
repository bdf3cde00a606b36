/*
 * Checks punching in and out, a user's own attendance and a manager's team views, using the real
 * screens against an HrServer started once for the class. homeAs enters through the splash and the
 * login screen. Home's openScreen then opens each feature, and next plus start turn each activity
 * the app starts into a built screen. locationOn installs location permissions and a fixed GPS fix
 * before the punch screen reads them. The expected dates are computed from the current clock, as
 * the seed's punches are placed relative to today.
 */
package com.elrotra.hrinnova;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.elrotra.hrinnova.views.activities.ApplyMissPunch1Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.elrotra.hrinnova.views.activities.AttendanceActivity;
import com.elrotra.hrinnova.views.activities.HomeActivity;
import com.elrotra.hrinnova.views.activities.LoginActiviy;
import com.elrotra.hrinnova.views.activities.SplashActivity;

import com.elrotra.model.ModelApp;

import hrserver.HrServer;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import utils.StringUtils;

/** Punch in/out, own attendance, subordinates: the real screens against the server replacement. */
@RunWith(RobolectricTestRunner.class)
public class AttendanceJobsTest {

    /** A server of its own: the punches made here change attendance and pending timesheet days. */
    private static HrServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // Port 0 lets the server take a free port.
        server = HrServer.start(0);
    }

    @AfterClass
    public static void stopServer() throws Exception {
        server.stop();
        TestServer.get();
    }

    @Before
    public void pointAppAtServer() {
        // Runs before every test, so each one points the app at this class's server whatever an
        // earlier test or class left set.
        TestServer.pointAppAt(server);
    }

    // ---- the app's own way in: splash, login screen, home ----

    private static Intent next(Activity activity) throws InterruptedException {
        Intent[] next = new Intent[1];
        // Asserts within 20 s, so a screen that never starts fails here rather than at a later
        // null.
        assertTrue(Screens.runUntil(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null, 20));
        return next[0];
    }

    private static Activity start(Intent intent) throws Exception {
        // Resolves the activity class from the intent's component name, so one helper builds
        // whatever screen the app chose to start.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Splash, then the login screen as a user fills it, then the home screen it opens. */
    private static HomeActivity homeAs(String user) throws Exception {
        // The splash always runs here, and the login screen is built from the intent the splash
        // started.
        Activity login = start(next(Robolectric.buildActivity(SplashActivity.class).setup().get()));
        ((EditText) login.findViewById(R.id.alEdCompanyCode)).setText("DEMO");
        ((EditText) login.findViewById(R.id.alEdUsername)).setText(user);
        ((EditText) login.findViewById(R.id.alEdPassword)).setText(user + "@123");
        login.findViewById(R.id.alBtnLogin).performClick();
        // The cast fails if the login leads anywhere other than Home.
        return (HomeActivity) start(next(login));
    }

    private static String text(View root, int id) {
        // Throws a NullPointerException if no view under root has the id.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Clicks the visible view under root that shows the text. */
    private static void clickText(View root, String text) {
        View view = find(root, text);
        assertTrue("no \"" + text + "\" shown", view != null);
        view.performClick();
    }

    /** The row of the list that shows the text. */
    private static View rowShowing(RecyclerView list, String text) {
        // Returns the first attached row whose visible subtree shows the text exactly. It throws
        // rather than returning null, so a missing row names the text in the failure.
        for (int i = 0; i < list.getChildCount(); i++)
            if (find(list.getChildAt(i), text) != null) return list.getChildAt(i);
        throw new AssertionError("no row shows \"" + text + "\"");
    }

    /**
     * Depth-first and in child order; a view that is not VISIBLE hides its whole subtree, and only
     * a TextView whose whole text is equal matches.
     */
    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        return null;
    }

    private static void locationOn(boolean on) {
        Context app = RuntimeEnvironment.getApplication();
        // Permissions are granted whether on is true or not; only the GPS provider's enabled state
        // changes.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager locations = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, on);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(18.5204);
        here.setLongitude(73.8567);
        // The fix is stamped with the current time and is stored as the last known location even
        // while GPS is off.
        here.setTime(System.currentTimeMillis());
        shadowOf(locations).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
    }

    // ---- punch in / punch out ----

    private static View punchFromTheMenu(HomeActivity home) throws InterruptedException {
        // The punch screen is a fragment inside Home, so its root is looked up in Home rather than
        // captured as a started activity.
        home.openScreen(6);
        assertTrue(Screens.runUntil(() -> home.findViewById(R.id.llPunchFragment) != null, 10));
        return home.findViewById(R.id.llPunchFragment);
    }

    @Test
    public void punchInThenOutFromTheMenu() throws Exception {
        locationOn(true);
        HomeActivity home = homeAs("ravi");
        View screen = punchFromTheMenu(home);
        // on open, the last punch of the seed: out yesterday at 18:40
        assertTrue(Screens.runUntil(() -> text(screen, R.id.fpTxtCurrentStatus).equals(home.getString(R.string.punchout_text)), 20));
        assertEquals(shortDate(1, "MMM dd, yyyy"), text(screen, R.id.fpLastActivityDate));
        assertEquals("18:40", text(screen, R.id.fpLastActivityTime));

        screen.findViewById(R.id.apBtnPunchIn).performClick();
        // After a punch in, the status text changes and the last-activity date becomes today.
        assertTrue(Screens.runUntil(() -> text(screen, R.id.fpTxtCurrentStatus).equals(home.getString(R.string.punchin_text)), 20));
        assertEquals(shortDate(0, "MMM dd, yyyy"), text(screen, R.id.fpLastActivityDate));

        screen.findViewById(R.id.apBtnPunchOut).performClick();
        assertTrue(Screens.runUntil(() -> text(screen, R.id.fpTxtCurrentStatus).equals(home.getString(R.string.punchout_text)), 20));
        assertEquals(shortDate(0, "MMM dd, yyyy"), text(screen, R.id.fpLastActivityDate));
    }

    @Test
    public void withLocationOffTheErrorViewOpensLocationSettings() throws Exception {
        locationOn(false);
        HomeActivity home = homeAs("ravi");
        // With GPS off, the punch screen shows its error view instead of the buttons.
        View errorView = punchFromTheMenu(home).findViewById(R.id.alErrorView);
        assertEquals(View.VISIBLE, errorView.getVisibility());
        assertTrue(Screens.visibleTexts(errorView).contains(home.getString(R.string.msg_enable_location)));
        clickText(errorView, home.getString(R.string.label_enable));
        // Clicking the enable label starts the system's location settings.
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, next(home).getAction());
    }

    @Test
    public void aPunchOutBeforeAnyPunchInShowsTheServersRefusal() throws Exception {
        locationOn(true);
        HomeActivity home = homeAs("irene");
        View screen = punchFromTheMenu(home);
        screen.findViewById(R.id.apBtnPunchOut).performClick();
        // The refusal text is searched across the whole window rather than inside the punch view.
        assertTrue(Screens.runUntil(() -> find(home.getWindow().getDecorView(), "Please punch in first.") != null, 20));
        // After the refusal, the status falls back to the not-available text.
        assertEquals(home.getString(R.string.label_not_available), text(screen, R.id.fpTxtCurrentStatus));
    }

    @Test
    public void anEndedSessionSendsThePunchScreenToLogin() throws Exception {
        HomeActivity home = homeAs("ravi");
        // a token the server does not know, as after the server ended the session
        ModelApp.getPreferencesEditor("version").putString("authorization", StringUtils.encrypt("ended")).commit();
        ModelApp.resetHttpClient();
        punchFromTheMenu(home);
        assertEquals(LoginActiviy.class.getName(), next(home).getComponent().getClassName());
    }

    // ---- own attendance ----

    private static Activity attendanceFromTheMenu(String user) throws Exception {
        // This entry starts a separate activity rather than a fragment, so its intent is captured
        // and built with start. It then waits for an adapter and more than three attached rows.
        HomeActivity home = homeAs(user);
        home.openScreen(5);
        Activity attendance = start(next(home));
        RecyclerView days = attendance.findViewById(R.id.nsView);
        assertTrue(Screens.runUntil(() -> days.getAdapter() != null && days.getChildCount() > 3, 20));
        return attendance;
    }

    private static String shortDate(int daysAgo, String pattern) {
        // Counts back from the current date in the default time zone and formats with the default
        // locale; 0 gives today and 1 gives yesterday.
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, -daysAgo);
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(day.getTime());
    }

    @Test
    public void ownAttendanceShowsTheDaysAndADaysPunches() throws Exception {
        Activity attendance = attendanceFromTheMenu("ravi");
        RecyclerView days = attendance.findViewById(R.id.nsView);
        // newest first: today, then yesterday with the seed's punches 09:12-18:40
        assertEquals("Today", text(days.getChildAt(0), R.id.dayFull));
        assertEquals(shortDate(0, "dd"), text(days.getChildAt(0), R.id.date));
        rowShowing(days, "Yesterday").performClick();
        assertTrue(Screens.runUntil(() -> days.findViewById(R.id.tvNetHrs) != null, 10));
        assertEquals("09:12", text(days, R.id.tvInTime));
        assertEquals("18:40", text(days, R.id.tvOutTime));
        // 09:12 to 18:40 gives the shown net hours: 18:40 − 09:12 = 9 h 28 min.
        assertEquals("09:28", text(days, R.id.tvNetHrs));

        // Clicking the net hours opens a dialog that lists the day's punches, numbered as "In Date
        // Time 1" and so on.
        days.findViewById(R.id.tvNetHrs).performClick();
        assertTrue(Screens.runUntil(() -> ShadowDialog.getLatestDialog() != null, 10));
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(Screens.runUntil(() -> Screens.visibleTexts(dialog).contains("In Date Time 1"), 20));
        assertTrue(Screens.visibleTexts(dialog).contains(shortDate(1, "dd MMM") + ", 09:12"));
        assertTrue(Screens.visibleTexts(dialog).contains(shortDate(1, "dd MMM") + ", 18:40"));
        ShadowDialog.getLatestDialog().dismiss();

        // scrolling to the end loads the earlier months, each under its "end - start" header
        String twoMonthsBack = "01 " + new SimpleDateFormat("MMM", Locale.getDefault()).format(monthsAgo(2));
        assertTrue(scrollBackUntilShown(days, twoMonthsBack));
    }

    private static Date monthsAgo(int months) {
        // Set to day 1 before going back, so the result is always the first of the target month.
        Calendar month = Calendar.getInstance();
        month.set(Calendar.DAY_OF_MONTH, 1);
        month.add(Calendar.MONTH, -months);
        return month.getTime();
    }

    /** Scrolls to the end of the list (loading the next range) until a row shows the text. */
    private static boolean scrollBackUntilShown(RecyclerView list, String text) throws InterruptedException {
        // Tries at most three loads. Each pass scrolls through the current items in steps of 7,
        // checking the attached rows, then scrolls to the last item to trigger the next range. It
        // waits up to 20 s for more than seven new items before the next pass.
        for (int loads = 0; loads < 3; loads++) {
            int count = list.getAdapter().getItemCount();
            for (int p = 0; p < count; p += 7) {
                list.scrollToPosition(p);
                Screens.runUntil(() -> true, 1);
                if (Screens.visibleTexts(list).contains(text)) return true;
            }
            list.scrollToPosition(count - 1);
            // The result is ignored: if no range arrives, the next pass simply scans the same
            // items again.
            Screens.runUntil(() -> list.getAdapter().getItemCount() > count + 7, 20);
        }
        return false;
    }

    @Test
    public void anInfoTagOpensItsApplyFormForThatDay() throws Exception {
        // neha's punch of yesterday has no out punch: a missed punch
        Activity attendance = attendanceFromTheMenu("neha");
        RecyclerView days = attendance.findViewById(R.id.nsView);
        rowShowing(days, "Yesterday").performClick();
        assertTrue(Screens.runUntil(() -> days.findViewById(R.id.llInfoTags) != null, 10));
        clickText(days.findViewById(R.id.llInfoTags), "Missed Punch");
        // Read at once with no waiting, so the tag's click has to start the form synchronously.
        Intent form = shadowOf(attendance).getNextStartedActivity();
        assertEquals(ApplyMissPunch1Activity.class.getName(), form.getComponent().getClassName());
        // The form gets yesterday in the MM/dd/yyyy form through the ApplyForDate extra.
        assertEquals(shortDate(1, "MM/dd/yyyy"), form.getStringExtra("ApplyForDate"));
    }

    // ---- subordinates ----

    @Test
    public void aManagersTeamWithProfilesAndAttendance() throws Exception {
        // a user's fingers: the windows open in touch mode, where the project tabs answer
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true);
        HomeActivity home = homeAs("asha");
        home.openScreen(7);
        assertTrue(Screens.runUntil(() -> home.findViewById(R.id.rvSubordinate_info) != null, 10));
        RecyclerView team = home.findViewById(R.id.rvSubordinate_info);
        // Waits for exactly two attached member rows under the All tab.
        assertTrue(Screens.runUntil(() -> team.getChildCount() == 2, 20));
        View frame = home.findViewById(R.id.frame);
        assertTrue(Screens.visibleTexts(frame).containsAll(Arrays.asList("All", "Payroll Portal", "Mobile Revamp", "Ravi Kumar", "Neha Shah")));

        // a project tab lists its members: Mobile Revamp has neha alone
        clickText(frame, "Mobile Revamp");
        // The tab reloads the team from the server, so the row count is polled.
        assertTrue(Screens.runUntil(() -> team.getChildCount() == 1, 20));
        assertEquals("Neha Shah", text(team.getChildAt(0), R.id.empName));
        clickText(frame, "All");
        assertTrue(Screens.runUntil(() -> team.getChildCount() == 2, 20));

        // the search keeps the names that contain the text; none gives the empty view
        home.findViewById(R.id.ibSearch).performClick();
        EditText search = home.findViewById(R.id.search);
        // No name contains "zz", so the empty view shows at once, while typing, with no server
        // call.
        search.setText("zz");
        assertEquals(View.VISIBLE, home.findViewById(R.id.llEmptyView).getVisibility());
        // The upper-case "RAV" still finds the member, so the search ignores case.
        search.setText("RAV");
        // The result is not asserted; the check on the next line fails if the filter did not
        // apply.
        Screens.runUntil(() -> team.getChildCount() == 1, 5);
        assertEquals("Ravi Kumar", text(team.getChildAt(0), R.id.empName));

        // a member opens the profile, with email and call
        team.getChildAt(0).performClick();
        Activity profile = start(next(home));
        assertTrue(Screens.runUntil(() -> "Ravi Kumar".equals(text(profile.getWindow().getDecorView(), R.id.empName)), 20));
        View page = profile.getWindow().getDecorView();
        assertTrue(Screens.visibleTexts(page).containsAll(Arrays.asList("ravi.kumar@demo.example", "9800000102", "Employee Code: DW102")));
        clickText(page, "Email Now");
        // Email Now starts ACTION_SEND with the address as the first entry of EXTRA_EMAIL.
        Intent email = next(profile);
        assertEquals(Intent.ACTION_SEND, email.getAction());
        assertEquals("ravi.kumar@demo.example", email.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        clickText(page, "Call Now");
        // Call Now starts an intent whose data is a tel: URI of the member's phone number.
        assertEquals("tel:9800000102", next(profile).getDataString());

        // the attendance icon opens that member's attendance
        team.getChildAt(0).findViewById(R.id.ivAttendence).performClick();
        // The row belongs to Home's list, so the attendance intent is read from Home, not from the
        // profile.
        Intent theirs = next(home);
        assertEquals(AttendanceActivity.class.getName(), theirs.getComponent().getClassName());
        Activity attendance = start(theirs);
        RecyclerView days = attendance.findViewById(R.id.nsView);
        assertTrue(Screens.runUntil(() -> days.getAdapter() != null && days.getChildCount() > 3, 20));
        assertTrue(Screens.visibleTexts(attendance.getWindow().getDecorView()).contains("Ravi Kumar"));
        rowShowing(days, "Yesterday").performClick();
        assertTrue(Screens.runUntil(() -> days.findViewById(R.id.tvInTime) != null, 10));
        assertEquals("09:12", text(days, R.id.tvInTime));
        // the day's dialog lists ravi's punches, not the manager's
        days.findViewById(R.id.tvNetHrs).performClick();
        assertTrue(Screens.runUntil(() -> ShadowDialog.getLatestDialog() != null, 10));
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // The dialog's entries use the "dd MMM, HH:mm" form; finding the member's in time of
        // yesterday shows the member's punches were loaded.
        assertTrue(Screens.runUntil(() -> Screens.visibleTexts(dialog).contains(shortDate(1, "dd MMM") + ", 09:12"), 20));
    }
}
