package com.elrotra.model.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Filter by month and request type, both free text that nothing here checks. Unlike GetPMRequests,
 * it carries no employee id.
 */
public class GetHRRequests extends APIEncryptor {

	@Expose
	@SerializedName("Month")
	private String month;
	@Expose
	@SerializedName("RequestType")
	private String requestType;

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
