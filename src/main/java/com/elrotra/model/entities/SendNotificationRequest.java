/*
 * Request body for sending a notification, serialized by Gson from the annotated fields. The ids
 * and the type are primitive ints, so they are always written, as 0 when never set. The two
 * strings are omitted when null under Gson's default settings.
 */
package com.elrotra.model.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/* 
 * class to hold request object on sending a notification from one to another user
 */

public class SendNotificationRequest extends APIEncryptor {

	@SerializedName("SenderEmpId")
	@Expose
	private int senderEmpId;

	@SerializedName("ReceiverEmpId")
	@Expose
	private int receiverEmpId;

	/**
	 * The type is a bare int with no range check here; any value is sent as given.
	 */
	@SerializedName("NotificationType")
	@Expose
	private int notificationType;

	@SerializedName("Message")
	@Expose
	private String message;

	@SerializedName("NotificationMediaPath")
	@Expose
	private String notificationMediaPath;

	/**
	 * Has a setter but no getter; its value reaches the payload only through serialization, as 0
	 * unless set.
	 */
	@SerializedName("ParentAppNotificationId")
	@Expose
	private int parentAppNotificationId;

	/*Getters	*/
	public String getMessage() {
		return message;
	}

	public String getNotificationMediaPath() {
		return notificationMediaPath;
	}

	public int getNotificationType() {
		return notificationType;
	}

	public int getReceiverEmpId() {
		return receiverEmpId;
	}

	public int getSenderEmpId() {
		return senderEmpId;
	}

	/*Setters*/
	public void setMessage(String message) {
		this.message = message;
	}

	public void setNotificationMediaPath(String notificationMediaPath) {
		this.notificationMediaPath = notificationMediaPath;
	}

	public void setNotificationType(int notificationType) {
		this.notificationType = notificationType;
	}

	public void setParentAppNotificationId(int parentAppNotificationId) {
		this.parentAppNotificationId = parentAppNotificationId;
	}

	public void setReceiverEmpId(int receiverEmpId) {
		this.receiverEmpId = receiverEmpId;
	}

	public void setSenderEmpId(int senderEmpId) {
		this.senderEmpId = senderEmpId;
	}

}
