/*
 * Request body for a project access request, serialized by Gson through the annotated keys. Every
 * number is a boxed Integer, so a value left unset is null. Under Gson's default settings its key
 * is then left out of the JSON instead of being sent as 0. Nothing here checks the dates, the
 * utilization range or that the ids refer to anything.
 */
package com.elrotra.model.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SubmitProjectAccessRequestModel extends APIEncryptor {

    /**
     * The Java names, the accessor names and the JSON keys all differ in case or wording; only the
     * annotation decides the key on the wire.
     */
    @SerializedName("ProjectAccessRequestDetailsID")
    @Expose
    private Integer projectAccessRequestDetailsId;
    @SerializedName("ProjectName")
    @Expose
    private String projectName;
    /**
     * The accessors for this field are getpMID and setpMID, with a lowercase p.
     */
    @SerializedName("PMID")
    @Expose
    private Integer pmId;
    /**
     * Field loginId is sent as "LoginEmployeeID" and its accessors are getLoginID and setLoginID,
     * so searching by any one of the three names misses the others.
     */
    @SerializedName("LoginEmployeeID")
    @Expose
    private Integer loginId;
    @SerializedName("EmpID")
    @Expose
    private Integer empId;
    /**
     * Start and end dates are plain strings sent as given; no format or ordering between them is
     * enforced here.
     */
    @SerializedName("StartDate")
    @Expose
    private String startDateByEmployee;
    @SerializedName("EndDate")
    @Expose
    private String endDateByEmployee;
    /**
     * No bounds are applied to utilization, so any integer, including a negative one, is sent.
     */
    @SerializedName("Utilization")
    @Expose
    private Integer utilizationByEmployee;

    /**
     *
     * @return
     * The projectAccessRequestDetailsId
     */
    public Integer getProjectAccessRequestDetailsID() {
        return projectAccessRequestDetailsId;
    }

    /**
     *
     * @param projectAccessRequestDetailsId
     * The ProjectAccessRequestDetailsID
     */
    public void setProjectAccessRequestDetailsID(Integer projectAccessRequestDetailsId) {
        this.projectAccessRequestDetailsId = projectAccessRequestDetailsId;
    }

    /**
     *
     * @return
     * The projectName
     */
    public String getProjectName() {
        return projectName;
    }

    /**
     *
     * @param projectName
     * The ProjectName
     */
    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    /**
     *
     * @return
     * The pmId
     */
    public Integer getpMID() {
        return pmId;
    }

    /**
     *
     * @param pmId
     * The PMID
     */
    public void setpMID(Integer pmId) {
        this.pmId = pmId;
    }

    /**
     *
     * @return
     * The loginId
     */
    public Integer getLoginID() {
        return loginId;
    }

    /**
     *
     * @param loginId
     * The LoginID
     */
    public void setLoginID(Integer loginId) {
        this.loginId = loginId;
    }

    /**
     *
     * @return
     * The empId
     */
    public Integer getEmpID() {
        return empId;
    }

    /**
     *
     * @param empId
     * The EmpID
     */
    public void setEmpID(Integer empId) {
        this.empId = empId;
    }

    /**
     *
     * @return
     * The startDateByEmployee
     */
    public String getStartDateByEmployee() {
        return startDateByEmployee;
    }

    /**
     *
     * @param startDateByEmployee
     * The StartDateByEmployee
     */
    public void setStartDateByEmployee(String startDateByEmployee) {
        this.startDateByEmployee = startDateByEmployee;
    }

    /**
     *
     * @return
     * The endDateByEmployee
     */
    public String getEndDateByEmployee() {
        return endDateByEmployee;
    }

    /**
     *
     * @param endDateByEmployee
     * The EndDateByEmployee
     */
    public void setEndDateByEmployee(String endDateByEmployee) {
        this.endDateByEmployee = endDateByEmployee;
    }

    /**
     *
     * @return
     * The utilizationByEmployee
     */
    public Integer getUtilizationByEmployee() {
        return utilizationByEmployee;
    }

    /**
     *
     * @param utilizationByEmployee
     * The UtilizationByEmployee
     */
    public void setUtilizationByEmployee(Integer utilizationByEmployee) {
        this.utilizationByEmployee = utilizationByEmployee;
    }

}
