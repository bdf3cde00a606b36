package com.elrotra.model.entities;

import o5.a_2;
import o5.c_2;

public class WeeklyStatusResponseModel {

    @c_2("Message")
    @a_2
    private String message;

    /**
     * Starting message at "" means getmMessage returns empty, not null, unless null is set later.
     */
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
