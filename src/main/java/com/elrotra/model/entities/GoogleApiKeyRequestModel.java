/*
 * Carries one boxed login id under the JSON key "loginID". Its lower-case first letter must match
 * the server exactly, because Gson matches keys case-sensitively.
 */
package com.elrotra.model.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GoogleApiKeyRequestModel extends APIEncryptor {

	@Expose
	@SerializedName("loginID")
	private Integer loginId;

	/**
	 * @return The loginID
	 */
	public Integer getLoginID() {
		return loginId;
	}

	/**
	 * @param loginId The loginID
	 */
	public void setLoginID(Integer loginId) {
		this.loginId = loginId;
	}

}
