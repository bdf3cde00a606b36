/*
 * Callbacks for an expense list screen, receiving the expense list model, the expense dropdown
 * model and a GoogleApiResponseModel response.
 */
package app.download;

import app.base.BaseView;

import com.elrotra.model.entities.ExpenseListMainModel;
import com.elrotra.model.entities.GoogleApiResponseModel;
import com.elrotra.model.entities.expenseDropDownModel.ExpenseDropDownMainModel;

public interface ExpenseListView extends BaseView {

    void showExpenseList(ExpenseListMainModel response);

    void showExpenseDropDown(ExpenseDropDownMainModel response);

    void showGoogleResponse(GoogleApiResponseModel response);

}
