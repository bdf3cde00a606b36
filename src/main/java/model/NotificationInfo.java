/*
 * Gson maps the push message's NotificationInfo JSON onto these fields by their SerializedName
 * keys. A key missing from the JSON leaves its field at the Java default: null for strings, 0 for
 * numbers and false for the flag. The getters only return the parsed values.
 */
package model;

import com.google.gson.annotations.SerializedName;

/**
 * The "NotificationInfo" JSON of a push message.
 */
public class NotificationInfo {

    @SerializedName("Title")
    private String title;
    @SerializedName("Message")
    private String message;
    /**
     * A number sent by the server; this class gives it no meaning.
     */
    @SerializedName("NotificationType")
    private int notificationType;
    /**
     * Read from the JSON key IsBigPicture and exposed through isBigPicture.
     */
    @SerializedName("IsBigPicture")
    private boolean bigPicture;
    @SerializedName("Photo")
    private String photo;
    @SerializedName("MediaPath")
    private String mediaPath;
    /**
     * AppNotificationId, EmpId and ExpenseId are parsed as ints, so a missing key reads as 0.
     */
    @SerializedName("AppNotificationId")
    private int appNotificationId;
    @SerializedName("EmpId")
    private int empId;
    @SerializedName("ExpenseId")
    private int expenseId;

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }

    public int getNotificationType() {
        return notificationType;
    }

    public boolean isBigPicture() {
        return bigPicture;
    }

    public String getPhoto() {
        return photo;
    }

    public String getMediaPath() {
        return mediaPath;
    }

    public int getAppNotificationId() {
        return appNotificationId;
    }

    public int getEmpId() {
        return empId;
    }

    public int getExpenseId() {
        return expenseId;
    }
}
