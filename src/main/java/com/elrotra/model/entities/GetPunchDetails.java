package com.elrotra.model.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Request for the punch records of one employee on one work date. The date string is passed
 * through unchecked.
 */
public class GetPunchDetails extends APIEncryptor {
	@Expose
	@SerializedName("EmpId")
	private Integer empId;
	@Expose
	@SerializedName("WorkDate")
	private String workDate;

	/**
	 * @return The empId
	 */
	public Integer getEmpId() {
		return empId;
	}

	/**
	 * @return The workDate
	 */
	public String getWorkDate() {
		return workDate;
	}

	/**
	 * @param empId The EmpId
	 */
	public void setEmpId(Integer empId) {
		this.empId = empId;
	}

	/**
	 * @param workDate The WorkDate
	 */
	public void setWorkDate(String workDate) {
		this.workDate = workDate;
	}


}
