/*
 * Handles the Say Thanks button on a notification: it reads the ids the notification put in the
 * broadcast, dismisses that notification, and sends a thank-you notification request through
 * AccountService on the default EventBus to the employee named by the notification.
 */
package com.elrotra.hrinnova.firebase;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.elrotra.model.ModelApp;
import com.elrotra.model.entities.SendNotificationRequest;

import app.api.AccountService;

import app.util.AppUtils;

import de.greenrobot.event.EventBus;

import app.dao.CustomerLoginDao;

public class NotificationActionReceiver extends BroadcastReceiver {

    public void sendThanksNotification(int receiverId, int appNotificationId, String message) {
        // When offline, nothing is sent and nothing is queued for later, but onReceive has already
        // dismissed the notification.
        if (AppUtils.isNetworkAvailable(ModelApp.getContext())) {

            EventBus eventBus = EventBus.getDefault();
            AccountService service = new AccountService(eventBus);

            SendNotificationRequest request = new SendNotificationRequest();
            request.setParentAppNotificationId(appNotificationId);
            request.setNotificationType(3);
            request.setMessage(message);
            request.setReceiverEmpId(receiverId);
            // The sender is the employee id of the stored login.
            request.setSenderEmpId(CustomerLoginDao.getEmpId());
            service.sendNotification(request);

        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Must equal the action set on the intent built in MyFirebaseMessagingService, and any
        // other action is ignored. A missing extra reads as 0.
        if ("SAY_THANKS_ACTION".equals(intent.getAction())) {
            int notificationId = intent.getIntExtra("NotificationId", 0);
            int receiverId = intent.getIntExtra("ReceiverId", 0);
            int appNotificationId = intent.getIntExtra("AppNotificationId", 0);

            NotificationManager notificationManager = (NotificationManager)
                    context.getSystemService(Context.NOTIFICATION_SERVICE);
            // Tapping an action button does not trigger auto-cancel, so the notification is
            // removed here by the id it was posted with.
            notificationManager.cancel(notificationId);

            sendThanksNotification(receiverId, appNotificationId, "Thank you very much...");
            Log.i(NotificationActionReceiver.class.getSimpleName(), "onReceive: " + notificationId + "Receiver Id:" + receiverId);

        }
    }
}
