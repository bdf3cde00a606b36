package com.elrotra.model;

import com.google.firebase.provider.FirebaseInitProvider;
import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.PicassoProvider;

import de.greenrobot.event.EventBus;

import java.lang.reflect.Field;

import org.robolectric.Robolectric;

/**
 * The app under Robolectric (found by its name, Test + the application class), started as on a device:
 * each test is a new process, so the static state of the app and of its libraries starts empty (Robolectric
 * keeps the classes loaded between tests); the content providers that the manifest declares start with the
 * process, here FirebaseInitProvider and PicassoProvider, which Robolectric does not start by itself; and the VM names itself
 * Dalvik, as Android's does, so that Retrofit delivers its callbacks on the main thread as on a device.
 */
public class TestModelApp extends ModelApp {

    static {
        System.setProperty("java.vm.name", "Dalvik");
    }

    @Override
    public void onCreate() {
        try {
            for (String name : new String[]{"httpClient", "apiClient", "databaseHelper", "addressUrlMap", "gson"}) {
                clear(ModelApp.class, name);
            }
            clear(OpenHelperManager.class, "helper");
            clear(EventBus.class, "defaultInstance");
            clear(Picasso.class, "singleton");
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        Robolectric.setupContentProvider(FirebaseInitProvider.class, "com.elrotra.hrinnova.firebaseinitprovider");
        Robolectric.setupContentProvider(PicassoProvider.class, "com.elrotra.hrinnova.com.squareup.picasso");
        super.onCreate();
    }

    private static void clear(Class<?> type, String field) throws ReflectiveOperationException {
        Field f = type.getDeclaredField(field);
        f.setAccessible(true);
        f.set(null, null);
    }
}
