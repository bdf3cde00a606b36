/*
 * Holds the Message string from an expense update reply. It has no constructor default, so it is
 * null until Gson sets it, unlike WeeklyStatusResponseModel, which starts empty.
 */
package com.elrotra.model.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UpdateExpenseResponseModel {

    @Expose
    @SerializedName("Message")
    private String message;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
