/*
 * Resolves the app's storage folder under external storage and maps leave and attendance labels to
 * display colors. The storage root is read once, when the class loads, and appDir is built from
 * it. LeaveColors.colorFor looks a label up in a string switch and returns one of the Palette
 * constants, or a fallback color for any label it does not list.
 */
package app.util;

import android.graphics.Color;
import android.os.Environment;

public class AppPaths {

    /**
     * Read once at class initialization, so later changes to the external storage directory are
     * not picked up.
     */
    private static String storageRoot = Environment.getExternalStorageDirectory().toString();

    /**
     * Built by plain concatenation, e.g. a root of /storage/emulated/0 gives
     * /storage/emulated/0/.staffapp; the dot-prefixed name is conventionally treated as hidden by
     * file browsers.
     */
    public static String appDir = storageRoot + "/.staffapp";

    public static class LeaveColors{
        /**
         * Matching is exact and case-sensitive, so "wfh" or "Sick leave" fall to the default.
         * Several labels share a color, e.g. both "LOP" and "Loss Of Pay" give Palette.lossOfPay.
         * A null label throws NullPointerException, as any switch on a null String does. The int
         * result is boxed into an Integer on return.
         */
        public static Integer colorFor(String leavecode){
        int color ;
            switch (leavecode){
            case "Outdoor Duty":
                color = Palette.outdoorDuty; break;

            case "WFH":
            case "Work From Home":
                color = Palette.workFromHome; break;

            case "Late Coming":
                color = Palette.lateComing; break;

            case "Comp Off":
            case "Claim Comp Off":
                color = Palette.compOff; break;

            case "Casual Leave":
                color = Palette.casualLeave; break;
            case "Sick Leave":
                color = Palette.sickLeave; break;

            case "Loss Of Pay":
            case "LOP":
                color = Palette.lossOfPay; break;

            case "Early Leaving":
                color = Palette.earlyLeaving; break;

            case "WOH":
            case "Work On Holiday":
                color = Palette.workOnHoliday; break;

            case "Paid Leave":
                color = Palette.paidLeave; break;

            case "Missed Punch":
                // Missed Punch gets exemptionPink, not the exemption color that "Exemption(1)"
                // gets below.
                color = Palette.exemptionPink; break;

            case "Forgot Punch Card":
                color = Palette.forgotPunchCard; break;

            case "Forgot Attendance Card":
                color = Palette.forgotAttendanceCard; break;

            case "Permanent Shift Change":
                color = Palette.permanentShiftChange; break;

            case "Temporary Shift Change":
                color = Palette.temporaryShiftChange; break;

            case "Absent":
                color = Palette.absent; break;

            case "Leave":
                color = Palette.leave; break;

            case "Half Day":
                color = Palette.halfDay; break;

            case "Exemption(1)":
                color = Palette.exemption; break;

            case "Tour":
                color = Palette.tour; break;
            // Any label not listed above, including an empty string, gets this fallback color.
            default:
                color = Color.parseColor("#0D47A1"); // dark blue
        }
        return color;
        }

        /**
         * Each constant is parsed from its hex string once, when Palette is first initialized, so
         * colorFor does no parsing per call.
         */
        static class Palette{
            static final int exemptionPink = Color.parseColor("#F06292");
            static final int forgotPunchCard = Color.parseColor("#E91E63");
            static final int forgotAttendanceCard = Color.parseColor("#C2185B");
            
            static final int lateComing = Color.parseColor("#5C6BC0");
            static final int earlyLeaving = Color.parseColor("#3949AB");
            
            static final int lossOfPay = Color.parseColor("#795548");
            static final int absent = Color.parseColor("#3E2723");
            
            static final int workOnHoliday = Color.parseColor("#00897B");
            static final int exemption = Color.parseColor("#D50000");
            static final int workFromHome = Color.parseColor("#9E9D24");
            
            static final int leave = Color.parseColor("#81C784");
            static final int halfDay = Color.parseColor("#66BB6A");
            static final int paidLeave = Color.parseColor("#4CAF50");
            static final int sickLeave = Color.parseColor("#43A047");
            static final int casualLeave = Color.parseColor("#388E3C");
            static final int compOff = Color.parseColor("#1B5E20");
            static final int outdoorDuty = Color.parseColor("#AB47BC");
            static final int tour = Color.parseColor("#4A148C");

            static final int permanentShiftChange = Color.parseColor("#7E57C2");
            static final int temporaryShiftChange = Color.parseColor("#311B92");
            }
    }
}
