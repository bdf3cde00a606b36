/*
 * Wraps a list of notifications; the constructor keeps the given list itself, so the getter
 * returns that same instance and changes to it show through both.
 */
package com.elrotra.model.entities;

import java.util.List;

public class NotificationList {

    private final List<NotificationResponse> notificationResponses;

    public NotificationList(List<NotificationResponse> notificationResponses) {
        this.notificationResponses = notificationResponses;
    }

    public List<NotificationResponse> getNotificationResponses() {
        return notificationResponses;
    }
}
