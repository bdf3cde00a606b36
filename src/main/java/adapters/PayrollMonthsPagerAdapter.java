/*
 * Supplies one TimeSheetMonthFragment page per PayrollMonth in the list, in list order. Each page
 * is built from the month's from and to dates. The tab title is taken from the to date alone.
 * Because the adapter is state-based, pages can be destroyed and rebuilt from the same list.
 */
package adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.elrotra.hrinnova.views.fragments.TimeSheetMonthFragment;
import com.elrotra.model.entities.PayrollMonth;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

/**
 * One timesheet page per payroll month, titled with the month in which the payroll range ends.
 */
public class PayrollMonthsPagerAdapter extends FragmentStatePagerAdapter {

    private final ArrayList<PayrollMonth> months;

    public PayrollMonthsPagerAdapter(FragmentManager fragmentManager, ArrayList<PayrollMonth> months) {
        // With this behavior only the visible page is moved to the resumed state; neighbouring
        // pages stop at started.
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.months = months;
    }

    @Override
    public Fragment getItem(int position) {
        PayrollMonth month = months.get(position);
        // The fragment receives the raw date strings and works out its own range.
        return TimeSheetMonthFragment.newInstance(month.getFromDate(), month.getToDate());
    }

    @Override
    public int getCount() {
        return months.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        String toDate = months.get(position).getToDate();
        try {
            // Parses the to date as MM/dd/yyyy and renders it as short month plus year, so month
            // 03 becomes "Mar" followed by the four-digit year.
            return new SimpleDateFormat("MMM yyyy", Locale.US)
                    .format(new SimpleDateFormat("MM/dd/yyyy", Locale.US).parse(toDate));
        } catch (ParseException e) {
            // A to date that does not match MM/dd/yyyy is shown unchanged.
            return toDate;
        }
    }
}
