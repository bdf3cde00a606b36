/*
 * Read-only attendance record that Gson fills from four JSON keys. With no setters, these fields
 * can only be set by reflective deserialization.
 */
package com.elrotra.model.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class WorkingHours {

    /**
     * All four values, including the hours and times, stay as raw strings, so arithmetic or date
     * parsing is left to callers.
     */
    @Expose
    @SerializedName("NetHours")
    private String netHours;
    @Expose
    @SerializedName("FirstInTime")
    private String firstInTime;
    @Expose
    @SerializedName("LastInTime")
    private String lastInTime;
    @Expose
    @SerializedName("AttendanceDate")
    private String attendanceDate;

    public String getAttendanceDate() {
        return attendanceDate;
    }

    public String getFirstInTime() {
        return firstInTime;
    }

    public String getLastInTime() {
        return lastInTime;
    }

    public String getNetHours() {
        return netHours;
    }

}
