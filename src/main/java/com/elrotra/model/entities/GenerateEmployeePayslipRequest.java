/*
 * Request body with EmpId, Month, and both DisplayYear and Year as separate keys with separate
 * setters. Every field is a reference type, so under Gson's default settings any left unset are
 * omitted rather than sent.
 */
package com.elrotra.model.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GenerateEmployeePayslipRequest extends APIEncryptor
{
    @SerializedName("Month")
    @Expose
    private String month;

    @SerializedName("DisplayYear")
    @Expose
    private String displayYear;

    @SerializedName("Year")
    @Expose
    private String year;

    @SerializedName("EmpId")
    @Expose
    private Integer empId;


    public void setDisplayYear(String displayYear)
    {
        this.displayYear = displayYear;
    }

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
