package com.elrotra.model.entities;

import o5.a_2;
import o5.c_2;

public class UpdateExpenseResponseModel {

    /**
     * There is no initial value, so getMessage returns null until set.
     */
    @a_2
    @c_2("Message")
    private String message;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
