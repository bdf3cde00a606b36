package com.elrotra.model.entities;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Single request body with fields for half days, shifts, work from home, punches, leave categories
 * and attachments; each value is sent exactly as set, with no cross-checks between fields.
 */
public class SubmitRequest extends APIEncryptor {

    @SerializedName("RequestId")
    @Expose
    private Integer requestId;
    @SerializedName("EmpId")
    @Expose
    private Integer empId;
    /**
     * The key is spelled "ApprovelTypeId" and must stay that way, since Gson matches it exactly.
     */
    @SerializedName("ApprovelTypeId")
    @Expose
    private Integer approvelTypeId;
    @SerializedName("ApplyToId")
    @Expose
    private Integer applyToId;
    /**
     * Both dates are plain strings; nothing here checks their format or that FromDate falls on or
     * before ToDate.
     */
    @SerializedName("FromDate")
    @Expose
    private String fromDate;
    @SerializedName("ToDate")
    @Expose
    private String toDate;
    /**
     * "isFullDay" starts in lower case but "IsHalfDay" in upper case; keys are case-sensitive, so
     * each must keep its own spelling.
     */
    @SerializedName("isFullDay")
    @Expose
    private Boolean isFullDay;
    @SerializedName("IsHalfDay")
    @Expose
    private Boolean isHalfDay;
    /**
     * Nothing here ties HalfDayType to IsHalfDay; both are sent as set, even if they disagree.
     */
    @SerializedName("HalfDayType")
    @Expose
    private Integer halfDayType;
    @SerializedName("Reason")
    @Expose
    private String reason;
    @SerializedName("Address")
    @Expose
    private String address;
    @SerializedName("Contact")
    @Expose
    private String contact;
    @SerializedName("Minutes")
    @Expose
    private Integer minutes;
    /**
     * These three ints and the isWFH boolean are primitives, so they are always sent, as 0 or
     * false when never set, while the boxed fields above are omitted when null.
     */
    @SerializedName("ProjectId")
    @Expose
    private int projectId;
    @SerializedName("ShiftChangeType")
    @Expose
    private int shiftChangeType;
    @SerializedName("NewShift")
    @Expose
    private int newShift;
    @SerializedName("isWFH")
    @Expose
    private boolean isWFH;
    /**
     * Sent under the key "lstInOutPunch"; a null list is omitted, while an empty list goes out as
     * [].
     */
    @SerializedName("lstInOutPunch")
    @Expose
    private List<PunchDetails> punchDetailsList;
    @SerializedName("LeaveCategoryID")
    @Expose
    private Integer leaveCategoryId;// Leave category ID
    /**
     * The attachment travels as a string inside the JSON body, and FileExtension is sent
     * separately next to it.
     */
    @SerializedName("Document")
    @Expose
    private String document;// Document attached to the request
    @SerializedName("FileExtension")
    @Expose
    private String fileExtension;// File extension

    /**
     *
     * @return
     * The address
     */
    public String getAddress() {
        return address;
    }

    /**
     *
     * @param address
     * The Address
     */
    public void setAddress(String address) {
        this.address = address;
    }

    /**
     *
     * @return
     * The applyToId
     */
    public Integer getApplyToId() {
        return applyToId;
    }

    /**
     *
     * @param applyToId
     * The ApplyToId
     */
    public void setApplyToId(Integer applyToId) {
        this.applyToId = applyToId;
    }

    /**
     *
     * @return
     * The approvelTypeId
     */
    public Integer getApprovelTypeId() {
        return approvelTypeId;
    }

    /**
     *
     * @param approvelTypeId
     * The ApprovelTypeId
     */
    public void setApprovelTypeId(Integer approvelTypeId) {
        this.approvelTypeId = approvelTypeId;
    }

    /**
     *
     * @return
     * The contact
     */
    public String getContact() {
        return contact;
    }

    /**
     *
     * @param contact
     * The Contact
     */
    public void setContact(String contact) {
        this.contact = contact;
    }

    /**
     *
     * @return
     * The empId
     */
    public Integer getEmpId() {
        return empId;
    }

