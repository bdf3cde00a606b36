package com.elrotra.model.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Primitive empId is sent as 0 if never set. Only month can be null and be omitted.
 */
public class GetTimesheetPendingDates extends APIEncryptor {

	@Expose
	@SerializedName("EmpId")
	private int empId;
	@Expose
	@SerializedName("Month")
	private String month;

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

}
