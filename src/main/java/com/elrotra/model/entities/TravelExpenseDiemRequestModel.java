/*
 * Request body carrying a single Destination value. An unset destination is null, and Gson leaves
 * it out of the JSON under its default settings.
 */
package com.elrotra.model.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TravelExpenseDiemRequestModel extends APIEncryptor {

    @Expose
    @SerializedName("Destination")
    private String destination;

    public String getDestination() {
        return destination;
    }

    public void setDestination(String destination) {
        this.destination = destination;
    }
}
