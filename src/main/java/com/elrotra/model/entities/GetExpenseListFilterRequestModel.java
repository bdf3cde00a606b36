/*
 * Carries one boxed employee id under the JSON key "EmpID". If it is never set it stays null, and
 * Gson leaves null fields out of its output by default.
 */
package com.elrotra.model.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetExpenseListFilterRequestModel extends APIEncryptor {

	@Expose
	@SerializedName("EmpID")
	private Integer empId;

	/**
	 * @return The empID
	 */
	public Integer getEmpID() {
		return empId;
	}

	/**
	 * @param empId The EmpID
	 */
	public void setEmpID(Integer empId) {
		this.empId = empId;
	}

}
