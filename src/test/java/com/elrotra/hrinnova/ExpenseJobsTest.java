/*
 * Drives the expense screens end to end under Robolectric: each test logs a user in through
 * Screens, opens ExpenseActivity and works its fragments by clicking views, choosing rows in
 * picker dialogs and reading toasts. The private helpers build on each other: screen finds the
 * visible fragment by tag, click and pick act on it, and settle then waits out any progress
 * dialog, while card and allCards read the list's RecyclerView. The activity field holds the
 * screen every helper acts on, so a test must set it, through openExpenses or directly, before
 * using them. Request ids come back from the toast in submit and are used later to find the same
 * request's card.
 */
package com.elrotra.hrinnova;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.elrotra.hrinnova.views.activities.ExpenseActivity;
import com.elrotra.hrinnova.views.activities.HomeActivity;
import com.elrotra.hrinnova.views.activities.LoginActiviy;
import com.elrotra.hrinnova.views.fragments.AddExpenseDetailsFragment;
import com.elrotra.hrinnova.views.fragments.AddExpenseDetailsTravelFragment;
import com.elrotra.hrinnova.views.fragments.AddExpenseFragment;
import com.elrotra.hrinnova.views.fragments.ViewExpenseFragment;
import com.elrotra.model.ModelApp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import utils.StringUtils;

/** The expense list and add / update / approve / reject an expense, on the real screens against the server replacement. */
@RunWith(RobolectricTestRunner.class)
public class ExpenseJobsTest {

    /**
     * Fragments are looked up by their simple class name as tag, so each constant names both the
     * fragment type and the tag screen searches for.
     */
    private static final Class<AddExpenseFragment> FORM = AddExpenseFragment.class;
    private static final Class<AddExpenseDetailsFragment> ITEM = AddExpenseDetailsFragment.class;
    private static final Class<AddExpenseDetailsTravelFragment> TRIP = AddExpenseDetailsTravelFragment.class;
    private static final Class<ViewExpenseFragment> LIST = ViewExpenseFragment.class;
    /**
     * Set by openExpenses or by a test that builds ExpenseActivity itself; every fragment and
     * dialog helper reads it.
     */
    private AppCompatActivity activity;

    @Before
    public void setUp() throws Exception {
        TestServer.get();
        // Granted before any activity starts, so the receipt and camera paths never stop at a
        // runtime permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
    }


    /** The expense screen, once its list (or empty view) has come. */
    private View openExpenses(Intent intent) throws Exception {
        // setup() takes the activity through create, start and resume, so the list fragment is
        // attached before screen looks for it.
        activity = Robolectric.buildActivity(ExpenseActivity.class, intent).setup().get();
        View list = screen(LIST);
        RecyclerView cards = list.findViewById(R.id.rlViewExpense);
        // Waits until loading has ended either way: an account without requests shows the empty
        // view, any other fills the adapter.
        assertTrue(Screens.runUntil(() -> list.findViewById(R.id.llEmptyView).isShown() || cards.getAdapter().getItemCount() > 0, 20));
        return list;
    }

    private View screen(Class<? extends Fragment> type) throws Exception {
        // One-element array because the lambda cannot assign a local; it carries the found
        // fragment out of runUntil.
        Fragment[] f = new Fragment[1];
        // A fragment counts only once it is visible, so a form still in the back stack behind the
        // list is never returned; the simple name in the message tells which screen never came.
        assertTrue(type.getSimpleName(), Screens.runUntil(() -> (f[0] = activity.getSupportFragmentManager()
                .findFragmentByTag(type.getSimpleName())) != null && f[0].isVisible(), 20));
        return f[0].getView();
    }

    /** Runs what the main looper has due, then until no progress dialog (a plain Dialog) shows. */
    private static void settle() throws Exception {
        // Runs posted UI work first, so dialogs shown by a click are already up when the check
        // below runs.
        shadowOf(Looper.getMainLooper()).idle();
        // Only the exact Dialog class counts, so subclasses such as the date, time and
        // bottom-sheet pickers are not waited out and stay open for the next step.
        assertTrue(Screens.runUntil(() -> ShadowDialog.getShownDialogs().stream()
                .noneMatch(d -> d.getClass() == Dialog.class && d.isShowing()), 20));
    }

    private void click(Class<? extends Fragment> type, int id) throws Exception {
        // Every click settles, so the next step sees the result of any server call the click
        // started.
        screen(type).findViewById(id).performClick();
        settle();
    }

