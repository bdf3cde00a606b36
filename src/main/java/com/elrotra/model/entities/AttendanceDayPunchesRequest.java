/*
 * Request body naming an employee and an attendance date, with setters only. Under Gson defaults
 * an unset date is left out, while EmpId is always written, as 0 if never set.
 */
package com.elrotra.model.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AttendanceDayPunchesRequest extends APIEncryptor
{
    @SerializedName("AttendanceDate")
    @Expose
    private String attendanceDate;

    @SerializedName("EmpId")
    @Expose
    private int empId;

    public void setAttendanceDate(String attendanceDate)
    {
        this.attendanceDate = attendanceDate;
    }

    public void setEmpId(int empId)
    {
        this.empId = empId;
    }
}
