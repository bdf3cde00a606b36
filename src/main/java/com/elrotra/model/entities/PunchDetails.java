/*
 * Holds one attendance punch pair, with in and out times kept as strings in "yyyy-MM-dd HH:mm"
 * form, and lets callers change the date half or the time half of each separately. Each setter
 * parses the current string, edits a Calendar, and formats the result back. Calendar and format
 * share the default time zone and locale, so the round trip stays consistent. The date setters
 * keep an existing hour and minute. The hour-minute setters keep an existing day, and fall back to
 * a caller-given "MM/dd/yyyy" day when the stored time is empty.
 */
package com.elrotra.model.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class PunchDetails implements Serializable {
    @Expose
    @SerializedName("EmployeeInOutID")
    private Integer employeeInOutID;

    @Expose
    @SerializedName("EmpId")
    private Integer empId;
    @Expose
    @SerializedName("InTime")
    private String inTime;
    @Expose
    @SerializedName("OutTime")
    private String outTime;

    private boolean isDefault = true;

    public boolean isDefault() {
        return isDefault;
    }

    /**
     * month is the zero-based Calendar month, so month 2 means March. The lenient Calendar rolls
     * overflow forward, so day 31 of month 3 (April) becomes the first of May. Any exception,
     * including a parse failure, is printed, and inTime stays as it was because the assignment is
     * the last step.
     */
    public void setInDate(int year, int month, int day) {
        try {
            final SimpleDateFormat dateInTime = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
            final Calendar myCalendar = Calendar.getInstance();
            // With an empty inTime, the Calendar starts at the current moment, and its date fields
            // are overwritten just below.
            if (!inTime.isEmpty())
                myCalendar.setTimeInMillis(dateInTime.parse(inTime).getTime());

            myCalendar.set(Calendar.MONTH, month);
            myCalendar.set(Calendar.YEAR, year);
            myCalendar.set(Calendar.DAY_OF_MONTH, day);
            // A fresh value gets 00:00. Leftover seconds from the current moment vanish because
            // the format stops at minutes.
            if (inTime.isEmpty()) {
                myCalendar.set(Calendar.HOUR_OF_DAY, 0);
                myCalendar.set(Calendar.MINUTE, 0);
            }
            Date date = new Date();
            date.setTime(myCalendar.getTimeInMillis());
            inTime = dateInTime.format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * hour is on the 24-hour clock, and a lenient Calendar rolls hour 24 into 00 of the next day.
     * The date argument is read only when inTime is empty and must match "MM/dd/yyyy". In that
     * case hour 9 and minute 5 yield that day at "09:05".
     */
    public void setInHourMinute(int hour, int minute, String date) {
        try {
            final SimpleDateFormat dateInTime = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
            final Calendar myCalendar = Calendar.getInstance();
            if (!inTime.isEmpty())
                myCalendar.setTimeInMillis(dateInTime.parse(inTime).getTime());
            else {
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM/dd/yyyy", Locale.getDefault());
                myCalendar.setTimeInMillis(simpleDateFormat.parse(date).getTime());
            }

            myCalendar.set(Calendar.HOUR_OF_DAY, hour);
            myCalendar.set(Calendar.MINUTE, minute);

            Date date1 = new Date();
            date1.setTime(myCalendar.getTimeInMillis());
            inTime = dateInTime.format(date1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Mirrors setInDate for outTime, with the same zero-based month and 00:00 for an empty value.
     */
    public void setOutDate(int year, int month, int day) {
        try {
            final SimpleDateFormat dateOutTime = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
            final Calendar myCalendar = Calendar.getInstance();
            if (!outTime.isEmpty())
                myCalendar.setTimeInMillis(dateOutTime.parse(outTime).getTime());

            myCalendar.set(Calendar.MONTH, month);
            myCalendar.set(Calendar.YEAR, year);
            myCalendar.set(Calendar.DAY_OF_MONTH, day);
            if (outTime.isEmpty()) {
                myCalendar.set(Calendar.HOUR_OF_DAY, 0);
                myCalendar.set(Calendar.MINUTE, 0);
            }
            Date date1 = new Date();
            date1.setTime(myCalendar.getTimeInMillis());
            outTime = dateOutTime.format(date1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Mirrors setInHourMinute for outTime; date is consulted only when outTime is empty.
     */
    public void setOutHourMinute(int hour, int minute, String date) {
        try {
            final SimpleDateFormat dateOutTime = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
            final Calendar myCalendar = Calendar.getInstance();
            if (!outTime.isEmpty())
                myCalendar.setTimeInMillis(dateOutTime.parse(outTime).getTime());
            else {
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM/dd/yyyy", Locale.getDefault());
                myCalendar.setTimeInMillis(simpleDateFormat.parse(date).getTime());
            }

            myCalendar.set(Calendar.HOUR_OF_DAY, hour);
            myCalendar.set(Calendar.MINUTE, minute);

            Date date1 = new Date();
            date1.setTime(myCalendar.getTimeInMillis());
            outTime = dateOutTime.format(date1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public Integer getEmpId() {
        return empId;
    }

    public Integer getEmployeeInOutID() {
        return employeeInOutID;
    }

    public String getInTime() {
        return inTime;
    }

    public String getOutTime() {
        return outTime;
    }

    public void setDefault(boolean aDefault) {
        isDefault = aDefault;
    }

    public void setEmpId(Integer empId) {
        this.empId = empId;
    }

    public void setEmployeeInOutID(Integer employeeInOutID) {
        this.employeeInOutID = employeeInOutID;
    }

    /**
     * Stores the string as given. The date and time setters later parse it, so it should be
     * "yyyy-MM-dd HH:mm" or empty.
     */
    public void setInTime(String inTime) {
        this.inTime = inTime;
    }

    public void setOutTime(String outTime) {
        this.outTime = outTime;
    }
}
