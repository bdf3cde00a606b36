/*
 * Callbacks for an expense screen, each receiving one server response model: travel approvers,
 * expense details, the result of saving or updating an expense, travel diem values and the approve
 * or reject result.
 */
package app.download;

import app.base.BaseView;

import com.elrotra.model.entities.ApproveRejectExpenseResponseByPmModel;
import com.elrotra.model.entities.SaveExpenseResponseModel;
import com.elrotra.model.entities.TravelApproverResponseMainModel;
import com.elrotra.model.entities.TravelExpenseDiemResponseModel;
import com.elrotra.model.entities.UpdateExpenseResponseModel;
import com.elrotra.model.entities.expenseDetailsModel.ExpenseDetailsMainModel;

public interface ExpenseView extends BaseView {

    void showTravelApprover(TravelApproverResponseMainModel response);

    void showExpenseDetails(ExpenseDetailsMainModel response);

    /**
     * Save and update results come through separate callbacks with separate model types.
     */
    void showSaveExpense(SaveExpenseResponseModel response);

    void showTravelDiem(TravelExpenseDiemResponseModel response);

    void showUpdateExpense(UpdateExpenseResponseModel response);

    void showApproveRejectExpense(ApproveRejectExpenseResponseByPmModel response);

}
