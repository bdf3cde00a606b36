/*
 * Error record set once through the constructor, with no setters; getMessage and getOnlyMessage
 * return the same field.
 */
package com.elrotra.model.entities;

public class ApiError {

    int statusCode;
    String message;
    int apiUrlCode;

    /**
     * The argument order is status code, API code, message, which differs from the field order
     * above.
     */
    public ApiError(int statusCode, int apiUrlCode, String message) {
        this.statusCode = statusCode;
        this.message = message;
        this.apiUrlCode = apiUrlCode;
    }

    public int getApiUrlCode() {
        return apiUrlCode;
    }

    public String getMessage() {
        return message;
    }

    public String getOnlyMessage() {
        return message;
    }

    public int getStatusCode() {
        return statusCode;
    }
}
