/*
 * Checks the notification flows under Robolectric against a test server that the rule reseeds for
 * each test: the notification center reached from home's bell, greetings sent from a birthday
 * push, the notification each push type posts, and the Say Thanks action on one. Pushes go
 * straight into the app's FCM messaging service, and posted notifications are read back from the
 * shadow NotificationManager, whose content and action PendingIntents reveal the intents they
 * would start. What the server stored is checked apart from the screens by notificationsOf, which
 * calls the app's AccountService on its own EventBus and waits for the reply.
 */
package com.elrotra.hrinnova;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import app.api.AccountService;

import com.elrotra.hrinnova.firebase.NotificationActionReceiver;
import com.elrotra.hrinnova.firebase.notification.MyFirebaseMessagingService;
import com.elrotra.hrinnova.views.activities.BirthdayProfileActivity;
import com.elrotra.hrinnova.views.activities.ExpenseActivity;
import com.elrotra.hrinnova.views.activities.HomeActivity;
import com.elrotra.hrinnova.views.activities.LoginActiviy;
import com.elrotra.hrinnova.views.activities.NotificationCenterActivity;
import com.elrotra.hrinnova.views.activities.TimesheetsActivity;
import com.elrotra.model.ModelApp;
import com.elrotra.model.entities.NotificationList;
import com.elrotra.model.entities.NotificationResponse;
import com.elrotra.model.entities.RequestOnlyEmpId;
import com.google.firebase.messaging.RemoteMessage;

import de.greenrobot.event.EventBus;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Notification center, birthday wish, push messages, Say Thanks from a notification. */
@RunWith(RobolectricTestRunner.class)
public class NotificationJobsTest {

    /** Each test starts from the seed: ravi has one unreplied wish from asha, neha none. */
    @Rule
    public final TestServer.Own server = new TestServer.Own();

    // ---- the screens a user goes through ----


    /** Home's dashboard, its toolbar bell. */
    private static NotificationCenterActivity openNotificationCenter(Intent homeIntent) {
        // setup() runs home to resumed, which the menu click needs.
        return bell(Robolectric.buildActivity(HomeActivity.class, homeIntent).setup());
    }

    private static NotificationCenterActivity bell(ActivityController<HomeActivity> home) {
        // clickMenuItem returns whether an item handled the click, so the assertion also proves
        // the bell is in the menu.
        assertTrue(shadowOf(home.get()).clickMenuItem(R.id.action_notification_center));
        Intent next = shadowOf(home.get()).getNextStartedActivity();
        assertEquals(NotificationCenterActivity.class.getName(), next.getComponent().getClassName());
        // Home is paused and stopped as when a new screen covers it; Robolectric only records the
        // start, so the center is built from the captured intent.
        home.pause().stop();
        return Robolectric.buildActivity(NotificationCenterActivity.class, next).setup().get();
    }

    private static List<String> texts(Activity activity) {
        return Screens.visibleTexts(activity.getWindow().getDecorView());
    }

    private static boolean shows(Activity activity, String text) {
        return texts(activity).contains(text);
    }

