package com.elrotra.hrinnova;

import hrserver.HrServer;

import java.io.IOException;
import java.io.UncheckedIOException;

import org.junit.rules.ExternalResource;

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

    /** As a @Rule: each test on a server of its own, started from the seed, then the app back on the shared one. */
    public static final class Own extends ExternalResource {
        private HrServer server;

        @Override
        protected void before() throws IOException {
            server = HrServer.start(0);
            pointAppAt(server);
        }

        @Override
        protected void after() {
            server.stop();
            try {
                get();
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }

        public HrServer server() {
            return server;
        }
    }
}
