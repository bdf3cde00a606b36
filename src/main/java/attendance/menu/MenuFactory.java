/*
 * Builds the attendance menus as a Pair of an ordered list of top-level entries and a map from
 * each entry to its child list. Both methods read the PunchInOut and IsPayrollIntegrate flags from
 * the "json_settings" preferences, where a missing key counts as false. They combine these with
 * the caller's flags to decide which optional entries appear, always in a fixed order. buildMenu
 * maps every entry to one shared empty list, while buildExtendedMenu gives two children only to
 * the entry titled "Requests".
 */
package attendance.menu;

import android.content.SharedPreferences;
import android.util.Pair;

import com.elrotra.model.ModelApp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MenuFactory {

    /**
     * Example: punch in/out enabled, hasExpenses true and payroll off gives Punch In/Out,
     * Attendance, Timesheet, My Requests, Expense Request.
     */
    public static  Pair<ArrayList<MenuEntry>, HashMap<MenuEntry, List<MenuEntry>>> buildMenu(boolean hasExpenses) {

        ArrayList<MenuEntry> mainItem = new ArrayList<>();
        ArrayList<MenuEntry> subItems = new ArrayList<>();
        HashMap<MenuEntry, List<MenuEntry>> map = new HashMap<>();
        // Preferences are read on every call, so each rebuild reflects the current settings.
        SharedPreferences preferences = ModelApp.getPreferences("json_settings");
        boolean isPunchInOutEnabled = preferences.getBoolean("PunchInOut", false);
        boolean isPayrollEnabled = preferences.getBoolean("IsPayrollIntegrate", false);


        MenuEntry punchInOut = new MenuEntry("Punch In/Out", 6, 1);
        MenuEntry attendance = new MenuEntry("Attendance", 5, 1);
        MenuEntry timeSheet = new MenuEntry("Timesheet", 1, 1);
        MenuEntry request = new MenuEntry("My Requests", 2, 1);
        MenuEntry subordinates = new MenuEntry("Subordinates", 7, 1);
        MenuEntry payslip = new MenuEntry("PaySlip", 16, 1);
        MenuEntry expenses = new MenuEntry("Expense Request", 20, 1);


        // Punch In/Out is the only optional entry placed before Attendance; the other optional
        // entries are appended after the fixed ones.
        if (isPunchInOutEnabled)
            mainItem.add(punchInOut);
        mainItem.add(attendance);
        mainItem.add(timeSheet);
        mainItem.add(request);

        if(hasExpenses)
            mainItem.add(expenses);

        if (isPayrollEnabled)
            mainItem.add(payslip);


        // Every key maps to the same subItems instance, so anything added to it through one key
        // shows under all of them.
        for (int i = 0; i < mainItem.size(); i++) {
            map.put(mainItem.get(i), subItems);
        }

        return new Pair<>(mainItem, map);
    }

    /**
     * Example: payroll on, punch off and all three arguments true gives Attendance, Timesheet,
     * Requests, Subordinates, PaySlip, MyProject, MyBookingsAndBillings, Expense Request.
     */
    public static Pair<ArrayList<MenuEntry>, HashMap<MenuEntry, List<MenuEntry>>> buildExtendedMenu(boolean hasProject, boolean hasBooking,boolean hasExpense) {

        ArrayList<MenuEntry> mainItem = new ArrayList<>();
        ArrayList<MenuEntry> subItem = new ArrayList<>();
        List<MenuEntry> listsubItem = new ArrayList<>();

        HashMap<MenuEntry, List<MenuEntry>> map = new HashMap<>();
        SharedPreferences preferences = ModelApp.getPreferences("json_settings");
        boolean isPunchInOutEnabled = preferences.getBoolean("PunchInOut", false);
        boolean isPayrollEnabled = preferences.getBoolean("IsPayrollIntegrate", false);


        MenuEntry punchInOut = new MenuEntry("Punch In/Out", 6, 1);
        MenuEntry attendance = new MenuEntry("Attendance", 5, 1);
        MenuEntry timeSheet = new MenuEntry("Timesheet", 1, 1);
        // The loop below matches this exact title (case-insensitively) to attach the children, so
        // renaming it drops the sub-items.
        MenuEntry request = new MenuEntry("Requests", 2, 1);
        MenuEntry subordinates = new MenuEntry("Subordinates", 7, 1);
        MenuEntry payslip = new MenuEntry("PaySlip", 16, 1);
        MenuEntry project = new MenuEntry("MyProject", 18, 1);
        MenuEntry booking = new MenuEntry("MyBookingsAndBillings", 19, 1);
        MenuEntry expenses = new MenuEntry("Expense Request", 20, 1);
        MenuEntry team = new MenuEntry("Team Definition", 22, 1);



        if (isPunchInOutEnabled)
            mainItem.add(punchInOut);
        mainItem.add(attendance);
        mainItem.add(timeSheet);
        mainItem.add(request);
        mainItem.add(subordinates);

        if (isPayrollEnabled)
            mainItem.add(payslip);
        if (hasProject)
            mainItem.add(project);
        if (hasBooking)
            mainItem.add(booking);
        if (hasExpense)
            mainItem.add(expenses);


        // The two children shown under Requests, kept in this order.
        MenuEntry myRequests = new MenuEntry("My Requests", 3, 2);
        MenuEntry approveRequests = new MenuEntry("Approve Requests", 4, 2);

        listsubItem.add(myRequests);
        listsubItem.add(approveRequests);



        // Every entry other than Requests shares the single empty subItem list.
        for (int i = 0; i < mainItem.size(); i++) {
            // only the "Requests" entry expands into sub-items
            if (mainItem.get(i).getTitle().equalsIgnoreCase("Requests")) {
                map.put(mainItem.get(i), listsubItem);
            } else
                map.put(mainItem.get(i), subItem);
        }

        return new Pair<>(mainItem, map);
    }



}
