/*
 * Holds the string found under the JSON key "GoogleKey", with a setter for filling it in code; it
 * stays null when the key is absent.
 */
package com.elrotra.model.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GoogleApiResponseModel extends APIEncryptor {

	@Expose
	@SerializedName("GoogleKey")
	private String googleKey;

	/**
	 * @return The googleKey
	 */
	public String getGoogleKey() {
		return googleKey;
	}

	/**
	 * @param googleKey The googleKey
	 */
	public void setGoogleKey(String googleKey) {
		this.googleKey = googleKey;
	}

}
