/*
 * Wraps the single "MissedPunchDates" value from JSON as one String; if it holds several dates,
 * this class does not split them.
 */
package com.elrotra.model.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SuggestedDates {

    @SerializedName("MissedPunchDates")
    @Expose
    private String missedPunchDates;

    public String getMissedPunchDates() {
        return missedPunchDates;
    }

    public void setMissedPunchDates(String missedPunchDates) {
        this.missedPunchDates = missedPunchDates;
    }
}
