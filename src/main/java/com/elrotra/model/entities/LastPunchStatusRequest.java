/*
 * Carries a primitive employee id under "EmpId". It has a setter only, and an id that is never set
 * serializes as 0.
 */
package com.elrotra.model.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LastPunchStatusRequest extends APIEncryptor {

    @Expose
    @SerializedName("EmpId")
    private int empId;


    public void setEmpId(int empId) {
        this.empId = empId;
    }

}
