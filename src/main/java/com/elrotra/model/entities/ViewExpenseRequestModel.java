package com.elrotra.model.entities;

import o5.a_2;
import o5.c_2;

public class ViewExpenseRequestModel extends APIEncryptor {
    @a_2
    @c_2("EmpId")
    private int empId;

    public void setEmpId(int empId) {
        this.empId = empId;
    }
}
