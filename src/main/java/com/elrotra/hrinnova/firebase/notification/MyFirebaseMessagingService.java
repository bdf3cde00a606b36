/*
 * Turns incoming Firebase data messages into system notifications. onMessageReceived takes the
 * JSON string under the "NotificationInfo" data key and hands it to showNotification.
 * showNotification parses it with Gson into NotificationInfo, then picks optional images and a tap
 * target by notification type and posts the notification under a fresh id. Images are fetched
 * synchronously by downloadBitmap before the notification is built. For the custom type, a Say
 * Thanks action sends a broadcast to NotificationActionReceiver carrying the notification id, so
 * the receiver can cancel exactly that notification.
 */
package com.elrotra.hrinnova.firebase.notification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;

import com.elrotra.hrinnova.R;
import com.elrotra.hrinnova.firebase.NotificationActionReceiver;
import com.elrotra.hrinnova.views.activities.BirthdayProfileActivity;
import com.elrotra.hrinnova.views.activities.ExpenseActivity;
import com.elrotra.hrinnova.views.activities.HomeActivity;
import com.elrotra.hrinnova.views.activities.NotificationCenterActivity;
import com.elrotra.hrinnova.views.activities.TimesheetsActivity;
import com.elrotra.model.ModelApp;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

import model.NotificationInfo;

