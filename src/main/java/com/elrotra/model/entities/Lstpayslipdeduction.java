/*
 * Holds one deduction line of a payslip as read from JSON: a display label under the key
 * ALL_DISPLAY and an amount under AMOUNT, both kept as unparsed strings.
 */
package com.elrotra.model.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Lstpayslipdeduction {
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
