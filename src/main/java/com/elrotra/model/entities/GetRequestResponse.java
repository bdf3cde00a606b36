/*
 * Wraps a list of AppliedRequest. Without @SerializedName, Gson binds it to the JSON key
 * "requests" and leaves it null if that key is absent.
 */
package com.elrotra.model.entities;

import java.util.List;

import com.google.gson.annotations.Expose;

public class GetRequestResponse {

	@Expose
	private List<AppliedRequest> requests;

	public List<AppliedRequest> getRequests() {
		return requests;
	}

	public void setRequests(List<AppliedRequest> requests) {
		this.requests = requests;
	}

	
}
