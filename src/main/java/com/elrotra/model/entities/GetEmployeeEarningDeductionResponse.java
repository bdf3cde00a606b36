/*
 * Holds a payslip summary that Gson fills from JSON: three totals, an attendance summary object,
 * and separate lists of earning and deduction lines, each bound to its key by @SerializedName.
 * There are getters only, so the values come only from deserialization.
 */
package com.elrotra.model.entities;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetEmployeeEarningDeductionResponse extends APIEncryptor {

	/**
	 * The totals are boxed Integers, so a key missing from the JSON leaves null, and unboxing that
	 * into an int throws NullPointerException.
	 */
	@Expose
	@SerializedName("EmpId")
	private Integer empId;
	@Expose
	@SerializedName("TotalDeduction")
	private Integer totalDeduction;
	@Expose
	@SerializedName("TotalEarning")
	private Integer totalEarning;
	@Expose
	@SerializedName("TotalNetpay")
	private Integer totalNetpay;
	@Expose
	@SerializedName("PresentSummary")
	private PresentSummary presentSummary;
	@Expose
	@SerializedName("lstpayslipearning")
	private List<Lstpayslipearning> lstpayslipearning = null;
	@Expose
	@SerializedName("lstpayslipdeduction")
	private List<Lstpayslipdeduction> lstpayslipdeduction = null;

	public Integer getEmpId() {
		return empId;
	}

	public List<Lstpayslipdeduction> getLstpayslipdeduction() {
		return lstpayslipdeduction;
	}

	public List<Lstpayslipearning> getLstpayslipearning() {
		return lstpayslipearning;
	}

	public PresentSummary getPresentSummary() {
		return presentSummary;
	}

	public Integer getTotalDeduction() {
		return totalDeduction;
	}

	public Integer getTotalEarning() {
		return totalEarning;
	}

	public Integer getTotalNetpay() {
		return totalNetpay;
	}

}
