/*
 * Loads, deletes and replies to the logged-in employee's notifications through a single
 * AccountService. The service is created on first use and bound to this presenter's own EventBus.
 * Each action registers on the bus before sending. Results come back as events, and the
 * SimpleMessageResponse handler tells a deletion apart from other results by the message text.
 */
package app.presenter;

import app.api.AccountService;
import app.dao.CustomerLoginDao;
import app.download.NotificationView;
import com.elrotra.model.ModelApp;
import com.elrotra.hrinnova.R;
import com.elrotra.hrinnova.views.activities.BaseScreen;
import com.elrotra.model.entities.ApiError;
import com.elrotra.model.entities.HttpError;
import com.elrotra.model.entities.NotificationList;
import com.elrotra.model.entities.RequestOnlyAppNotificationId;
import com.elrotra.model.entities.RequestOnlyEmpId;
import com.elrotra.model.entities.SendNotificationRequest;
import com.elrotra.model.entities.SimpleMessageResponse;
import de.greenrobot.event.EventBus;
import app.util.AppUtils;

public class NotificationPresenter {
    private final NotificationView view;
    private AccountService notificationApi;
    private final EventBus eventBus;

    public NotificationPresenter(NotificationView view) {
        this.view = view;
        eventBus = new EventBus();
    }

    public void deleteNotification(int appNotificationId) {
        if (AppUtils.isNetworkAvailable(ModelApp.getContext())) {
            registerEventBus();
            view.showProgress();
            RequestOnlyAppNotificationId request = new RequestOnlyAppNotificationId();
            // Created lazily with this bus, so all three actions share one service instance.
            if (notificationApi == null)
                notificationApi = new AccountService(eventBus);
            request.setAppNotificationId(appNotificationId);
            notificationApi.getAppNotification(request);

        } else
            view.showMessage(view.getContext().getResources().getString(R.string.msg_no_internet_message));
    }

    /**
     * Loads the notifications of the logged-in employee.
     *
     * @param showProgress whether to show progress during loading
     */
    public void loadNotifications(boolean showProgress) {
        if (AppUtils.isNetworkAvailable(ModelApp.getContext())) {
            registerEventBus();
            if (showProgress)
                view.showProgress();
            RequestOnlyEmpId request = new RequestOnlyEmpId();
            if (notificationApi == null)
                notificationApi = new AccountService(eventBus);
            // The employee id comes from the static CustomerLoginDao.getEmpId rather than from a
            // stored user object.
            request.setEmpId(CustomerLoginDao.getEmpId());
            notificationApi.getEmployeeStatus(request);

        } else
            view.showMessage(view.getContext().getResources().getString(R.string.msg_no_internet_message));
    }

    public void registerEventBus() {

        if (!eventBus.isRegistered(this))
            eventBus.register(this);
    }

    /**
     * With no network, this returns without showing any message, unlike the other actions.
     */
    public void sendThankYouNotification(int appNotificationId, int receiverEmpId) {
        if (AppUtils.isNetworkAvailable(ModelApp.getContext())) {
            registerEventBus();
            view.showProgress();
            SendNotificationRequest request = new SendNotificationRequest();
            if (notificationApi == null)
                notificationApi = new AccountService(eventBus);
            // The reply links to the original notification through the parent id and always
            // carries type 3 and the same fixed text.
            request.setParentAppNotificationId(appNotificationId);
            request.setNotificationType(3);
            request.setMessage("Thank you very much...");
            request.setReceiverEmpId(receiverEmpId);
            request.setSenderEmpId(CustomerLoginDao.getEmpId());
            notificationApi.sendNotification(request);

        }
    }

    public void onEvent(ApiError error) {
        view.hideProgress();
        view.showMessage(error.getMessage());
    }

    public void onEvent(HttpError httpError) {
        view.hideProgress();
        if (httpError.getHttpErrorCode() == 401)
            BaseScreen.showSessionTimeout(view.getContext());
        else
            view.showError(2,httpError.getHttpErrorCode(), httpError.getErrorMessage(view.getContext()),"");
    }

    /**
     * Does not hide the progress indicator. The sticky copy is removed after the list is shown.
     */
    public void onEvent(NotificationList notificationList) {
        view.showNotifications(notificationList.getNotificationResponses());
        eventBus.removeStickyEvent(notificationList);
    }

    public void onEvent(SimpleMessageResponse message) {
        view.hideProgress();
        // The result is chosen by message suffix. For example, "Item deleted successfully."
        // triggers onNotificationDeleted, while any other text is shown as a message.
        if (message.getMessage().endsWith(" deleted successfully."))
            view.onNotificationDeleted();
        else
            view.showNotificationMessage(message.getMessage());
        // Runs after either branch, so no sticky copy of the message is delivered again.
        eventBus.removeStickyEvent(message);
    }
}
