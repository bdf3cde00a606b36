/*
 * Holds the "IsInPunch" flag and the "Date" string of the last punch status, exposed through
 * getters only.
 */
package com.elrotra.model.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LastPunchStatusResponse extends APIEncryptor {

	/**
	 * The flag is primitive, so if the key is missing it reads as false.
	 */
	@Expose
	@SerializedName("IsInPunch")
	private boolean isInPunch;

	@Expose
	@SerializedName("Date")
	private String date;

	/**
	 * @return The isInPunch
	 */
	public boolean isInPunch() {
		return isInPunch;
	}

	/**
	 * @return The Date
	 */
	public String getDate() {
		return date;
	}

}
