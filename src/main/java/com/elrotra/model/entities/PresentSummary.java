/*
 * Holds one employee's monthly attendance counts read from JSON: days in the month, days present,
 * days paid, leave count and LopCount. Every field is a boxed Integer with no initial value. Any
 * key the JSON omits leaves its getter returning null, and unboxing that into int throws
 * NullPointerException.
 */
package com.elrotra.model.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PresentSummary {
    @Expose
    @SerializedName("EmployeeID")
    private Integer employeeID;

    /**
     * Key "Month_days" uses an underscore and a lower-case d, and Gson matches it exactly.
     */
    @Expose
    @SerializedName("Month_days")
    private Integer monthDays;
    @Expose
    @SerializedName("Days_Present")
    private Integer daysPresent;
    @Expose
    @SerializedName("Days_Paid")
    private Integer daysPaid;

    @Expose
    @SerializedName("LeaveCount")
    private Integer leaveCount;

    @Expose
    @SerializedName("LopCount")
    private Integer lopCount;


    public Integer getDaysPaid() {
        return daysPaid;
    }

    public Integer getDaysPresent() {
        return daysPresent;
    }

    public Integer getEmployeeID() {
        return employeeID;
    }

    public Integer getLeaveCount() {
        return leaveCount;
    }

    public Integer getLopCount() {
        return lopCount;
    }

    public Integer getMonthDays() {
        return monthDays;
    }

    public void setDaysPaid(Integer daysPaid) {
        this.daysPaid = daysPaid;
    }

    public void setDaysPresent(Integer daysPresent) {
        this.daysPresent = daysPresent;
    }

    public void setEmployeeID(Integer employeeID) {
        this.employeeID = employeeID;
    }

    public void setLeaveCount(Integer leaveCount) {
        this.leaveCount = leaveCount;
    }

    public void setLopCount(Integer lopCount) {
        this.lopCount = lopCount;
    }

    public void setMonthDays(Integer monthDays) {
        this.monthDays = monthDays;
    }
}
