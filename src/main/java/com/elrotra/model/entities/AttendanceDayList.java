/*
 * Wraps a list of AttendanceDay records; the field starts as an empty ArrayList, so
 * getAttendanceDays returns null only after setAttendanceDays(null).
 */
package com.elrotra.model.entities;

import java.util.ArrayList;
import java.util.List;

public class AttendanceDayList
{
    List<AttendanceDay> attendanceDays = new ArrayList<>();

    public List<AttendanceDay> getAttendanceDays()
    {
        return attendanceDays;
    }

    public void setAttendanceDays(List<AttendanceDay> attendanceDays)
    {
        this.attendanceDays = attendanceDays;
    }
}
