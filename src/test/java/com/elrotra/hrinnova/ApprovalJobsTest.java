/*
 * Drives the app's real screens under Robolectric against a fresh server per test to check how
 * requests are approved and rejected. Each test first submits a one-day request through
 * LeaveService as the requester, then logs in as an approver and reaches the approval list from
 * the menu, the dashboard card or a push notification. The approver then approves by swipe or on a
 * detail screen, or rejects with a reason. Finally the test logs in as the requester again and
 * reads the status tab of My Requests. The helpers share ModelApp's global state: the stored
 * login, and the OkHttp dispatcher that settle watches.
 */
package com.elrotra.hrinnova;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import app.api.LeaveService;
import app.dao.CustomerLoginDao;

import com.elrotra.hrinnova.firebase.notification.MyFirebaseMessagingService;
import com.elrotra.hrinnova.views.activities.DetailWorkFromHomeActivity;
import com.elrotra.hrinnova.views.activities.DetailWorkOnHolidayActivity;
import com.elrotra.hrinnova.views.activities.HomeActivity;
import com.elrotra.hrinnova.views.activities.LoginActiviy;
import com.elrotra.hrinnova.views.activities.SplashActivity;
import com.elrotra.hrinnova.views.fragments.BSDFRejectRequest;
import com.elrotra.model.ModelApp;
import com.elrotra.model.entities.ApiError;
import com.elrotra.model.entities.SimpleMessageResponse;
import com.elrotra.model.entities.SubmitRequest;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.messaging.RemoteMessage;

