package com.elrotra.model.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Request for one project's task lists for one employee. Both ids are boxed, so an unset id is
 * omitted from the JSON.
 */
public class GetTaskListsByProject extends APIEncryptor {

	@Expose
	@SerializedName("EmpId")
	private Integer empId;
	@Expose
	@SerializedName("ProjectId")
	private Integer projectId;

	/**
	 * @return The empId
	 */
	public Integer getEmpId() {
		return empId;
	}

	/**
	 * @return The projectId
	 */
	public Integer getProjectId() {
		return projectId;
	}

	/**
	 * @param empId The EmpId
	 */
	public void setEmpId(Integer empId) {
		this.empId = empId;
	}

	/**
	 * @param projectId The ProjectId
	 */
	public void setProjectId(Integer projectId) {
		this.projectId = projectId;
	}

}
