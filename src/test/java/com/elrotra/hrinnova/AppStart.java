package com.elrotra.hrinnova;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.elrotra.hrinnova.views.activities.SplashActivity;

import hrserver.HrServer;

import java.io.File;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start: runs the server replacement and the app from its launcher (SplashActivity, with ModelApp) under
 * Robolectric, lets the app's own flow run, and prints each screen it reaches with its visible texts, saving a
 * PNG of it under target/screens/. Run it with {@code mvn -B test -Dtest=AppStart} (mvn test alone skips it).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {

    public static void main(String[] args) {
        System.exit(JUnitCore.runClasses(AppStart.class).wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        HrServer server = HrServer.start(0);
        System.setProperty("address.url", server.getAddressUrl());
        System.setProperty("settings.url", server.getSettingsUrl());
        try {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class);
            for (int screen = 1; intent != null && screen <= 5; screen++) {
                Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
                Activity activity = Robolectric.buildActivity(type, intent).setup().get();
                Intent[] next = new Intent[1];
                Screens.runUntil(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null, 15);
                File png = Screens.savePng(activity, screen + "-" + activity.getClass().getSimpleName());
                System.out.println("SCREEN " + screen + ": " + activity.getClass().getSimpleName() + " -> " + png);
                for (String text : Screens.visibleTexts(activity.getWindow().getDecorView())) System.out.println("    " + text);
                intent = next[0];
            }
        } finally {
            server.stop();
        }
    }
}
