/*
 * Holds the same team-definition row as TeamDefinitionModel, plus a projectName and a canEdit
 * flag. The two classes share no supertype other than Serializable, so moving data between them
 * means copying fields one by one. The constructor puts "Not Available" in all twelve text fields,
 * while canEdit reports false until setCanEdit(true) is called. Values are stored unparsed as
 * Strings, and the class can be written with Java serialization.
 */
package com.elrotra.model.entities;

import java.io.Serializable;

public class TeamDefinitionModelNew implements Serializable
{
    /**
     * Set to false by its initializer, which runs before the constructor body; the constructor
     * does not change it.
     */
    private boolean canEdit = false;
    /**
     * Kept separately from project. Both start as "Not Available" and are set independently, so
     * the two can disagree.
     */
    private String projectName;
    private String name;
    private String status;
    private String project;
    private String department;
    private String projectRole;
    private String privilege;
    private String startDate;
    private String endDate;
    /**
     * Stored as text with no range or unit check.
     */
    private String utilization;
    private String totalTimesheetHrs;
    private String last14DaysTimeSheetHrs;


    /**
     * Gives the placeholder to twelve String fields; canEdit is not one of them.
     */
    public TeamDefinitionModelNew()
    {
        this.projectName = "Not Available";
        this.name = "Not Available";
        this.status = "Not Available";
        this.project = "Not Available";
        this.department = "Not Available";
        this.projectRole = "Not Available";
        this.privilege = "Not Available";
        this.startDate = "Not Available";
        this.endDate = "Not Available";
        this.utilization = "Not Available";
        this.totalTimesheetHrs = "Not Available";
        this.last14DaysTimeSheetHrs = "Not Available";
    }

    public boolean isCanEdit() {
        return canEdit;
    }

    public String getDepartment() {
        return department;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getLast14DaysTimeSheetHrs() {
        return last14DaysTimeSheetHrs;
    }

    public String getName() {
        return name;
    }

    public String getPrivilege() {
        return privilege;
    }

    public String getProject() {
        return project;
    }

    public String getProjectName() {
        return projectName;
    }

    public String getProjectRole() {
        return projectRole;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getStatus() {
        return status;
    }

    public String getTotalTimesheetHrs() {
        return totalTimesheetHrs;
    }

    public String getUtilization() {
        return utilization;
    }

    /**
     * The only method that changes canEdit after construction.
     */
    public void setCanEdit(boolean canEdit) {
        this.canEdit = canEdit;
    }

    public void setDepartment(String department) {
        this.department = department;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setLast14DaysTimeSheetHrs(String last14DaysTimeSheetHrs) {
        this.last14DaysTimeSheetHrs = last14DaysTimeSheetHrs;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPrivilege(String privilege) {
        this.privilege = privilege;
    }

    public void setProject(String project) {
        this.project = project;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public void setProjectRole(String projectRole) {
        this.projectRole = projectRole;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTotalTimesheetHrs(String totalTimesheetHrs) {
        this.totalTimesheetHrs = totalTimesheetHrs;
    }

    public void setUtilization(String utilization) {
        this.utilization = utilization;
    }
}