    /**
     *
     * @param empId
     * The EmpId
     */
    public void setEmpId(Integer empId) {
        this.empId = empId;
    }

    /**
     *
     * @return
     * The fromDate
     */
    public String getFromDate() {
        return fromDate;
    }

    /**
     *
     * @param fromDate
     * The FromDate
     */
    public void setFromDate(String fromDate) {
        this.fromDate = fromDate;
    }

    /**
     *
     * @return
     * The halfDayType
     */
    public Integer getHalfDayType() {
        return halfDayType;
    }

    /**
     *
     * @param halfDayType
     * The HalfDayType
     */
    public void setHalfDayType(Integer halfDayType) {
        this.halfDayType = halfDayType;
    }

    /**
     *
     * @return
     * The isFullDay
     */
    public Boolean getIsFullDay() {
        return isFullDay;
    }

    /**
     *
     * @param isFullDay
     * The isFullDay
     */
    public void setIsFullDay(Boolean isFullDay) {
        this.isFullDay = isFullDay;
    }

    /**
     *
     * @return
     * The isHalfDay
     */
    public Boolean getIsHalfDay() {
        return isHalfDay;
    }

    /**
     *
     * @param isHalfDay
     * The isHalfDay
     */
    public void setIsHalfDay(Boolean isHalfDay) {
        this.isHalfDay = isHalfDay;
    }

    public Integer getMinutes() {
        return minutes;
    }

    public void setMinutes(Integer minutes) {
        this.minutes = minutes;
    }

    /**
     *
     * @return
     * The reason
     */
    public String getReason() {
        return reason;
    }

    /**
     *
     * @param reason
     * The Reason
     */
    public void setReason(String reason) {
        this.reason = reason;
    }

    /**
     *
     * @return
     * The requestId
     */
    public Integer getRequestId() {
        return requestId;
    }

    /**
     *
     * @param requestId
     * The RequestId
     */
    public void setRequestId(Integer requestId) {
        this.requestId = requestId;
    }

    /**
     *
     * @return
     * The ToDate
     */
    public String getToDate() {
        return toDate;
    }

    /**
     *
     * @param toDate
     * The ToDate
     */
    public void setToDate(String toDate) {
        this.toDate = toDate;
    }

    /**
     * @return The projectID
     */
    public int getProjectID() {
        return projectId;
    }

    /**
     * @param projectID The ProjectID
     */
    public void setProjectID(int projectID) {
        this.projectId = projectID;
    }

    /**
     * @return The shift change type
     */
    public int getShiftChangeType() {
        return shiftChangeType;
    }

    /**
     * @param shiftChangeType The shift change type
     */
    public void setShiftChangeType(int shiftChangeType) {
        this.shiftChangeType = shiftChangeType;
    }

    /**
     * @return The new shift
     */
    public int getNewShift() {
        return newShift;
    }

    /**
     * @param newShift The new Shift
     */
    public void setNewShift(int newShift) {
        this.newShift = newShift;
    }

    /**
     * @return isWFH
     */
    public boolean getIsWFH() {
        return isWFH;
    }

    /**
     * @param isWFH The isWfh
     *              true if work from home
     *              false if not
     */
    public void setIsWFH(boolean isWFH) {
        this.isWFH = isWFH;
    }

    /**
     * @return The punch details list
     */
    public List<PunchDetails> getPunchDetailsList() {
        return punchDetailsList;
    }

    /**
     * @param punchDetailsList The punch details list
     */
    public void setPunchDetailsList(List<PunchDetails> punchDetailsList) {
        this.punchDetailsList = punchDetailsList;
    }

    public Integer getLeaveCategoryId() {
        return leaveCategoryId;
    }

    public void setLeaveCategoryId(Integer leaveCategoryId) {
        this.leaveCategoryId = leaveCategoryId;
    }

    public String getDocument() {
        return document;
    }

    public void setDocument(String document) {
        this.document = document;
    }

    public String getFileExtension() {
        return fileExtension;
    }

    public void setFileExtension(String fileExtension) {
        this.fileExtension = fileExtension;
    }
}
