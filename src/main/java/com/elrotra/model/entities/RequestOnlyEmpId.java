/*
 * Request body with one boxed employee id under the JSON key "EmpId"; left unset, the id stays
 * null.
 */
package com.elrotra.model.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RequestOnlyEmpId extends APIEncryptor {

    @SerializedName("EmpId")
    @Expose
    private Integer empId;

    public Integer getEmpId() {
        return empId;
    }

    public void setEmpId(Integer empId) {
        this.empId = empId;
    }
}
