package com.elrotra.model.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The ids are primitive int, so an unset id is still sent as 0, never omitted. Set both before
 * sending. The month string is not checked here.
 */
public class GetTimesheetEntries extends APIEncryptor {

	@Expose
	@SerializedName("EmpId")
	private int empId;
	@Expose
	@SerializedName("Month")
	private String month;
	@Expose
	@SerializedName("ProjectId")
	private int projectId;

	/**
	 * @return The empId
	 */
	public int getEmpId() {
		return empId;
	}

	/**
	 * @return The month
	 */
	public String getMonth() {
		return month;
	}

	/**
	 * @return The projectId
	 */
	public int getProjectId() {
		return projectId;
	}

	/**
	 * @param empId The EmpId
	 */
	public void setEmpId(int empId) {
		this.empId = empId;
	}

	/**
	 * @param month The Month
	 */
	public void setMonth(String month) {
		this.month = month;
	}

	/**
	 * @param projectId The ProjectId
	 */
	public void setProjectId(int projectId) {
		this.projectId = projectId;
	}

}