import org.json.JSONObject;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    /**
     * These values are compared with NotificationInfo.getNotificationType() in showNotification,
     * and any other value falls through to the last branch, which opens HomeActivity.
     */
    private static final int NOTIFICATION_CUSTOM = 1;
    private static final int NOTIFICATION_BIRTHDAY = 2;
    private static final int NOTIFICATION_ACT_AS_BUDDY = 3;
    private static final int NOTIFICATION_DOCUMENT = 4;
    private static final int NOTIFICATION_PENDING_LEAVE_REQUEST = 5;
    private static final int NOTIFICATION_TIME_SHEET_REMINDER = 6;
    private static final int NOTIFICATION_EXPENSE = 7;

    @Override
    public void onMessageReceived(@NonNull RemoteMessage remoteMessage) {
        Log.d("MyFirebaseMsgService", "onMessageReceived Called");
        Log.d("MyFirebaseMsgService", "From: " + remoteMessage.getFrom());

        try {

            // The data payload is a flat string map, and the notification itself is a JSON string
            // stored under the "NotificationInfo" key. If that key is missing, get throws and the
            // catch below only logs, so no notification is shown.
            Map<String, String> params = remoteMessage.getData();
            JSONObject object = new JSONObject(params);

            if (!TextUtils.isEmpty(object.toString())) {
                showNotification(object.get("NotificationInfo").toString());
            }

        } catch (Exception e) {
            // Any failure in parsing or building, including one thrown from showNotification, ends
            // here with nothing posted.
            e.printStackTrace();
        }
    }

    @Override
    public void onNewToken(@NonNull String token) {
        Log.d("MyFirebaseMsgService", "Refreshed token: " + token);
        sendRegistrationToServer(token);
    }

    private void sendRegistrationToServer(String token) {
    }

    private void showNotification(String messageBody) {

        Log.d("NotificationMessageBody", messageBody);
        // The cast keeps only the low 32 bits of the millisecond clock, so the id may be negative.
        // It differs between messages that arrive in different milliseconds and also serves as the
        // request code of each PendingIntent.
        int notificationId = (int) System.currentTimeMillis();

        JsonParser parser = new JsonParser();
        JsonElement jsonElement = parser.parse(messageBody);
        // Malformed JSON throws a Gson exception here, which propagates to the catch in
        // onMessageReceived.
        NotificationInfo notificationInfo = new Gson().fromJson(jsonElement, NotificationInfo.class);


        Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        // Auto-cancel removes the notification when its content is tapped. The builder gets no
        // channel id here; one is set below only on Android O and later.
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this)
                .setSmallIcon(R.drawable.ic_notification)
                .setColor(getResources().getColor(R.color.blue))
                .setContentTitle(notificationInfo.getTitle())
                .setContentText(notificationInfo.getMessage())
                .setAutoCancel(true)
                .setSound(soundUri);

        Intent intent;
        PendingIntent pendingIntent;

        if (notificationInfo.getNotificationType() == NOTIFICATION_CUSTOM) {

            // The big picture and the large icon come from two different base URLs in ModelApp.
            // Each is fetched only when its path is non-empty, and a failed download yields a null
            // bitmap.
            if (notificationInfo.isBigPicture()) {
                if (!TextUtils.isEmpty(notificationInfo.getPhoto())) {
                    Bitmap bmp = downloadBitmap(ModelApp.getNotificationImageUrl() + notificationInfo.getPhoto());
                    notificationBuilder.setStyle(new NotificationCompat.BigPictureStyle()
                            .bigPicture(bmp));
                }
                if (!TextUtils.isEmpty(notificationInfo.getMediaPath())) {
                    Bitmap bmpLrg = downloadBitmap(ModelApp.getImageUrl() + notificationInfo.getMediaPath());
                    notificationBuilder.setLargeIcon(bmpLrg);
                }
            }

            // These extras are read by NotificationActionReceiver.onReceive: NotificationId to
            // cancel this notification, and the other two to address the thank-you request.
            Intent saySomething = new Intent(this, NotificationActionReceiver.class);
            saySomething.setAction("SAY_THANKS_ACTION");
            saySomething.putExtra("NotificationId", notificationId);
            saySomething.putExtra("AppNotificationId", notificationInfo.getAppNotificationId());
            saySomething.putExtra("ReceiverId", notificationInfo.getEmpId());

            PendingIntent markAsReadPendingIntent;
            // From Android 12 a PendingIntent must declare its mutability, so FLAG_IMMUTABLE is
            // added only on those versions.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                // The notification id as the request code gives each Say Thanks action its own
                // PendingIntent, with its own notification's extras.
                markAsReadPendingIntent = PendingIntent.getBroadcast(this, notificationId,
                        saySomething, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

            } else
                markAsReadPendingIntent =
                        PendingIntent.getBroadcast(this, notificationId, saySomething, PendingIntent.FLAG_UPDATE_CURRENT);

            notificationBuilder.addAction(R.drawable.ic_say_thanks, "Say Thanks", markAsReadPendingIntent);

            intent = new Intent(this, HomeActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // Each branch uses the notification id as its request code, so a live PendingIntent
            // of an earlier notification for the same activity is not reused with its extras.
            pendingIntent = PendingIntent.getActivity(this, notificationId, intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);

        } else if (notificationInfo.getNotificationType() == NOTIFICATION_BIRTHDAY) {

            // Unlike the custom branch, this fetches the photo without an empty check, and a
            // failed download leaves a null large icon.
            notificationBuilder.setLargeIcon(downloadBitmap(ModelApp.getImageUrl() + notificationInfo.getPhoto()));

            // The employee name is the title up to the fixed suffix; for example, "Name Surname
            // has birthday today." gives "Name Surname". For a title without the suffix, indexOf
            // returns -1, substring throws, and the catch in onMessageReceived drops the
            // notification.
            String empName = notificationInfo.getTitle().substring(0, notificationInfo.getTitle().indexOf(" has birthday today."));
            intent = new Intent(this, BirthdayProfileActivity.class);
            Bundle bundle = new Bundle();
            bundle.putInt("BackgroundColor", Color.parseColor("#E91D62"));
            bundle.putInt("emp_id", notificationInfo.getEmpId());
            bundle.putString("emp_name", empName);
            bundle.putString("emp_photo", notificationInfo.getPhoto());
            intent.putExtras(bundle);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            // setFlags replaces everything set by the addFlags call above, so CLEAR_TASK is
            // dropped and the activity starts with NEW_TASK, CLEAR_TOP and SINGLE_TOP only.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            pendingIntent = PendingIntent.getActivity(this, notificationId, intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);

        } else if (notificationInfo.getNotificationType() == NOTIFICATION_ACT_AS_BUDDY) {

            if (!TextUtils.isEmpty(notificationInfo.getMediaPath())) {
                Bitmap mediaPath = downloadBitmap(ModelApp.getImageUrl() + notificationInfo.getMediaPath());
                notificationBuilder.setLargeIcon(mediaPath);
            }

            intent = new Intent(this, NotificationCenterActivity.class);

            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            pendingIntent = PendingIntent.getActivity(this, notificationId, intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);

        } else if (notificationInfo.getNotificationType() == NOTIFICATION_DOCUMENT) {

            intent = new Intent(this, HomeActivity.class);
            Bundle bundle = new Bundle();
            bundle.putInt("notificationType", NOTIFICATION_DOCUMENT);
            intent.putExtras(bundle);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            // As in the birthday branch, setFlags overwrites the preceding addFlags, and
            // HomeActivity receives the type under "notificationType".
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            // This branch uses FLAG_UPDATE_CURRENT instead of FLAG_ONE_SHOT, so this PendingIntent
            // is not consumed by its first use.
            pendingIntent = PendingIntent.getActivity(this, notificationId, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        } else if (notificationInfo.getNotificationType() == NOTIFICATION_PENDING_LEAVE_REQUEST) {

            intent = new Intent(this, HomeActivity.class);
            Bundle bundle = new Bundle();
            bundle.putInt("notificationType", NOTIFICATION_PENDING_LEAVE_REQUEST);
            intent.putExtras(bundle);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            pendingIntent = PendingIntent.getActivity(this, notificationId, intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);

        } else if (notificationInfo.getNotificationType() == NOTIFICATION_TIME_SHEET_REMINDER) {

            intent = new Intent(this, TimesheetsActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            pendingIntent = PendingIntent.getActivity(this, notificationId, intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);

        } else if (notificationInfo.getNotificationType() == NOTIFICATION_EXPENSE) {

            intent = new Intent(this, ExpenseActivity.class);
            Bundle bundle = new Bundle();
            // The id is passed to ExpenseActivity under "expenseId"; the flags below end up as in
            // the birthday branch, since setFlags overwrites addFlags.
            bundle.putInt("expenseId", notificationInfo.getExpenseId());
            intent.putExtras(bundle);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            pendingIntent = PendingIntent.getActivity(this, notificationId, intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);

        } else {

            intent = new Intent(this, HomeActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            pendingIntent = PendingIntent.getActivity(this, notificationId, intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
        }

        // Every branch assigns pendingIntent, so a content tap target is always set.
        notificationBuilder.setContentIntent(pendingIntent);

        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String channelId = getString(R.string.default_notification_channel_id);
            // Calling createNotificationChannel with an existing id keeps the channel's importance
            // but updates its name and description, so the shared channel takes the title and
            // message of the latest notification.
            NotificationChannel channel = new NotificationChannel(channelId, notificationInfo.getTitle(), NotificationManager.IMPORTANCE_DEFAULT);
            channel.setDescription(notificationInfo.getMessage());
            notificationManager.createNotificationChannel(channel);
            notificationBuilder.setChannelId(channelId);
        }
        // The notification is posted under notificationId, the same id the Say Thanks receiver
        // later cancels.
        if (notificationManager != null)
            notificationManager.notify(notificationId, notificationBuilder.build());
    }

    /**
     * Performs a blocking HTTP fetch and decode on the calling thread. Returns null when the URL
     * is malformed, the connection or read fails, or BitmapFactory cannot decode the stream.
     */
    public Bitmap downloadBitmap(String imageUrl) {
        HttpURLConnection connection = null;
        InputStream input = null;
        try {
            URL url = new URL(imageUrl);
            connection = (HttpURLConnection) url.openConnection();
            connection.setDoInput(true);
            connection.connect();
            input = connection.getInputStream();

            Bitmap bitmap = BitmapFactory.decodeStream(input);
            return bitmap;

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Runs after both the successful return and the failure path, so the stream is closed
            // and the connection released either way; a failure while closing is ignored.
            if (input != null) {
                try {
                    input.close();
                } catch (Exception ignored) {
                }
            }
            if (connection != null) {
                connection.disconnect();
            }
        }
        return null;
    }
}
