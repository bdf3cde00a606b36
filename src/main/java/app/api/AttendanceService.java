/*
 * Passes daily punch, day-status and payroll-month queries to a RestApiClient created from the
 * given event bus. Each method feeds its request's toRequest result, called with the request
 * itself, into one client call. The client is final and belongs to this instance alone.
 */
package app.api;

import com.elrotra.model.entities.AttendanceDayPunchesRequest;
import com.elrotra.model.entities.AttendanceDayRequest;
import com.elrotra.model.entities.PayrollMonthRequest;
import app.address.RestApiClient;
import de.greenrobot.event.EventBus;

public class AttendanceService {

    private final RestApiClient api;

    public AttendanceService(EventBus eventBus) {
        api = new RestApiClient(eventBus);
    }

    public void getDayPunches(AttendanceDayPunchesRequest request) {
        api.getAttendanceDailyPunchDetails(request.toRequest(request));
    }

    public void getDayAttendance(AttendanceDayRequest request) {
        api.getAttendanceDayStatusInformation(request.toRequest(request));
    }

    public void getPayrollMonth(PayrollMonthRequest request) {
        api.getPayrollMonths(request.toRequest(request));
    }



}
