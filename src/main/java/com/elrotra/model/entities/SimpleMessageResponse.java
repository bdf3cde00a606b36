/*
 * Gson response with a single text message read from the key "Message".
 */
package com.elrotra.model.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SimpleMessageResponse {

    /**
     * No initializer, so it is null when the payload lacks the key.
     */
    @SerializedName("Message")
    @Expose
    private String message;

    /**
     * 
     * @return
     *     The message
     */
    public String getMessage() {
        return message;
    }

    /**
     * 
     * @param message
     *     The Message
     */
    public void setMessage(String message) {
        this.message = message;
    }
}
