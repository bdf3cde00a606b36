/*
 * Callbacks for payslip data: the FinYear list response and the employee earnings and deductions
 * response.
 */
package app.download;

import app.base.BaseView;

import com.elrotra.model.entities.GetEmployeeEarningDeductionResponse;
import com.elrotra.model.entities.GetFinYearlistResponse;

public interface PayslipView extends BaseView{
    void showFinYearList(GetFinYearlistResponse response);
    void showEarningDeduction(GetEmployeeEarningDeductionResponse response);
}
