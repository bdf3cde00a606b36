/*
 * Represents one entry of a subordinate list, read from the JSON keys "EmpId", "EmpName" and
 * "EmpImage" and exposed through plain getters and setters.
 */
package com.elrotra.model.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SubordinateEmployee {

    /**
     * A boxed Integer, so it stays null rather than 0 when "EmpId" is missing from the payload.
     */
    @SerializedName("EmpId")
    @Expose
    private Integer empId;
    @SerializedName("EmpName")
    @Expose
    private String empName;
    @SerializedName("EmpImage")
    @Expose
    private String empImage;

    public Integer getEmpId() {
        return empId;
    }

    public String getEmpImage() {
        return empImage;
    }

    public String getEmpName() {
        return empName;
    }

    public void setEmpId(Integer empId) {
        this.empId = empId;
    }

    public void setEmpImage(String empImage) {
        this.empImage = empImage;
    }

    public void setEmpName(String empName) {
        this.empName = empName;
    }
}
