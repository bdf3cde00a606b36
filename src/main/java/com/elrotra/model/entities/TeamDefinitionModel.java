/*
 * Holds one team-definition row of text values for a team member, such as project, role, dates,
 * utilization and timesheet hours. The no-argument constructor fills every field with "Not
 * Available", so a row read before any setter runs shows placeholders instead of nulls. All fields
 * are Strings, including the hours and utilization figures, so no arithmetic or formatting happens
 * here, and each setter replaces the placeholder with whatever it is given. The class implements
 * Serializable, so instances can be written with Java serialization.
 */
package com.elrotra.model.entities;

import java.io.Serializable;

public class TeamDefinitionModel implements Serializable {

    private String name;
    private String status;
    private String project;
    private String department;
    private String projectRole;
    private String privilege;
    /**
     * The dates are plain Strings, so neither their format nor the order of startDate and endDate
     * is checked.
     */
    private String startDate;
    private String endDate;
    /**
     * Kept as text, so a value such as "80%" or "0.8" is stored unchanged with no range check.
     */
    private String utilization;
    private String totalTimesheetHrs;
    private String last14DaysTimeSheetHrs;


    /**
     * Sets all eleven fields to the same placeholder. A field whose setter is never called keeps
     * "Not Available", and a setter called with null replaces the placeholder with null.
     */
    public TeamDefinitionModel()
    {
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
