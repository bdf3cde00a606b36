/*
 * Request body naming one request by id under key "RequestId". The field is public as well as
 * behind accessors, and defaults to 0.
 */
package com.elrotra.model.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RequestDetailRq extends APIEncryptor {
    @Expose
    @SerializedName("RequestId")
    public int requestId;

    public int getRequestId() {
        return requestId;
    }

    public void setRequestId(int requestId) {
        this.requestId = requestId;
    }
}
