/*
 * Tests the launcher screen alone: a normal start that routes to login, a directory whose service
 * version differs, which shows the update dialog, and an unreachable address, which shows the
 * error view and recovers through Retry. Each changed case starts its own HrServer or socket and
 * points the app there. restoreServer calls TestServer.get after every test, so the next one is
 * pointed at the shared server again.
 */
package com.elrotra.hrinnova;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.elrotra.hrinnova.views.activities.LoginActiviy;
import com.elrotra.hrinnova.views.activities.SplashActivity;
import com.elrotra.model.ModelApp;

import hrserver.HrServer;

import java.io.IOException;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** The launcher loads the company directory and routes to login, or stops with the update dialog or the error view. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @After
    public void restoreServer() throws Exception {
        TestServer.get();
    }

    @Test
    public void splashLoadsTheDirectoryAndOpensLogin() throws Exception {
        // Called at the start as well, so the first test run also finds the app pointed at the
        // shared server.
        TestServer.get();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent[] next = new Intent[1];
        assertTrue(Screens.runUntil(() -> (next[0] = shadowOf(splash).getNextStartedActivity()) != null, 15));
        assertEquals(LoginActiviy.class.getName(), next[0].getComponent().getClassName());
        // The splash keeps the fetched directory in ModelApp, and its AppId carries the company
        // code.
        assertTrue(ModelApp.getAddressXmlResponse().getmString().contains("AppId value=\"DEMO\""));
    }

    @Test
    public void aDirectoryWithoutThisServiceVersionShowsTheUpdateDialog() throws Exception {
        // Rewrites the seed so the DEMO company lists a service version of 0.9 instead of this
        // app's.
        String seed = new String(Files.readAllBytes(Paths.get("stubs/seed.json")), StandardCharsets.UTF_8)
                .replaceFirst("\"code\": \"DEMO\",", "\"code\": \"DEMO\", \"serviceVersion\": \"0.9\",");
        Path oldSeed = Files.createTempFile("seed", ".json");
        Files.write(oldSeed, seed.getBytes(StandardCharsets.UTF_8));
        HrServer old = HrServer.start(0, oldSeed);
        try {
            TestServer.pointAppAt(old);
            SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            // Waits for whatever dialog the splash opens, then checks below that it shows the
            // update message.
            assertTrue(Screens.runUntil(() -> ShadowDialog.getLatestDialog() != null, 15));
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            assertTrue(Screens.visibleTexts(dialog.getWindow().getDecorView()).contains(splash.getString(R.string.msg_application_update)));
            // The update dialog stops the route: no screen is started.
            assertNull(shadowOf(splash).getNextStartedActivity());
        } finally {
            old.stop();
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // where a hidden view's drawable stops its animation, as on a device
    public void anUnreachableServerShowsTheErrorViewWithRetry() throws Exception {
        // a port that holds the connections until the logo's animation is half-way, then drops them unanswered
        ServerSocket silent = new ServerSocket(0);
        // A real free port. Connections wait unanswered in its backlog until the accepting thread
        // starts.
        int port = silent.getLocalPort();
        // Only the address URL changes, so the directory fetch is the call that fails.
        System.setProperty("address.url", "http://127.0.0.1:" + port + "/Address.xml");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ViewGroup errorView = splash.findViewById(R.id.errorViewSplash);
        // Advances the paused looper clock by 330 ms so the logo's animation is already under way.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(330));
        // Accepts and at once closes each connection, so every fetch fails. The loop ends when
        // closing the socket makes accept throw.
        new Thread(() -> {
            try {
                while (true) silent.accept().close();
            } catch (IOException closed) {
                // the test closed the port
            }
        }).start();
        // the clock stands while the failures come in, so the animation is still mid-way
        for (int i = 0; i < 1000 && errorView.getVisibility() != View.VISIBLE; i++) {
            // Idling runs the posted callbacks without moving the clock.
            shadowOf(Looper.getMainLooper()).idle();
            // Gives the network threads real time to fail; the loop stops after about 10 seconds
            // at most.
            Thread.sleep(10);
        }
        assertEquals(View.VISIBLE, errorView.getVisibility());
        // Closing the socket ends the accepting thread and frees the port for the server below.
        silent.close();
        assertTrue(Screens.visibleTexts(errorView).contains(splash.getString(R.string.btn_retry)));
        assertNull(shadowOf(splash).getNextStartedActivity());

        // the server comes up there: Retry loads the directory and moves on, though the hidden logo's animation stopped early
        HrServer back = HrServer.start(port);
        try {
            TestServer.pointAppAt(back);
            // Retry is the error view's last child.
            errorView.getChildAt(errorView.getChildCount() - 1).performClick();
            Intent[] next = new Intent[1];
            assertTrue(Screens.runUntil(() -> (next[0] = shadowOf(splash).getNextStartedActivity()) != null, 15));
            assertEquals(LoginActiviy.class.getName(), next[0].getComponent().getClassName());
        } finally {
            back.stop();
        }
    }
}
