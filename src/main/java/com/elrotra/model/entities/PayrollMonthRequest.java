/*
 * Sends a year and an employee id; both are primitive ints, so an unset value is written as 0, and
 * the class has no getters.
 */
package com.elrotra.model.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PayrollMonthRequest extends APIEncryptor {

    @Expose
    @SerializedName("Year")
    private int year;
    @Expose
    @SerializedName("EmpId")
    private int empId;

    public void setEmpId(int empId) {
        this.empId = empId;
    }

    public void setYear(int year) {
        this.year = year;
    }
}
