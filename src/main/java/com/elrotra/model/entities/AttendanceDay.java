/*
 * Holds one day of an employee's attendance as JSON gives it. Each field is bound by
 * @SerializedName to a key and marked @Expose for a Gson instance that skips unexposed fields.
 * Gson fills the private fields by reflection, and the class has only getters, so values come only
 * from deserialization. It implements Serializable, and every field is a String or int.
 */
package com.elrotra.model.entities;

import java.io.Serializable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AttendanceDay implements Serializable
{
    /**
     * AttDate and AttendanceDate are separate keys in separate fields, and neither getter falls
     * back to the other, so a day missing one key returns null from that getter.
     */
    @SerializedName("AttDate")
    @Expose
    private String attDate;
    @SerializedName("DayStatus")
    @Expose
    private String dayStatus;
    /**
     * All hour and time values stay as text; nothing here parses them or does arithmetic, so
     * callers convert them themselves.
     */
    @SerializedName("TotalHours")
    @Expose
    private String totalHours;
    @SerializedName("BreakTime")
    @Expose
    private String breakTime;
    @SerializedName("AttendanceDate")
    @Expose
    private String attendanceDate;
    @SerializedName("Info")
    @Expose
    private String info;
    @SerializedName("Requests")
    @Expose
    private String requests;
    @SerializedName("OutTime")
    @Expose
    private String outTime;
    @SerializedName("InTime")
    @Expose
    private String inTime;
    @SerializedName("WorkingHours")
    @Expose
    private String workingHours;
    @SerializedName("TimesheetHours")
    @Expose
    private String timesheetHours;
    /**
     * Primitive ints read as 0 when the key is absent, so a real 0 cannot be told apart from a
     * missing EmployeeID or TotalPenaltyPoint.
     */
    @SerializedName("EmployeeID")
    @Expose
    private int employeeID;
    @SerializedName("TotalPenaltyPoint")
    @Expose
    private int totalPenaltyPoint;
    @SerializedName("TimesheetLoggedHrs")
    @Expose
    private String timesheetLoggedHrs;
    @SerializedName("TimesheetApprovedHours")
    @Expose
    private String timesheetApprovedHours;

    public String getAttDate()
    {
        return attDate;
    }

    public String getAttendanceDate()
    {
        return attendanceDate;
    }

    public String getBreakTime()
    {
        return breakTime;
    }

    public String getDayStatus()
    {
        return dayStatus;
    }

    public int getEmployeeID()
    {
        return employeeID;
    }

    public String getInTime()
    {
        return inTime;
    }

    public String getInfo()
    {
        return info;
    }

    public String getOutTime()
    {
        return outTime;
    }

    public String getRequests()
    {
        return requests;
    }

    public String getTimesheetApprovedHours()
    {
        return timesheetApprovedHours;
    }

    public String getTimesheetHours()
    {
        return timesheetHours;
    }

    public String getTimesheetLoggedHrs()
    {
        return timesheetLoggedHrs;
    }

    public String getTotalHours()
    {
        return totalHours;
    }

    public int getTotalPenaltyPoint()
    {
        return totalPenaltyPoint;
    }

    public String getWorkingHours()
    {
        return workingHours;
    }
}
