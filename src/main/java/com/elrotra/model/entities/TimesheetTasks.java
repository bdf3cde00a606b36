/*
 * A plain wrapper around a list of TimesheetTask objects; the list is null until set and is shared
 * by reference.
 */
package com.elrotra.model.entities;

import java.util.List;

public class TimesheetTasks {

    List<TimesheetTask> timesheetTasks;

    public List<TimesheetTask> getTimesheetTasks() {
        return timesheetTasks;
    }

    public void setTimesheetTasks(List<TimesheetTask> timesheetTasks) {
        this.timesheetTasks = timesheetTasks;
    }
}
