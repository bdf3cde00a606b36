/*
 * Carries the starting data for one timesheet day as read from JSON. It holds office and remaining
 * hours as text, the date, and lists of active projects, tasks, favourite work events and
 * milestones under the "lst…" keys. There are only getters, so an instance gets its values through
 * deserialization and is then only read.
 */
package com.elrotra.model.entities;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TimesheetInitialData {

    @SerializedName("OfficeHours")
    @Expose
    private String officeHours;
    @SerializedName("RemainingHours")
    @Expose
    private String remainingHours;
    @SerializedName("Date")
    @Expose
    private String date;

    /**
     * A list whose key is missing stays null rather than empty, so callers need to check for null
     * before iterating.
     */
    @SerializedName("lstProjectList")
    @Expose
    private List<ActiveProject> activeProjectList;

    @SerializedName("lstTaskList")
    @Expose
    private List<TimesheetTask> timesheetTaskList;

    @SerializedName("lstFavoriteWorkEvent")
    @Expose
    private List<WorkEvent> workEventList;

    @SerializedName("lstMileStoneDetails")
    @Expose
    private List<MilestoneEntry> milestoneList;

    public List<ActiveProject> getActiveProjectList() {
        return activeProjectList;
    }

    public String getDate() {
        return date;
    }

    public String getOfficeHours() {
        return officeHours;
    }

    public String getRemainingHours() {
        return remainingHours;
    }

    public List<TimesheetTask> getTimesheetTaskList() {
        return timesheetTaskList;
    }

    public List<WorkEvent> getWorkEventList() {
        return workEventList;
    }

    public List<MilestoneEntry> getmMilestoneList() {
        return milestoneList;
    }
}
