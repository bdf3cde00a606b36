/*
 * Requests the payroll months of a year for the logged-in employee and hands the reply to a
 * PayrollMonthsView. The request goes through AttendanceService, and the reply comes back
 * asynchronously as a PayrollMonths event on the default EventBus. The expected sequence is
 * initialize, then getPayrollMonths, then unregisterEventBus when the view goes away.
 */
package app.presenter;

import app.api.AttendanceService;
import app.dao.CustomerLoginDao;
import app.download.PayrollMonthsView;
import com.elrotra.model.ModelApp;
import com.elrotra.hrinnova.R;
import com.elrotra.model.entities.PayrollMonthRequest;
import com.elrotra.model.entities.PayrollMonths;
import de.greenrobot.event.EventBus;
import app.util.AppUtils;

/**
 * Loads the payroll months of a year for the logged-in employee, as AttendancePresenter does.
 */
public class MonthListPresenter {

    private final EventBus eventBus;
    private final PayrollMonthsView view;
    private final AttendanceService repository;

    public MonthListPresenter(PayrollMonthsView view) {
        this.view = view;
        this.eventBus = EventBus.getDefault();
        this.repository = new AttendanceService(eventBus);
    }

    /**
     * The guard allows repeated calls, because greenrobot EventBus throws when an object is
     * registered twice.
     */
    public void initialize() {
        if (!eventBus.isRegistered(this))
            eventBus.register(this);
    }

    /**
     * Pairs with initialize; without it the bus keeps a reference to this presenter and its view.
     */
    public void unregisterEventBus() {
        eventBus.unregister(this);
    }

    /**
     * When offline, no request is sent and no progress is shown; the user only gets the
     * no-internet message.
     */
    public void getPayrollMonths(int year, boolean showProgress) {
        if (AppUtils.isNetworkAvailable(ModelApp.getContext())) {
            if (showProgress) {
                view.showProgress();
            }
            final PayrollMonthRequest request = new PayrollMonthRequest();
            request.setYear(year);
            request.setEmpId(CustomerLoginDao.getEmpId());
            // Nothing is returned here; the result arrives later in onEvent.
            repository.getPayrollMonth(request);
        } else {
            view.showMessage(view.getActivity().getResources().getString(R.string.msg_no_internet_message));
        }
    }

    /**
     * Picked up by name through the EventBus onEvent convention. The sticky copy is removed so
     * that a later registration does not replay it. hideProgress is called even when no progress
     * was shown.
     */
    public void onEvent(PayrollMonths payrollMonths) {
        eventBus.removeStickyEvent(payrollMonths);
        view.hideProgress();
        view.showPayrollMonths(payrollMonths);
    }
}
