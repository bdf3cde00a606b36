package com.elrotra.model.entities;

import o5.a_2;
import o5.c_2;

/**
 * There are no setters or constructor, and every field, NetHours included, is a String. Each stays
 * null until assigned outside these methods.
 */
public class WorkingHours {

    @a_2
    @c_2("NetHours")
    private String netHours;
    @a_2
    @c_2("FirstInTime")
    private String firstInTime;
    @a_2
    @c_2("LastInTime")
    private String lastInTime;
    @a_2
    @c_2("AttendanceDate")
    private String attendanceDate;

    public String getAttendanceDate() {
        return attendanceDate;
    }

    public String getFirstInTime() {
        return firstInTime;
    }

    public String getLastInTime() {
        return lastInTime;
    }

    public String getNetHours() {
        return netHours;
    }

}
