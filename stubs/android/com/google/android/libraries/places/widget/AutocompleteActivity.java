// Stand-in for com.google.android.libraries.places (Places SDK), which no registry here serves.
// Only its result code for a failed search is used here; the search screen itself is the host's.
package com.google.android.libraries.places.widget;

public class AutocompleteActivity {

    public static final int RESULT_ERROR = 2;
}