    /** A finger drawn from the row's left edge across the list, as ItemTouchHelper reads it. */
    private static void swipeRight(RecyclerView list, View row) {
        // Starts 5 px inside the row's left edge at its vertical middle.
        float x = row.getLeft() + 5, y = row.getTop() + row.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // Ten moves 16 ms apart, each a tenth of the list width further: with a width of 1000 the
        // finger passes x+100, x+200 up to x+1000, then lifts 176 ms after the start, a whole
        // width away.
        for (int i = 1; i <= 10; i++)
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 16, MotionEvent.ACTION_MOVE, x + i * list.getWidth() / 10f, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 176, MotionEvent.ACTION_UP, x + list.getWidth(), y, 0));
    }

    /** A push as FCM hands it to the app's messaging service. */
    private static void push(String notificationInfo) throws InterruptedException {
        // A fresh service for each push.
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
        service.onMessageReceived(new RemoteMessage.Builder("hrinnova@fcm.googleapis.com")
                .addData("NotificationInfo", notificationInfo).build());
        // the service numbers its notifications by the real clock's milliseconds, which idling the looper does not move
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5));
        // Two real milliseconds pass so the next push gets a different number and posts its own
        // notification rather than replacing this one.
        Thread.sleep(2);
    }

    private static List<Notification> posted() {
        // Read from the shadow of the app context's NotificationManager, so a cleared notification
        // drops out of the list.
        return shadowOf((NotificationManager) ModelApp.getContext().getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    /**
     * greenrobot EventBus delivers a posted object to public onEvent methods by parameter type, so
     * this receives the NotificationList reply.
     */
    public static class Lists {
        /**
         * A thread-safe queue, since the reply may be posted on a thread other than the one
         * polling.
         */
        final BlockingQueue<NotificationList> got = new LinkedBlockingQueue<>();

        public void onEvent(NotificationList list) {
            got.add(list);
        }
    }

    /** The employee's notifications as the server lists them, read with the app's AccountService. */
    private static List<NotificationResponse> notificationsOf(int empId) {
        // A private bus, so only this call's reply reaches the listener and no screen's subscriber
        // sees it.
        EventBus bus = new EventBus();
        Lists lists = new Lists();
        bus.register(lists);
        RequestOnlyEmpId request = new RequestOnlyEmpId();
        request.setEmpId(empId);
        new AccountService(bus).getEmployeeStatus(request);
        NotificationList[] list = new NotificationList[1];
        try {
            assertTrue(Screens.runUntil(() -> (list[0] = lists.got.poll()) != null, 20));
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        return list[0].getNotificationResponses();
    }

    // ---- jobs ----

    @Test
    public void notificationCenterFromTheBellSaysThanksAndSwipesAWishAway() throws Exception {
        NotificationCenterActivity center = openNotificationCenter(Screens.logIn("ravi"));
        String wish = "Great work on the leave module release!";
        assertTrue(Screens.runUntil(() -> shows(center, wish), 20));
        Calendar twoDaysAgo = Calendar.getInstance();
        twoDaysAgo.add(Calendar.DAY_OF_YEAR, -2);
        // The wish is grouped under the date two days before today, formatted as the header shows
        // it.
        String header = new SimpleDateFormat("MMM dd, yyyy", Locale.getDefault()).format(twoDaysAgo.getTime());
        assertTrue(texts(center).containsAll(List.of(header, "Asha Menon", "Say thanks")));

        // Saying thanks replaces the button with a Replied at time.
        center.findViewById(R.id.tvSayThanks).performClick();
        assertTrue(Screens.runUntil(() -> shows(center, "Notification sent to Asha Menon."), 20));
        assertTrue(texts(center).stream().anyMatch(t -> t.startsWith("Replied at ")));
        assertFalse(shows(center, "Say thanks"));

        RecyclerView list = center.findViewById(R.id.rvNotificationList);
        // Child 0 is the date header, child 1 the wish row below it.
        swipeRight(list, list.getChildAt(1));
        assertTrue(Screens.runUntil(() -> shows(center, "That notification won't bother you again."), 20));
        assertFalse(shows(center, wish));
        // the date that grouped it goes with it
        assertEquals(0, list.getAdapter().getItemCount());
        // The swipe deleted it on the server too: the list for employee 102 comes back empty.
        assertTrue(notificationsOf(102).isEmpty());
    }

    @Test
    public void birthdayWishWithACardReachesTheReceiversList() throws Exception {
        Screens.logIn("ravi");
        // A type 2 push for employee 101 posts a notification whose content intent opens the
        // birthday profile.
        push("{\"Title\":\"Asha Menon has birthday today.\",\"Message\":\"Wish her\",\"NotificationType\":2,"
                + "\"Photo\":\"employees/101.png\",\"EmpId\":101}");
        Intent open = shadowOf(posted().get(0).contentIntent).getSavedIntent();
        BirthdayProfileActivity profile = Robolectric.buildActivity(BirthdayProfileActivity.class, open).setup().get();
        RecyclerView cards = profile.findViewById(R.id.rvGreetingCards);
        // the text-only entry, then the three cards of the media list
        assertTrue(Screens.runUntil(() -> cards.getAdapter().getItemCount() == 4, 20));
        assertTrue(shows(profile, "Hi, Asha Menon"));

        // Child 1 is the first card after the text-only entry.
        cards.getChildAt(1).performClick();
        ((EditText) profile.findViewById(R.id.edtMessage)).setText("Happy birthday, Asha!");
        profile.findViewById(R.id.tvSendGreeting).performClick();
        // A sent greeting finishes the profile.
        assertTrue(Screens.runUntil(profile::isFinishing, 20));

        // The receiver sees the greeting, its sender, a Say thanks button and the card image.
        NotificationCenterActivity center = openNotificationCenter(Screens.logIn("asha"));
        assertTrue(Screens.runUntil(() -> shows(center, "Happy birthday, Asha!"), 20));
        assertTrue(texts(center).containsAll(List.of("Ravi Kumar", "Say thanks")));
        assertEquals(View.VISIBLE, center.findViewById(R.id.notificationImage).getVisibility());
        // The server stored the chosen card's media path.
        assertEquals("/birthday/card1.png", notificationsOf(101).get(0).getNotificationMediaPath());
    }

    @Test
    public void eachPushTypePostsANotificationThatOpensItsScreen() throws Exception {
        // type 1 first: a later push for the same screen must not reuse its still-live intent
        Object[][] types = {
                {1, HomeActivity.class}, {5, HomeActivity.class}, {4, HomeActivity.class}, {2, BirthdayProfileActivity.class},
                {3, NotificationCenterActivity.class}, {6, TimesheetsActivity.class}, {7, ExpenseActivity.class}};
        // Every push carries all extras, so each type can take the ones it uses; the message "Type
        // N" tells the notifications apart.
        for (Object[] type : types)
            push("{\"Title\":\"Asha Menon has birthday today.\",\"Message\":\"Type " + type[0] + "\",\"NotificationType\":"
                    + type[0] + ",\"EmpId\":101,\"AppNotificationId\":7,\"ExpenseId\":42}");

        List<Notification> notifications = posted();
        assertEquals(types.length, notifications.size());
        for (Notification n : notifications) {
            // "Type 7".substring(5) gives "7", the push's type.
            int type = Integer.parseInt(n.extras.getCharSequence(Notification.EXTRA_TEXT).toString().substring(5));
            Intent open = shadowOf(n.contentIntent).getSavedIntent();
            for (Object[] t : types)
                if ((int) t[0] == type) assertEquals(((Class<?>) t[1]).getName(), open.getComponent().getClassName());
            // Only the extras each type needs are checked: types 4 and 5 pass their type, 7 the
            // expense id, 2 the person's name.
            if (type == 4 || type == 5) assertEquals(type, open.getIntExtra("notificationType", 0));
            if (type == 7) assertEquals(42, open.getIntExtra("expenseId", 0));
            if (type == 2) assertEquals("Asha Menon", open.getStringExtra("emp_name"));
            // Only a type 1 notification has an action; every other type has none.
            assertEquals(type == 1 ? 1 : 0, n.actions == null ? 0 : n.actions.length);
        }
    }

    @Test
    public void sayThanksOnAPushRepliesAndClearsIt() throws Exception {
        Screens.logIn("ravi");
        // The seeded wish starts unreplied.
        NotificationResponse wish = notificationsOf(102).get(0);
        assertFalse(wish.isReplied());
        push("{\"Title\":\"Asha Menon\",\"Message\":\"" + wish.getMessage() + "\",\"NotificationType\":1,"
                + "\"AppNotificationId\":" + wish.getAppNotificationId() + ",\"EmpId\":101}");
        // a later wish from someone else: each notification's Say Thanks keeps its own sender
        push("{\"Title\":\"Neha Shah\",\"Message\":\"Welcome aboard!\",\"NotificationType\":1,\"AppNotificationId\":999,\"EmpId\":103}");
        // Picks the wish's own notification by its message text, not the later one.
        Notification.Action sayThanks = posted().stream()
                .filter(n -> wish.getMessage().equals(n.extras.getCharSequence(Notification.EXTRA_TEXT).toString())).findFirst().get().actions[0];
        assertEquals("Say Thanks", sayThanks.title.toString());
        // explicit: Android 8+ hands no implicit broadcast to a receiver declared in the manifest
        assertEquals(NotificationActionReceiver.class.getName(),
                shadowOf(sayThanks.actionIntent).getSavedIntent().getComponent().getClassName());

        // Sending the action's PendingIntent runs the receiver.
        sayThanks.actionIntent.send();
        // The replied notification is cleared, leaving only the later wish.
        assertTrue(Screens.runUntil(() -> posted().size() == 1, 10));
        assertEquals("Welcome aboard!", posted().get(0).extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // the server marks the wish replied when it stores the thanks for asha
        assertTrue(Screens.runUntil(() -> notificationsOf(102).get(0).isReplied(), 20));
    }

    // ---- rules and error paths ----

    @Test
    public void aWishNeedsAMessageAndAReceiverWhoUsesTheApp() throws Exception {
        Screens.logIn("ravi");
        // A push with no message and an empty photo.
        push("{\"Title\":\"Neha Singh has birthday today.\",\"NotificationType\":2,\"EmpId\":103,\"Photo\":\"\"}");
        Intent open = shadowOf(posted().get(0).contentIntent).getSavedIntent();
        BirthdayProfileActivity profile = Robolectric.buildActivity(BirthdayProfileActivity.class, open).setup().get();
        RecyclerView cards = profile.findViewById(R.id.rvGreetingCards);
        assertTrue(Screens.runUntil(() -> cards.getAdapter().getItemCount() == 4, 20));

        // Sending without a message is refused on the screen.
        profile.findViewById(R.id.tvSendGreeting).performClick();
        assertTrue(Screens.runUntil(() -> shows(profile, "Please write a message"), 5));

        ((EditText) profile.findViewById(R.id.edtMessage)).setText("Many happy returns!");
        profile.findViewById(R.id.tvSendGreeting).performClick();
        // With a message the server refuses the receiver, and the profile stays open to show it.
        assertTrue(Screens.runUntil(() -> shows(profile, "Receiver have no smartphone"), 20));
        assertFalse(profile.isFinishing());
    }

    @Test
    public void noNotificationsShowTheEmptyView() throws Exception {
        NotificationCenterActivity center = openNotificationCenter(Screens.logIn("neha"));
        View empty = center.findViewById(R.id.llEmptyView);
        // An empty list shows the empty view.
        assertTrue(Screens.runUntil(() -> empty.getVisibility() == View.VISIBLE, 20));
    }

    @Test
    public void anExpiredSessionInTheNotificationCenterOpensLogin() throws Exception {
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class, Screens.logIn("ravi")).setup();
        // Waits for the dashboard to load under the valid token before it is replaced, so only the
        // center's call meets the expired one.
        assertTrue(Screens.runUntil(() -> shows(home.get(), "Avg. office hours"), 20));
        ModelApp.saveAuthorization("expired");
        // Rebuilt so the next call sends the new token.
        ModelApp.resetHttpClient();
        NotificationCenterActivity center = bell(home);
        Intent[] next = new Intent[1];
        // The center's refused call starts the login screen.
        assertTrue(Screens.runUntil(() -> (next[0] = shadowOf(center).getNextStartedActivity()) != null, 20));
        assertEquals(LoginActiviy.class.getName(), next[0].getComponent().getClassName());
    }
}
