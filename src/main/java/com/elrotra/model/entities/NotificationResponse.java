/*
 * Models one in-app notification as deserialized from JSON: sender, receiver, title, message,
 * optional media and a reply status. Most fields are filled only by Gson, but four setters let the
 * caller change the creation date, type, reply time and replied flag on an instance it holds.
 * Dates stay strings in whatever format the JSON sends.
 */
package com.elrotra.model.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NotificationResponse {
    @Expose
    @SerializedName("AppNotificationId")
    private int appNotificationId;
    @Expose
    @SerializedName("SenderEmpId")
    private int senderEmpId;
    @Expose
    @SerializedName("SenderEmpName")
    private String senderEmpName;
    @Expose
    @SerializedName("SenderImagePath")
    private String senderImagePath;

    /**
     * Ids, the media type and the notification type are ints, so a key missing from the JSON
     * leaves 0.
     */
    @Expose
    @SerializedName("ReceiverEmpId")
    private int receiverEmpId;

    @Expose
    @SerializedName("NotificationTitle")
    private String notificationTitle;
    @Expose
    @SerializedName("Message")
    private String message;

    @Expose
    @SerializedName("NotificationMediaPath")
    private String notificationMediaPath;

    @Expose
    @SerializedName("NotificationMediaType")
    private int notificationMediaType;

    @Expose
    @SerializedName("NotificationType")
    private int notificationType;

    @Expose
    @SerializedName("ParentAppNotificationId")
    private int parentAppNotificationId;

    /**
     * Gson binds the key IsReplied to this field directly, not through isReplied() or
     * setReplied(), so renaming the accessors does not change the JSON mapping.
     */
    @Expose
    @SerializedName("IsReplied")
    private boolean isReplied;

    @Expose
    @SerializedName("ReplayedDateTime")
    private String replayedDateTime;

    /**
     * An ordinary accessor; its place among the field declarations has no effect on the JSON
     * mapping.
     */
    public boolean isReplied() {
        return isReplied;
    }

    @Expose
    @SerializedName("CreatedDate")
    private String createdDate;

    public int getAppNotificationId() {
        return appNotificationId;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public String getMessage() {
        return message;
    }

    public String getNotificationMediaPath() {
        return notificationMediaPath;
    }

    public int getNotificationMediaType() {
        return notificationMediaType;
    }

    public String getNotificationTitle() {
        return notificationTitle;
    }

    public int getNotificationType() {
        return notificationType;
    }

    public int getParentAppNotificationId() {
        return parentAppNotificationId;
    }

    public int getReceiverEmpId() {
        return receiverEmpId;
    }

    public String getReplayedDateTime() {
        return replayedDateTime;
    }

    public int getSenderEmpId() {
        return senderEmpId;
    }

    public String getSenderEmpName() {
        return senderEmpName;
    }

    public String getSenderImagePath() {
        return senderImagePath;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public void setNotificationType(int notificationType) {
        this.notificationType = notificationType;
    }

    public void setReplayedDateTime(String replayedDateTime) {
        this.replayedDateTime = replayedDateTime;
    }

    /**
     * Writes the field isReplied; together with setReplayedDateTime it can update both reply
     * fields on an instance already held, without a new response.
     */
    public void setReplied(boolean replied) {
        isReplied = replied;
    }
}
