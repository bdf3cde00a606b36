/*
 * Forwards login, employee, dashboard, notification and settings calls to a RestApiClient that
 * each instance builds for itself. Every method is a one-line pass-through: it converts its
 * argument with that argument's own toRequest, passing the argument to itself, makes one client
 * call and returns nothing to the caller. TimesheetService extends this class and makes its calls
 * on the same protected client.
 */
package app.api;

import com.elrotra.model.entities.APIEncryptor;
import com.elrotra.model.entities.CustomerLoginRequest;
import com.elrotra.model.entities.RequestOnlyAppNotificationId;
import com.elrotra.model.entities.RequestOnlyEmpId;
import com.elrotra.model.entities.SendNotificationRequest;
import app.address.RestApiClient;
import de.greenrobot.event.EventBus;

public class AccountService {
    private String logTag = AccountService.class.getName();
    /**
     * Protected so subclasses such as TimesheetService call through this same client instead of
     * building another one.
     */
    protected RestApiClient api;

    public AccountService() {
        api = new RestApiClient();
    }

    public AccountService(EventBus eventBus) {
        api = new RestApiClient(eventBus);
    }

    public void login(CustomerLoginRequest request) {
        api.doManualLogin(request.toRequest(request));
    }

    public void getAppNotification(RequestOnlyAppNotificationId request) {
        api.deleteNotification(request.toRequest(request));
    }

    public void sendEmptyRequest() {
        api.getBirthdayMediaList(APIEncryptor.getEmptyRequest());
    }
    public void getEmployee(RequestOnlyEmpId id){
        api.getDashboardDetails(id.toRequest(id));
    }
    public void getEmployeeDetails(RequestOnlyEmpId request){
        api.getEmployeeWorkingHoursDetails(request.toRequest(request));
    }
    /**
     * The string reaches the client unchanged, with no toRequest step.
     */
    public void sendRawString(String request){
        api.getJsonSettings(request);
    }
    public void getEmployeeStatus(RequestOnlyEmpId request){
        api.getNotifications(request.toRequest(request));
    }
    public void sendNotification(SendNotificationRequest request){
        api.sendBirthdayNotification(request.toRequest(request));
    }
}
