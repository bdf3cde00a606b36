package com.elrotra.model;

import com.google.firebase.provider.FirebaseInitProvider;

import org.robolectric.Robolectric;

/**
 * The app under Robolectric (found by its name, Test + the application class): as on a device, the content
 * providers that the manifest declares start with the process, here FirebaseInitProvider, which Robolectric
 * does not start by itself.
 */
public class TestModelApp extends ModelApp {

    @Override
    public void onCreate() {
        Robolectric.setupContentProvider(FirebaseInitProvider.class, "com.elrotra.hrinnova.firebaseinitprovider");
        super.onCreate();
    }
}
