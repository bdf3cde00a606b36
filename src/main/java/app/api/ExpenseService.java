/*
 * Covers expense approval, detail lookup, per-diem, travel-approver lookup, saving and submitting,
 * each as one call on a RestApiClient built from the given event bus. Requests are converted with
 * their own toRequest before being passed on, and nothing is returned.
 */
package app.api;

import com.elrotra.model.entities.ApproveRejectExpenseRequestModel;
import com.elrotra.model.entities.GetExpenseListRequestModel;
import com.elrotra.model.entities.TravelApproverRequestModel;
import com.elrotra.model.entities.TravelExpenseDiemRequestModel;
import com.elrotra.model.entities.saveExpenseModel.SaveExpenseModel;
import app.address.RestApiClient;
import de.greenrobot.event.EventBus;

public class ExpenseService {

    private final RestApiClient api;

    public ExpenseService(EventBus eventBus) {
        api = new RestApiClient(eventBus);
    }

    public void approveRejectExpense(ApproveRejectExpenseRequestModel request) {
        api.approveExpenseRequestByPm(request.toRequest(request));
    }

    public void getExpenseList(GetExpenseListRequestModel request) {
        api.getExpenseDetailsById(request.toRequest(request));
    }

    /**
     * Makes the same client call, getExpensePerDiem, with the same request model as
     * TravelDiemService.getTravelDiem.
     */
    public void submitTravelDiem(TravelExpenseDiemRequestModel request) {
        api.getExpensePerDiem(request.toRequest(request));
    }

    public void getTravelApprover(TravelApproverRequestModel request) {
        api.getExpenseTravelProductAuthority(request.toRequest(request));
    }

    public void saveExpense(SaveExpenseModel request) {
        api.saveExpenseRequest(request.toRequest(request));
    }

    /**
     * Takes the same SaveExpenseModel as saveExpense. Only the client method differs:
     * updateExpenseRequest here, saveExpenseRequest there.
     */
    public void submitExpense(SaveExpenseModel request) {
        api.updateExpenseRequest(request.toRequest(request));
    }


}
