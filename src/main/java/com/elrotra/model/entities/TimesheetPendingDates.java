/*
 * Holds a list of TimesheetPendingDate records that only grows.
 */
package com.elrotra.model.entities;

import java.util.ArrayList;
import java.util.List;

public class TimesheetPendingDates extends APIEncryptor {

    List<TimesheetPendingDate> timesheetPendingDates = new ArrayList<>();

    public List<TimesheetPendingDate> getTimesheetPendingDates() {
        return timesheetPendingDates;
    }

    /**
     * Appends rather than replaces, so repeated calls accumulate entries. A null argument makes
     * addAll throw NullPointerException.
     */
    public void setTimesheetPendingDates(List<TimesheetPendingDate> timesheetPendingDates) {
        this.timesheetPendingDates.addAll(timesheetPendingDates);
    }
}
