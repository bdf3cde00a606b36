/*
 * Drives the app's real activities under Robolectric against an HrServer started for this class
 * alone. Each test logs in through the splash and login screens, often seeds requests straight
 * through LeaveService, and then works the My Requests list, the apply forms and the detail
 * screens by tapping, swiping and typing. Navigation is followed by taking each started intent
 * from the shadow and building the target activity by hand, and results are handed back the same
 * way, since Robolectric does not deliver them. After each action that reaches the server the
 * tests call settle, so answers have landed before anything is read.
 */
package com.elrotra.hrinnova;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.api.LeaveService;
import app.dao.CustomerLoginDao;

import com.elrotra.framework.views.widgets.SeekArc;
import com.elrotra.hrinnova.views.activities.ApplyLeave1Activity;
import com.elrotra.hrinnova.views.activities.ApplyLeave2Activity;
import com.elrotra.hrinnova.views.activities.ApplyLeave3Activity;
import com.elrotra.hrinnova.views.activities.ApplyTour1Activity;
import com.elrotra.hrinnova.views.activities.ApplyTour2Activity;
import com.elrotra.hrinnova.views.activities.ApplyVaccinationLeaveActivity;
import com.elrotra.hrinnova.views.activities.HomeActivity;
import com.elrotra.hrinnova.views.activities.LoginActiviy;
import com.elrotra.hrinnova.views.activities.SplashActivity;
import com.elrotra.model.ModelApp;
import com.elrotra.model.entities.ApiError;
import com.elrotra.model.entities.PunchDetails;
import com.elrotra.model.entities.SimpleMessageResponse;
import com.elrotra.model.entities.SubmitRequest;

import de.greenrobot.event.EventBus;

import hrserver.HrServer;

import java.time.DayOfWeek;
import java.time.Duration;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.temporal.TemporalAdjusters;
import java.util.Collections;
import java.util.List;
import java.util.function.Consumer;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import utils.StringUtils;

/** My requests, edit, apply for leave, request detail: the real screens against the server replacement. */
@RunWith(RobolectricTestRunner.class)
public class RequestJobsTest {

    /**
     * The date strings given to submit, pickDay and longDate use this month/day/year order.
     */
    private static final DateTimeFormatter US = DateTimeFormatter.ofPattern("MM/dd/yyyy");
    /** A server of its own: the requests made here would show in other classes' lists. */
    private static HrServer server;

    /**
     * Runs once before any test, so requests seeded by one test stay on the server for the next;
     * tests that log in as the same user use different working days.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        server = HrServer.start(0);
    }

    @AfterClass
    public static void stopServer() throws Exception {
        server.stop();
        TestServer.get();
    }

    /**
     * Repeated before each test rather than once, so every test starts with the app pointed at
     * this class's server.
     */
    @Before
    public void pointAtServer() {
        TestServer.pointAppAt(server);
    }

    // ---- what the user does ----

    private static Intent next(Activity activity) throws InterruptedException {
        // A one-element array, because the lambda cannot assign a local; it keeps the intent the
        // condition found.
        Intent[] next = new Intent[1];
        // Polls for up to 30 seconds. getNextStartedActivity takes the intent off the shadow's
        // queue, so each started activity is returned once and a second call waits for the next
        // one. The assertion fails the test if nothing starts in time.
        assertTrue(Screens.runUntil(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null, 30));
        return next[0];
    }

    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        // Fails early if the app started a different screen than the test expects; setup() then
        // takes the activity through create, start and resume so its views exist.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Splash, the login screen as the user fills it, then Home. */
    private static HomeActivity homeAs(String user) throws Exception {
        // The splash must start the login screen, and its intent is opened as it is, so any extras
        // the splash passes along reach the login activity.
        LoginActiviy login = open(LoginActiviy.class, next(Robolectric.buildActivity(SplashActivity.class).setup().get()));
        ((EditText) login.findViewById(R.id.alEdCompanyCode)).setText("DEMO");
        ((EditText) login.findViewById(R.id.alEdUsername)).setText(user);
        ((EditText) login.findViewById(R.id.alEdPassword)).setText(user + "@123");
        // Logging in sends a request, so Home is waited for through next() rather than read at
        // once.
        login.findViewById(R.id.alBtnLogin).performClick();
        HomeActivity home = open(HomeActivity.class, next(login));
        // Home is ready only once a fragment sits in its frame container; later steps look up
        // views inside that fragment.
        assertTrue(Screens.runUntil(() -> home.getSupportFragmentManager().findFragmentById(R.id.frame) != null, 30));
        return home;
    }

