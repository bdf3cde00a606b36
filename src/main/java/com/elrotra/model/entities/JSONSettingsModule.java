/*
 * Holds three module on/off flags that Gson reads from "Attendance", "PunchInOut" and
 * "IsPayrollIntegrate". They are primitive booleans with no setters, so any key missing from the
 * JSON reads as false.
 */
package com.elrotra.model.entities;

import java.io.Serializable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class JSONSettingsModule implements Serializable {

	@Expose
	@SerializedName("Attendance")
	private boolean Attendance;

	@Expose
	@SerializedName("PunchInOut")
	private boolean PunchInOut;

	@Expose
	@SerializedName("IsPayrollIntegrate")
	private boolean IsPayrollIntegrate;

	public boolean getAttendance() {
		return this.Attendance;
	}

	public boolean getIsPayrollIntegrate() {
		return this.IsPayrollIntegrate;
	}

	public boolean getPunchInOut() {
		return this.PunchInOut;
	}
}
