/*
 * Single callback delivering payroll months to a screen implementing it.
 */
package app.download;

import app.base.BaseView;

import com.elrotra.model.entities.PayrollMonths;

public interface PayrollMonthsView extends BaseView {
    void showPayrollMonths(PayrollMonths response);
}
