package com.elrotra.model.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Same filter as GetHRRequests plus an employee id. Boxed fields stay null until set, and null
 * fields are omitted from the JSON by default.
 */
public class GetPMRequests extends APIEncryptor {

	@Expose
	@SerializedName("EmpId")
	private Integer empId;
	@Expose
	@SerializedName("Month")
	private String month;
	@Expose
	@SerializedName("RequestType")
	private String requestType;

	/**
	 * @return The empId
	 */
	public Integer getEmpId() {
		return empId;
	}

	/**
	 * @return The month
	 */
	public String getMonth() {
		return month;
	}

	/**
	 * @return The requestType
	 */
	public String getRequestType() {
		return requestType;
	}

	/**
	 * @param empId The EmpId
	 */
	public void setEmpId(Integer empId) {
		this.empId = empId;
	}

	/**
	 * @param month The Month
	 */
	public void setMonth(String month) {
		this.month = month;
	}

	/**
	 * @param requestType The RequestType
	 */
	public void setRequestType(String requestType) {
		this.requestType = requestType;
	}

}
