/*
 * A read-only holder of a holiday name and its observing date, both strings that Gson fills from
 * "HolidayName" and "ObservingDate".
 */
package com.elrotra.model.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class HolidayItem {

    @Expose
    @SerializedName("HolidayName")
    private String holidayName;

    @Expose
    @SerializedName("ObservingDate")
    private String observingDate;

    public String getHolidayName() {
        return holidayName;
    }

    public String getObservingDate() {
        return observingDate;
    }
}
