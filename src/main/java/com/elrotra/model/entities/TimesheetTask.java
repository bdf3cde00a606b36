/*
 * Represents a task that timesheet lines can be logged against, with JSON-bound fields for
 * assignee, dates, estimated, remaining and logged hours, progress, status and WBS naming. Four
 * unannotated fields, mSubItem, mExpanded, subTask and indentation, hold tree state. parentId and
 * childCount arrive from JSON, while callers attach children with addSubTask and set expansion,
 * sub-item status and indentation themselves. This class never links children to parents by
 * parentId on its own.
 */
package com.elrotra.model.entities;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TimesheetTask implements Serializable {

    private boolean mSubItem;
    private boolean mExpanded;
    @SerializedName("Assignee")
    @Expose
    private String assignee;
    /**
     * Comes from JSON and is independent of subTask, so it can differ from getSubTask().size().
     */
    @SerializedName("ChildCount")
    @Expose
    private int childCount;
    @SerializedName("DueDate")
    @Expose
    private String dueDate;
    @SerializedName("EstimatedEndDate")
    @Expose
    private String estimatedEndDate;
    /**
     * Hours are whole ints, so fractional hours cannot be represented in this class.
     */
    @SerializedName("EstimatedHours")
    @Expose
    private int estimatedHours;
    @SerializedName("EstimatedStartDate")
    @Expose
    private String estimatedStartDate;
    /**
     * The parent task's id as given in the JSON; addSubTask does not check it against the child
     * being added.
     */
    @SerializedName("ParentId")
    @Expose
    private int parentId;
    @SerializedName("PercentageCompleted")
    @Expose
    private int percentageCompleted;
    @SerializedName("RemainingHours")
    @Expose
    private int remainingHours;
    @SerializedName("TaskStatusId")
    @Expose
    private int taskStatusId;
    @SerializedName("TaskStatusName")
    @Expose
    private String taskStatusName;
    @SerializedName("TimesheetHours")
    @Expose
    private int timesheetHours;
    @SerializedName("WBSId")
    @Expose
    private int wBSId;
    @SerializedName("WBSName")
    @Expose
    private String wBSName;
    @SerializedName("WBSParentName")
    @Expose
    private String wBSParentName;
    /**
     * Null until the first addSubTask call, so getSubTask returns null, not an empty list, for a
     * task with no children.
     */
    private List<TimesheetTask> subTask;
    /**
     * Set only through setIndentation; nothing here derives it from parentId or from the subTask
     * tree.
     */
    private int indentation;

    /**
     * Creates the list on first use and appends with no check for duplicates or null, so adding
     * the same task twice lists it twice. childCount is not updated.
     */
    public void addSubTask(TimesheetTask subTask) {
        if (this.subTask == null) this.subTask = new ArrayList<>();
        this.subTask.add(subTask);
    }

    public boolean isExpanded() {
        return mExpanded;
    }

    public boolean isSubItem() {
        return mSubItem;
    }

    public String getAssignee() {
        return assignee;
    }

    public int getChildCount() {
        return childCount;
    }

    public String getDueDate() {
        return dueDate;
    }

    public String getEstimatedEndDate() {
        return estimatedEndDate;
    }

    public int getEstimatedHours() {
        return estimatedHours;
    }

    public String getEstimatedStartDate() {
        return estimatedStartDate;
    }

    public int getIndentation() {
        return indentation;
    }

    public int getParentId() {
        return parentId;
    }

    public int getPercentageCompleted() {
        return percentageCompleted;
    }

    public int getRemainingHours() {
        return remainingHours;
    }

    /**
     * Returns the internal list itself, so any change a caller makes to it also changes this task.
     */
    public List<TimesheetTask> getSubTask() {
        return subTask;
    }

    public int getTaskStatusId() {
        return taskStatusId;
    }

    public String getTaskStatusName() {
        return taskStatusName;
    }

    public int getTimesheetHours() {
        return timesheetHours;
    }

    public int getWBSId() {
        return wBSId;
    }

    public String getWBSName() {
        return wBSName;
    }

    public String getWBSParentName() {
        return wBSParentName;
    }

    public void setAssignee(String assignee) {
        this.assignee = assignee;
    }

    public void setChildCount(int childCount) {
        this.childCount = childCount;
    }

    public void setDueDate(String dueDate) {
        this.dueDate = dueDate;
    }

    public void setEstimatedEndDate(String estimatedEndDate) {
        this.estimatedEndDate = estimatedEndDate;
    }

    public void setEstimatedHours(int estimatedHours) {
        this.estimatedHours = estimatedHours;
    }

    public void setEstimatedStartDate(String estimatedStartDate) {
        this.estimatedStartDate = estimatedStartDate;
    }

    public void setExpanded(boolean expanded) {
        this.mExpanded = expanded;
    }

    public void setIndentation(int indentation) {
        this.indentation = indentation;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    public void setPercentageCompleted(int percentageCompleted) {
        this.percentageCompleted = percentageCompleted;
    }

    public void setRemainingHours(int remainingHours) {
        this.remainingHours = remainingHours;
    }

    public void setSubItem(boolean subItem) {
        this.mSubItem = subItem;
    }

    public void setTaskStatusId(int taskStatusId) {
        this.taskStatusId = taskStatusId;
    }

    public void setTaskStatusName(String taskStatusName) {
        this.taskStatusName = taskStatusName;
    }

    public void setTimesheetHours(int timesheetHours) {
        this.timesheetHours = timesheetHours;
    }

    public void setWBSId(int wBSId) {
        this.wBSId = wBSId;
    }

    public void setWBSName(String wBSName) {
        this.wBSName = wBSName;
    }

    public void setWBSParentName(String wBSParentName) {
        this.wBSParentName = wBSParentName;
    }
}
