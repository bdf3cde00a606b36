/*
 * Each instance is one employee birthday entry that Gson fills from JSON and ORMLite stores as a
 * row of the "birthdays" table. Every field carries both a @SerializedName key and a
 * @DatabaseField column, so the same object serves as the parsed response item and the stored row.
 */
package com.elrotra.model.entities;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@DatabaseTable(tableName = "birthdays")
public class LstEmployeeBirthDay implements Serializable {

	@DatabaseField(columnName = "CurrentYearBirthDate")
	@Expose
	@SerializedName("CurrentYearBirthDate")
	private String currentYearBirthDate;
	/**
	 * The JSON key "EmpID" and the column "EmployeeID" differ, so renaming one of them leaves the
	 * other unchanged.
	 */
	@DatabaseField(columnName = "EmployeeID")
	@Expose
	@SerializedName("EmpID")
	private int employeeId;
	@DatabaseField(columnName = "EmployeeName")
	@Expose
	@SerializedName("EmployeeName")
	private String employeeName;
	@DatabaseField(columnName = "EmployeePhoto")
	@Expose
	@SerializedName("EmployeePhoto")
	private String employeePhoto;
	/**
	 * Starts at 1, so it stays 1 when the JSON lacks "IsAppInstalled" or when an instance is built
	 * in code without calling the setter.
	 */
	@DatabaseField(columnName = "IsAppInstalled")
	@Expose
	@SerializedName("IsAppInstalled")
	private int isAppInstalled = 1;

	public String getCurrentYearBirthDate() {
		return currentYearBirthDate;
	}

	public int getEmployeeId() {
		return employeeId;
	}

	public String getEmployeeName() {
		return employeeName;
	}

	public String getEmployeePhoto() {
		return employeePhoto;
	}

	public int getIsAppInstalled() {
		return isAppInstalled;
	}

	public void setCurrentYearBirthDate(String currentYearBirthDate) {
		this.currentYearBirthDate = currentYearBirthDate;
	}

	public void setEmployeeId(int employeeId) {
		this.employeeId = employeeId;
	}

	public void setEmployeeName(String employeeName) {
		this.employeeName = employeeName;
	}

	public void setEmployeePhoto(String employeePhoto) {
		this.employeePhoto = employeePhoto;
	}

	public void setIsAppInstalled(int isAppInstalled) {
		this.isAppInstalled = isAppInstalled;
	}

}
