/*
 * A request body that pairs an employee id with an attendance date under "EmpId" and
 * "AttendanceDate" and extends APIEncryptor.
 */
package com.elrotra.model.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TimeSheetInitialDataRequestModel extends APIEncryptor {
    /**
     * A boxed Integer. Gson omits null fields unless serializeNulls is enabled, so an id that was
     * never set leaves the "EmpId" key out of the JSON.
     */
    @SerializedName("EmpId")
    @Expose
    private Integer empId;
    @SerializedName("AttendanceDate")
    @Expose
    private String attendanceDate;

    public String getAttendanceDate() {
        return attendanceDate;
    }

    public Integer getEmpId() {
        return empId;
    }

    public void setAttendanceDate(String attendanceDate) {
        this.attendanceDate = attendanceDate;
    }

    public void setEmpId(Integer empId) {
        this.empId = empId;
    }
}
