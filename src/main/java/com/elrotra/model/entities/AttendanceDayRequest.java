/*
 * Request body for one employee's attendance from FromDate to ToDate, filled by setters and read
 * only by serialization. The dates are passed as whatever text the caller sets, and nothing here
 * checks that FromDate comes before ToDate.
 */
package com.elrotra.model.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AttendanceDayRequest extends APIEncryptor
{

    @SerializedName("EmpId")
    @Expose
    private int empId;
    @SerializedName("FromDate")
    @Expose
    private String fromDate;
    @SerializedName("ToDate")
    @Expose
    private String toDate;

    public void setEmpId(int empId)
    {
        this.empId = empId;
    }

    public void setFromDate(String fromDate)
    {
        this.fromDate = fromDate;
    }

    public void setToDate(String toDate)
    {
        this.toDate = toDate;
    }
}
