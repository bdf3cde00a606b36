/*
 * Carries one day's total hours and its PunchDetail entries, which Gson fills from the nested
 * PunchDetailList array. Both classes have only getters, so their values come from deserialization
 * alone.
 */
package com.elrotra.model.entities;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AttendanceDayPunches
{
    @SerializedName("TotalHours")
    @Expose
    private String totalHours;

    /**
     * Stays null when PunchDetailList is absent, so callers of getPunchDetail check for null
     * before iterating.
     */
    @SerializedName("PunchDetailList")
    @Expose
    private List<PunchDetail> punchDetailList = null;

    public List<PunchDetail> getPunchDetail()
    {
        return punchDetailList;
    }

    public String getTotalHours()
    {
        return totalHours;
    }

    public class PunchDetail
    {
        @SerializedName("empID")
        @Expose
        private int empID;
        @SerializedName("Date")
        @Expose
        private String date;
        @SerializedName("InTime")
        @Expose
        private String inTime;
        @SerializedName("OutTime")
        @Expose
        private String outTime;
        /**
         * DiffWorkingHours arrives as text and WorkingHours as a number; they are separate keys
         * and neither is computed from the other here.
         */
        @SerializedName("DiffWorkingHours")
        @Expose
        private String diffWorkingHours;
        @SerializedName("WorkingHours")
        @Expose
        private double workingHours;


        public String getDate()
        {
            return date;
        }

        public String getDiffWorkingHours()
        {
            return diffWorkingHours;
        }

        public int getEmpID()
        {
            return empID;
        }

        public String getInTime()
        {
            return inTime;
        }

        public String getOutTime()
        {
            return outTime;
        }

        public double getWorkingHours()
        {
            return workingHours;
        }
    }

}
