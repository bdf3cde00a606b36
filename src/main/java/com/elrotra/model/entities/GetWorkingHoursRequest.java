/*
 * Carries an employee id and an attendance date under "EmpId" and "AttendanceDate". There are
 * setters only, so the values are read back only through serialization.
 */
package com.elrotra.model.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetWorkingHoursRequest extends APIEncryptor<GetWorkingHoursRequest> {

    @Expose
    @SerializedName("EmpId")
    private int empId;

    @Expose
    @SerializedName("AttendanceDate")
    private String attendanceDate;

    public void setEmpId(int empId) {
        this.empId = empId;
    }

    public void setAttendanceDate(String attendanceDate) {
        this.attendanceDate = attendanceDate;
    }
}
