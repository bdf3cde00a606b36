package com.elrotra.model.entities;

import java.io.Serializable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape. Adding, removing
 * or retyping a field makes earlier serialized copies fail to read back.
 */
@SuppressWarnings("serial")
public class LeaveUtilization implements Serializable {

	@Expose
	@SerializedName("ApprovalTypeId")
	private Integer approvalTypeId;
	/**
	 * Balances are boxed Double and may be null. Unboxing a missing balance throws
	 * NullPointerException.
	 */
	@Expose
	@SerializedName("Balance")
	private Double balance;
	@Expose
	@SerializedName("Code")
	private String code;
	@Expose
	@SerializedName("DateRange")
	private String dateRange;
	@Expose
	@SerializedName("LeaveCategoryID")
	private Integer leaveCategoryID;
	@Expose
	@SerializedName("LeaveCategoryName")
	private String leaveCategoryName;
	@Expose
	@SerializedName("MainBalance")
	private Double mainBalance;
	/**
	 * Boxed, so sorting by it needs a null-safe comparator when the key can be absent.
	 */
	@Expose
	@SerializedName("SortOrder")
	private Integer sortOrder;

	/**
	 * @return The approvalTypeId
	 */
	public Integer getApprovalTypeId() {
		return approvalTypeId;
	}

	/**
	 * @return The balance
	 */
	public Double getBalance() {
		return balance;
	}

	/**
	 * @return The code
	 */
	public String getCode() {
		return code;
	}

	/**
	 * @return The dateRange
	 */
	public String getDateRange() {
		return dateRange;
	}

	/**
	 * @return The leaveCategoryID
	 */
	public Integer getLeaveCategoryID() {
		return leaveCategoryID;
	}

	/**
	 * @return The leaveCategoryName
	 */
	public String getLeaveCategoryName() {
		return leaveCategoryName;
	}

	/**
	 * @return The mainBalance
	 */
	public Double getMainBalance() {
		return mainBalance;
	}

	/**
	 * @return The sortOrder
	 */
	public Integer getSortOrder() {
		return sortOrder;
	}

	/**
	 * @param approvalTypeId The ApprovalTypeId
	 */
	public void setApprovalTypeId(Integer approvalTypeId) {
		this.approvalTypeId = approvalTypeId;
	}

	/**
	 * @param balance The Balance
	 */
	public void setBalance(Double balance) {
		this.balance = balance;
	}

	/**
	 * @param code The Code
	 */
	public void setCode(String code) {
		this.code = code;
	}

	/**
	 * @param dateRange The DateRange
	 */
	public void setDateRange(String dateRange) {
		this.dateRange = dateRange;
	}

	/**
	 * @param leaveCategoryID The LeaveCategoryID
	 */
	public void setLeaveCategoryID(Integer leaveCategoryID) {
		this.leaveCategoryID = leaveCategoryID;
	}

	/**
	 * @param leaveCategoryName The LeaveCategoryName
	 */
	public void setLeaveCategoryName(String leaveCategoryName) {
		this.leaveCategoryName = leaveCategoryName;
	}

	/**
	 * @param mainBalance The MainBalance
	 */
	public void setMainBalance(Double mainBalance) {
		this.mainBalance = mainBalance;
	}

	/**
	 * @param sortOrder The SortOrder
	 */
	public void setSortOrder(Integer sortOrder) {
		this.sortOrder = sortOrder;
	}

}
