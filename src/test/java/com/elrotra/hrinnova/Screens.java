package com.elrotra.hrinnova;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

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
