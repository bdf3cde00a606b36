/*
 * Models one timesheet line as exchanged in JSON. It records who logged it, the project, WBS item,
 * work event and milestone it belongs to, the date, the minutes worked, and flags for approval,
 * rejection, editing, deletion, holiday, billable hours and work from home. Each field maps to a
 * JSON key through @SerializedName. Most keys are capitalized, but "dataEntryID" starts with a
 * lowercase letter, and Gson matches keys exactly. Primitive ints and booleans fall back to 0 and
 * false when their key is absent, while String fields stay null.
 */
package com.elrotra.model.entities;

import java.io.Serializable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TimesheetEntry implements Serializable {

    @SerializedName("ActionBy")
    @Expose
    private String actionBy;
    @SerializedName("dataEntryID")
    @Expose
    private int dataEntryID;
    @SerializedName("DataEntryStatus")
    @Expose
    private String dataEntryStatus;
    @SerializedName("EmpID")
    @Expose
    private int empID;
    /**
     * isApprovedDataEntry and isRejectedDataEntry have setters but no getters here, so they can be
     * set and serialized but not read back through methods.
     */
    @SerializedName("IsApprovedDataEntry")
    @Expose
    private boolean isApprovedDataEntry;
    @SerializedName("IsDelete")
    @Expose
    private boolean isDelete;
    @SerializedName("IsEdit")
    @Expose
    private boolean isEdit;
    /**
     * Has no getter or setter, so within this class only Gson's reflective binding reads or writes
     * it.
     */
    @SerializedName("IsHoliday")
    @Expose
    private boolean isHoliday;
    @SerializedName("IsRejectedDataEntry")
    @Expose
    private boolean isRejectedDataEntry;
    @SerializedName("IsBillableHours")
    @Expose
    private boolean isBillableHours;
    @SerializedName("IsWorkFromHome")
    @Expose
    private boolean isWorkFromHome;
    /**
     * A whole number of minutes stored as an int. workHours, officeHours and remainingHours hold
     * hour values as Strings, and this class does not convert between the two forms.
     */
    @SerializedName("Minutes")
    @Expose
    private int minutes;
    @SerializedName("ProjectID")
    @Expose
    private int projectID;
    @SerializedName("ProjectName")
    @Expose
    private String projectName;
    @SerializedName("Remarks")
    @Expose
    private String remarks;
    /**
     * The field name starts with a lowercase w. Both getWBSID and getwBSID return it, and setWBSID
     * writes it.
     */
    @SerializedName("WBSID")
    @Expose
    private int wBSID;
    @SerializedName("WBSName")
    @Expose
    private String wBSName;
    @SerializedName("WorkDate")
    @Expose
    private String workDate;
    @SerializedName("WorkDesc")
    @Expose
    private String workDesc;
    @SerializedName("WorkEventID")
    @Expose
    private int workEventId;

    /**
     * officeHours and remainingHours have getters but no setters, so only deserialization fills
     * them.
     */
    @SerializedName("OfficeHours")
    @Expose
    private String officeHours;
    @SerializedName("RemainingHours")
    @Expose
    private String remainingHours;
    @SerializedName("WorkHours")
    @Expose
    private String workHours;

    /**
     * The field name is capitalized like its JSON key, and it holds an int rather than a boolean,
     * so callers compare numbers. Which values mean approved is not defined in this class.
     */
    @SerializedName("IsTimesheetApproved")
    @Expose
    private int IsTimesheetApproved;
    /**
     * templateId, percentageCompleted and remainingTaskHours have only getters, so their values
     * come only from JSON.
     */
    @SerializedName("TemplateId")
    @Expose
    private int templateId;
    @SerializedName("PercentageCompleted")
    @Expose
    private int percentageCompleted;
    @SerializedName("RemainingTaskHours")
    @Expose
    private int remainingTaskHours;
    /**
     * The m-prefixed fields keep that prefix in their accessors, as in getmMilestoneID. The
     * milestone id has a getter but no setter.
     */
    @SerializedName("MilestoneID")
    @Expose
    private int mMilestoneID;
    @SerializedName("MilestoneName")
    @Expose
    private String mMilestoneName;
    @SerializedName("RMComment")
    @Expose
    private String mRMComment;
    /**
     * The text name that goes with workEventId; both have a getter and a setter.
     */
    @SerializedName("WEName")
    @Expose
    private String workEventName;

    public int getIsTimesheetApproved() {
        return IsTimesheetApproved;
    }

    public int getmMilestoneID() {
        return mMilestoneID;
    }

    public String getmMilestoneName() {
        return mMilestoneName;
    }

    public void setmMilestoneName(String mMilestoneName) {
        this.mMilestoneName = mMilestoneName;
    }

    public String getmRMComment() {
        return mRMComment;
    }

    public void setmRMComment(String mRMComment) {
        this.mRMComment = mRMComment;
    }

    public String getWorkHours() {
        return workHours;
    }

    public void setWorkHours(String workHours) {
        this.workHours = workHours;
    }

    public String getRemainingHours() {
        return remainingHours;
    }

    public String getOfficeHours() {
        return officeHours;
    }

    public int getTemplateId() {
        return templateId;
    }

    public int getPercentageCompleted() {
        return percentageCompleted;
    }

    public int getRemainingTaskHours() {
        return remainingTaskHours;
    }

    public boolean isBillableHours() {
        return isBillableHours;
    }

    public boolean isDelete() {
        return isDelete;
    }

    public boolean isEdit() {
        return isEdit;
    }

    public boolean isWorkFromHome() {
        return isWorkFromHome;
    }

    public String getActionBy() {
        return actionBy;
    }

    public int getDataEntryID() {
        return dataEntryID;
    }

    public String getDataEntryStatus() {
        return dataEntryStatus;
    }

    public int getEmpID() {
        return empID;
    }

    public int getMinutes() {
        return minutes;
    }

    public int getProjectID() {
        return projectID;
    }

    public String getProjectName() {
        return projectName;
    }

    public String getRemarks() {
        return remarks;
    }

    public int getWBSID() {
        return wBSID;
    }

    public String getWBSName() {
        return wBSName;
    }

    public String getWorkDate() {
        return workDate;
    }

    public String getWorkDesc() {
        return workDesc;
    }

    public int getWorkEventId() {
        return workEventId;
    }

    public String getWorkEventName() {
        return workEventName;
    }

    /**
     * Returns the same wBSID field as getWBSID, so either can be used.
     */
    public int getwBSID() {
        return wBSID;
    }

    /**
     * Returns the same value as getWBSName.
     */
    public String getwBSName() {
        return wBSName;
    }

    public void setDataEntryID(int dataEntryID) {
        this.dataEntryID = dataEntryID;
    }

    public void setDataEntryStatus(String dataEntryStatus) {
        this.dataEntryStatus = dataEntryStatus;
    }

    public void setIsApprovedDataEntry(boolean isApprovedDataEntry) {
        this.isApprovedDataEntry = isApprovedDataEntry;
    }

    public void setIsDelete(boolean isDelete) {
        this.isDelete = isDelete;
    }

    public void setIsEdit(boolean isEdit) {
        this.isEdit = isEdit;
    }

    public void setIsRejectedDataEntry(boolean isRejectedDataEntry) {
        this.isRejectedDataEntry = isRejectedDataEntry;
    }


    public void setMinutes(int minutes) {
        this.minutes = minutes;
    }

    public void setProjectID(int projectID) {
        this.projectID = projectID;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setWBSID(int wBSID) {
        this.wBSID = wBSID;
    }

    public void setWBSName(String wBSName) {
        this.wBSName = wBSName;
    }

    public void setWorkDate(String workDate) {
        this.workDate = workDate;
    }

    public void setWorkDesc(String workDesc) {
        this.workDesc = workDesc;
    }

    public void setWorkEventId(int workEventId) {
        this.workEventId = workEventId;
    }

    public void setWorkEventName(String workEventName) {
        this.workEventName = workEventName;
    }
}
