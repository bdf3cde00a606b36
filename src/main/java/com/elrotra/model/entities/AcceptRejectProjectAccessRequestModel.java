/*
 * Carries the fields of a project access accept or reject request. toRequest, inherited from
 * APIEncryptor, serializes the object it is given to JSON and encrypts it into the RequestJSON
 * property. Each @SerializedName fixes the key the server sees, so a Java field can be renamed
 * without changing the request, while changing an annotation value changes the key that is sent.
 */
package com.elrotra.model.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Extends the raw APIEncryptor type, so toRequest accepts any Object rather than this class
 * specifically.
 */
public class AcceptRejectProjectAccessRequestModel extends APIEncryptor {

    @SerializedName("EmpID")
    @Expose
    private Integer empID;
    /**
     * StartDate and EndDate are plain strings sent as given; no format is checked or converted
     * here.
     */
    @SerializedName("EndDate")
    @Expose
    private String endDate;
    @SerializedName("LoginEmployeeID")
    @Expose
    private Integer loginEmployeeID;
    @SerializedName("PrivilegeID")
    @Expose
    private Integer privilegeID;
    @SerializedName("ProjectAccessRequestDetailsID")
    @Expose
    private Integer projectAccessRequestDetailsID;
    @SerializedName("ProjectID")
    @Expose
    private Integer projectID;
    @SerializedName("ProjectName")
    @Expose
    private String projectName;
    /**
     * Boxed Boolean with three states: true, false, or null when never set. getRMG returns it
     * boxed, so unboxing an unset value throws NullPointerException.
     */
    @SerializedName("IsRMG")
    @Expose
    private Boolean isRMG;
    @SerializedName("RejectionComment")
    @Expose
    private String rejectionComment;
    /**
     * Written under the key PMId; its accessors are getpMId and setpMId.
     */
    @SerializedName("PMId")
    @Expose
    private Integer pMId;
    @SerializedName("Remarks")
    @Expose
    private String remarks;
    @SerializedName("RoleID")
    @Expose
    private Integer roleID;
    @SerializedName("StartDate")
    @Expose
    private String startDate;
    @SerializedName("TeamMemberID")
    @Expose
    private Integer teamMemberID;
    @SerializedName("Utilization")
    @Expose
    private Integer utilization;

    public Integer getEmpID() {
        return empID;
    }

    public void setEmpID(Integer empID) {
        this.empID = empID;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String date) {
        this.endDate = date;
    }

    public Integer getLoginEmployeeID() {
        return loginEmployeeID;
    }

    public void setLoginEmployeeID(Integer loginEmployeeID) {
        this.loginEmployeeID = loginEmployeeID;
    }

    public Integer getPrivilegeID() {
        return privilegeID;
    }

    public void setPrivilegeID(Integer privilegeID) {
        this.privilegeID = privilegeID;
    }

    public Integer getProjectAccessRequestDetailsID() {
        return projectAccessRequestDetailsID;
    }

    public void setProjectAccessRequestDetailsID(Integer projectAccessRequestDetailsID) {
        this.projectAccessRequestDetailsID = projectAccessRequestDetailsID;
    }

    public Integer getProjectID() {
        return projectID;
    }

    public void setProjectID(Integer projectID) {
        this.projectID = projectID;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public Boolean getRMG() {
        return isRMG;
    }

    public void setRMG(Boolean RMG) {
        isRMG = RMG;
    }

    public String getRejectionComment() {
        return rejectionComment;
    }

    public void setRejectionComment(String rejectionComment) {
        this.rejectionComment = rejectionComment;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public Integer getRoleID() {
        return roleID;
    }

    public void setRoleID(Integer roleID) {
        this.roleID = roleID;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String date) {
        this.startDate = date;
    }

    public Integer getTeamMemberID() {
        return teamMemberID;
    }

    public void setTeamMemberID(Integer teamMemberID) {
        this.teamMemberID = teamMemberID;
    }

    public Integer getUtilization() {
        return utilization;
    }

    public void setUtilization(Integer utilization) {
        this.utilization = utilization;
    }

    public Integer getpMId() {
        return pMId;
    }

    public void setpMId(Integer pMId) {
        this.pMId = pMId;
    }
}
