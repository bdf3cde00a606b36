/*
 * Drives every request form of the app through Robolectric the way a user would: Splash, login,
 * Home's My Requests, the add button's menu, then the form's screens, against the test server the
 * rule provides. The helpers keep two parallel lists. `screens` holds Home at index 0 and then
 * each form screen, and `opened[i]` is the intent that `screens[i]` started. Each test first calls
 * `myRequestsAs`, then `form` and `step` for each screen, and ends with `submitted`. That last
 * call hands RESULT_OK back down the chain and reads the new row in My requests. `settle` keeps
 * the screens' HTTP calls and their answers in step with the assertions.
 */
package com.elrotra.hrinnova;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.elrotra.framework.views.widgets.SeekArc;
import com.elrotra.hrinnova.views.activities.ApplyCompOffActivity;
import com.elrotra.hrinnova.views.activities.ApplyEducationalActivity;
import com.elrotra.hrinnova.views.activities.ApplyFPC1Activity;
import com.elrotra.hrinnova.views.activities.ApplyFPC2Activity;
import com.elrotra.hrinnova.views.activities.ApplyMissPunch1Activity;
import com.elrotra.hrinnova.views.activities.ApplyMissPunch2Activity;
import com.elrotra.hrinnova.views.activities.ApplyOD1Activity;
import com.elrotra.hrinnova.views.activities.ApplyOD2Activity;
import com.elrotra.hrinnova.views.activities.ApplyTour1Activity;
import com.elrotra.hrinnova.views.activities.ApplyTour2Activity;
import com.elrotra.hrinnova.views.activities.ApplyWFH1Activity;
import com.elrotra.hrinnova.views.activities.ApplyWFH2Activity;
import com.elrotra.hrinnova.views.activities.ApplyWOH1Activity;
import com.elrotra.hrinnova.views.activities.ApplyWOH2Activity;
import com.elrotra.hrinnova.views.activities.DetailWorkOnHolidayActivity;
import com.elrotra.hrinnova.views.activities.HomeActivity;
import com.elrotra.hrinnova.views.activities.LoginActiviy;
import com.elrotra.hrinnova.views.activities.SplashActivity;
import com.elrotra.hrinnova.views.fragments.BSDFOfficeHomeSelection;
import com.elrotra.hrinnova.views.fragments.BSDFProjects;
import com.elrotra.hrinnova.views.fragments.DateSelectionDialog;
import com.elrotra.hrinnova.views.fragments.TimeSelectionDialog;
import com.elrotra.model.ModelApp;
import com.github.drjacky.imagepicker.ImagePicker;
import com.squareup.picasso.PicassoProvider;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The apply forms of the other request types: from Home's add button to My requests, against the server replacement. */
@RunWith(RobolectricTestRunner.class)
public class RequestFormJobsTest {

    /**
     * Month abbreviation, two-digit day and four-digit year, under the default locale; every
     * sentence, row and punch the tests expect is built with this formatter.
     */
    private static final DateTimeFormatter LONG = DateTimeFormatter.ofPattern("MMM dd, yyyy");
    /**
     * Held as a JUnit rule, so each test gets its own server set up before it and taken down after
     * it.
     */
    @Rule
    public final TestServer.Own server = new TestServer.Own();
    /** The screens of the form being filled, from Home on, and the intents that opened them. */
    private final List<Activity> screens = new ArrayList<>();
    /**
     * `opened[i]` is the intent `screens[i]` started, so this list is always one shorter than
     * `screens`; `submitted` pairs them by index when it returns results.
     */
    private final List<Intent> opened = new ArrayList<>();

    /**
     * Robolectric does not install content providers by itself, so Picasso's provider is
     * registered under the app's authority before any screen loads an image.
     */
    @Before
    public void picasso() {
        Robolectric.setupContentProvider(PicassoProvider.class, "com.elrotra.hrinnova.com.squareup.picasso");
    }

    // ---- the user's steps ----

    private static Intent next(Activity activity) throws InterruptedException {
        // A one-slot array, because the lambda can only capture an effectively final local; it
        // carries the intent found out of the loop.
        Intent[] next = new Intent[1];
        // `getNextStartedActivity` removes the intent from the shadow's queue, so each started
        // screen can be taken only once; the test fails if none appears within the bound.
        assertTrue(Screens.runUntil(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null, 30));
        return next[0];
    }

