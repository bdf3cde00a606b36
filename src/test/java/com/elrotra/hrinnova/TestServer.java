package com.elrotra.hrinnova;

import hrserver.HrServer;

import java.io.IOException;

/** One HR server replacement for the test run, with the app's two settings pointed at it. */
public final class TestServer {

    private static HrServer server;

    private TestServer() {
    }

    public static synchronized HrServer get() throws IOException {
        if (server == null) server = HrServer.start(0);
        pointAppAt(server);
        return server;
    }

    public static void pointAppAt(HrServer target) {
        System.setProperty("address.url", target.getAddressUrl());
        System.setProperty("settings.url", target.getSettingsUrl());
    }
}
