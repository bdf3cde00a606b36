/*
 * Runs the app's network services against a local HR server and reads each result off the
 * EventBus, the way the presenters receive it. The server starts once for the whole class on a
 * free port. System properties point the address and settings lookups at it. Before each test,
 * setUp drops any HTTP client built with an earlier token and registers two subscribers: one on
 * the default bus, for AddressService and AccountService built without a bus, and one on a private
 * bus handed to the other services. useCompany and loginAs replay the splash and login steps, so a
 * test's later calls carry a stored company setup and token. Subscriber.next drives the main
 * looper while it waits, so results posted there are delivered.
 */
package com.elrotra.hrinnova;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.api.AccountService;
import app.api.AddressService;
import app.api.ApprovalService;
import app.api.LeaveService;
import app.api.PunchService;

import com.elrotra.model.AppConfig;
import com.elrotra.model.ModelApp;
import com.elrotra.model.entities.AddressXmlResponse;
import com.elrotra.model.entities.ApiError;
import com.elrotra.model.entities.AppliedRequest;
import com.elrotra.model.entities.ApproveRejectRequest;
import com.elrotra.model.entities.CustomerLoginRequest;
import com.elrotra.model.entities.CustomerLoginResponse;
import com.elrotra.model.entities.EmpPunchRequest;
import com.elrotra.model.entities.EmpPunchResponse;
import com.elrotra.model.entities.GetPMRequests;
import com.elrotra.model.entities.GetRequestResponse;
import com.elrotra.model.entities.HttpError;
import com.elrotra.model.entities.JSONSettings;
import com.elrotra.model.entities.LastPunchStatusRequest;
import com.elrotra.model.entities.LastPunchStatusResponse;
import com.elrotra.model.entities.MyRequestRq;
import com.elrotra.model.entities.SimpleMessageResponse;
import com.elrotra.model.entities.SubmitRequest;

import de.greenrobot.event.EventBus;

import hrserver.HrServer;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import utils.StringUtils;

/**
 * The session, request and punch jobs against the HR server replacement (stubs/server), through the
 * app's own services and RestApiClient, results taken from the EventBus as the presenters take them.
 */
@RunWith(RobolectricTestRunner.class)
public class ServerJobsTest {

    /**
     * Shared by every test and not restarted between them, so data one test writes to it, such as
     * requests or punches, can still be there in a later test.
     */
    private static HrServer server;

    /** Receives what the services post, like the presenters' onEvent methods. */
    public static class Subscriber {
        /**
         * An unbounded thread-safe queue. onEvent may add to it from a background thread while
         * next takes from it, and results are consumed strictly in arrival order.
         */
        final BlockingQueue<Object> events = new LinkedBlockingQueue<>();

        /**
         * EventBus dispatches by the parameter type, so only these nine types reach the queue; a
         * result of any other type is never queued, and next times out waiting for it.
         */
        public void onEvent(AddressXmlResponse e) { events.add(e); }
        public void onEvent(CustomerLoginResponse e) { events.add(e); }
        public void onEvent(JSONSettings e) { events.add(e); }
        public void onEvent(SimpleMessageResponse e) { events.add(e); }
        public void onEvent(GetRequestResponse e) { events.add(e); }
        public void onEvent(EmpPunchResponse e) { events.add(e); }
        public void onEvent(LastPunchStatusResponse e) { events.add(e); }
        public void onEvent(ApiError e) { events.add(e); }
        public void onEvent(HttpError e) { events.add(e); }

        /** The next posted result, which must be of the expected type. */
        <T> T next(Class<T> expected) throws InterruptedException {
            // The deadline is measured in wall-clock time, because Robolectric's looper clock does
            // not advance on its own.
            long end = System.currentTimeMillis() + 30_000;
            while (System.currentTimeMillis() < end) {
                // Under Robolectric the main looper runs nothing until it is idled, so results
                // delivered through it would stay pending without this call.
                shadowOf(Looper.getMainLooper()).idle();
                // A short poll sends the loop back to idling the looper about every 20 ms while
                // background requests finish.
                Object e = events.poll(20, TimeUnit.MILLISECONDS);
                if (e == null) continue;
                // Only the head of the queue is checked. An ApiError or HttpError arriving where a
                // response was expected fails at once with its details, instead of waiting out the
                // 30 seconds.
                if (!expected.isInstance(e)) fail("expected " + expected.getSimpleName() + " but got " + describe(e));
                return expected.cast(e);
            }
            // Reached only when nothing at all arrived within 30 seconds.
            throw new AssertionError("no " + expected.getSimpleName() + " arrived");
        }

