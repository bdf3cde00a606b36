package com.elrotra.model.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Request for leave usage over a date range. All fields are boxed, so any left unset is null and
 * Gson's defaults drop it from the JSON rather than sending 0 or false.
 */
public class GetLeaveUtilization extends APIEncryptor {

	@Expose
	@SerializedName("EmpId")
	private Integer empId;
	@Expose
	@SerializedName("FromDate")
	private String fromDate;
	@Expose
	@SerializedName("ToDate")
	private String toDate;
	/**
	 * Boxed Boolean, so unboxing getIsHalfDay() throws NullPointerException if it was never set.
	 */
	@Expose
	@SerializedName("IsHalfDay")
	private Boolean isHalfDay;
	@Expose
	@SerializedName("LeaveCategoryId")
	private Integer leaveCategoryId;

	/**
	 * @return The EmpId
	 */
	public Integer getEmpId() {
		return empId;
	}

	/**
	 * @return The FromDate
	 */
	public String getFromDate() {
		return fromDate;
	}

	/**
	 * @return The IsHalfDay
	 */
	public Boolean getIsHalfDay() {
		return isHalfDay;
	}

	/**
	 * @return The LeaveCategoryId
	 */
	public Integer getLeaveCategoryId() {
		return leaveCategoryId;
	}

	/**
	 * @return The ToDate
	 */
	public String getToDate() {
		return toDate;
	}

	/**
	 * @param empId The EmpId
	 */
	public void setEmpId(Integer empId) {
		this.empId = empId;
	}

	/**
	 * @param fromDate The FromDate
	 */
	public void setFromDate(String fromDate) {
		this.fromDate = fromDate;
	}

	/**
	 * @param isHalfDay The IsHalfDay
	 */
	public void setIsHalfDay(Boolean isHalfDay) {
		this.isHalfDay = isHalfDay;
	}

	/**
	 * @param leaveCategoryId The LeaveCategoryId
	 */
	public void setLeaveCategoryId(Integer leaveCategoryId) {
		this.leaveCategoryId = leaveCategoryId;
	}

	/**
	 * @param toDate The ToDate
	 */
	public void setToDate(String toDate) {
		this.toDate = toDate;
	}

}
