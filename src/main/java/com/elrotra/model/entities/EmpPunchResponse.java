/*
 * Holds the reply to a punch: a date, a message and the IsInPunch flag. The fields are public and
 * also wrapped by getters and setters, so both paths touch the same values. IsInPunch reads false
 * when absent.
 */
package com.elrotra.model.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EmpPunchResponse
{
    @SerializedName("Date")
    @Expose
    public String date;
    @SerializedName("Message")
    @Expose
    public String message;
    @SerializedName("IsInPunch")
    @Expose
    public boolean inPunch;

    public String getDate() {
        return date;
    }

    public String getMessage() {
        return message;
    }

    public boolean isInPunch() {
        return inPunch;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setInPunch(boolean inPunch) {
        this.inPunch = inPunch;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