    /**
     * The burger menu's "My Requests", or the given path to it (an approver's is under "Requests");
     * returns the list once it has loaded.
     */
    private static RecyclerView myRequests(HomeActivity home, String... path) throws Exception {
        // With no path given the single entry is used; an approver passes the group first and then
        // the entry.
        Screens.menu(home, path.length > 0 ? path : new String[]{"My Requests"});
        // The list view exists only after the fragment for the chosen entry is attached; settle
        // then waits for its data.
        assertTrue(Screens.runUntil(() -> home.findViewById(R.id.rvRequests) != null, 10));
        settle();
        return home.findViewById(R.id.rvRequests);
    }

    /** Lets the app's calls finish and their answers reach the screens. */
    private static void settle() throws InterruptedException {
        // Waits until the OkHttp dispatcher of the app's client has no call in flight, for up to
        // 30 seconds; a false result is not checked.
        Screens.runUntil(() -> ModelApp.getHttpClient().dispatcher().runningCallsCount() == 0, 30);
        // A condition that is never true just idles the main looper for about a second, so
        // callbacks posted by finished calls run and the screens show their answers.
        Screens.runUntil(() -> false, 1);
    }

    /** The row showing this text, scrolled into view. */
    private static View row(RecyclerView list, String text) {
        // Goes one past the last position. Each pass first checks the rows now attached, then
        // scrolls and lets layout run: with 3 items that is up to 4 checks. Null means no row ever
        // held the text, which tests use to prove a row is gone.
        for (int p = 0; p <= list.getAdapter().getItemCount(); p++) {
            // contains() runs over the printed list of the row's texts, so a type name or a
            // long-form date anywhere in the row is enough to match.
            for (int i = 0; i < list.getChildCount(); i++)
                if (Screens.visibleTexts(list.getChildAt(i)).toString().contains(text)) return list.getChildAt(i);
            list.scrollToPosition(p);
            // Idling the main looper lets the scroll be laid out before the next check.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        return null;
    }

    /** Taps the visible text: the click lands on the view or on its clickable parent. */
    private static void tap(View root, String text) {
        // find() matches the whole trimmed text, unlike shows() and row(), which accept part of
        // it.
        View found = find(root, text);
        assertNotNull("no \"" + text + "\" on screen", found);
        while (!found.isClickable()) found = (View) found.getParent();
        // The click goes to the nearest clickable ancestor, so tapping a label inside a clickable
        // row or button reaches its handler.
        found.performClick();
    }

    private static View find(View view, String text) {
        // A view that is not visible hides its whole subtree, so texts of closed menus or gone
        // views are never matched.
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString().trim())) return view;
        // Depth first in child order, and the first match wins: with two equal labels, the earlier
        // one in the tree is tapped.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    private static boolean shows(Activity activity, String text) {
        // Matches a substring of the window's visible texts printed as one string, so a message
        // only has to appear inside some text.
        return Screens.visibleTexts(activity.getWindow().getDecorView()).toString().contains(text);
    }

    /** The date picker the label opens: the day set on its arc, then done. */
    private static void pickDay(FragmentActivity activity, Runnable label, String date) throws Exception {
        // Opens the dialog, which the app shows under the TimeSelectionDialog tag.
        label.run();
        Screens.runUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("TimeSelectionDialog") != null, 5);
        View picker = ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("TimeSelectionDialog")).getView();
        ((SeekArc) picker.findViewById(R.id.seekArc)).setProgress(LocalDate.parse(date, US).getDayOfMonth());
        // Only the day of the month reaches the arc: a date on the 17th sets progress 17, and this
        // code sets no month or year.
        picker.findViewById(R.id.fabDone).performClick();
        // Waiting for the dialog to close lets the chosen date reach the label before the next
        // step reads or taps it.
        Screens.runUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("TimeSelectionDialog") == null, 5);
    }

    /** Typing after a form field's fixed prefix: focus clears the placeholder, then the keys. */
    private static void type(Activity activity, int field, String text) {
        EditText edit = activity.findViewById(field);
        // Focus first, then append, so the text follows whatever the field keeps in front of it
        // rather than replacing it.
        edit.requestFocus();
        edit.append(text);
    }

    /** Home's add button, then the request type in its menu. */
    private static <T extends Activity> T apply(HomeActivity home, String type, Class<T> form) throws Exception {
        // The add button opens a menu of request types; the type is tapped by its exact label.
        home.findViewById(R.id.fabAddRequest).performClick();
        tap(home.findViewById(R.id.fabAddRequestMenu), type);
        // The form's class is checked against the started intent before it is built.
        return open(form, next(home));
    }

    // ---- data the jobs start from ----

    /** The n-th working day (1-based) of the month that starts on first: no weekend, no seed holiday. */
    private static String workDay(LocalDate first, int n) {
        // Starting a day early lets the first loop step test the first of the month itself.
        LocalDate d = first.minusDays(1);
        // n drops only on a working day. For a month starting on a Saturday, n of 1 gives the
        // following Monday and n of 2 the Tuesday.
        while (n > 0) {
            d = d.plusDays(1);
            // Holidays are compared by month and day only, so they count in any year. Nothing
            // stops the count at the month's end, so a large n can land in the next month.
            if (d.getDayOfWeek() != DayOfWeek.SATURDAY && d.getDayOfWeek() != DayOfWeek.SUNDAY
                    && !List.of("01/26", "05/01", "08/15", "10/02", "12/25").contains(d.format(DateTimeFormatter.ofPattern("MM/dd")))) n--;
        }
        return d.format(US);
    }

    private static String workDay(int n) {
        // Counted from today's month, so the same n names a different date in each month the tests
        // run.
        return workDay(LocalDate.now().withDayOfMonth(1), n);
    }

    private static String longDate(String date) {
        // Turns the two-digit month into its short name and keeps the two-digit day: month 3, day
        // 7 becomes Mar 07, followed by a comma and the year, as rows and detail screens print
        // dates.
        return LocalDate.parse(date, US).format(DateTimeFormatter.ofPattern("MMM dd, yyyy"));
    }

    /** How a row shows a request. */
    private static List<String> shown(String name, String from, String to, String days, String status) {
        // Three texts in row order: the type name, the range with its day count, and the status. A
        // row's visibleTexts equals this list only if the row shows nothing else.
        return List.of(name, longDate(from) + " to " + longDate(to) + " - " + days, status);
    }

    /** The logged-in user applies to Asha through the app's own client, as the apply forms do. */
    private static void submit(int type, String from, String to, Consumer<SubmitRequest> more) throws Exception {
        // A private bus, so the Reply registered here hears only what this LeaveService posts.
        EventBus bus = new EventBus();
        Reply reply = new Reply();
        bus.register(reply);
        SubmitRequest request = new SubmitRequest();
        // The employee id comes from the login stored by homeAs, so submit must follow a login and
        // seeds requests for that user.
        request.setEmpId(new CustomerLoginDao().getCustomerLogin().getEmpID());
        request.setApprovelTypeId(type);
        request.setApplyToId(101);
        request.setFromDate(from);
        request.setToDate(to);
        request.setMinutes(480);
        // The detail test looks for this reason with a period after it: type 10 gives Reason 10.
        request.setReason("Reason " + type);
        // Callers run after the defaults, so they can override the reason or add project, category
        // or punch data.
        more.accept(request);
        new LeaveService(bus).submitLeaveRequest(request);
        // Either answer type ends the wait. An ApiError's message also lands in text, and the next
        // assertion shows it as the failure message.
        assertTrue(Screens.runUntil(() -> reply.text != null, 30));
        assertTrue(reply.text, reply.text.endsWith("submitted successfully."));
    }

    /** The server's answer, as the presenters receive it. */
    public static class Reply {
        String text;
        public void onEvent(SimpleMessageResponse r) { text = r.getMessage(); }
        public void onEvent(ApiError e) { text = e.getMessage(); }
    }

    // ---- jobs ----

    @Test
    public void myRequestsByMonthAndStatusCancelBySwipeUndoKeeps() throws Exception {
        HomeActivity home = homeAs("neha");
        // The second working day of next month, outside the default view, for the Future filter
        // below.
        String future = workDay(LocalDate.now().withDayOfMonth(1).plusMonths(1), 2);
        // Type 2 shows as Work From Home and type 10 as Tour in the rows checked below.
        submit(2, workDay(3), workDay(3), r -> { });
        submit(10, workDay(5), workDay(6), r -> { });
        submit(10, future, future, r -> { });
        RecyclerView list = myRequests(home);
        List<String> tour = shown("Tour", workDay(5), workDay(6), "2 Days", "Pending");
        // The default view lists only this month's pending requests, tour before work-from-home,
        // three texts per row; the next-month request must not appear.
        assertEquals(List.of(tour, shown("Work From Home", workDay(3), workDay(3), "1 Day", "Pending")),
                List.of(Screens.visibleTexts(list).subList(0, 3), Screens.visibleTexts(list).subList(3, 6)));

        // the add button's menu lists the request types from the server
        home.findViewById(R.id.fabAddRequest).performClick();
        assertTrue(shows(home, "Work From Home") && shows(home, "Vaccination Leave") && shows(home, "Educational Leave"));
        // A second tap closes the menu so it does not cover the list during the swipe.
        home.findViewById(R.id.fabAddRequest).performClick();

        // A right swipe starts a cancel that can still be undone while Cancelling Request shows,
        // and the row leaves the list at once.
        Screens.swipe(list, row(list, "Tour"), true);
        assertTrue(Screens.runUntil(() -> shows(home, "Cancelling Request"), 10));
        assertNull(row(list, "Tour"));
        // UNDO brings the row back; the tour stays pending and is checked again at the end.
        tap(home.getWindow().getDecorView(), "UNDO");
        assertTrue(Screens.runUntil(() -> row(list, "Tour") != null, 5));

        Screens.swipe(list, row(list, "Work From Home"), true);
        assertTrue(Screens.runUntil(() -> shows(home, "Cancelling Request"), 10));
        // Without undo, the cancel goes through once the message closes, allowed up to 15 seconds
        // here.
        assertTrue(Screens.runUntil(() -> !shows(home, "Cancelling Request"), 15));
        settle();
        // Only the tour remains, so the list's texts are exactly its three.
        assertEquals(tour, Screens.visibleTexts(list));
        home.findViewById(R.id.rbCancelled).performClick();
        settle();
        assertEquals(shown("Work From Home", workDay(3), workDay(3), "1 Day", "Cancelled"), Screens.visibleTexts(list));
        home.findViewById(R.id.rbPending).performClick();
        settle();
        // The future request appears only once the Future filter is chosen.
        home.findViewById(R.id.rbFuture).performClick();
        settle();
        assertEquals(shown("Tour", future, future, "1 Day", "Pending"), Screens.visibleTexts(list));
    }

    @Test
    public void aSecondCancelSwipeKeepsItsOwnUndo() throws Exception {
        // This user reaches the list through the Requests group of the menu.
        HomeActivity home = homeAs("irene");
        submit(2, workDay(7), workDay(7), r -> { });
        submit(10, workDay(9), workDay(10), r -> { });
        RecyclerView list = myRequests(home, "Requests", "My Requests");
        // Rows are found by their from date in long form, since both belong to the same user and
        // are pending.
        Screens.swipe(list, row(list, longDate(workDay(9))), true);
        assertTrue(Screens.runUntil(() -> shows(home, "Cancelling Request"), 10));
        // The second swipe comes while the first cancel's message is still up.
        Screens.swipe(list, row(list, longDate(workDay(7))), true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // This UNDO belongs to the second swipe: only the work-from-home row comes back, while the
        // tour's cancel goes on and shows under Cancelled.
        tap(home.getWindow().getDecorView(), "UNDO");
        assertTrue(Screens.runUntil(() -> row(list, longDate(workDay(7))) != null, 5));
        assertTrue(Screens.runUntil(() -> !shows(home, "Cancelling Request"), 15));
        settle();
        home.findViewById(R.id.rbCancelled).performClick();
        settle();
        assertNotNull(row(list, longDate(workDay(9))));
        assertNull(row(list, longDate(workDay(7))));
    }

    @Test
    public void editAPendingRequestBySwipeLeft() throws Exception {
        HomeActivity home = homeAs("ravi");
        // The reason set here comes back prefilled on the second edit step.
        submit(10, workDay(8), workDay(8), r -> r.setReason("Client site"));
        RecyclerView list = myRequests(home);
        // A left swipe on a pending row opens its edit form instead of cancelling.
        Screens.swipe(list, row(list, "Tour"), false);

        Intent edit = next(home);
        assertTrue(edit.getBooleanExtra("ForEdit", false));
        ApplyTour1Activity tour1 = open(ApplyTour1Activity.class, edit);
        settle();
        TextView text = tour1.findViewById(R.id.mainText);
        // The form's sentence is filled from the stored request, with both dates as links inside
        // it.
        assertEquals("I want to apply for tour from " + longDate(workDay(8)) + " to " + longDate(workDay(8)), text.getText().toString());
        assertEquals("Asha Menon", ((TextView) tour1.findViewById(R.id.tvManagerName)).getText().toString());
        // Spans come in text order, so index 1 is the to date; the picker it opens moves the end
        // date one working day on.
        ClickableSpan[] dates = ((Spanned) text.getText()).getSpans(0, text.length(), ClickableSpan.class);
        pickDay(tour1, () -> dates[1].onClick(text), workDay(9));
        tour1.findViewById(R.id.fabNext).performClick();

        Intent step2 = next(tour1);
        ApplyTour2Activity tour2 = open(ApplyTour2Activity.class, step2);
        EditText reason = tour2.findViewById(R.id.edtLeaveReason);
        // The second step prefills a fixed lead-in followed by the stored reason; append keeps
        // both.
        assertEquals("Reason for Tour, Client site", reason.getText().toString());
        reason.append(" and workshop");
        tour2.findViewById(R.id.fabNext).performClick();
        // Submitting from step two finishes it with RESULT_OK once the server answers.
        assertTrue(Screens.runUntil(tour2::isFinishing, 30));
        assertEquals(Activity.RESULT_OK, shadowOf(tour2).getResultCode());
        // Each screen's result is handed to the one below: step one then finishes, and Home
        // reloads its list.
        shadowOf(tour1).receiveResult(step2, Activity.RESULT_OK, null);
        assertTrue(tour1.isFinishing());
        shadowOf(home).receiveResult(edit, Activity.RESULT_OK, null);
        settle();
        // The edited request now covers two working days and keeps its pending status.
        assertEquals(shown("Tour", workDay(8), workDay(9), "2 Days", "Pending"), Screens.visibleTexts(row(list, longDate(workDay(8)))));
    }

    @Test
    public void applyForLeaveInThreeSteps() throws Exception {
        HomeActivity home = homeAs("ravi");
        // The list is loaded first, so the new row can be found after Home gets the result.
        RecyclerView list = myRequests(home);
        ApplyLeave1Activity leave1 = apply(home, "Leave", ApplyLeave1Activity.class);
        // The manager name is filled in without any input.
        assertEquals("Asha Menon", ((TextView) leave1.findViewById(R.id.tvManagerName)).getText().toString());
        pickDay(leave1, () -> leave1.findViewById(R.id.tvFLeaveFromDate).performClick(), workDay(11));
        pickDay(leave1, () -> leave1.findViewById(R.id.tvFLeaveToDate).performClick(), workDay(12));
        leave1.findViewById(R.id.fabNext).performClick();

        Intent step2 = next(leave1);
        ApplyLeave2Activity leave2 = open(ApplyLeave2Activity.class, step2);
        type(leave2, R.id.edtLeaveReason, "a family function");
        assertTrue(shows(leave2, "You can buzz me on 9800000102")); // the number stored at login
        type(leave2, R.id.edtAddress, "Nashik");
        // Lets the calls started by step two finish before Next is pressed.
        settle();
        leave2.findViewById(R.id.fabNext).performClick();

        Intent step3 = next(leave2);
        ApplyLeave3Activity leave3 = open(ApplyLeave3Activity.class, step3);
        // the leave-utilization table: the two days charged to the casual-leave balance of 8
        assertTrue(shows(leave3, "2 of 8 CL left"));
        // Done submits from the third step; the toast carries the server's message.
        leave3.findViewById(R.id.fabDone).performClick();
        assertTrue(Screens.runUntil(leave3::isFinishing, 30));
        assertEquals(Activity.RESULT_OK, shadowOf(leave3).getResultCode());
        assertEquals("Leave request submitted successfully.", ShadowToast.getTextOfLatestToast());
        // Results go back from the top step down, and each lower step finishes on RESULT_OK.
        shadowOf(leave2).receiveResult(step3, Activity.RESULT_OK, null);
        shadowOf(leave1).receiveResult(step2, Activity.RESULT_OK, null);
        assertTrue(leave2.isFinishing() && leave1.isFinishing());
        // Home gets the result under the intent that started step one, then reloads.
        shadowOf(home).receiveResult(leave1.getIntent(), Activity.RESULT_OK, null);
        settle();
        assertEquals(shown("Leave", workDay(11), workDay(12), "2 Days", "Pending"), Screens.visibleTexts(row(list, longDate(workDay(11)))));
    }

    @Test
    public void vaccinationLeaveIsAHalfDaySubmittedFromStepTwo() throws Exception {
        HomeActivity home = homeAs("ravi");
        RecyclerView list = myRequests(home);
        ApplyVaccinationLeaveActivity leave1 = apply(home, "Vaccination Leave", ApplyVaccinationLeaveActivity.class);
        // A vaccination leave takes one date, set through the half-day label.
        pickDay(leave1, () -> leave1.findViewById(R.id.tvHLeaveOnDate).performClick(), workDay(10));
        leave1.findViewById(R.id.fabNext).performClick();

        ApplyLeave2Activity leave2 = open(ApplyLeave2Activity.class, next(leave1));
        type(leave2, R.id.edtLeaveReason, "second dose");
        settle();
        // Next on step two submits here with no third step, as the finishing step and the toast
        // show.
        leave2.findViewById(R.id.fabNext).performClick();
        assertTrue(Screens.runUntil(leave2::isFinishing, 30));
        assertEquals(Activity.RESULT_OK, shadowOf(leave2).getResultCode());
        assertEquals("Vaccination Leave request submitted successfully.", ShadowToast.getTextOfLatestToast());
        // Choosing All makes Home load the list again, as no result is handed to it in this test.
        home.findViewById(R.id.rbAll).performClick();
        settle();
        // A half-day request is counted as 0.5 Day.
        assertEquals(shown("Vaccination Leave", workDay(10), workDay(10), "0.5 Day", "Pending"), Screens.visibleTexts(row(list, longDate(workDay(10)))));
    }

    @Test
    public void eachRowOpensTheDetailOfItsType() throws Exception {
        HomeActivity home = homeAs("ravi");
        LocalDate thisMonth = LocalDate.now().withDayOfMonth(1), past = thisMonth.minusMonths(1);
        // Three parallel arrays: types[i] is submitted on dates[i] and must open the Detail
        // activity named by screens[i].
        int[] types = {1, 2, 10, 13, 96, 3, 4, 12};
        // Indexes 0 to 4 fall in this month, index 5 on the first Saturday of next month, and
        // indexes 6 and 7 in the previous month, each found later under its own filter.
        String[] dates = {workDay(14), workDay(16), workDay(17), workDay(18), workDay(19),
                thisMonth.plusMonths(1).with(TemporalAdjusters.firstInMonth(DayOfWeek.SATURDAY)).format(US), workDay(past, 1), workDay(past, 2)};
        String[] screens = {"Leave", "WorkFromHome", "Tour", "OutdoorDuty", "EducationLeave", "WorkOnHoliday", "ForgotPunchCard", "MissPunch"};
        for (int i = 0; i < types.length; i++) {
            String day = dates[i];
            // Type 1 runs from its date to the 15th working day, type 13 is a span of hours within
            // one day, and the rest start and end on the same day.
            String[] span = types[i] == 1 ? new String[]{day, workDay(15)} : types[i] == 13 ? new String[]{day + " 10:00", day + " 13:30"} : new String[]{day, day};
            submit(types[i], span[0], span[1], r -> {
                // Every request gets the same project and category; only types 4 and 12 also get a
                // punch pair.
                r.setProjectID(501);
                r.setLeaveCategoryId(2);
                PunchDetails punch = new PunchDetails();
                // LocalDate's own text is year-month-day, so punch times use that order with a
                // time after it, unlike the month/day/year dates.
                punch.setInTime(LocalDate.parse(day, US) + " 09:00");
                punch.setOutTime(LocalDate.parse(day, US) + " 18:00");
                if (r.getApprovelTypeId() == 4 || r.getApprovelTypeId() == 12) r.setPunchDetailsList(Collections.singletonList(punch));
            });
        }
        RecyclerView list = myRequests(home);
        for (int i = 0; i < types.length; i++) {
            // The filter switches stay in force: index 5 is looked up under Future, and indexes 6
            // and 7 under Previous Month.
            if (i == 5) home.findViewById(R.id.rbFuture).performClick();
            if (i == 6) home.findViewById(R.id.rbPreviousMonth).performClick();
            settle();
            row(list, longDate(dates[i])).performClick();
            Intent intent = next(home);
            assertEquals("com.elrotra.hrinnova.views.activities.Detail" + screens[i] + "Activity", intent.getComponent().getClassName());
            // The detail activity is built from the class the intent names, after that name has
            // been checked.
            Activity detail = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
            String reason = "Reason " + types[i] + ".";
            // The detail screen loads from the server; its reason text, with a period, marks that
            // the load has finished.
            assertTrue(Screens.runUntil(() -> shows(detail, reason), 30));
            assertTrue(shows(detail, "I have requested Asha Menon for ") && shows(detail, longDate(dates[i])));
            // Category 2, given to the first request, shows as Sick Leave, with its range running
            // to the 15th working day.
            if (i == 0) assertTrue(shows(detail, "for Sick Leave, from " + longDate(workDay(14)) + " to " + longDate(workDay(15)) + ", due to " + reason));
        }
    }

    // ---- the rules and error paths the jobs rest on ----

    @Test
    public void theLeaveStepsRefuseMissingDatesAndReasonAndShowTheServersRefusal() throws Exception {
        HomeActivity home = homeAs("ravi");
        // A work-from-home request on the 20th working day makes a leave on that day clash on the
        // server.
        submit(2, workDay(20), workDay(20), r -> { });
        myRequests(home);
        ApplyLeave1Activity leave1 = apply(home, "Leave", ApplyLeave1Activity.class);
        // Next with no dates shows a message and starts no screen.
        leave1.findViewById(R.id.fabNext).performClick();
        assertTrue(Screens.runUntil(() -> shows(leave1, "Please select proper dates"), 5));
        assertNull(shadowOf(leave1).getNextStartedActivity());
        pickDay(leave1, () -> leave1.findViewById(R.id.tvFLeaveFromDate).performClick(), workDay(20));
        pickDay(leave1, () -> leave1.findViewById(R.id.tvFLeaveToDate).performClick(), workDay(20));
        leave1.findViewById(R.id.fabNext).performClick();

        ApplyLeave2Activity leave2 = open(ApplyLeave2Activity.class, next(leave1));
        settle();
        // Next without a reason stays on step two with a message.
        leave2.findViewById(R.id.fabNext).performClick();
        assertTrue(Screens.runUntil(() -> shows(leave2, "Please enter reason"), 5));
        type(leave2, R.id.edtLeaveReason, "a wedding");
        leave2.findViewById(R.id.fabNext).performClick();

        ApplyLeave3Activity leave3 = open(ApplyLeave3Activity.class, next(leave2));
        // Done sends the leave; the server's refusal naming the clashing request is shown and the
        // step stays open.
        leave3.findViewById(R.id.fabDone).performClick();
        assertTrue(Screens.runUntil(() -> shows(leave3, "You already have a Work From Home request for " + workDay(20) + "."), 30));
        assertFalse(leave3.isFinishing());
    }

    @Test
    public void aUserWithoutAReportingManagerNamesTheApprover() throws Exception {
        HomeActivity home = homeAs("irene");
        myRequests(home, "Requests", "My Requests");
        ApplyLeave1Activity leave1 = apply(home, "Leave", ApplyLeave1Activity.class);
        // No manager is filled in for this user, so the name is put into the field by hand.
        settle();
        ((TextView) leave1.findViewById(R.id.tvManagerName)).setText("Asha Menon");
        pickDay(leave1, () -> leave1.findViewById(R.id.tvFLeaveFromDate).performClick(), workDay(14));
        pickDay(leave1, () -> leave1.findViewById(R.id.tvFLeaveToDate).performClick(), workDay(14));
        leave1.findViewById(R.id.fabNext).performClick();

        ApplyLeave2Activity leave2 = open(ApplyLeave2Activity.class, next(leave1));
        settle();
        type(leave2, R.id.edtLeaveReason, "a family function");
        leave2.findViewById(R.id.fabNext).performClick();
        ApplyLeave3Activity leave3 = open(ApplyLeave3Activity.class, next(leave2));
        leave3.findViewById(R.id.fabDone).performClick();
        assertTrue(Screens.runUntil(leave3::isFinishing, 30));
        // The leave still goes through with the approver named by hand.
        assertEquals("Leave request submitted successfully.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anEmptyFilterShowsTheEmptyViewAndAnExpiredSessionGoesToLogin() throws Exception {
        HomeActivity home = homeAs("ravi");
        RecyclerView list = myRequests(home);
        // This user has no rejected request, so the filter leaves the list empty.
        home.findViewById(R.id.rbRejected).performClick();
        settle();
        // An empty result hides the list and shows the no-requests text instead.
        assertEquals(View.GONE, list.getVisibility());
        assertTrue(shows(home, home.getString(R.string.request_no_requests)));

        // the server no longer knows the stored token
        ModelApp.getPreferencesEditor("version").putString("authorization", StringUtils.encrypt("expired")).commit();
        ModelApp.resetHttpClient();
        // The list is loaded again with the stored token replaced.
        myRequests(home);
        // The refused call sends the app to the login screen, with a session message as the toast.
        assertEquals(LoginActiviy.class.getName(), next(home).getComponent().getClassName());
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("You spent too much time during this session."));
    }
}
