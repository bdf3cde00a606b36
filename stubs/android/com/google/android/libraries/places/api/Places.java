// Stand-in for com.google.android.libraries.places (Places SDK), which no registry here serves.
// It keeps the API key it is initialised with.
package com.google.android.libraries.places.api;

import android.content.Context;

public class Places {

    private static String apiKey;

    public static void initialize(Context context, String key) {
        apiKey = key;
    }

    public static boolean isInitialized() {
        return apiKey != null;
    }
}
