/*
 * Gson response carrying one server message under the key "Message"; the getter returns null when
 * the key is missing.
 */
package com.elrotra.model.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SaveExpenseResponseModel {

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    @SerializedName("Message")
    @Expose
    private String message;

}
