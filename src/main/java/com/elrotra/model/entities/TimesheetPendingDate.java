/*
 * Holds one pending day: the attendance date, the int flag "IsTimesheetRequired" and the hours
 * already logged as text. It has getters only, so its values come from deserialization.
 */
package com.elrotra.model.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TimesheetPendingDate extends APIEncryptor {

    @SerializedName("AttendanceDate")
    @Expose
    private String attendanceDate;
    @SerializedName("IsTimesheetRequired")
    @Expose
    private int isTimesheetRequired;
    @SerializedName("TimesheetHours")
    @Expose
    private String timesheetHours;

    public int getIsTimesheetRequired() {
        return isTimesheetRequired;
    }

    public String getAttendanceDate() {
        return attendanceDate;
    }

    public String getTimesheetHours() {
        return timesheetHours;
    }
}
