/*
 * Callbacks for a notification list: empty state, a deleted notification, the loaded list, and two
 * message channels.
 */
package app.download;

import app.base.BaseView;

import com.elrotra.model.entities.NotificationResponse;

import java.util.List;

public interface NotificationView extends BaseView {

    void showEmpty();

    void onNotificationDeleted();

    void showNotifications(List<NotificationResponse> notificationResponses);

    void showNotificationMessage(String s);

    void showMessage(String s);

}
