/*
 * A request body that carries a single employee id under the JSON key "EmpId" and extends
 * APIEncryptor.
 */
package com.elrotra.model.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SubordinateInfoRequest extends APIEncryptor {

    @SerializedName("EmpId")
    @Expose
    private int empId;

    public void setEmpId(int empId) {
        this.empId = empId;
    }
}
