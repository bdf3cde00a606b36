/*
 * Request body with one employee id under "EmpId"; as a primitive int, it is sent as 0 if never
 * set.
 */
package com.elrotra.model.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Subordinate details request object
 */

public class SubordinateDetailsRequest extends APIEncryptor{
    @SerializedName("EmpId")
    @Expose
    private int empId;

    public void setEmpId(int empId) {
        this.empId = empId;
    }
}
