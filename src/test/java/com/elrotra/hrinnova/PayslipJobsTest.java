/*
 * Drives the payslip flow in Robolectric against the test server. Each test goes from splash to
 * login to Home, opens the side menu and taps the payslip entry. It then works the year and month
 * radio bars, the info dialog and the PDF button. The helpers must run in that order, because each
 * step reads the intent the previous screen started. homeMenu hands Home back through home[0] to
 * payslipScreen, and tap compares the earnings list's adapter before and after a click to know
 * that a new month loaded. The last test starts its own server from an edited seed and calls
 * TestServer.get() again once it stops it.
 */
package com.elrotra.hrinnova;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.elrotra.hrinnova.views.activities.HomeActivity;
import com.elrotra.hrinnova.views.activities.LoginActiviy;
import com.elrotra.hrinnova.views.activities.PdfViewerActivity;
import com.elrotra.hrinnova.views.activities.SplashActivity;
import com.elrotra.hrinnova.views.fragments.DashboardFragment;
import com.elrotra.model.ModelApp;
import com.elrotra.model.entities.GenerateEmployeePayslipResponse;
import com.github.barteksc.pdfviewer.PDFView;

import de.greenrobot.event.EventBus;

import hrserver.HrServer;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

/** The payslip screen with Home's year and month bars, its detail dialog and the payslip PDF. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class PayslipJobsTest {

    /**
     * Polls the activity's queue of started intents until one appears or the seconds run out. The
     * one-element array lets the lambda hand the intent out. The result stays null if nothing was
     * started in time, and each intent read this way is taken off the queue.
     */
    private static Intent next(Activity activity, int seconds) throws InterruptedException {
        Intent[] next = new Intent[1];
        Screens.runUntil(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null, seconds);
        return next[0];
    }

    /** Splash, login as the user, Home; the burger opens the menu, whose entries are returned. */
    private static List<String> homeMenu(String user, String password, HomeActivity[] home) throws Exception {
        // The login activity is built from the intent the splash screen started, so it gets
        // whatever that intent carries.
        Intent toLogin = next(Robolectric.buildActivity(SplashActivity.class).setup().get(), 15);
        LoginActiviy login = Robolectric.buildActivity(LoginActiviy.class, toLogin).setup().get();
        ((EditText) login.findViewById(R.id.alEdCompanyCode)).setText("DEMO");
        ((EditText) login.findViewById(R.id.alEdUsername)).setText(user);
        ((EditText) login.findViewById(R.id.alEdPassword)).setText(password);
        // The click sends the login to the server, and the 30 seconds cover that round trip before
        // Home's intent is started.
        login.findViewById(R.id.alBtnLogin).performClick();
        Intent toHome = next(login, 30);
        assertEquals(HomeActivity.class.getName(), toHome.getComponent().getClassName());
        // a user's taps put the window in touch mode; the year and month bars report only then
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true);
        // Home is also stored in home[0], so callers get the activity as well as the returned menu
        // texts.
        HomeActivity activity = home[0] = Robolectric.buildActivity(HomeActivity.class, toHome).setup().get();
        // The dashboard fragment in the frame is the sign that Home finished its first load, and
        // the menu is opened only after that.
        assertTrue(Screens.runUntil(() -> activity.getSupportFragmentManager().findFragmentById(R.id.frame) instanceof DashboardFragment, 15));
        // Clicking the home item opens the drawer, and the next wait treats the frame leaving
        // VISIBLE as the menu being open.
        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertTrue(Screens.runUntil(() -> activity.findViewById(R.id.frame).getVisibility() != View.VISIBLE, 10));
        ExpandableListView menu = activity.findViewById(R.id.rvMenu);
        List<String> entries = new ArrayList<>();
        // Each row is inflated fresh through the adapter rather than read from laid-out children,
        // so rows off screen are collected too. One row may add several texts.
        for (int i = 0; i < menu.getCount(); i++) entries.addAll(Screens.visibleTexts(menu.getAdapter().getView(i, null, menu)));
        return entries;
    }

    /** The menu's "PaySlip" entry, and the first month loaded. */
    private static HomeActivity payslipScreen(String user, String password) throws Exception {
        // Called before anything talks to the server, as the last test also does after stopping
        // its own server.
        TestServer.get();
        HomeActivity[] home = new HomeActivity[1];
        // The entry's index among the collected texts is used as its list position for the click
        // below.
        int entry = homeMenu(user, password, home).indexOf("PaySlip");
        ExpandableListView menu = home[0].findViewById(R.id.rvMenu);
        menu.performItemClick(menu.getAdapter().getView(entry, null, menu), entry, menu.getItemIdAtPosition(entry));
        // An adapter on the earnings list is taken as the sign that the first month's payslip
        // arrived. tap relies on the same signal.
        assertTrue(Screens.runUntil(() -> home[0].findViewById(R.id.rvEarning) != null
                && ((RecyclerView) home[0].findViewById(R.id.rvEarning)).getAdapter() != null, 30));
        return home[0];
    }

    /** Taps the button of the bar with this text; unless it was the chosen one already, waits for the payslip to be shown again. */
    private static void tap(HomeActivity home, int bar, String text) throws InterruptedException {
        // Keeps the earnings list and its current adapter. A different adapter instance showing up
        // is how the wait below sees that the month reloaded.
        RecyclerView earnings = home.findViewById(R.id.rvEarning);
        RecyclerView.Adapter<?> before = earnings.getAdapter();
        // The bar's first child holds the buttons, and every child of it is cast to RadioButton.
        ViewGroup buttons = (ViewGroup) ((ViewGroup) home.findViewById(bar)).getChildAt(0);
        for (int i = 0; i < buttons.getChildCount(); i++) {
            RadioButton button = (RadioButton) buttons.getChildAt(i);
            // Skipping a checked button means no reload is awaited for the month already shown, so
            // tap can be called for the current choice without timing out.
            if (!button.getText().toString().equals(text) || button.isChecked()) continue;
            button.performClick();
            // The button text is the assertion message, so a timeout names the choice that never
            // loaded.
            assertTrue(text, Screens.runUntil(() -> earnings.getAdapter() != before, 30));
        }
    }

    /**
     * Reads a TextView's text as a String for equality checks. The id must name a TextView in the
     * activity.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static List<String> dialogTexts() {
        // Gives an empty list while no dialog has been shown yet, so polling callers keep waiting
        // instead of failing on null.
        return ShadowDialog.getLatestDialog() == null ? List.of() : Screens.visibleTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
    }

    /** What the PDF screen hears on the app's bus: the generated file's path and the server's reply to its removal. */
    public static class Replies {
        /**
         * volatile because the bus may write these fields from the posting thread while the test
         * thread polls them.
         */
        volatile String downloadUrl, removed;

        /**
         * greenrobot EventBus 2 dispatches to methods named onEvent by parameter type. A payslip
         * generation reply lands here, and any String posted on the default bus lands in the next
         * method.
         */
        public void onEvent(GenerateEmployeePayslipResponse e) { downloadUrl = e.getDownloadUrl(); }
        public void onEvent(String reply) { removed = reply; }
    }

    @Test
    public void payslipShowsTheChosenMonthItsTabsAndTheDetail() throws Exception {
        HomeActivity home = payslipScreen("ravi", "ravi@123");
        // the bars start at the latest financial year and the month before this one, which is shown
        YearMonth last = YearMonth.now().minusMonths(1);
        // The financial year runs April to March. If last month is February 2025, its month value
        // 2 is below 4, so fy is 2024 and the label is 2024-2025. For May 2025 the label would be
        // 2025-2026.
        int fy = last.getMonthValue() >= 4 ? last.getYear() : last.getYear() - 1;
        List<String> bars = Screens.visibleTexts(home.findViewById(R.id.appBarPayslipFragment));
        assertEquals(fy + "-" + (fy + 1), bars.get(0));
        // The chosen month is read as the text that follows the "2021-2022" label in the bar
        // texts. months_str is indexed from zero, so month value 1 maps to entry 0.
        assertEquals(home.getResources().getStringArray(R.array.months_str)[last.getMonthValue() - 1], bars.get(bars.indexOf("2021-2022") + 1));
        // Month days are shown as a decimal, for example a 30-day month gives "30.0".
        assertEquals(last.lengthOfMonth() + ".0", text(home, R.id.fpMonthdays));
        assertTrue(Screens.visibleTexts(home.findViewById(R.id.frame)).containsAll(List.of("Basic", "HRA", "Special Allowance")));

        // February of 2023-2024 is February 2024, 29 days, paid in full
        tap(home, R.id.hsvyears, "2023-2024");
        tap(home, R.id.hsvMonths, "Feb");
        assertEquals("29.0", text(home, R.id.fpMonthdays));
        assertEquals("29.0", text(home, R.id.fpdaysPaidL));
        // Net pay is total earnings less deductions: 50000.00 - 6300.00 = 43700.00. The deductions
        // checked below add up to that 6300.00 (3600 + 200 + 2500).
        assertEquals("₹43700.00", text(home, R.id.fpSalary));
        assertEquals("₹50000.00", text(home, R.id.fpTotalEarning));
        assertEquals("₹6300.00", text(home, R.id.fpTotalDecuction));
        assertTrue(Screens.visibleTexts(home.findViewById(R.id.frame)).containsAll(List.of("Basic", "30000.00", "HRA", "12000.00")));
        // Tapping the deduction header switches the list to deductions, and their rows are polled
        // in the same frame.
        home.findViewById(R.id.rlDeduction).performClick();
        assertTrue(Screens.runUntil(() -> Screens.visibleTexts(home.findViewById(R.id.frame))
                .containsAll(List.of("PF", "3600.00", "Professional Tax", "200.00", "Income Tax", "2500.00")), 10));

        // The info action's dialog is polled because it only shows its employee code once the
        // server has answered.
        shadowOf(home).clickMenuItem(R.id.action_payslip_info);
        assertTrue(Screens.runUntil(() -> dialogTexts().contains("Employee Code : DW102"), 30));
        assertTrue(dialogTexts().containsAll(List.of("Ravi Kumar", "Software Engineer", "PN/DW/102", "HDFC Bank", "50100000102", "07/15/2021")));
    }

    @Test
    public void pdfButtonShowsTheMonthsPayslipFileWhichTheServerThenRemoves() throws Exception {
        HomeActivity home = payslipScreen("ravi", "ravi@123");
        tap(home, R.id.hsvyears, "2023-2024");
        tap(home, R.id.hsvMonths, "Feb");
        // the first tap asks for the storage permissions; once granted, a tap opens the PDF screen
        home.findViewById(R.id.fabpayslipPdf).performClick();
        // Before any grant, the click leads to a permission request. Robolectric records it as a
        // started intent with this action, and reading it here leaves only the viewer's intent for
        // next().
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(home).getNextStartedActivity().getAction());
        assertEquals(List.of(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE),
                List.of(shadowOf(home).getLastRequestedPermission().requestedPermissions));
        // With both permissions granted, the second click skips the request and starts the viewer.
        shadowOf(home.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        home.findViewById(R.id.fabpayslipPdf).performClick();
        Intent toPdf = next(home, 5);
        assertEquals(PdfViewerActivity.class.getName(), toPdf.getComponent().getClassName());

        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED); // as on a device with shared storage
        // Replies is registered before the viewer is built, so the generation reply and the
        // removal reply, both posted while the viewer loads, are not missed.
        Replies replies = new Replies();
        EventBus.getDefault().register(replies);
        PdfViewerActivity viewer = Robolectric.buildActivity(PdfViewerActivity.class, toPdf).setup().get();
        // Waiting for the removal reply means the viewer has been through generation and download,
        // so the title, page count and saved file can be checked.
        assertTrue(Screens.runUntil(() -> replies.removed != null, 30));
        assertEquals("Payslip-Feb 2024", ((Toolbar) viewer.findViewById(R.id.ncToolbar)).getTitle().toString());
        assertEquals(1, ((PDFView) viewer.findViewById(R.id.pdfView)).getPageCount());
        // The saved file name joins the month with the financial year, while the title uses the
        // calendar year.
        File saved = new File(Environment.getExternalStorageDirectory(), "Staffapp/Feb_2023-2024.pdf");
        // ISO-8859-1 maps each byte to one char, so the header check works on binary PDF data.
        assertTrue(new String(Files.readAllBytes(saved.toPath()), StandardCharsets.ISO_8859_1).startsWith("%PDF-"));
        // The download path from the generation reply, appended to the app's base URL, must now
        // give 404, which shows the server removed the generated file.
        HttpURLConnection generated = (HttpURLConnection) new URL(ModelApp.getNotificationImageUrl() + "/" + replies.downloadUrl).openConnection();
        assertEquals(404, generated.getResponseCode());
    }

    @Test
    public void aMonthWithoutPayslipShowsTheEmptyState() throws Exception {
        HomeActivity home = payslipScreen("ravi", "ravi@123");
        // April of 2021-2022 is before Ravi joined (July 2021)
        tap(home, R.id.hsvyears, "2021-2022");
        tap(home, R.id.hsvMonths, "Apr");
        // A month with no payslip shows zero values instead of keeping the previous month's, and
        // the earnings list is hidden behind the empty view.
        assertEquals("₹0.00", text(home, R.id.fpSalary));
        assertEquals("0", text(home, R.id.fpMonthdays));
        // The empty view must hold exactly one text, the no-data message.
        assertEquals(List.of(home.getString(R.string.payslip_no_data)), Screens.visibleTexts(home.findViewById(R.id.llEmptyView)));
        assertEquals(View.GONE, home.findViewById(R.id.rvEarning).getVisibility());
    }

    @Test
    public void anExpiredSessionOnThePdfScreenLeadsBackToLogin() throws Exception {
        HomeActivity home = payslipScreen("ravi", "ravi@123");
        shadowOf(home.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // the server no longer knows the token the app holds
        ModelApp.saveAuthorization("expired-token");
        ModelApp.resetHttpClient();
        home.findViewById(R.id.fabpayslipPdf).performClick();
        // No permission request comes first because both were granted, so the next intent is the
        // viewer's. The viewer's request with the unknown token then has to start login.
        PdfViewerActivity viewer = Robolectric.buildActivity(PdfViewerActivity.class, next(home, 5)).setup().get();
        Intent toLogin = next(viewer, 30);
        assertEquals(LoginActiviy.class.getName(), toLogin.getComponent().getClassName());
    }

    @Test
    public void withoutPayrollInTheSettingsTheMenuHasNoPayslip() throws Exception {
        // Only the payroll flag in a copy of the seed changes. The replaced text, spacing
        // included, has to match the file exactly, or nothing is replaced.
        String seed = new String(Files.readAllBytes(Paths.get("stubs/seed.json")), StandardCharsets.UTF_8)
                .replace("\"IsPayrollIntegrate\": true", "\"IsPayrollIntegrate\": false");
        Path noPayroll = Files.createTempFile("seed", ".json");
        Files.write(noPayroll, seed.getBytes(StandardCharsets.UTF_8));
        // Port 0 is passed, the usual way of asking for any free port.
        HrServer server = HrServer.start(0, noPayroll);
        try {
            // The app is pointed at this server before login, so the settings it reads come from
            // the edited seed.
            TestServer.pointAppAt(server);
            List<String> menu = homeMenu("ravi", "ravi@123", new HomeActivity[1]);
            assertTrue(menu.contains("My Requests"));
            assertFalse(menu.contains("PaySlip"));
        } finally {
            // Stopping the server and calling TestServer.get() sit in finally, so they also run
            // when an assertion fails.
            server.stop();
            TestServer.get();
        }
    }
}
