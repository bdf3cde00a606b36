/*
 * Request body carrying one employee id under key "EmpId". The id is primitive, so it is sent as 0
 * if never set.
 */
package com.elrotra.model.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PmMyProjectRequestModel extends APIEncryptor {
    @Expose
    @SerializedName("EmpId")
    private int empId;

    public void setEmpId(int empId) {
        this.empId = empId;
    }
}
