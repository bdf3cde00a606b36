// Stand-in for com.google.android.libraries.places (Places SDK), which no registry here serves.
package com.google.android.libraries.places.widget.model;

public enum AutocompleteActivityMode {
    FULLSCREEN, OVERLAY
}
