/*
 * Holds the Message from a weekly status reply. The no-arg constructor sets it to "", so
 * getmMessage returns empty when the key is absent, though an explicit JSON null still overwrites
 * it with null.
 */
package com.elrotra.model.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class WeeklyStatusResponseModel {

    @SerializedName("Message")
    @Expose
    private String message;

    public WeeklyStatusResponseModel() {
        message = "";
    }

    public String getmMessage() {
        return message;
    }

    public void setmMessage(String message) {
        this.message = message;
    }
}
