package com.elrotra.model.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Request for hours on one date. The date is sent as given, with no format check, and a null field
 * is left out of the JSON.
 */
public class GetHoursForTimesheet extends APIEncryptor {

	@Expose
	@SerializedName("EmpId")
	private Integer empId;
	@Expose
	@SerializedName("AttendanceDate")
	private String attendanceDate;

	/**
	 * @return The attendanceDate
	 */
	public String getAttendanceDate() {
		return attendanceDate;
	}

	/**
	 * @return The empId
	 */
	public Integer getEmpId() {
		return empId;
	}

	/**
	 * @param attendanceDate The AttendanceDate
	 */
	public void setAttendanceDate(String attendanceDate) {
		this.attendanceDate = attendanceDate;
	}

	/**
	 * @param empId The EmpId
	 */
	public void setEmpId(Integer empId) {
		this.empId = empId;
	}

}
