/*
 * A plain holder for a list of TimesheetEntry objects; the list is null until set and is shared by
 * reference with the caller.
 */
package com.elrotra.model.entities;

import java.util.List;

public class TimesheetEntries {

    List<TimesheetEntry> timesheetEntryList;

    public List<TimesheetEntry> getTimesheetEntryList() {
        return timesheetEntryList;
    }

    public void setTimesheetEntryList(List<TimesheetEntry> timesheetEntryList) {
        this.timesheetEntryList = timesheetEntryList;
    }
}
