/*
 * Carries a login id, an expense request id and a request status id, each boxed and written under
 * its own @SerializedName key; the setters are the only way to fill them.
 */
package com.elrotra.model.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetExpenseListRequestModel extends APIEncryptor {

	/**
	 * Any id left unset stays null. Gson's default settings skip null fields, so the JSON then
	 * lacks that key rather than carrying a zero.
	 */
	@Expose
	@SerializedName("LoginID")
	private Integer loginId;
	@Expose
	@SerializedName("ExpenseRequestID")
	private Integer expenseRequestId;
	@Expose
	@SerializedName("ExpenseRequestStatusID")
	private Integer expenseRequestStatusId;

	/**
	 * @return The ExpenseRequestID
	 */
	public Integer getExpenseRequestID() {
		return expenseRequestId;
	}

	/**
	 * @return The ExpenseRequestStatusID
	 */
	public Integer getExpenseRequestStatusID() {
		return expenseRequestStatusId;
	}

	/**
	 * @return The LoginID
	 */
	public Integer getLoginID() {
		return loginId;
	}

	/**
	 * @param expenseReuestId The ExpenseRequestID
	 */
	public void setExpenseRequestID(Integer expenseReuestId) {
		this.expenseRequestId = expenseReuestId;
	}

	/**
	 * @param ExpenseRequestStatusID The ExpenseRequestStatusID
	 */
	public void setExpenseRequestStatusID(Integer ExpenseRequestStatusID) {
		this.expenseRequestStatusId = ExpenseRequestStatusID;
	}

	/**
	 * @param loginId The LoginID
	 */
	public void setLoginID(Integer loginId) {
		this.loginId = loginId;
	}

}
