/*
 * Callbacks through which a screen receives approval request types, payroll months and attendance
 * days, on top of the base view callbacks.
 */
package app.download;

import app.base.BaseView;

import com.elrotra.model.entities.ApprovalRequestTypeList;
import com.elrotra.model.entities.AttendanceDayList;
import com.elrotra.model.entities.PayrollMonths;

public interface ApprovalView extends BaseView {

    void showApprovalRequestTypes(ApprovalRequestTypeList response);

    void showPayrollMonths(PayrollMonths response);

    void showAttendanceDays(AttendanceDayList response);

}