        /**
         * Builds the failure text for a wrong type: the message for an ApiError, the status code
         * for an HttpError, otherwise just the class name.
         */
        private static String describe(Object e) {
            if (e instanceof ApiError) return "ApiError \"" + ((ApiError) e).getMessage() + "\"";
            if (e instanceof HttpError) return "HttpError " + ((HttpError) e).getHttpErrorCode();
            return e.getClass().getSimpleName();
        }
    }

    /**
     * Catches what AddressService and AccountService post when they are built without a bus.
     */
    private final Subscriber onDefaultBus = new Subscriber();
    private final Subscriber subscriber = new Subscriber();
    /**
     * Each test instance gets its own bus, so nothing posted during an earlier test can arrive on
     * it.
     */
    private final EventBus bus = new EventBus();

    @BeforeClass
    public static void startServer() throws Exception {
        // Port 0 lets the system pick a free port; every URL used below is then read back from the
        // server rather than assumed.
        server = HrServer.start(0);
        // Set before any test runs a service, so the first Address.xml fetch already goes to this
        // server.
        System.setProperty("address.url", server.getAddressUrl());
        System.setProperty("settings.url", server.getSettingsUrl());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void setUp() {
        // a fresh process: no HTTP client built with an earlier test's token
        ModelApp.resetHttpClient();
        // greenrobot EventBus refuses a second registration of the same subscriber, which is why
        // tearDown undoes each registration made here.
        EventBus.getDefault().register(onDefaultBus);
        bus.register(subscriber);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(onDefaultBus);
        bus.unregister(subscriber);
    }

    // ---- the steps the splash and login screens take ----

    /** Splash: fetch Address.xml; login screen: store the company's URLs for its code. */
    private String useCompany() throws InterruptedException {
        // Built without a bus, so the response arrives on the default bus.
        new AddressService().callAddress();
        String xml = onDefaultBus.next(AddressXmlResponse.class).getmString();
        // Stores each value through StringUtils.encrypt in the "version" preferences, as the login
        // screen does. Tests call this before any API service, and the 401 test calls it without
        // logging in.
        ModelApp.getPreferencesEditor("version")
                .putString("clientCode", StringUtils.encrypt(server.getCompanyCode()))
                .putString("apiUrl", StringUtils.encrypt(attribute(xml, "apiUrl")))
                .putString("imageUrl", StringUtils.encrypt(attribute(xml, "imageUrl")))
                .putString("notificationImageURL", StringUtils.encrypt(attribute(xml, "notificationImageURL")))
                .putString("aType", StringUtils.encrypt(attribute(xml, "authenticationType")))
                .apply();
        // The raw, unencrypted value goes into the login request's authentication type.
        return attribute(xml, "authenticationType");
    }

    private static String attribute(String xml, String name) {
        Matcher m = Pattern.compile(name + "=\"([^\"]*)\"").matcher(xml);
        // A missing attribute fails the test here instead of returning null.
        assertTrue(name + " in Address.xml", m.find());
        return m.group(1);
    }

    private CustomerLoginResponse loginAs(String user) throws InterruptedException {
        return loginAs(new AccountService(), user);
    }

    /** LoginPresenter3.login: AccountService without a bus posts to the default one. */
    private CustomerLoginResponse loginAs(AccountService account, String user) throws InterruptedException {
        // The directory is fetched again on every login, so a test that switches users repeats the
        // whole company setup each time.
        String authenticationType = useCompany();
        CustomerLoginRequest request = new CustomerLoginRequest();
        request.setUserName(user);
        // The seeded passwords are the user name followed by "@123".
        request.setPassword(user + "@123");
        request.setDeviceId(null);
        request.setAuthenticationType(authenticationType);
        request.setAppVersion("");
        account.login(request);
        // A refused login arrives as an ApiError, and next then fails with the server's message.
        return onDefaultBus.next(CustomerLoginResponse.class);
    }

    private static String today() {
        // US locale fixes the digits and separators whatever the machine's default locale, in
        // month/day/year order.
        return new SimpleDateFormat("MM/dd/yyyy", Locale.US).format(new Date());
    }

    /**
     * Builds a one-day, full-day request from the employee to the given approver.
     */
    private static SubmitRequest workFromHome(int empId, int approverId, String date) {
        // as TimeRequestPresenter.submitTimeRequest fills it
        SubmitRequest request = new SubmitRequest();
        request.setEmpId(empId);
        request.setFromDate(date);
        request.setToDate(date);
        request.setReason("Plumber visit at home");
        request.setHalfDayType(0);
        request.setIsFullDay(true);
        request.setIsHalfDay(false);
        // 480 minutes, a full eight-hour day.
        request.setMinutes(8 * 60);
        request.setApprovelTypeId(2);
        request.setApplyToId(approverId);
        return request;
    }

    // ---- jobs ----

    @Test
    public void addressFetcherStoresTheDirectory() throws Exception {
        new AddressService().callAddress();
        onDefaultBus.next(AddressXmlResponse.class);

        // The service also keeps the response in ModelApp; that stored copy, not the event, is
        // what the assertions check.
        AddressXmlResponse stored = ModelApp.getAddressXmlResponse();
        assertNotNull(stored);
        String xml = stored.getmString();
        assertTrue(xml.contains("<AppId value=\"" + server.getCompanyCode() + "\""));
        assertTrue(xml.contains("serviceVersion=\"" + AppConfig.SERVICE_VERSION + "\""));
        // The company's apiUrl is the server's base URL followed by "/api/".
        assertEquals(server.getBaseUrl() + "/api/", attribute(xml, "apiUrl"));
    }

    @Test
    public void loginWithTheRightPasswordGivesProfileTokenAndSettings() throws Exception {
        AccountService account = new AccountService();
        CustomerLoginResponse profile = loginAs(account, "ravi");

        assertEquals(102, profile.getEmpID().intValue());
        assertEquals("Ravi", profile.getFirstName());
        assertFalse(profile.getAuthorizationToken().isEmpty());
        // The token is persisted under "authorization" in the "version" preferences, besides being
        // returned in the response.
        assertFalse(ModelApp.getPreferences("version").getString("authorization", "").isEmpty());

        // then, as LoginPresenter3.forgotPassword(companyCode), the company's JSON settings
        account.sendRawString(server.getCompanyCode());
        // Sending the company code as a raw string yields the company's JSONSettings, where punch
        // in/out is switched on.
        assertTrue(onDefaultBus.next(JSONSettings.class).getModules().getPunchInOut());
    }

    @Test
    public void loginWithAWrongPasswordIsRefused() throws Exception {
        // Only the company setup runs, so the URLs are stored but no login happens.
        useCompany();
        CustomerLoginRequest request = new CustomerLoginRequest();
        request.setUserName("ravi");
        request.setPassword("not-his-password");
        request.setAuthenticationType("Manual");
        request.setAppVersion("");
        new AccountService().login(request);

        ApiError error = onDefaultBus.next(ApiError.class);
        assertEquals("Invalid user name or password.", error.getMessage());
        // Robolectric gives each test fresh shared preferences, so an empty value here means the
        // refused login stored no token.
        assertEquals("", ModelApp.getPreferences("version").getString("authorization", ""));
    }

    @Test
    public void aCallWithoutTheTokenGets401() throws Exception {
        useCompany();
        LastPunchStatusRequest request = new LastPunchStatusRequest();
        request.setEmpId(102);
        // No login ran in this test, so the request goes out without a token.
        new PunchService(bus).getLastPunchStatus(request);

        // An HTTP status failure is posted as HttpError carrying the code, not as an ApiError.
        assertEquals(401, subscriber.next(HttpError.class).getHttpErrorCode());
    }

    @Test
    public void aSubmittedRequestIsListedAndApprovedByItsApprover() throws Exception {
        CustomerLoginResponse ravi = loginAs("ravi");
        LeaveService leaves = new LeaveService(bus);
        // Approver 101 is the employee whose pending list is read below.
        leaves.submitLeaveRequest(workFromHome(ravi.getEmpID(), 101, today()));
        assertTrue(subscriber.next(SimpleMessageResponse.class).getMessage().contains("submitted"));

        // The approver's login replaces the stored token, so the ApprovalService calls below run
        // as that employee.
        loginAs("asha");
        ApprovalService approvals = new ApprovalService(bus);
        GetPMRequests pending = new GetPMRequests();
        pending.setEmpId(101);
        // The request is dated today, so a current-month listing includes it.
        pending.setMonth("CurrentMonth");
        pending.setRequestType("");
        approvals.getPmRequests(pending);
        AppliedRequest listed = null;
        // If more than one entry matches, the last in list order is kept.
        for (AppliedRequest r : subscriber.next(GetRequestResponse.class).getRequests())
            if ("Ravi Kumar".equals(r.getName()) && "Work From Home".equals(r.getRequestName())) listed = r;
        assertNotNull("listed for the approver", listed);
        assertEquals("Pending", listed.getStatus());

        ApproveRejectRequest approve = new ApproveRejectRequest();
        approve.setApprovalFrom(1);
        approve.setIsApproved(true);
        approve.setLoginEmpId(101);
        approve.setRejectionReason("");
        approve.setRequestId(listed.getTimeOffRequestID());
        approvals.approveRequest(approve);
        // Success is recognised by the message lacking the word " not ".
        assertFalse(subscriber.next(SimpleMessageResponse.class).getMessage().contains(" not "));

        // Logs in again as the submitter, because the stored token is still the approver's.
        loginAs("ravi");
        MyRequestRq mine = new MyRequestRq();
        mine.setEmpId(102);
        mine.setMonth("CurrentMonth");
        mine.setStatus("5");
        mine.setRequestType("");
        new LeaveService(bus).getMyRequest(mine);
        boolean approved = false;
        for (AppliedRequest r : subscriber.next(GetRequestResponse.class).getRequests())
            approved |= r.getTimeOffRequestID().equals(listed.getTimeOffRequestID()) && "Approved".equals(r.getStatus());
        assertTrue(approved);
    }

    @Test
    public void aRequestOnAFrozenDateIsRefused() throws Exception {
        CustomerLoginResponse neha = loginAs("neha");
        // The request is dated on the last freezing date returned at login, which the server must
        // refuse.
        new LeaveService(bus).submitLeaveRequest(workFromHome(neha.getEmpID(), 101, neha.getLastFreezingDate()));

        assertTrue(subscriber.next(ApiError.class).getMessage().contains("frozen"));
    }

    @Test
    public void punchInThenOut() throws Exception {
        CustomerLoginResponse neha = loginAs("neha");
        PunchService punches = new PunchService(bus);
        LastPunchStatusRequest status = new LastPunchStatusRequest();
        status.setEmpId(neha.getEmpID());

        // The first punch in is accepted and reported as an in punch.
        punches.submitPunch(punch(neha.getEmpID(), true));
        assertTrue(subscriber.next(EmpPunchResponse.class).isInPunch());
        punches.getLastPunchStatus(status);
        assertTrue(subscriber.next(LastPunchStatusResponse.class).isInPunch());

        // A second punch in without a punch out between them is refused with an ApiError.
        punches.submitPunch(punch(neha.getEmpID(), true));
        assertTrue(subscriber.next(ApiError.class).getMessage().contains("already punched in"));

        punches.submitPunch(punch(neha.getEmpID(), false));
        assertFalse(subscriber.next(EmpPunchResponse.class).isInPunch());
        punches.getLastPunchStatus(status);
        LastPunchStatusResponse last = subscriber.next(LastPunchStatusResponse.class);
        assertFalse(last.isInPunch());
        // The last punch's date starts with today in day/month/year order, unlike the
        // month/day/year used for requests.
        assertTrue(last.getDate().startsWith(new SimpleDateFormat("dd/MM/yyyy", Locale.US).format(new Date())));
    }

    /**
     * Zero coordinates and the device name "Android", with the direction set by the in flag.
     */
    private static EmpPunchRequest punch(int empId, boolean in) {
        // as PunchPresenter.submitPunch fills it when no location fix is found
        EmpPunchRequest request = new EmpPunchRequest();
        request.setDeviceName("Android");
        request.setInPunch(in);
        request.setEmpId(empId);
        request.setLatitude(0);
        request.setLongitude(0);
        return request;
    }
}
