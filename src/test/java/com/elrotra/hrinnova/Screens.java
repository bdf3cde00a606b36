package com.elrotra.hrinnova;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elrotra.hrinnova.views.activities.HomeActivity;
import com.elrotra.hrinnova.views.activities.LoginActiviy;
import com.elrotra.hrinnova.views.activities.SplashActivity;
import com.elrotra.model.ModelApp;

import org.junit.Assert;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Runs the app's main looper against the server replacement, and reads and saves what a screen shows. */
public final class Screens {

    private Screens() {
    }

    /** Lets the main looper and the network run until the condition holds, for at most the given seconds. */
    public static boolean runUntil(BooleanSupplier condition, int seconds) throws InterruptedException {
        long end = System.currentTimeMillis() + seconds * 1000L;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (condition.getAsBoolean()) return true;
            Thread.sleep(20);
        }
        return condition.getAsBoolean();
    }

    /**
     * The app's own way in: the splash (the first time, to load the company directory), then the login
     * screen filled in as a user does (company DEMO, the seed's password); returns the intent that opens Home.
     */
    public static Intent logIn(String user) throws InterruptedException {
        Intent[] next = new Intent[1];
        if (ModelApp.getAddressXmlResponse() == null) {
            ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
            Assert.assertTrue(runUntil(() -> shadowOf(splash.get()).getNextStartedActivity() != null, 20));
            splash.pause().stop();
        }
        ActivityController<LoginActiviy> login = Robolectric.buildActivity(LoginActiviy.class).setup();
        ((EditText) login.get().findViewById(R.id.alEdCompanyCode)).setText("DEMO");
        ((EditText) login.get().findViewById(R.id.alEdUsername)).setText(user);
        ((EditText) login.get().findViewById(R.id.alEdPassword)).setText(user + "@123");
        login.get().findViewById(R.id.alBtnLogin).performClick();
        Assert.assertTrue(runUntil(() -> (next[0] = shadowOf(login.get()).getNextStartedActivity()) != null, 30));
        Assert.assertEquals(HomeActivity.class.getName(), next[0].getComponent().getClassName());
        login.pause().stop();
        return next[0];
    }

    /** Opens Home's burger menu and taps each entry of the path in turn, e.g. a group and then one of its entries. */
    public static void menu(HomeActivity home, String... path) throws InterruptedException {
        shadowOf(home).clickMenuItem(android.R.id.home);
        Assert.assertTrue(runUntil(() -> home.findViewById(R.id.frame).getVisibility() != View.VISIBLE, 10));
        ExpandableListView menu = home.findViewById(R.id.rvMenu);
        for (String text : path) {
            int[] at = {-1};
            Assert.assertTrue(text, runUntil(() -> {
                for (int i = 0; i < menu.getChildCount(); i++) if (visibleTexts(menu.getChildAt(i)).contains(text)) at[0] = i;
                return at[0] >= 0;
            }, 10));
            int flat = menu.getFirstVisiblePosition() + at[0];
            menu.performItemClick(menu.getChildAt(at[0]), flat, menu.getItemIdAtPosition(flat));
        }
    }

    /** A finger drag across the row of the list, right or left, as ItemTouchHelper reads it. */
    public static void swipe(RecyclerView list, View row, boolean right) {
        float y = row.getTop() + row.getHeight() / 2f, x = list.getWidth() / 2f, step = (right ? 1 : -1) * list.getWidth() * 0.07f;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) list.dispatchTouchEvent(MotionEvent.obtain(t, t + 20 * i, MotionEvent.ACTION_MOVE, x + step * i, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 220, MotionEvent.ACTION_UP, x + step * 10, y, 0));
    }

    /** The texts of the visible text views, in layout order. */
    public static List<String> visibleTexts(View root) {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) texts.add(text.toString().trim());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), texts);
        }
    }

    /** Saves the activity's window as target/screens/NAME.png and returns the file. */
    public static File savePng(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File out = new File("target/screens/" + name + ".png");
        out.getParentFile().mkdirs();
        try (OutputStream os = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        return out;
    }
}
