/*
 * Holds office hours and remaining hours read from the "OfficeHours" and "RemainingHours" JSON
 * keys, with setters for building an instance in code.
 */
package com.elrotra.model.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetHoursForTimesheetResponse {

    /**
     * Both values are kept as strings in whatever format the server sends, so they must be parsed
     * before they are compared or added.
     */
    @Expose
    @SerializedName("OfficeHours")
    private String officeHours;
    @Expose
    @SerializedName("RemainingHours")
    private String remainingHours;

    /**
     * @return The officeHours
     */
    public String getOfficeHours() {
        return officeHours;
    }

    /**
     * @return The remainingHours
     */
    public String getRemainingHours() {
        return remainingHours;
    }

    /**
     * @param officeHours The OfficeHours
     */
    public void setOfficeHours(String officeHours) {
        this.officeHours = officeHours;
    }

    /**
     * @param remainingHours The RemainingHours
     */
    public void setRemainingHours(String remainingHours) {
        this.remainingHours = remainingHours;
    }

}
