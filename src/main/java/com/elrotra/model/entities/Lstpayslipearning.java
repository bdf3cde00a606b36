/*
 * Holds one earning line of a payslip under the same two JSON keys as the deduction line type; the
 * amount stays a String, so any arithmetic needs parsing by the caller.
 */
package com.elrotra.model.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Lstpayslipearning {
    @Expose
    @SerializedName("ALL_DISPLAY")
    private String allDisplay;
    @Expose
    @SerializedName("AMOUNT")
    private String amount;

    public String getALLDISPLAY() {
        return allDisplay;
    }

    public String getAMOUNT() {
        return amount;
    }

    public void setALLDISPLAY(String ALLDISPLAY) {
        this.allDisplay = ALLDISPLAY;
    }

    public void setAMOUNT(String AMOUNT) {
        this.amount = AMOUNT;
    }

}
