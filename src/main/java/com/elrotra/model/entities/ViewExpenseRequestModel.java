/*
 * Request body holding a single EmpId. Because it is a primitive int, it is always serialized, so
 * 0 is sent when setEmpId was never called.
 */
package com.elrotra.model.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ViewExpenseRequestModel extends APIEncryptor {
    @Expose
    @SerializedName("EmpId")
    private int empId;

    public void setEmpId(int empId) {
        this.empId = empId;
    }
}
