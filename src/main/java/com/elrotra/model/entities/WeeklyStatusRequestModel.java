/*
 * Request body that submits one weekly status text for an employee and a project. It has only
 * setters, because Gson serializes the values outward and they are never read back here.
 */
package com.elrotra.model.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class WeeklyStatusRequestModel extends APIEncryptor {

    /**
     * Both IDs are primitive ints, so an unset one is still sent as 0, whereas an unset
     * weeklyStatus is null and Gson leaves it out by default.
     */
    @Expose
    @SerializedName("EmpId")
    private int empId;
    @Expose
    @SerializedName("ProjectId")
    private int projectId;
    @Expose
    @SerializedName("WeeklyStatus")
    private String weeklyStatus;

    public void setEmpId(int empId) {
        this.empId = empId;
    }

    public void setProjectId(int projectId) {
        this.projectId = projectId;
    }

    public void setWeeklyStatus(String weeklyStatus) {
        this.weeklyStatus = weeklyStatus;
    }
}
