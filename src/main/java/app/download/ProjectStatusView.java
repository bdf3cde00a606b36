/*
 * Callbacks for project status screens: weekly status, the project access request, the PmMyProject
 * model and a save-expense result. The save result reuses SaveExpenseResponseModel, the same type
 * ExpenseView receives.
 */
package app.download;

import app.base.BaseView;

import com.elrotra.model.entities.PmMyProjectMainModel;
import com.elrotra.model.entities.ProjectAccessRequestMainModel;
import com.elrotra.model.entities.SaveExpenseResponseModel;
import com.elrotra.model.entities.WeeklyStatusResponseModel;

public interface ProjectStatusView extends BaseView {

    void showWeeklyStatus(WeeklyStatusResponseModel response);

    void showProjectAccess(ProjectAccessRequestMainModel response);

    void showPmProject(PmMyProjectMainModel response);

    void showSaveExpense(SaveExpenseResponseModel response);

}
