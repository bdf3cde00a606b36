/*
 * Holds payslip header details that Gson reads from JSON: identity and statutory numbers, bank and
 * company details, and several deduction amounts. Each field is filled only by deserialization and
 * exposed through a getter, with no setters. The JSON keys mix their case (for example
 * "AAdharNumber", "companyName", "uannumber"). Gson matches keys exactly, so each @SerializedName
 * must keep the server's spelling.
 */
package com.elrotra.model.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetEmployeePaySlipDetailResponse extends APIEncryptor {

	@Expose
	@SerializedName("AAdharNumber")
	private String aadharNumber;
	@Expose
	@SerializedName("PFNumber")
	private String pfNumber;
	@Expose
	@SerializedName("Joiningdate")
	private String joiningDate;
	@Expose
	@SerializedName("BankName")
	private String bankName;
	@Expose
	@SerializedName("companyName")
	private String companyName;
	@Expose
	@SerializedName("EmployeeCode")
	private String employeeCode;
	@Expose
	@SerializedName("PANnumber")
	private String panNumber;
	/**
	 * Deduction and allowance amounts arrive as strings, so callers must parse them before doing
	 * arithmetic.
	 */
	@Expose
	@SerializedName("PTDeduct")
	private String ptDeduct;
	@Expose
	@SerializedName("HRA")
	private String hra;
	@Expose
	@SerializedName("BranchName")
	private String branchName;
	/**
	 * This is the only primitive field. A missing or null "uannumber" leaves 0 rather than null,
	 * so 0 cannot be told apart from a missing value.
	 */
	@Expose
	@SerializedName("uannumber")
	private long uanNumber;
	@Expose
	@SerializedName("PolicyName")
	private String policyName;
	@Expose
	@SerializedName("ESICDeduct")
	private String esicDeduct;
	@Expose
	@SerializedName("BankAccount")
	private String bankAccount;
	@Expose
	@SerializedName("companyID")
	private String companyId;
	@Expose
	@SerializedName("Department")
	private String department;
	@Expose
	@SerializedName("EmployeeName")
	private String employeeName;
	@Expose
	@SerializedName("Designation")
	private String designation;
	@Expose
	@SerializedName("PFDeduct")
	private String pfDeduct;

	/**
	 * Getter names follow the server's key casing (getAAdharNumber, getCompanyID, getUannumber),
	 * not the field names.
	 */
	public String getAAdharNumber() {
		return aadharNumber;
	}

	public String getBankAccount() {
		return bankAccount;
	}

	public String getBankName() {
		return bankName;
	}

	public String getBranchName() {
		return branchName;
	}

	public String getCompanyID() {
		return companyId;
	}

	public String getCompanyName() {
		return companyName;
	}

	public String getDepartment() {
		return department;
	}

	public String getDesignation() {
		return designation;
	}

	public String getESICDeduct() {
		return esicDeduct;
	}

	public String getEmployeeCode() {
		return employeeCode;
	}

	public String getEmployeeName() {
		return employeeName;
	}

	public String getHRA() {
		return hra;
	}

	public String getJoiningdate() {
		return joiningDate;
	}

	public String getPANnumber() {
		return panNumber;
	}

	public String getPFDeduct() {
		return pfDeduct;
	}

	public String getPFNumber() {
		return pfNumber;
	}

	public String getPTDeduct() {
		return ptDeduct;
	}

	public String getPolicyName() {
		return policyName;
	}

	public long getUannumber() {
		return uanNumber;
	}

}
