/*
 * Carries one boxed employee id under the JSON key "EmpId", set through setEmpId; if never set it
 * stays null.
 */
package com.elrotra.model.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetRequestTypesAndManagers extends APIEncryptor {

	@Expose
	@SerializedName("EmpId")
	private Integer empId;

	public Integer getEmpId() {
		return empId;
	}

	public void setEmpId(Integer empId) {
		this.empId = empId;
	}
	
}
