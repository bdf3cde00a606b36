package com.elrotra.model.entities;

import o5.a_2;
import o5.c_2;

public class TravelExpenseDiemRequestModel extends APIEncryptor {

    /**
     * There is no default value, so this is null until setDestination is called.
     */
    @a_2
    @c_2("Destination")
    private String destination;

    public String getDestination() {
        return destination;
    }

    public void setDestination(String destination) {
        this.destination = destination;
    }
}
