package com.elrotra.hrinnova;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.elrotra.hrinnova.views.activities.LoginActiviy;
import com.elrotra.hrinnova.views.activities.SplashActivity;
import com.elrotra.model.ModelApp;

import hrserver.HrServer;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** J1: the launcher loads the company directory and routes to login, or stops with the update dialog or the error view. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @After
    public void restoreServer() throws Exception {
        TestServer.get();
    }

    @Test
    public void splashLoadsTheDirectoryAndOpensLogin() throws Exception {
        TestServer.get();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent[] next = new Intent[1];
        assertTrue(Screens.runUntil(() -> (next[0] = shadowOf(splash).getNextStartedActivity()) != null, 15));
        assertEquals(LoginActiviy.class.getName(), next[0].getComponent().getClassName());
        assertTrue(ModelApp.getAddressXmlResponse().getmString().contains("AppId value=\"DEMO\""));
    }

    @Test
    public void aDirectoryWithoutThisServiceVersionShowsTheUpdateDialog() throws Exception {
        String seed = new String(Files.readAllBytes(Paths.get("stubs/seed.json")), StandardCharsets.UTF_8)
                .replaceFirst("\"code\": \"DEMO\",", "\"code\": \"DEMO\", \"serviceVersion\": \"0.9\",");
        Path oldSeed = Files.createTempFile("seed", ".json");
        Files.write(oldSeed, seed.getBytes(StandardCharsets.UTF_8));
        HrServer old = HrServer.start(0, oldSeed);
        try {
            TestServer.pointAppAt(old);
            SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            assertTrue(Screens.runUntil(() -> ShadowDialog.getLatestDialog() != null, 15));
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            assertTrue(Screens.visibleTexts(dialog.getWindow().getDecorView()).contains(splash.getString(R.string.msg_application_update)));
            assertNull(shadowOf(splash).getNextStartedActivity());
        } finally {
            old.stop();
        }
    }

    @Test
    public void anUnreachableServerShowsTheErrorViewWithRetry() throws Exception {
        System.setProperty("address.url", "http://127.0.0.1:1/Address.xml");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        View errorView = splash.findViewById(R.id.errorViewSplash);
        assertTrue(Screens.runUntil(() -> errorView.getVisibility() == View.VISIBLE, 20));
        assertTrue(Screens.visibleTexts(errorView).contains(splash.getString(R.string.btn_retry)));
        assertNull(shadowOf(splash).getNextStartedActivity());
    }
}
