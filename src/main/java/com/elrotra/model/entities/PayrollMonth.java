/*
 * Holds one payroll period as two date strings under FromDate and ToDate; the fields are
 * package-private and have no setters, so values come from Gson or from code in the same package.
 */
package com.elrotra.model.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PayrollMonth {

    @Expose
    @SerializedName("FromDate")
    String fromDate;
    @Expose
    @SerializedName("ToDate")
    String toDate;

    public String getFromDate() {
        return fromDate;
    }

    public String getToDate() {
        return toDate;
    }

}
