/*
 * Receives the payroll periods and holiday entries of one response; each list stays null if its
 * key is absent, and the holiday key must be spelled exactly Holidayist.
 */
package com.elrotra.model.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PayrollMonths {

    @Expose
    @SerializedName("PayrollMonthList")
    List<PayrollMonth> payrollMonthList = null;
    @Expose
    @SerializedName("Holidayist")
    List<HolidayItem> holidayItems = null;

    public List<HolidayItem> getHolidayItems() {
        return holidayItems;
    }

    public List<PayrollMonth> getPayrollMonths() {
        return payrollMonthList;
    }
}