    private void type(Class<? extends Fragment> type, int id, String text) throws Exception {
        ((EditText) screen(type).findViewById(id)).setText(text);
    }

    /** Opens the field's bottom-sheet picker; returns its row with this name. */
    private View sheet(Class<? extends Fragment> type, int field, String name) throws Exception {
        // The picker may fill its rows after it opens, so the latest dialog's window is searched
        // again on each try until the row appears.
        click(type, field);
        View[] row = new View[1];
        assertTrue(name, Screens.runUntil(() -> ShadowDialog.getLatestDialog() != null
                && (row[0] = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), name)) != null, 20));
        return row[0];
    }

    private void pick(Class<? extends Fragment> type, int field, String name) throws Exception {
        // Choosing a row settles too, so the field holds the choice before the next pick.
        tap(sheet(type, field, name));
    }

    /** Taps the list row holding this view. */
    private static void tap(View v) throws Exception {
        while (!(v.getParent() instanceof RecyclerView || v.getParent() instanceof AdapterView)) v = (View) v.getParent();
        // Starts from any view inside the row and climbs until its parent is the list, so a
        // matched TextView taps its whole row; an AdapterView row is reported through
        // performItemClick with its position, which reaches the list's item-click listener, while
        // a RecyclerView row takes the click on the row view.
        if (v.getParent() instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) v.getParent();
            list.performItemClick(v, list.getPositionForView(v), 0);
        } else v.performClick();
        settle();
    }

    /**
     * Depth-first search for a visible TextView whose text equals this exactly; a view that is not
     * visible hides its whole subtree, so text in gone or invisible layouts is never matched, and
     * the first match in child order wins.
     */
    private static View find(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) return null;
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root;
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = find(((ViewGroup) root).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /** The list's card of this request (with this status, when given), scrolled into view, or null. */
    private static View card(View list, int id, String status) {
        RecyclerView cards = list.findViewById(R.id.rlViewExpense);
        for (int i = 0; cards.isShown() && i < cards.getAdapter().getItemCount(); i++) {
            // Each position is scrolled to and laid out before searching, since only attached rows
            // are children of the RecyclerView; a long list is walked one position at a time.
            cards.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idle();
            // The id's text finds the row; climbing to the direct child of the RecyclerView gives
            // the whole card.
            View row = find(cards, String.valueOf(id));
            while (row != null && row.getParent() != cards) row = (View) row.getParent();
            // The first card holding the id decides: given a status, that card must show it,
            // otherwise null comes back without looking further.
            if (row != null) return status == null || find(row, status) != null ? row : null;
        }
        return null;
    }

    /** Whether every card shows this status (true for the empty view). */
    private static boolean allCards(View list, String status) {
        RecyclerView cards = list.findViewById(R.id.rlViewExpense);
        // Only attached rows are checked, which is the part of the list currently laid out.
        for (int i = 0; cards.isShown() && i < cards.getChildCount(); i++)
            if (find(cards.getChildAt(i), status) == null) return false;
        // While the list is still loading there is neither an empty view nor a row, so this
        // returns false and runUntil keeps waiting; a finished empty list counts as true.
        return list.findViewById(R.id.llEmptyView).isShown() || cards.getChildCount() > 0;
    }

    private boolean shows(String text) throws Exception {
        // Searches every visible text in the activity's window, so alerts and inline errors both
        // match.
        return Screens.runUntil(() -> Screens.visibleTexts(activity.getWindow().getDecorView()).contains(text), 20);
    }

    private static boolean toast(String message) throws Exception {
        // The message is a regular expression matched against the whole toast text; String.valueOf
        // turns "no toast yet" into the text null, which fails the match instead of throwing.
        return Screens.runUntil(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).matches(message), 20);
    }

    /** The list's add button and the pickers a purchase request needs. */
    private void newPurchase() throws Exception {
        // Starts from the list's add button, so the list must be the visible screen; the five
        // choices fill the form's pickers for a Hardware purchase.
        click(LIST, R.id.ibAddExpense);
        pick(FORM, R.id.alEdExpenseType, "Hardware");
        pick(FORM, R.id.alEdPurchaseRequestedFor, "Self");
        pick(FORM, R.id.alEdPurchaseFor, "Internal");
        pick(FORM, R.id.alEdReimbursedByClient, "No");
        pick(FORM, R.id.alEdApproveBy, "Asha Menon");
    }

    /** One item row typed on the details screen, back on the form. */
    private void addItem(String item, String amount) throws Exception {
        // Two of the item at this amount, once only; the final check proves the row reached the
        // form's item list.
        click(FORM, R.id.ibAddExpenseDetails);
        type(ITEM, R.id.alEdDescription, item);
        type(ITEM, R.id.alEdQuantity, "2");
        type(ITEM, R.id.alEdEstimatedExpense, amount);
        pick(ITEM, R.id.alRecurringFrequency, "One Time");
        click(ITEM, R.id.btnAddExpenseDetails);
        assertNotNull(find(screen(FORM), item));
    }

    /** Submits the form; returns the new request's id from the server's message. */
    private int submit() throws Exception {
        // Reset so an older toast, such as the last submit's, cannot satisfy the wait.
        ShadowToast.reset();
        click(FORM, R.id.btnAddExpense);
        assertTrue(toast("Expense request \\d+ sent to .*"));
        // The id is the third space-separated word: "Expense request 57 sent to ..." splits into
        // Expense, request, 57, so 57 is returned.
        return Integer.parseInt(ShadowToast.getTextOfLatestToast().split(" ")[2]);
    }

    /**
     * Lets a lambda that throws checked exceptions be passed to answer.
     */
    private interface Step {
        void run() throws Exception;
    }

    /** The screen this step starts for a result (Places search, file chooser) answers with this intent. */
    private void answer(Step opener, Intent result) throws Exception {
        while (shadowOf(activity).getNextStartedActivityForResult() != null) ;
        // The queue of activities started for a result is emptied just before this, so the one
        // read next is the one this opener starts.
        opener.run();
        // The started intent is answered with RESULT_OK and this data, as the place search or file
        // chooser would when the user chooses.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, Activity.RESULT_OK, result);
        settle();
    }

    private void date(int field, int month, int day, int hour) throws Exception {
        click(TRIP, field);
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Month is zero-based as in DatePicker; confirming the date opens the time picker read
        // next.
        date.updateDate(2026, month, day);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // Minutes are always 0; only the hour is chosen.
        time.updateTime(hour, 0);
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
    }

    // ---- jobs ----

    @Test
    public void j29TheMenuOpensTheListFilteredByStatusAndAPushOpensItsRequest() throws Exception {
        // The intent from Screens.logIn starts home as that user.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, Screens.logIn("ravi")).setup().get();
        shadowOf(home).clickMenuItem(android.R.id.home);
        // The toolbar's navigation button was pressed; the menu is read only after R.id.frame is
        // hidden.
        assertTrue(Screens.runUntil(() -> home.findViewById(R.id.frame).getVisibility() == View.GONE, 20));
        ExpandableListView menu = home.findViewById(R.id.rvMenu);
        View entry = null;
        // The menu is scrolled one position at a time until the Expense Request entry is laid out,
        // since find only sees attached, visible rows.
        for (int i = 0; entry == null && i < menu.getCount(); i++) {
            menu.setSelection(i);
            settle();
            entry = find(menu, "Expense Request");
        }
        tap(entry);
        // The menu only records the start of ExpenseActivity; the test builds it from the captured
        // intent.
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(ExpenseActivity.class.getName(), next.getComponent().getClassName());
        View list = openExpenses(next);

        newPurchase();
        addItem("Desk lamp", "1200");
        int id = submit();
        // A new request starts with the status Pending at PM.
        assertNotNull(card(screen(LIST), id, "Pending at PM"));
        // Filtering to another status must hide the new request; switching back must show it
        // again.
        pick(LIST, R.id.ibFilterExpense, "Rejected by PM");
        assertTrue(Screens.runUntil(() -> allCards(list, "Rejected by PM"), 20));
        assertNull(card(list, id, null));
        pick(LIST, R.id.ibFilterExpense, "Pending at PM");
        assertTrue(Screens.runUntil(() -> allCards(list, "Pending at PM") && card(list, id, null) != null, 20));

        // a type-7 push opens the expense screen with the request's id
        activity = Robolectric.buildActivity(ExpenseActivity.class, new Intent().putExtra("expenseId", id)).setup().get();
        // Opened with an expenseId, the activity shows the form rather than the list, filled with
        // that request and offering update.
        View form = screen(FORM);
        assertTrue(Screens.runUntil(() -> find(form, "Desk lamp") != null, 20));
        assertTrue(form.findViewById(R.id.btnUpdateExpense).isShown());
    }

    @Test
    public void j30AddAPurchaseExpenseWithAReceiptThenUpdateIt() throws Exception {
        Screens.logIn("ravi");
        openExpenses(null);
        newPurchase();
        click(FORM, R.id.ibAddExpenseDetails);
        click(ITEM, R.id.ibAddExpenseReceipt);
        // The receipt button opens a chooser dialog; its Choose File row starts the file picker
        // that answer replies to.
        View chooseFile = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Choose File");
        answer(() -> tap(chooseFile), new Intent().setData(Uri.parse("file:///sdcard/Download/dock.pdf")));
        // An added receipt shows the receipt list and hides the no-receipt text.
        assertTrue(screen(ITEM).findViewById(R.id.rvExpenseReceiptList).isShown());
        assertEquals(View.GONE, screen(ITEM).findViewById(R.id.tvNoExpenseReceiptList).getVisibility());
        type(ITEM, R.id.alEdDescription, "Laptop dock");
        type(ITEM, R.id.alEdQuantity, "1");
        type(ITEM, R.id.alEdEstimatedExpense, "4500");
        click(ITEM, R.id.btnAddExpenseDetails);
        type(FORM, R.id.alEdRemark, "For the second monitor");
        int id = submit();

        // Tapping the pending card reopens the request in the form, where the saved item and
        // remark must come back.
        tap(card(screen(LIST), id, "Pending at PM"));
        View form = screen(FORM);
        assertTrue(Screens.runUntil(() -> find(form, "Laptop dock") != null, 20));
        assertEquals("For the second monitor", ((EditText) form.findViewById(R.id.alEdRemark)).getText().toString());
        type(FORM, R.id.alEdRemark, "For the second and third monitor");
        click(FORM, R.id.btnUpdateExpense);
        assertTrue(toast("Expense request " + id + " updated."));

        // Reopening after the update proves the new remark came back from the server, not just
        // from the edited field.
        tap(card(screen(LIST), id, "Pending at PM"));
        View updated = screen(FORM);
        assertTrue(Screens.runUntil(() -> find(updated, "For the second and third monitor") != null, 20));
    }

    @Test
    public void j30AddATravelExpenseWithPlacesPerDiemAndTheApproversOfItsPurpose() throws Exception {
        Screens.logIn("ravi");
        openExpenses(null);
        // Travel has its own pickers: requested-for, purpose and trip type in place of the
        // purchase ones.
        click(LIST, R.id.ibAddExpense);
        pick(FORM, R.id.alEdExpenseType, "Travel");
        pick(FORM, R.id.alEdTravelRequestedFor, "Self");
        pick(FORM, R.id.alEdPurpose, "Training");
        pick(FORM, R.id.alEdTripType, "Round Trip");
        pick(FORM, R.id.alEdReimbursedByClient, "No");
        // the approvers of training travel come from the server: Irene alone
        View irene = sheet(FORM, R.id.alEdApproveBy, "Irene DSouza");
        // Searched from the row's root view, which covers the whole sheet, so the other approver
        // must be absent from the list itself.
        assertNull(find(irene.getRootView(), "Asha Menon"));
        tap(irene);
        click(FORM, R.id.ibAddExpenseDetails);
        // Source and destination each start a place search for a result; the reply carries name
        // and address extras.
        answer(() -> click(TRIP, R.id.alEdSource), new Intent().putExtra("name", "Pune").putExtra("address", "Pune, Maharashtra, India"));
        answer(() -> click(TRIP, R.id.alEdDestination), new Intent().putExtra("name", "Mumbai").putExtra("address", "Mumbai, Maharashtra, India"));
        // From day 5 at 9:00 to day 7 at 18:00 of the same month, which the assertion below
        // expects as 3 total days, both ends counted.
        date(R.id.alEdFromDate, 0, 5, 9);
        date(R.id.alEdToDate, 0, 7, 18);
        assertEquals("3", ((TextView) screen(TRIP).findViewById(R.id.tvTotalDays)).getText().toString());
        click(TRIP, R.id.btnAddExpenseDetails);
        int id = submit();

        // The saved trip must come back with both addresses, the end time and the chosen approver.
        tap(card(screen(LIST), id, "Pending at PM"));
        View form = screen(FORM);
        assertTrue(Screens.runUntil(() -> find(form, "Mumbai, Maharashtra, India") != null, 20));
        assertNotNull(find(form, "Pune, Maharashtra, India"));
        assertNotNull(find(form, "2026-1-7T18:00:00"));
        assertNotNull(find(form, "Irene DSouza"));
    }

    @Test
    public void j30TheApproverApprovesOneRequestAndRejectsAnotherWithARemark() throws Exception {
        Screens.logIn("ravi");
        openExpenses(null);
        newPurchase();
        addItem("Headset", "2500");
        // Two requests by the same user: the first to approve, the second to reject.
        int approved = submit();
        newPurchase();
        addItem("Standing desk", "30000");
        int rejected = submit();

        // The approver's login; the list must show the first user's pending requests.
        Screens.logIn("asha");
        View list = openExpenses(null);
        tap(card(list, approved, "Pending at PM"));
        View form = screen(FORM);
        assertTrue(Screens.runUntil(() -> find(form, "Headset") != null, 20));
        // Approving without a manager remark is refused with an alert, and the request stays open.
        click(FORM, R.id.btnAccept);
        assertTrue(shows(activity.getString(R.string.alert_add_some_remark)));
        type(FORM, R.id.alEdManagerRemark, "Approved for the team");
        click(FORM, R.id.btnAccept);
        assertTrue(toast("Expense request " + approved + " approved and sent to purchase."));
        // The list view from before is updated in place, so the same card now shows Pending at
        // Purchase.
        assertTrue(Screens.runUntil(() -> card(list, approved, "Pending at Purchase") != null, 20));

        tap(card(list, rejected, "Pending at PM"));
        View second = screen(FORM);
        assertTrue(Screens.runUntil(() -> find(second, "Standing desk") != null, 20));
        type(FORM, R.id.alEdManagerRemark, "Not in this quarter's budget");
        click(FORM, R.id.btnReject);
        assertTrue(toast("Expense request " + rejected + " rejected."));
        assertTrue(Screens.runUntil(() -> card(list, rejected, "Rejected by PM") != null, 20));
    }

    // ---- rules and error paths ----

    @Test
    public void theFormRefusesMissingFieldsAndShowsTheServersRefusal() throws Exception {
        // This user has no requests, so the list opens on its empty view.
        Screens.logIn("neha");
        View list = openExpenses(null);
        assertTrue(list.findViewById(R.id.llEmptyView).isShown());
        click(LIST, R.id.btnAddExpense);
        // Submitting an empty form stops at the first missing field, the expense type.
        click(FORM, R.id.btnAddExpense);
        assertTrue(shows(activity.getString(R.string.alert_select_expense_type)));
        // Back returns to the list, where newPurchase starts.
        activity.onBackPressed();

        newPurchase();
        click(FORM, R.id.btnAddExpense);
        // The pickers are filled but no item has been added yet.
        assertTrue(shows(activity.getString(R.string.alert_add_expense_details)));
        click(FORM, R.id.ibAddExpenseDetails);
        type(ITEM, R.id.alEdQuantity, "1");
        click(ITEM, R.id.btnAddExpenseDetails);
        // The item screen requires a description; a quantity alone is refused.
        assertTrue(shows(activity.getString(R.string.alert_add_product_service_description)));
        // the details screen does not check the amount; the server refuses the request without it
        type(ITEM, R.id.alEdDescription, "Webcam");
        click(ITEM, R.id.btnAddExpenseDetails);
        click(FORM, R.id.btnAddExpense);
        assertTrue(shows("Please enter the estimated amount of Webcam."));
        // After the server's refusal the form is still the visible screen.
        screen(FORM);
    }

    @Test
    public void anExpiredSessionGoesBackToLogin() throws Exception {
        Screens.logIn("ravi");
        // An encrypted token the server does not accept replaces the saved authorization, and the
        // HTTP client is rebuilt so the next call sends it.
        ModelApp.getPreferencesEditor("version").putString("authorization", StringUtils.encrypt("expired-token")).commit();
        ModelApp.resetHttpClient();
        // Built without an intent, so the list loads and its call meets the refused token.
        activity = Robolectric.buildActivity(ExpenseActivity.class).setup().get();
        Intent[] next = new Intent[1];
        assertTrue(Screens.runUntil(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null, 20));
        assertEquals(LoginActiviy.class.getName(), next[0].getComponent().getClassName());
        assertTrue(toast("You spent too much time(.|\\n)*"));
        // The list stays empty after the refusal.
        assertEquals(0, ((RecyclerView) screen(LIST).findViewById(R.id.rlViewExpense)).getAdapter().getItemCount());
    }
}
