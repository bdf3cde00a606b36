/*
 * Callbacks for the dashboard screen. They cover session results inherited from SessionView, a
 * status code, the empty state, a progress position, dashboard details and position and index
 * values. ScreenTags holds the simple class names of the screens as string constants so they can
 * serve as tags.
 */
package app.download;

import com.elrotra.hrinnova.views.activities.AttendanceActivity;
import com.elrotra.hrinnova.views.activities.ExpenseActivity;
import com.elrotra.hrinnova.views.activities.PmMyProjectActivity;
import com.elrotra.hrinnova.views.activities.SalesBoardActivity;
import com.elrotra.hrinnova.views.activities.TeamDefinitionActivity;
import com.elrotra.hrinnova.views.activities.Timesheet1Activity;
import com.elrotra.hrinnova.views.fragments.ApproveRequestFragment;
import com.elrotra.hrinnova.views.fragments.DashboardFragment;
import com.elrotra.hrinnova.views.fragments.PayslipFragment;
import com.elrotra.hrinnova.views.fragments.PunchFragment;
import com.elrotra.hrinnova.views.fragments.RequestFragment;
import com.elrotra.hrinnova.views.fragments.SubordinateInfoFragment;
import com.elrotra.model.entities.DashboardDetailsResponse;

public interface DashboardView extends SessionView {

    void showStatusCode(int response);

    void showEmpty();

    void showProgressAt(int response);

    void showDashboardDetails(DashboardDetailsResponse response);

    void showPosition(int response);

    void showIndex(int response);

    /**
     * Simple names of the screen classes.
     */
    class ScreenTags {
        /**
         * Each value is the class's simple name, so renaming a screen class changes its tag.
         */
        public static final String dashboardTag = DashboardFragment.class.getSimpleName();
        public static final String timesheetTag = Timesheet1Activity.class.getSimpleName();
        public static final String requestTag = RequestFragment.class.getSimpleName();
        public static final String approveRequestTag = ApproveRequestFragment.class.getSimpleName();
        /**
         * Activity-based screens such as this one get their tags the same way as the fragments
         * above.
         */
        public static final String attendanceTag = AttendanceActivity.class.getSimpleName();
        public static final String punchTag = PunchFragment.class.getSimpleName();
        public static final String subordinateInfoTag = SubordinateInfoFragment.class.getSimpleName();
        /**
         * Holds the same value as subordinateInfoTag, so these two tags compare equal.
         */
        public static final String subordinateListTag = SubordinateInfoFragment.class.getSimpleName();
        public static final String payslipTag = PayslipFragment.class.getSimpleName();
        public static final String expenseTag = ExpenseActivity.class.getSimpleName();
        /**
         * expenseTag, expenseListTag and expenseDetailTag all hold ExpenseActivity's simple name
         * and compare equal.
         */
        public static final String expenseListTag = ExpenseActivity.class.getSimpleName();
        public static final String expenseDetailTag = ExpenseActivity.class.getSimpleName();
        public static final String pmProjectTag = PmMyProjectActivity.class.getSimpleName();
        public static final String salesBoardTag = SalesBoardActivity.class.getSimpleName();
        public static final String teamDefinitionTag = TeamDefinitionActivity.class.getSimpleName();
    }
}