    /** The screen the intent names, which must be a T. */
    private static <T extends Activity> T open(Class<T> type, Intent intent) throws Exception {
        // The class is taken from the intent's component, not from `type`, so a caller may pass
        // `Activity.class` and still get the real form; `asSubclass` throws if the named class is
        // not a T. `setup()` takes the activity to the resumed, visible state.
        T screen = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(type), intent).setup().get();
        // Waits here so the calls a screen makes while it is created have been answered before the
        // caller reads it.
        settle();
        return screen;
    }

    /** Lets the app's calls finish and their answers reach the screens. */
    private static void settle() throws InterruptedException {
        // Needs three checks in a row that find no running call. An answer can start a follow-up
        // call, so a single idle reading is not enough, and any busy reading sets the count back
        // to zero.
        for (int quiet = 0; quiet < 3; ) {
            Screens.runUntil(() -> ModelApp.getHttpClient().dispatcher().runningCallsCount() == 0, 30);
            quiet = ModelApp.getHttpClient().dispatcher().runningCallsCount() == 0 ? quiet + 1 : 0;
        }
    }

    /** Splash, the login screen as the user fills it, then Home's "My Requests". */
    private HomeActivity myRequestsAs(String user) throws Exception {
        // Splash starts Login on its own; `next` takes that intent and `open` builds the login
        // screen from it.
        LoginActiviy login = open(LoginActiviy.class, next(Robolectric.buildActivity(SplashActivity.class).setup().get()));
        ((EditText) login.findViewById(R.id.alEdCompanyCode)).setText("DEMO");
        ((EditText) login.findViewById(R.id.alEdUsername)).setText(user);
        ((EditText) login.findViewById(R.id.alEdPassword)).setText(user + "@123");
        // After the tap, `next(login)` waits for the intent to Home that the login answer
        // produces.
        click(login.findViewById(R.id.alBtnLogin));
        HomeActivity home = open(HomeActivity.class, next(login));
        // Opens the navigation menu through the home button; the loop below runs only after the
        // frame has gone.
        shadowOf(home).clickMenuItem(android.R.id.home);
        ExpandableListView menu = home.findViewById(R.id.rvMenu);
        assertTrue(Screens.runUntil(() -> home.findViewById(R.id.frame).getVisibility() == View.GONE, 10));
        // Only rows currently laid out are children, and each row whose visible texts contain "My
        // Requests" is clicked, with its position used as both position and id.
        for (int i = 0; i < menu.getChildCount(); i++)
            if (Screens.visibleTexts(menu.getChildAt(i)).contains("My Requests")) menu.performItemClick(menu.getChildAt(i), i, i);
        // The request list exists only once the page is shown, which also marks the page's first
        // call as started.
        assertTrue(Screens.runUntil(() -> home.findViewById(R.id.rvRequests) != null, 10));
        settle();
        // Home goes in as `screens[0]` with nothing added to `opened`, which sets up the
        // off-by-one pairing the other helpers rely on.
        screens.add(home);
        return home;
    }

    /** The add button's menu entry: the form it opens. */
    private <T extends Activity> T form(String type, Class<T> screen) throws Exception {
        // Always starts from Home, whatever other screens are still open, so a test can open
        // several forms in turn.
        HomeActivity home = (HomeActivity) screens.get(0);
        click(home.findViewById(R.id.fabAddRequest));
        // Taps the menu entry whose text equals `type` exactly after trimming.
        tap(home.findViewById(R.id.fabAddRequestMenu), type);
        // `step` takes the intent Home just started, so the new form lands at the end of both
        // lists.
        return step(screen);
    }

    /** The screen the last one opened. */
    private <T extends Activity> T step(Class<T> type) throws Exception {
        // The intent is recorded before the screen is built, so `opened` and `screens` keep the
        // same index pairing.
        opened.add(next(screens.get(screens.size() - 1)));
        T screen = open(type, opened.get(opened.size() - 1));
        screens.add(screen);
        return screen;
    }

    /** The last screen closes with RESULT_OK and the server's message, each screen before it too, and Home reloads My requests. */
    private List<String> submitted(String message, LocalDate from) throws InterruptedException {
        // Only the last screen is expected to finish by itself; the screens before it finish when
        // they get its result.
        Activity last = screens.get(screens.size() - 1);
        boolean closed = Screens.runUntil(last::isFinishing, 30);
        // When the screen does not close, the failure message lists what it shows, such as a
        // validation text.
        assertTrue(Screens.visibleTexts(last.getWindow().getDecorView()).toString(), closed);
        assertEquals(Activity.RESULT_OK, shadowOf(last).getResultCode());
        assertEquals(message, ShadowToast.getTextOfLatestToast());
        // Walks from the second-to-last screen back to Home and hands each one the RESULT_OK for
        // the intent it started. With [Home, WFH1, WFH2], WFH1 gets `opened[1]` and must finish;
        // then Home gets `opened[0]` and must stay open.
        for (int i = screens.size() - 2; i >= 0; i--) {
            shadowOf(screens.get(i)).receiveResult(opened.get(i), Activity.RESULT_OK, null);
            assertTrue(i == 0 || screens.get(i).isFinishing());
        }
        // Lets Home's reload of the list finish before the row is looked up.
        settle();
        View row = row(from);
        // Null when no row matches, so the caller's `assertEquals` fails and shows the expected
        // row.
        return row == null ? null : Screens.visibleTexts(row);
    }

    /** The row of My requests that starts on the date, in its month's list. */
    private View row(LocalDate from) throws InterruptedException {
        HomeActivity home = (HomeActivity) screens.get(0);
        // Requests that start before this month's first day appear only under "previous month",
        // for example yesterday when today is the 1st. The button is tapped only when it is not
        // already checked.
        if (from.isBefore(LocalDate.now().withDayOfMonth(1)) && !home.<CompoundButton>findViewById(R.id.rbPreviousMonth).isChecked()) {
            click(home.findViewById(R.id.rbPreviousMonth));
            settle();
        }
        RecyclerView list = home.findViewById(R.id.rvRequests);
        // Only rows that are laid out are searched; a row is matched by the "<from> to " start of
        // its date range.
        for (int i = 0; i < list.getChildCount(); i++)
            if (Screens.visibleTexts(list.getChildAt(i)).toString().contains(from.format(LONG) + " to ")) return list.getChildAt(i);
        return null;
    }

    private static List<String> rowOf(String type, LocalDate from, LocalDate to, String days) {
        // The visible texts of a row in screen order: type, range with its day count, then the
        // status of a new request.
        return Arrays.asList(type, from.format(LONG) + " to " + to.format(LONG) + " - " + days, "Pending");
    }

    /** A tap, then the main looper runs (ButterKnife takes one click per frame). */
    private static void click(View view) {
        view.performClick();
        // Idling the main looper runs what the tap posted, so a following tap is not dropped.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the visible text: the click lands on the view or on its clickable parent. */
    private static void tap(View root, String text) {
        View found = find(root, text);
        assertNotNull("no \"" + text + "\" on screen", found);
        while (!found.isClickable()) found = (View) found.getParent();
        click(found);
    }

    private static View find(View view, String text) {
        // Depth-first search in child order that skips invisible or gone subtrees, so hidden
        // copies of a text are never tapped.
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString().trim())) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    private static boolean shows(Activity activity, String text) throws InterruptedException {
        // Polls until the text is on screen; it returns false after the bound and leaves the
        // failure to the caller's assert.
        return Screens.runUntil(() -> Screens.visibleTexts(activity.getWindow().getDecorView()).contains(text), 30);
    }

    private static String text(Activity activity, int view) {
        return ((TextView) activity.findViewById(view)).getText().toString();
    }

    /** Taps the n-th link (0-based, in text order) of the form's sentence. */
    private static void link(Activity activity, int n) {
        // Most forms hold their sentence in `mainText`; the punch forms use the editable
        // `edtMissPunch`.
        TextView text = activity.findViewById(activity.findViewById(R.id.mainText) != null ? R.id.mainText : R.id.edtMissPunch);
        ClickableSpan[] spans = ((Spanned) text.getText()).getSpans(0, text.length(), ClickableSpan.class);
        // `getSpans` does not promise text order, so the spans are sorted by where they start.
        // That makes index n the n-th link as read.
        Arrays.sort(spans, Comparator.comparingInt(s -> ((Spanned) text.getText()).getSpanStart(s)));
        spans[n].onClick(text);
    }

    private static <T extends Fragment> T shown(FragmentActivity activity, Class<T> type) throws InterruptedException {
        Object[] found = new Object[1];
        // Takes the first fragment of the given type in the support fragment manager, waiting
        // because dialogs are added asynchronously.
        assertTrue(Screens.runUntil(() -> (found[0] = activity.getSupportFragmentManager().getFragments().stream()
                .filter(type::isInstance).findFirst().orElse(null)) != null, 5));
        return type.cast(found[0]);
    }

    /** A choice in the bottom sheet that the n-th link opens. */
    private static void choose(FragmentActivity activity, int n, Class<? extends DialogFragment> sheet, String text) throws InterruptedException {
        link(activity, n);
        // Searches the dialog's own window, because bottom sheets are not in the activity's view
        // tree.
        View content = shown(activity, sheet).getDialog().getWindow().getDecorView();
        // Waits for the option, since the sheet may fill its list from a call.
        assertTrue(Screens.runUntil(() -> find(content, text) != null, 5));
        tap(content, text);
    }

    /** The date picker the n-th link opens (-1: already open): the year when another, month and day set on its arc, then done. */
    private static void pickDate(FragmentActivity activity, int n, LocalDate date) throws InterruptedException {
        // The value -1 is for pickers opened another way, such as a punch row's time field or the
        // form itself after a spinner choice.
        if (n >= 0) link(activity, n);
        DialogFragment dialog = shown(activity, DateSelectionDialog.class);
        TextView year = dialog.getView().findViewById(R.id.yearValue);
        // When the shown year differs, the year field is tapped. The arc is then stepped through
        // positions 0 to 19 until the year text matches, so the position-to-year mapping is found
        // rather than computed. After 20 misses it stops quietly, and the sentence assert reports
        // the wrong year.
        if (!year.getText().toString().equals("" + date.getYear())) click(dialog.getView().findViewById(R.id.llYearProgress));
        for (int k = 0; k < 20 && !year.getText().toString().equals("" + date.getYear()); k++) arc(dialog, 0, k);
        // The month goes in as its 1-based value and the day as its day of month, each after
        // tapping that field.
        arc(dialog, R.id.llMonthProgress, date.getMonthValue());
        arc(dialog, R.id.llDateProgress, date.getDayOfMonth());
        done(activity, dialog);
    }

    /** The time picker the n-th link opens (-1: already open): hour and minute set on its arc, then done. */
    private static void pickTime(FragmentActivity activity, int n, int hour, int minute) throws InterruptedException {
        if (n >= 0) link(activity, n);
        DialogFragment dialog = shown(activity, TimeSelectionDialog.class);
        arc(dialog, R.id.llHourProgress, hour);
        arc(dialog, R.id.llMinProgress, minute);
        done(activity, dialog);
    }

    /** The picker's field tapped (0: the one shown), then the value set on the arc. */
    private static void arc(DialogFragment dialog, int field, int value) {
        // A field id of 0 keeps whichever field the picker currently shows, which is the year
        // field right after it was tapped.
        if (field != 0) click(dialog.getView().findViewById(field));
        ((SeekArc) dialog.getView().findViewById(R.id.seekArc)).setProgress(value);
    }

    private static void done(FragmentActivity activity, DialogFragment dialog) throws InterruptedException {
        click(dialog.getView().findViewById(R.id.fabDone));
        // Waits until the dialog leaves the fragment manager. The `runUntil(() -> false, 1)` then
        // always runs out its bound, giving the picked value time to reach the form.
        assertTrue(Screens.runUntil(() -> !activity.getSupportFragmentManager().getFragments().contains(dialog), 5));
        Screens.runUntil(() -> false, 1);
    }

    /** The in and out times of a row of the punch list, each through its time picker. */
    private static List<String> setPunch(FragmentActivity activity, int row, int inHour, int inMinute, int outHour, int outMinute) throws InterruptedException {
        // Rows are found by position among the list's laid-out children.
        RecyclerView punches = activity.findViewById(R.id.rvLeaveCost);
        // Tapping the in-time field opens a time picker directly, hence `pickTime` with -1; the
        // out time follows the same way.
        click(punches.getChildAt(row).findViewById(R.id.tvInTime));
        pickTime(activity, -1, inHour, inMinute);
        click(punches.getChildAt(row).findViewById(R.id.tvOutTime));
        pickTime(activity, -1, outHour, outMinute);
        // Returns the row's texts after both times are set, so callers can check what was
        // accepted.
        return Screens.visibleTexts(punches.getChildAt(row));
    }

    private static List<String> punch(LocalDate day, String in, String out) {
        // The order the punch row shows its texts in: the in label, date and time, then the out
        // label, date and time.
        return Arrays.asList("In", day.format(LONG), in, "Out", day.format(LONG), out);
    }

    /** Typing after a field's fixed prefix: focus clears the placeholder, then the keys. */
    private static void type(Activity activity, int field, String text) {
        EditText edit = activity.findViewById(field);
        edit.requestFocus();
        // `append` keeps the text already in the field, so the fixed sentence prefix, or an
        // earlier reason, stays in front of what is typed.
        edit.append(text);
    }

    /** The n-th working day of this month (no weekend, no seed holiday). */
    private static LocalDate workDay(int n) {
        // Starts on the last day of the previous month, so the first step lands on the 1st.
        // Day-of-week values 1 to 5 are Monday to Friday, and `substring(5)` of the ISO date gives
        // its MM-dd for the holiday check. If the 1st is a Saturday, `workDay(1)` skips Saturday
        // and Sunday and returns the 3rd.
        LocalDate d = LocalDate.now().withDayOfMonth(1).minusDays(1);
        while (n > 0) {
            d = d.plusDays(1);
            if (d.getDayOfWeek().getValue() < 6 && !Arrays.asList("01-26", "05-01", "08-15", "10-02", "12-25").contains(d.toString().substring(5))) n--;
        }
        return d;
    }

    // ---- jobs ----

    @Test
    public void workFromHome() throws Exception {
        myRequestsAs("ravi");
        ApplyWFH1Activity wfh1 = form("Work From Home", ApplyWFH1Activity.class);
        // Two working days in a row, shown in the row as "2 Days".
        LocalDate from = workDay(3), to = workDay(4);
        // Links in order are the from date, the to date and the daily duration; 8 and 30 come out
        // as "08 hours 30 minutes".
        pickDate(wfh1, 0, from);
        pickDate(wfh1, 1, to);
        pickTime(wfh1, 2, 8, 30);
        assertEquals("I want to apply for Work from Home during " + from.format(LONG) + " to " + to.format(LONG) + ", for 08 hours 30 minutes.",
                text(wfh1, R.id.mainText));
        // The approver name is filled in by the form from the server's answer, not typed.
        assertEquals("Asha Menon", text(wfh1, R.id.tvManagerName));
        click(wfh1.findViewById(R.id.fabNext));
        ApplyWFH2Activity wfh2 = step(ApplyWFH2Activity.class);
        type(wfh2, R.id.edtLeaveReason, "a plumber's visit");
        click(wfh2.findViewById(R.id.fabNext));
        assertEquals(rowOf("Work From Home", from, to, "2 Days"), submitted("Work From Home request submitted successfully.", from));
    }

    @Test
    public void workOnHolidayWithAnImageThatItsDetailLinks() throws Exception {
        // Home is kept because the test later opens the new request's detail from it.
        HomeActivity home = myRequestsAs("ravi");
        ApplyWOH1Activity woh1 = form("Work On Holiday", ApplyWOH1Activity.class);
        // The first Saturday of the month is a week-off, so it is a valid day to claim work on.
        LocalDate saturday = LocalDate.now().with(TemporalAdjusters.firstInMonth(DayOfWeek.SATURDAY));
        pickDate(woh1, 0, saturday);
        choose(woh1, 1, BSDFOfficeHomeSelection.class, "Home");
        choose(woh1, 2, BSDFProjects.class, "Payroll Portal");
        assertEquals("I want to apply for Work on Holiday on " + saturday.format(LONG) + ".\nI worked from Home on Payroll Portal.", text(woh1, R.id.mainText));
        // the approver is the project's manager
        assertEquals("Asha Menon", text(woh1, R.id.tvManagerName));

        // "Gallery" in the document menu, which holds it from the start, with the spinner's own
        // selection rules; the picked image comes back as the activity result
        assertNull(shadowOf(woh1).getNextStartedActivity());
        click(woh1.findViewById(R.id.tvSelectDoc));
        // The property is set for this one selection only and cleared right after, so later
        // spinner calls keep Robolectric's default behaviour.
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
        ((Spinner) woh1.findViewById(R.id.spnDocType)).setSelection(0);
        System.clearProperty("robolectric.useRealSpinnerSelection");
        Intent pick = next(woh1);
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        File scan = new File(woh1.getCacheDir(), "duty-roster.jpg");
        // These exact bytes are compared later against what the server serves for the stored
        // document.
        byte[] image = {(byte) 0xFF, (byte) 0xD8, 1, 2, 3, (byte) 0xFF, (byte) 0xD9};
        Files.write(scan.toPath(), image);
        // The image picker's answer carries the chosen file's path in its extra rather than as
        // data.
        shadowOf(woh1).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra(ImagePicker.EXTRA_FILE_PATH, scan.getPath()));
        // The selector then shows the picked file's name.
        assertEquals("duty-roster.jpg", text(woh1, R.id.tvSelectDoc));
        click(woh1.findViewById(R.id.fabNext));
        ApplyWOH2Activity woh2 = step(ApplyWOH2Activity.class);
        type(woh2, R.id.edtLeaveReason, "release support");
        click(woh2.findViewById(R.id.fabNext));
        assertEquals(rowOf("Work On Holiday", saturday, saturday, "1 Day"), submitted("Work On Holiday request submitted successfully.", saturday));

        // its detail links the document the server stored from the Base64 upload
        click(row(saturday));
        DetailWorkOnHolidayActivity detail = open(DetailWorkOnHolidayActivity.class, next(home));
        click(detail.findViewById(R.id.tvDocument));
        // The document tap starts a chooser, and the intent it wraps carries the document's URL.
        Intent view = shadowOf(detail).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // Reads the URL from the test server; equal bytes show the upload was stored and served
        // unchanged.
        try (InputStream in = new URL(view.getDataString()).openStream()) {
            assertArrayEquals(image, in.readAllBytes());
        }
    }

    @Test
    public void forgotPunchCardAddsAPunchToTheDay() throws Exception {
        myRequestsAs("ravi");
        ApplyFPC1Activity fpc1 = form("Forgot Punch Card", ApplyFPC1Activity.class);
        // Yesterday is the day the server already has a punch for, which the next screen lists.
        LocalDate yesterday = LocalDate.now().minusDays(1);
        pickDate(fpc1, 0, yesterday);
        ((EditText) fpc1.findViewById(R.id.edtMissPunch)).append("a client visit");
        assertEquals("I have forgot to bring Punch Card on " + yesterday.format(LONG) + " due to a client visit", text(fpc1, R.id.edtMissPunch));
        click(fpc1.findViewById(R.id.fabNext));

        // the day's punch from the server, then a new row from the list's footer
        ApplyFPC2Activity fpc2 = step(ApplyFPC2Activity.class);
        RecyclerView punches = fpc2.findViewById(R.id.rvLeaveCost);
        // Row 0 is the punch the server has for the day.
        assertEquals(punch(yesterday, "09:12", "18:40"), Screens.visibleTexts(punches.getChildAt(0)));
        // Row 1 is the list's footer; tapping it adds an empty punch row in its place.
        click(punches.getChildAt(1));
        // times that overlap the day's punch are refused by the screen; the user corrects them
        setPunch(fpc2, 1, 10, 0, 11, 0);
        click(fpc2.findViewById(R.id.fabDone));
        assertTrue(shows(fpc2, "Please enter proper In-Out details."));
        // 19:00 to 20:15 starts after 18:40, so it is accepted and shown with the day's date.
        assertEquals(punch(yesterday, "19:00", "20:15"), setPunch(fpc2, 1, 19, 0, 20, 15));
        click(fpc2.findViewById(R.id.fabDone));
        assertEquals(rowOf("Forgot Punch Card", yesterday, yesterday, "1 Day"), submitted("Forgot Punch Card request submitted successfully.", yesterday));
    }

    @Test
    public void tour() throws Exception {
        myRequestsAs("neha");
        ApplyTour1Activity tour1 = form("Tour", ApplyTour1Activity.class);
        // The sixth to eighth working days, which the row counts as "3 Days".
        LocalDate from = workDay(6), to = workDay(8);
        pickDate(tour1, 0, from);
        pickDate(tour1, 1, to);
        assertEquals("I want to apply for tour from " + from.format(LONG) + " to " + to.format(LONG), text(tour1, R.id.mainText));
        assertEquals("Asha Menon", text(tour1, R.id.tvManagerName));
        click(tour1.findViewById(R.id.fabNext));
        ApplyTour2Activity tour2 = step(ApplyTour2Activity.class);
        type(tour2, R.id.edtLeaveReason, "a client workshop in Nashik");
        click(tour2.findViewById(R.id.fabNext));
        assertEquals(rowOf("Tour", from, to, "3 Days"), submitted("Tour request submitted successfully.", from));
    }

    @Test
    public void theDatePickerReachesNextYear() throws Exception {
        myRequestsAs("neha");
        ApplyTour1Activity tour1 = form("Tour", ApplyTour1Activity.class);
        // Day 5 of next year, with the to date two days later and still in January. The picker
        // must change year, which takes `pickDate`'s arc loop.
        LocalDate from = LocalDate.now().plusYears(1).withDayOfYear(5), to = from.plusDays(2);
        pickDate(tour1, 0, from);
        pickDate(tour1, 1, to);
        assertEquals("I want to apply for tour from " + from.format(LONG) + " to " + to.format(LONG), text(tour1, R.id.mainText));
    }

    @Test
    public void compOffForAWorkedSaturday() throws Exception {
        myRequestsAs("ravi");
        ApplyCompOffActivity compOff = form("Comp Off", ApplyCompOffActivity.class);
        assertEquals("Asha Menon", text(compOff, R.id.tvManagerName));
        // This week's Saturday, or today if it is one; it may fall in the previous month, which
        // `row` handles.
        LocalDate saturday = LocalDate.now().with(TemporalAdjusters.previousOrSame(DayOfWeek.SATURDAY));
        choose(compOff, 0, BSDFProjects.class, "Payroll Portal");
        pickDate(compOff, 1, saturday);
        // a reason typed before the last choice stays
        type(compOff, R.id.edtReason, "the release weekend");
        choose(compOff, 2, BSDFOfficeHomeSelection.class, "Office");
        assertEquals("I want to claim Comp-Off on Payroll Portal, for " + saturday.format(LONG) + ".\nI worked from Office", text(compOff, R.id.mainText));
        click(compOff.findViewById(R.id.fabNext));
        // Comp off has a single screen, so its Next button submits and there is no `step`.
        assertEquals(rowOf("Comp Off", saturday, saturday, "1 Day"), submitted("Comp Off request submitted successfully.", saturday));
    }

    @Test
    public void missedPunchOnASuggestedDateThenEdited() throws Exception {
        HomeActivity home = myRequestsAs("neha");
        ApplyMissPunch1Activity miss1 = form("Missed Punch", ApplyMissPunch1Activity.class);
        // the server suggests the day neha punched in without punching out
        LocalDate yesterday = LocalDate.now().minusDays(1);
        // The suggestions spinner lists the server's suggested dates followed by an "Other" entry.
        Spinner dates = miss1.findViewById(R.id.spnSuggestedDates);
        assertEquals(Arrays.asList(yesterday.format(LONG), "Other"), Arrays.asList(dates.getAdapter().getItem(0), dates.getAdapter().getItem(1)));
        // The first link brings up the date choice; selecting index 0 takes the suggested day.
        link(miss1, 0);
        dates.setSelection(0);
        type(miss1, R.id.edtMissPunch, "a dead phone battery");
        assertEquals("I have missed my punch on " + yesterday.format(LONG) + " due to a dead phone battery", text(miss1, R.id.edtMissPunch));
        click(miss1.findViewById(R.id.fabNext));
        // the day's punch, its missing out time set
        ApplyMissPunch2Activity miss2 = step(ApplyMissPunch2Activity.class);
        // The out side shows "Date" and "Time" as placeholders, because the server's punch has no
        // out time.
        assertEquals(Arrays.asList("In", yesterday.format(LONG), "10:00", "Out", "Date", "Time"),
                Screens.visibleTexts(((RecyclerView) miss2.findViewById(R.id.rvLeaveCost)).getChildAt(0)));
        assertEquals(punch(yesterday, "10:00", "18:30"), setPunch(miss2, 0, 10, 0, 18, 30));
        click(miss2.findViewById(R.id.fabDone));
        assertEquals(rowOf("Missed Punch", yesterday, yesterday, "1 Day"), submitted("Missed Punch request submitted successfully.", yesterday));

        // swiped left, the pending request opens in the same form, filled in, and is updated
        RecyclerView list = home.findViewById(R.id.rvRequests);
        View row = row(yesterday);
        // A left swipe on a pending row makes Home start that request's form again.
        Screens.swipe(list, row, false);
        // Only Home is kept and `opened` is cleared, so `step` takes the form intent Home just
        // started and the index pairing starts over.
        screens.subList(1, screens.size()).clear();
        opened.clear();
        ApplyMissPunch1Activity again = step(ApplyMissPunch1Activity.class);
        // The leading space matters, because the text is appended after the reason saved before.
        type(again, R.id.edtMissPunch, " and a late train");
        assertEquals("I have missed my punch on " + yesterday.format(LONG) + " due to a dead phone battery and a late train", text(again, R.id.edtMissPunch));
        click(again.findViewById(R.id.fabNext));
        ApplyMissPunch2Activity update = step(ApplyMissPunch2Activity.class);
        // The edit form shows the punch as it was submitted, out time included.
        assertEquals(punch(yesterday, "10:00", "18:30"), Screens.visibleTexts(((RecyclerView) update.findViewById(R.id.rvLeaveCost)).getChildAt(0)));
        click(update.findViewById(R.id.fabDone));
        assertEquals(rowOf("Missed Punch", yesterday, yesterday, "1 Day"), submitted("Missed Punch request updated successfully.", yesterday));
    }

    @Test
    public void outdoorDuty() throws Exception {
        myRequestsAs("ravi");
        ApplyOD1Activity od1 = form("Outdoor Duty", ApplyOD1Activity.class);
        // The tenth working day; links in order are the date, the start time, the end time and the
        // project.
        LocalDate day = workDay(10);
        pickDate(od1, 0, day);
        pickTime(od1, 1, 10, 0);
        pickTime(od1, 2, 13, 30);
        choose(od1, 3, BSDFProjects.class, "Payroll Portal");
        assertEquals("I want to apply outdoor duty on " + day.format(LONG) + " from 10:00 to 13:30 for Payroll Portal", text(od1, R.id.mainText));
        click(od1.findViewById(R.id.fabNext));
        ApplyOD2Activity od2 = step(ApplyOD2Activity.class);
        type(od2, R.id.edtLeaveReason, "a client site visit");
        click(od2.findViewById(R.id.fabNext));
        assertEquals(rowOf("Outdoor Duty", day, day, "1 Day"), submitted("Outdoor Duty request submitted successfully.", day));
    }

    @Test
    public void educationalLeave() throws Exception {
        myRequestsAs("ravi");
        ApplyEducationalActivity education = form("Educational Leave", ApplyEducationalActivity.class);
        assertEquals("Asha Menon", text(education, R.id.tvManagerName));
        // The twelfth working day, a single day shown as "1 Day".
        LocalDate day = workDay(12);
        // a reason typed before the date is picked stays
        type(education, R.id.edtReason, "the certification exam");
        pickDate(education, 0, day);
        assertEquals("I want to apply Educational leave on " + day.format(LONG), text(education, R.id.mainText));
        click(education.findViewById(R.id.fabNext));
        assertEquals(rowOf("Educational Leave", day, day, "1 Day"), submitted("Educational Leave request submitted successfully.", day));
    }

    // ---- the rules and error paths ----

    @Test
    public void eachFormNamesTheRequiredFieldItMisses() throws Exception {
        myRequestsAs("ravi");
        // Each form name with the message its Next button must show when nothing has been picked.
        String[][] forms = {{"Work From Home", "Please select proper dates"}, {"Work On Holiday", "Please select proper dates"},
                {"Forgot Punch Card", "Please select proper date"}, {"Tour", "Please select dates"}, {"Comp Off", "Please select proper date"},
                {"Missed Punch", "Please select proper date"}, {"Outdoor Duty", "Please select proper date"},
                {"Educational Leave", "Please select proper date"}};
        for (String[] form : forms) {
            // `Activity.class` is enough here, since `open` builds the class the intent names.
            // Every form opened in the loop stays in `screens`, and `form` always starts again
            // from Home.
            Activity screen = form(form[0], Activity.class);
            click(screen.findViewById(R.id.fabNext));
            assertTrue(form[0], shows(screen, form[1]));
            // A refused Next must leave the form open.
            assertFalse(screen.isFinishing());
        }
        // the approver must be one of the managers the server lists
        ApplyWFH1Activity wfh1 = form("Work From Home", ApplyWFH1Activity.class);
        ((TextView) wfh1.findViewById(R.id.tvManagerName)).setText("Asha");
        click(wfh1.findViewById(R.id.fabNext));
        assertTrue(shows(wfh1, "Please enter valid name in reporting manager"));
    }

    @Test
    public void workOnHolidayNeedsADocumentAndTakesAPdf() throws Exception {
        myRequestsAs("ravi");
        ApplyWOH1Activity woh1 = form("Work On Holiday", ApplyWOH1Activity.class);
        // A valid week-off day is picked, so the only thing missing is the document.
        pickDate(woh1, 0, LocalDate.now().with(TemporalAdjusters.firstInMonth(DayOfWeek.SUNDAY)));
        click(woh1.findViewById(R.id.fabNext));
        assertTrue(shows(woh1, "Please upload file for Work on Holiday request"));

        click(woh1.findViewById(R.id.tvSelectDoc));
        ((Spinner) woh1.findViewById(R.id.spnDocType)).setSelection(1);
        Intent pick = next(woh1);
        assertEquals("application/pdf", pick.getType());
        File pdf = new File(woh1.getFilesDir(), "approval.pdf");
        // Only a PDF header is written, since the form just reads the file's name.
        Files.write(pdf.toPath(), "%PDF-1.4".getBytes());
        // This answer carries the file as a URI in the intent's data, unlike the image case.
        shadowOf(woh1).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(pdf)));
        assertEquals("approval.pdf", text(woh1, R.id.tvSelectDoc));
        click(woh1.findViewById(R.id.fabNext));
        // `step` only returns if Next opened the second screen, which proves the PDF was accepted.
        step(ApplyWOH2Activity.class);
    }

    @Test
    public void missedPunchOnAnotherDateWhenTheServerSuggestsNone() throws Exception {
        myRequestsAs("ravi");
        ApplyMissPunch1Activity miss1 = form("Missed Punch", ApplyMissPunch1Activity.class);
        Spinner dates = miss1.findViewById(R.id.spnSuggestedDates);
        // A single entry means the server suggested no date for ravi.
        assertEquals(1, dates.getAdapter().getCount());
        LocalDate day = LocalDate.now().minusDays(2);
        link(miss1, 0);
        dates.setSelection(0);
        // Selecting the only entry makes the form open its own date picker, so `pickDate` takes
        // -1.
        pickDate(miss1, -1, day);
        type(miss1, R.id.edtMissPunch, "a long meeting");
        click(miss1.findViewById(R.id.fabNext));
        ApplyMissPunch2Activity miss2 = step(ApplyMissPunch2Activity.class);
        RecyclerView punches = miss2.findViewById(R.id.rvLeaveCost);
        // The server's two punches for the day come back as two rows in time order.
        assertEquals(punch(day, "09:05", "13:00"), Screens.visibleTexts(punches.getChildAt(0)));
        assertEquals(punch(day, "13:45", "18:10"), Screens.visibleTexts(punches.getChildAt(1)));
    }

    @Test
    public void aRefusedRequestKeepsTheFormAndAnExpiredSessionOpensLogin() throws Exception {
        myRequestsAs("ravi");
        ApplyEducationalActivity education = form("Educational Leave", ApplyEducationalActivity.class);
        // A Sunday, which the server refuses because of a holiday or week-off.
        pickDate(education, 0, LocalDate.now().with(TemporalAdjusters.firstInMonth(DayOfWeek.SUNDAY)));
        type(education, R.id.edtReason, "the exam");
        click(education.findViewById(R.id.fabNext));
        assertTrue(shows(education, "The selected dates are holidays or week-offs."));
        // The refusal leaves the form open, so the user can change the date.
        assertFalse(education.isFinishing());

        // the server no longer knows the session's token: the form's first call gets 401
        ModelApp.saveAuthorization("expired-token");
        // The client is reset right after the token is replaced and before the next form makes its
        // first call.
        ModelApp.resetHttpClient();
        ApplyEducationalActivity expired = form("Educational Leave", ApplyEducationalActivity.class);
        // The 401 answer makes the form start Login; `next` waits for that intent.
        assertEquals(LoginActiviy.class.getName(), next(expired).getComponent().getClassName());
        assertEquals("You spent too much time during this session.\nStart a new one", ShadowToast.getTextOfLatestToast());
    }
}
