/*
 * Request body with one notification id. It is boxed, so if it is never set, Gson omits the key by
 * default rather than sending 0.
 */
package com.elrotra.model.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RequestOnlyAppNotificationId extends APIEncryptor {
    @Expose
    @SerializedName("AppNotificationId")
    private Integer appNotificationId;

    public void setAppNotificationId(Integer appNotificationId) {
        this.appNotificationId = appNotificationId;
    }
}
