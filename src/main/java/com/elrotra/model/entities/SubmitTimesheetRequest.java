/*
 * Request body for submitting one timesheet entry, serialized by Gson from its annotated fields.
 * Callers fill it through setters. workEventId, percentageCompleted, remainingHours and
 * isWorkFromHome have no setter, so their initial values are always sent. Only the milestone id
 * can be read back.
 */
package com.elrotra.model.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/*
 * Request class to submit timesheet data
 */
public class SubmitTimesheetRequest extends APIEncryptor {
	@SerializedName("EmpId")
	@Expose
	private int empId;

	@SerializedName("ReflectInClientTimesheet")
	@Expose
	private boolean reflectInClientTimesheet;

	@SerializedName("WorkDate")
	@Expose
	private String workDate;

	@SerializedName("Minutes")
	@Expose
	private int minutes;

	@SerializedName("ProjectId")
	@Expose
	private int projectId;

	@SerializedName("TemplateId")
	@Expose
	private int templateId;

	@SerializedName("WbsId")
	@Expose
	private int wbsId;

	@SerializedName("WorkDesc")
	@Expose
	private String workDesc;

	@SerializedName("Remarks")
	@Expose
	private String remarks;

	@SerializedName("ProjectMileStoneID")
	@Expose
	private int projectMileStoneId;

	/**
	 * Stays null until setDataEntryId is called, so under Gson's default settings the key is left
	 * out of the JSON for a new entry.
	 */
	@SerializedName("DataentryId")
	@Expose
	private Integer dataEntryId = null;

	@SerializedName("IsWorkFromHome")
	@Expose
	private boolean isWorkFromHome = false;

	/**
	 * No setter exists, so 21 is sent with every request unless this initializer changes.
	 */
	@SerializedName("WorkEventId")
	@Expose
	private int workEventId = 21; // Default Work Event Id

	@SerializedName("PercentageCompleted")
	@Expose
	private int percentageCompleted = 0; // Default

	/**
	 * Boxed Integer with initial value 360 and no setter, so every request carries 360.
	 */
	@SerializedName("RemainingHours")
	@Expose
	private Integer remainingHours = 360;

	public int getProjectMileStoneID() {
		return projectMileStoneId;
	}

	/**
	 * Takes an int and autoboxes it, so once called the key is always sent, and null can no longer
	 * be restored through this class.
	 */
	public void setDataEntryId( int dataEntryId) {
		this.dataEntryId = dataEntryId;
	}

	public void setEmpId( int empId) {
		this.empId = empId;
	}

	public void setMinutes( int minutes) {
		this.minutes = minutes;
	}

	public void setProjectId( int projectId) {
		this.projectId = projectId;
	}

	public void setProjectMileStoneID(int projectMileStoneId) {
		this.projectMileStoneId = projectMileStoneId;
	}

	public void setReflectInClientTimesheet( boolean reflectInClientTimesheet) {
		this.reflectInClientTimesheet = reflectInClientTimesheet;
	}

	public void setRemarks(String remarks) {
		this.remarks = remarks;
	}

	public void setTemplateId( int templateId) {
		this.templateId = templateId;
	}

	public void setWbsId( int wbsId) {
		this.wbsId = wbsId;
	}

	public void setWorkDate(String workDate) {
		this.workDate = workDate;
	}

	public void setWorkDesc(String workDesc) {
		this.workDesc = workDesc;
	}

}
