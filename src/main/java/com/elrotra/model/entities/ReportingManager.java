/*
 * Pairs a display name with an employee id read from keys "Name" and "EmpID"; either is null when
 * its key is missing.
 */
package com.elrotra.model.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ReportingManager {
    @Expose
    @SerializedName("Name")
    private String name;
    @Expose
    @SerializedName("EmpID")
    private Integer empID;

    public Integer getEmpID() {
        return empID;
    }

    public String getName() {
        return name;
    }

    public void setEmpID(Integer empID) {
        this.empID = empID;
    }

    public void setName(String name) {
        this.name = name;
    }
}
