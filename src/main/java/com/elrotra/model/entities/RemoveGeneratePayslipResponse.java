/*
 * Write-only body holding an employee id, a month and a year. Any field left unset stays null, and
 * month and year travel as strings rather than numbers.
 */
package com.elrotra.model.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RemoveGeneratePayslipResponse extends APIEncryptor {
    @Expose
    @SerializedName("EmpId")
    private Integer empId;
    @Expose
    @SerializedName("Month")
    private String month;
    @Expose
    @SerializedName("Year")
    private String year;

    public void setEmpId(Integer empId) {
        this.empId = empId;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public void setYear(String year) {
        this.year = year;
    }
}
