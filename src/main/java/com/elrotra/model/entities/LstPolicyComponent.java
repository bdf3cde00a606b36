/*
 * Maps one policy component from JSON through Gson and to a row of the ORMLite table
 * "user_policy". Each field uses the same name for its JSON key and its column. There is a getter
 * and a setter per field.
 */
package com.elrotra.model.entities;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@DatabaseTable(tableName = "user_policy")
public class LstPolicyComponent {

	/**
	 * Both balances are stored and sent as text, so numeric comparisons need parsing first.
	 */
	@DatabaseField(columnName = "ActualLeaveBalance")
	@Expose
	@SerializedName("ActualLeaveBalance")
	private String actualLeaveBalance;
	@DatabaseField(columnName = "ClosingBalance")
	@Expose
	@SerializedName("ClosingBalance")
	private String closingBalance;
	/**
	 * Boxed, so it can hold null, which ORMLite writes as a NULL column value; isLeave below is a
	 * primitive int and defaults to 0 instead.
	 */
	@DatabaseField(columnName = "Display")
	@Expose
	@SerializedName("Display")
	private Integer display;
	@DatabaseField(columnName = "DisplayID")
	@Expose
	@SerializedName("DisplayID")
	private String displayID;
	/**
	 * Its accessors are named getLeave and setLeave. Gson and ORMLite both bind to the field
	 * itself, so the accessor names do not affect the JSON key or the column.
	 */
	@DatabaseField(columnName = "IsLeave")
	@Expose
	@SerializedName("IsLeave")
	private int isLeave;

	/**
	 * @return The actualLeaveBalance
	 */
	public String getActualLeaveBalance() {
		return actualLeaveBalance;
	}

	/**
	 * @return The closingBalance
	 */
	public String getClosingBalance() {
		return closingBalance;
	}

	/**
	 * @return The display
	 */
	public Integer getDisplay() {
		return display;
	}

	/**
	 * @return The displayID
	 */
	public String getDisplayID() {
		return displayID;
	}

	/**
	 * @return The isLeave
	 */
	public int getLeave() {
		return isLeave;
	}

	/**
	 * @param actualLeaveBalance The ActualLeaveBalance
	 */
	public void setActualLeaveBalance(String actualLeaveBalance) {
		this.actualLeaveBalance = actualLeaveBalance;
	}

	/**
	 * @param closingBalance The ClosingBalance
	 */
	public void setClosingBalance(String closingBalance) {
		this.closingBalance = closingBalance;
	}

	/**
	 * @param display The Display
	 */
	public void setDisplay(Integer display) {
		this.display = display;
	}

	/**
	 * @param displayID The DisplayID
	 */
	public void setDisplayID(String displayID) {
		this.displayID = displayID;
	}

	/**
	 * @param isLeave The IsLeave
	 */
	public void setLeave(int isLeave) {
		this.isLeave = isLeave;
	}

}
