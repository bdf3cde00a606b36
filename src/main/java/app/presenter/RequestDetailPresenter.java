/*
 * Loads one request's details by id and hands them to the view. The LeaveService shares this
 * presenter's private EventBus, and replies reach the onEvent handlers only while the presenter is
 * registered. So registerBus must precede loadRequestDetail, and a later load needs it again,
 * since a successful reply unregisters the presenter.
 */
package app.presenter;

import com.elrotra.model.ModelApp;
import com.elrotra.hrinnova.R;
import com.elrotra.hrinnova.views.activities.BaseScreen;
import com.elrotra.model.entities.ApiError;
import com.elrotra.model.entities.CustomerLoginResponse;
import com.elrotra.model.entities.HttpError;
import com.elrotra.model.entities.RequestDetail;
import com.elrotra.model.entities.RequestDetailRq;
import app.api.LeaveService;
import app.dao.CustomerLoginDao;
import app.download.RequestDetailView;
import app.util.Logger;
import app.util.AppUtils;
import de.greenrobot.event.EventBus;

public class RequestDetailPresenter {
    RequestDetailView view;
    private final LeaveService api;
    private final EventBus eventBus;
    private final static String TAG = "t";
    private final CustomerLoginResponse login;

    public RequestDetailPresenter(RequestDetailView view) {
        this.view = view;
        eventBus = new EventBus();
        api = new LeaveService(eventBus);
        CustomerLoginDao loginDao = new CustomerLoginDao();
        login = loginDao.getCustomerLogin();
    }

    public void loadRequestDetail(int requestId) {
        if (AppUtils.isNetworkAvailable(ModelApp.getContext())) {
            view.showProgress();
            RequestDetailRq rq = new RequestDetailRq();
            // Only the request id is sent; the cached login plays no part in this request.
            rq.setRequestId(requestId);
            api.getRequestDetail(rq);
        } else {
            view.showMessage(view.getActivity().getResources().getString(R.string.msg_no_internet_message));
        }
    }

    public void registerBus() {
        if (!eventBus.isRegistered(this)) {
            eventBus.register(this);
        }
    }

    public void unregisterBus() {
        eventBus.unregister(this);
    }

    public void onEvent(ApiError ape) {
        Logger.debug(TAG, "onEvent() ApiError");
        view.hideProgress();
        view.showMessage(ape.getMessage());
    }

    public void onEvent(HttpError e) {
        view.hideProgress();
        // 401 opens the session-timeout screen; other codes go to showError with the
        // activity-resolved message.
        if (e.getHttpErrorCode() == 401) {
            BaseScreen.showSessionTimeout(view.getActivity());
        } else {
            view.showError(2, e.getHttpErrorCode(), e.getErrorMessage(view.getActivity()), "");
        }
    }

    /**
     * Unlike the error handlers, it does not call hideProgress. It unregisters after showing the
     * detail, so a second detail event is ignored until registerBus runs again.
     */
    public void onEvent(RequestDetail requestDetail) {
        view.showRequestDetail(requestDetail);
        unregisterBus();
    }
}
