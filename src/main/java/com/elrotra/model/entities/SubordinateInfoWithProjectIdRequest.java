/*
 * A request body that sends an employee id and a project id under "EmpId" and "ProjectId"; it has
 * setters but no getters.
 */
package com.elrotra.model.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SubordinateInfoWithProjectIdRequest extends APIEncryptor {

    /**
     * Both ids are primitive ints, so an id that was never set is written as 0 rather than left
     * out.
     */
    @SerializedName("EmpId")
    @Expose
    private int empId;
    @SerializedName("ProjectId")
    @Expose
    private int projectId;

    public void setEmpId(int empId) {
        this.empId = empId;
    }

    public void setProjectId(int projectId) {
        this.projectId = projectId;
    }
}
