/*
 * Callbacks receiving a payslip as a File and the response to a payslip generation request.
 */
package app.download;

import app.base.BaseView;

import com.elrotra.model.entities.GenerateEmployeePayslipResponse;

import java.io.File;

public interface PayslipFileView extends BaseView {
    void showPayslipFile(File response);

    void showGeneratedPayslip(GenerateEmployeePayslipResponse response);

}
