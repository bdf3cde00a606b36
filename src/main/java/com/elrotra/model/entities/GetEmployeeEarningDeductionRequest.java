/*
 * Request body carrying EmpId, Month and Year, filled through setters only. All three are
 * reference types, so under Gson's default settings unset ones are omitted rather than sent as 0.
 */
package com.elrotra.model.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetEmployeeEarningDeductionRequest extends APIEncryptor {

    @SerializedName("Month")
    @Expose
    private String month;
    @SerializedName("Year")
    @Expose
    private String year;
    @SerializedName("EmpId")
    @Expose
    private Integer empId;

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