import de.greenrobot.event.EventBus;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * Approving and rejecting requests as a PM (asha) and as a PM and HR approver (irene), from the menu, the dashboard's
 * pending card and a pending-request push, on the list and on the detail screen; the employee then sees the new status.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class ApprovalJobsTest {

    /**
     * Taken once when the class loads, so the day a request is applied for and the day later
     * expected on screen come from the same value.
     */
    private static final LocalDate TODAY = LocalDate.now();

    /** Each test starts from the seed, which has no requests. */
    @Rule
    public final TestServer.Own server = new TestServer.Own();

    // ---- the user's steps ----

    private static Intent next(Activity activity, int seconds) throws InterruptedException {
        // A one-element array lets the lambda keep the intent it finds. Fetching and testing
        // happen in one step because getNextStartedActivity removes the intent it returns.
        Intent[] next = new Intent[1];
        Screens.runUntil(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null, seconds);
        // Null when nothing started within the given seconds; each caller asserts on it or
        // dereferences it.
        return next[0];
    }

    /** The login screen as the user fills it (after the splash, the first time); returns the intent for Home. */
    private static Intent logIn(String user) throws Exception {
        // The splash is only built while ModelApp has no address response. Its next intent is
        // asserted but never started; the login screen is built directly instead.
        if (ModelApp.getAddressXmlResponse() == null) assertNotNull(next(Robolectric.buildActivity(SplashActivity.class).setup().get(), 15));
        LoginActiviy login = Robolectric.buildActivity(LoginActiviy.class).setup().get();
        ((EditText) login.findViewById(R.id.alEdCompanyCode)).setText("DEMO");
        ((EditText) login.findViewById(R.id.alEdUsername)).setText(user);
        ((EditText) login.findViewById(R.id.alEdPassword)).setText(user + "@123");
        // The login intent to Home is returned unstarted, so home() can build it, or apply can
        // ignore it.
        login.findViewById(R.id.alBtnLogin).performClick();
        Intent home = next(login, 30);
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        return home;
    }

    /**
     * Builds Home from any intent, whether from the login or from a notification. It waits until a
     * fragment fills R.id.frame so that callers can query the dashboard or the list.
     */
    private static HomeActivity home(Intent intent) throws InterruptedException {
        // a user's taps put the window in touch mode; the radio bars report only then
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
        assertTrue(Screens.runUntil(() -> home.getSupportFragmentManager().findFragmentById(R.id.frame) != null, 30));
        return home;
    }

    /** The burger menu: each entry of the path in turn; returns the request list once loaded. */
    private static RecyclerView menu(HomeActivity home, String... path) throws Exception {
        // Screens.menu taps the entries in order; list then waits for the request list to be
        // attached and loaded.
        Screens.menu(home, path);
        return list(home);
    }

    /**
     * Waits up to 10 s for rvRequests to appear, then settles so that its rows reflect the
     * server's answer rather than an empty adapter.
     */
    private static RecyclerView list(HomeActivity home) throws InterruptedException {
        assertTrue(Screens.runUntil(() -> home.findViewById(R.id.rvRequests) != null, 10));
        settle();
        return home.findViewById(R.id.rvRequests);
    }

    /** The user's My Requests (reached by this menu path), on the status tab of this button. */
    private static List<String> myRequests(String user, int statusButton, String... path) throws Exception {
        HomeActivity home = home(logIn(user));
        RecyclerView list = menu(home, path);
        home.findViewById(statusButton).performClick();
        settle();
        return Screens.visibleTexts(list);
    }

    /** Lets the app's calls finish and their answers reach the screens. */
    private static void settle() throws InterruptedException {
        // Waits up to 30 s for OkHttp to have no running call. It then spends one more second in
        // runUntil with a condition that never holds, so callbacks posted after the calls end can
        // reach the views.
        Screens.runUntil(() -> ModelApp.getHttpClient().dispatcher().runningCallsCount() == 0, 30);
        Screens.runUntil(() -> false, 1);
    }

    /**
     * Scans only the attached children, so a row scrolled out of view is not found; returns null
     * when no child shows the text.
     */
    private static View row(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) if (Screens.visibleTexts(list.getChildAt(i)).contains(text)) return list.getChildAt(i);
        return null;
    }

    /**
     * Searches the whole window's visible texts, so it sees the undo bar's message as well as the
     * list's empty text.
     */
    private static boolean shows(Activity activity, String text) {
        return Screens.visibleTexts(activity.getWindow().getDecorView()).contains(text);
    }

    /** A pending-request push (type 5) as FCM hands it to the app; returns the intent its notification opens. */
    private static Intent pendingRequestPush() {
        // Calls onMessageReceived directly on the service, with the push shaped as FCM delivers
        // it: a NotificationInfo data entry holding a JSON payload.
        Robolectric.setupService(MyFirebaseMessagingService.class).onMessageReceived(new RemoteMessage.Builder("hrinnova@fcm.googleapis.com")
                .addData("NotificationInfo", "{\"Title\":\"Pending request\",\"Message\":\"Comp Off\",\"NotificationType\":5}").build());
        NotificationManager manager = (NotificationManager) ModelApp.getContext().getSystemService(Context.NOTIFICATION_SERVICE);
        // Reads the first posted notification. The saved intent of its PendingIntent is what a tap
        // would start, and it is handed to home().
        return shadowOf(shadowOf(manager).getAllNotifications().get(0).contentIntent).getSavedIntent();
    }

    private static String longDate(LocalDate day) {
        // DateTimeFormatter.ofPattern uses the default locale, so the month abbreviation follows
        // the JVM's locale, as the app's own formatting is expected to.
        return day.format(DateTimeFormatter.ofPattern("MMM dd, yyyy"));
    }

    /** A one-day request as My Requests shows it. */
    private static String oneDay(LocalDate day) {
        // The from and to dates are the same day and the length reads "1 Day", matching the
        // full-day request that apply builds.
        return longDate(day) + " to " + longDate(day) + " - 1 Day";
    }

    // ---- data the jobs start from ----

    /** The user logs in and applies for one day through the app's own client, as the apply forms do. */
    private static void apply(String user, int type, LocalDate day, int approver) throws Exception {
        // Logs in only to store the requester's session and employee record; the Home intent it
        // returns is ignored.
        logIn(user);
        // A private EventBus keeps the reply away from the app's default bus; Reply records the
        // message of whichever event arrives.
        EventBus bus = new EventBus();
        Reply reply = new Reply();
        bus.register(reply);
        SubmitRequest request = new SubmitRequest();
        // The employee id comes from the login record that logIn has just stored.
        request.setEmpId(new CustomerLoginDao().getCustomerLogin().getEmpID());
        request.setApprovelTypeId(type);
        request.setApplyToId(approver);
        // The request dates use MM/dd/yyyy; the to-date copies the from-date, which makes it a
        // one-day request.
        request.setFromDate(day.format(DateTimeFormatter.ofPattern("MM/dd/yyyy")));
        request.setToDate(request.getFromDate());
        request.setIsFullDay(true);
        request.setIsHalfDay(false);
        request.setHalfDayType(0);
        // 480 minutes is an eight-hour day, consistent with isFullDay being true and isHalfDay
        // false.
        request.setMinutes(480);
        request.setReason("Reason " + type);
        new LeaveService(bus).submitLeaveRequest(request);
        // Waits up to 30 s for either event. If an ApiError arrives, the next assertion fails with
        // the server's message as its text.
        assertTrue(Screens.runUntil(() -> reply.text != null, 30));
        assertTrue(reply.text, reply.text.endsWith("request submitted successfully."));
    }

    /**
     * The bus finds the handlers on the registered object by the onEvent name. The field is
     * volatile because the event may be posted on another thread while the test thread polls it.
     */
    public static class Reply {
        volatile String text;
        public void onEvent(SimpleMessageResponse r) { text = r.getMessage(); }
        public void onEvent(ApiError e) { text = e.getMessage(); }
    }

    // ---- jobs ----

    @Test
    public void pmApprovesBySwipeLeftOnceTheUndoBarCloses() throws Exception {
        apply("ravi", 2, TODAY, 101);
        HomeActivity home = home(logIn("asha"));
        RecyclerView list = menu(home, "Requests", "Approve Requests");
        assertEquals(List.of("Work From Home", "Ravi Kumar", longDate(TODAY)), Screens.visibleTexts(list));

        // A left swipe (false) removes the row at once and shows an "Approving Request" bar with
        // an undo. The test waits for the bar to close before checking the requester's status,
        // because the approval is only sent after that.
        Screens.swipe(list, row(list, "Work From Home"), false);
        assertTrue(Screens.runUntil(() -> shows(home, "Approving Request"), 10));
        // With its only row gone, the list shows its empty text while the bar is still up.
        assertTrue(shows(home, "No requests found"));
        assertTrue(Screens.runUntil(() -> !shows(home, "Approving Request"), 15));
        settle();
        assertEquals(List.of("Work From Home", oneDay(TODAY), "Approved"), myRequests("ravi", R.id.rbApproved, "My Requests"));
    }

    @Test
    public void pmRejectsBySwipeRightWithAReasonFromThePendingCard() throws Exception {
        apply("ravi", 10, TODAY, 101);
        HomeActivity home = home(logIn("asha"));
        // The pending card carries a two-line title; clicking its row in rvStaticPolicies opens
        // the same request list as the menu does.
        assertTrue(Screens.runUntil(() -> shows(home, "Pending\nRequests"), 20));
        row(home.findViewById(R.id.rvStaticPolicies), "Pending\nRequests").performClick();
        RecyclerView list = list(home);

        // A right swipe (true) does not remove the row; it reveals the row's reason field.
        Screens.swipe(list, row(list, "Tour"), true);
        settle();
        View row = row(list, "Tour");
        EditText reason = row.findViewById(R.id.rejectReason);
        assertEquals(View.VISIBLE, reason.getVisibility());
        // Rejecting with an empty reason shows "Enter Reason" and keeps the row, so nothing is
        // sent.
        row.findViewById(R.id.ivReject).performClick();
        assertTrue(Screens.runUntil(() -> shows(home, "Enter Reason"), 10));
        assertNotNull(row(list, "Tour"));

        reason.setText("Client visit moved to next week");
        // With a reason filled in, the reject is sent and the row leaves the list.
        row.findViewById(R.id.ivReject).performClick();
        settle();
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals(List.of("Tour", oneDay(TODAY), "Rejected"), myRequests("ravi", R.id.rbRejected, "My Requests"));
    }

    @Test
    public void pmAndHrApproverTogglesToHrAndGrantsOnTheDetailScreenFromAPush() throws Exception {
        apply("asha", 11, TODAY, 104);
        // Logs in as the second approver before Home is built from the push intent, so the list it
        // opens loads with that session.
        logIn("irene");
        HomeActivity home = home(pendingRequestPush());
        RecyclerView list = list(home);
        assertTrue(Screens.visibleTexts(home.findViewById(R.id.rgApprovalSelection)).containsAll(List.of("PM approval", "HR approval")));
        // Both approval tabs are shown and the PM tab starts checked.
        assertTrue(((RadioButton) home.findViewById(R.id.rbPMApproval)).isChecked());
        assertEquals(List.of("Comp Off", "Asha Menon", longDate(TODAY)), Screens.visibleTexts(list));
        // as her manager irene approves; Comp Off then waits for HR
        Screens.swipe(list, row(list, "Comp Off"), false);
        assertTrue(Screens.runUntil(() -> shows(home, "Approving Request"), 10));
        assertTrue(Screens.runUntil(() -> !shows(home, "Approving Request"), 15));
        settle();

        // Switching to the HR tab reloads the list, where the same request now waits for HR
        // approval after the PM step above.
        home.findViewById(R.id.rbHRApproval).performClick();
        settle();
        row(list, "Comp Off").performClick();
        Intent detail = next(home, 5);
        // When opened from the HR tab, the detail intent carries ApprovalHr set to true.
        assertTrue(detail.getBooleanExtra("ApprovalHr", false));
        DetailWorkOnHolidayActivity screen = Robolectric.buildActivity(DetailWorkOnHolidayActivity.class, detail).setup().get();
        settle();
        assertTrue(Screens.visibleTexts(screen.getWindow().getDecorView()).toString().contains("Asha Menon has applied Claim Comp-off"));
        screen.findViewById(R.id.tvGrant).performClick();
        // Grant finishes the screen with RESULT_OK. receiveResult hands that result to Home as a
        // returning activity would, and Home then reloads its now empty list.
        assertTrue(Screens.runUntil(screen::isFinishing, 20));
        assertEquals("Comp Off request approved.", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        shadowOf(home).receiveResult(detail, Activity.RESULT_OK, null);
        settle();
        assertTrue(shows(home, "No requests found"));
        // The PM's My Requests sits under Requests in the menu, unlike the top-level entry used
        // for the other requester.
        assertEquals(List.of("Comp Off", oneDay(TODAY), "Approved"), myRequests("asha", R.id.rbApproved, "Requests", "My Requests"));
    }

    @Test
    public void detailRejectTakesItsReasonFromTheBottomSheet() throws Exception {
        apply("ravi", 2, TODAY, 101);
        HomeActivity home = home(logIn("asha"));
        RecyclerView list = menu(home, "Requests", "Approve Requests");
        row(list, "Work From Home").performClick();
        Intent detail = next(home, 5);
        DetailWorkFromHomeActivity screen = Robolectric.buildActivity(DetailWorkFromHomeActivity.class, detail).setup().get();
        settle();
        screen.findViewById(R.id.tvReject).performClick();
        settle();
        // The reject bottom sheet is taken as the first fragment of the detail screen.
        BSDFRejectRequest sheet = (BSDFRejectRequest) screen.getSupportFragmentManager().getFragments().get(0);
        EditText reason = sheet.getDialog().findViewById(R.id.edtReason);
        TextInputLayout field = sheet.getDialog().findViewById(R.id.tilReason);
        // OK with an empty reason only sets the field's error; the screen stays open.
        sheet.getDialog().findViewById(R.id.tvOk).performClick();
        assertTrue(Screens.runUntil(() -> "Please Enter Reason".equals(String.valueOf(field.getError())), 5));
        assertFalse(screen.isFinishing());

        reason.setText("Team offsite that day");
        sheet.getDialog().findViewById(R.id.tvOk).performClick();
        // With a reason, the reject is sent and the screen finishes, showing the toast.
        assertTrue(Screens.runUntil(screen::isFinishing, 20));
        assertEquals("Work From Home request rejected.", ShadowToast.getTextOfLatestToast());
        assertEquals(List.of("Work From Home", oneDay(TODAY), "Rejected"), myRequests("ravi", R.id.rbRejected, "My Requests"));
    }

    // ---- rules and error paths ----

    @Test
    public void theMonthBarFiltersTheListAndUndoKeepsTheRequestPending() throws Exception {
        // lastMonth is the first day of the previous month and nextMonth the first day of the
        // following month. From any day in month M they are day 1 of M-1 and day 1 of M+1, so
        // neither request is on the default list and it starts empty.
        LocalDate lastMonth = TODAY.withDayOfMonth(1).minusMonths(1), nextMonth = lastMonth.plusMonths(2);
        apply("ravi", 10, lastMonth, 101);
        apply("ravi", 2, nextMonth, 101);
        HomeActivity home = home(logIn("asha"));
        RecyclerView list = menu(home, "Requests", "Approve Requests");
        assertTrue(shows(home, "No requests found"));
        // Each month tab reloads from the server: the previous-month tab lists only the older
        // request, and the future tab only the later one.
        home.findViewById(R.id.rbPreviousMonth).performClick();
        settle();
        assertEquals(List.of("Tour", "Ravi Kumar", longDate(lastMonth)), Screens.visibleTexts(list));
        home.findViewById(R.id.rbFuture).performClick();
        settle();
        assertEquals(List.of("Work From Home", "Ravi Kumar", longDate(nextMonth)), Screens.visibleTexts(list));

        // undo on the only row brings it back, and nothing is approved when the bar closes
        Screens.swipe(list, row(list, "Work From Home"), false);
        assertTrue(Screens.runUntil(() -> shows(home, "Approving Request"), 10));
        // snackbar_action is the bar's undo. Afterwards the test switches tabs and back to reload
        // from the server, which shows whether the approval was ever sent.
        home.findViewById(R.id.snackbar_action).performClick();
        assertTrue(Screens.runUntil(() -> row(list, "Work From Home") != null, 5));
        assertTrue(Screens.runUntil(() -> !shows(home, "Approving Request"), 15));
        settle();
        home.findViewById(R.id.rbThisMonth).performClick();
        settle();
        home.findViewById(R.id.rbFuture).performClick();
        settle();
        assertEquals(List.of("Work From Home", "Ravi Kumar", longDate(nextMonth)), Screens.visibleTexts(list));
    }

    @Test
    public void aRejectConfirmedAfterAnotherRowIsSwipedRejectsItsOwnRow() throws Exception {
        apply("ravi", 10, TODAY, 101);
        // Keeps the second day in the current month but off today: on day 1 it is tomorrow, on any
        // other day it is yesterday. For example, on the 15th it is the 14th, so both rows show on
        // the current-month list.
        apply("ravi", 2, TODAY.getDayOfMonth() == 1 ? TODAY.plusDays(1) : TODAY.minusDays(1), 101);
        HomeActivity home = home(logIn("asha"));
        RecyclerView list = menu(home, "Requests", "Approve Requests");
        // The order of the list is not assumed: the first row's title picks which request gets
        // rejected, and the other one is approved.
        String rejected = Screens.visibleTexts(list.getChildAt(0)).get(0);
        String approved = rejected.equals("Tour") ? "Work From Home" : "Tour";

        // The rejected row is left open with its reason field while a second row is swiped to
        // approve. The later reject must still act on the open row's own request.
        Screens.swipe(list, row(list, rejected), true);
        settle();
        Screens.swipe(list, row(list, approved), false);
        settle();
        View row = row(list, rejected);
        ((EditText) row.findViewById(R.id.rejectReason)).setText("Client visit moved to next week");
        row.findViewById(R.id.ivReject).performClick();
        assertTrue(Screens.runUntil(() -> !shows(home, "Approving Request"), 15));
        settle();
        assertEquals(rejected, myRequests("ravi", R.id.rbRejected, "My Requests").get(0));
    }

    @Test
    public void anExpiredSessionOnTheApprovalListOpensLogin() throws Exception {
        HomeActivity home = home(logIn("asha"));
        // Stores a token the server does not know and rebuilds the HTTP client so that the next
        // call sends it. The refused call is expected to start the login screen within 20 s.
        ModelApp.saveAuthorization("expired");
        ModelApp.resetHttpClient();
        menu(home, "Requests", "Approve Requests");
        Intent login = next(home, 20);
        assertEquals(LoginActiviy.class.getName(), login.getComponent().getClassName());
    }
}
