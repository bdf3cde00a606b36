/*
 * Request body with a single EmpId field, encrypted through APIEncryptor.toRequest; if it is left
 * unset, EmpId is sent as null.
 */
package com.elrotra.model.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AddExpenseRequestModel extends APIEncryptor {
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
