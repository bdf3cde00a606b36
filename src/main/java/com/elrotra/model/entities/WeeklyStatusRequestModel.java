package com.elrotra.model.entities;

import o5.a_2;
import o5.c_2;

public class WeeklyStatusRequestModel extends APIEncryptor {

    /**
     * If their setters are never called, both ints stay 0 and weeklyStatus stays null.
     */
    @a_2
    @c_2("EmpId")
    private int empId;
    @a_2
    @c_2("ProjectId")
    private int projectId;
    @a_2
    @c_2("WeeklyStatus")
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
