/*
 * Keeps DisplayYear and YearValue as separate text fields; with getters only, values come solely
 * from Gson.
 */
package com.elrotra.model.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FinancialYearListResponse
{
    @SerializedName("DisplayYear")
    @Expose
    private String displayYear;
    @SerializedName("YearValue")
    @Expose
    private String yearValue;

    public String getDisplayYear()
    {
        return displayYear;
    }

    public String getYearValue() {
        return yearValue;
    }
}
