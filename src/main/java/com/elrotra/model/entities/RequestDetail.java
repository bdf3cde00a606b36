/*
 * Holds the details of one request as read by Gson, covering leave, shift change, punch and
 * work-from-home fields. It also carries nested lists of PunchDetails and LeaveUtilization
 * records. Only applyToId can be changed after parsing; every other field is reachable only
 * through its getter.
 */
package com.elrotra.model.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class RequestDetail {
    @Expose
    @SerializedName("Time")
    private Double time;
    @Expose
    @SerializedName("RequestBy")
    private String requestBy;
    @Expose
    @SerializedName("FromDate")
    private String fromDate;
    @Expose
    @SerializedName("ToDate")
    private String toDate;
    @Expose
    @SerializedName("LeaveType")
    private String leaveType;
    @Expose
    @SerializedName("DayType")
    private String dayType;
    @Expose
    @SerializedName("Reason")
    private String reason;
    @Expose
    @SerializedName("ContactNo")
    private String contactNo;
    @Expose
    @SerializedName("ProjectName")
    private String projectName;
    /**
     * Declared as Object, so Gson fills it with whatever the JSON holds: a String, a Double for
     * any number, a Boolean, a List or a Map. Callers must check the type before casting.
     */
    @Expose
    @SerializedName("ShiftChangeType")
    private Object shiftChangeType;
    @Expose
    @SerializedName("NewShift")
    private Object newShift;
    @Expose
    @SerializedName("NoOfDays")
    private Double noOfDays;
    /**
     * A missing key leaves null here, not an empty list.
     */
    @Expose
    @SerializedName("lstPunchDetailResponse")
    private ArrayList<PunchDetails> punchDetails;
    @Expose
    @SerializedName("lstApplyedLeaveCategoryResponse")
    private ArrayList<LeaveUtilization> leaveUtilizations;
    @Expose
    @SerializedName("ApplyDate")
    private String applyDate;
    @Expose
    @SerializedName("ApplyToName")
    private String applyToName;
    @Expose
    @SerializedName("ApplyToId")
    private Integer applyToId;
    @Expose
    @SerializedName("Address")
    private String address;
    /**
     * Primitive, so a missing or null value reads as false.
     */
    @Expose
    @SerializedName("IsWFH")
    private boolean isWFH;
    @Expose
    @SerializedName("Document")
    private String document;

    public boolean isWFH() {
        return isWFH;
    }

    public String getAddress() {
        return address;
    }

    public String getApplyDate() {
        return applyDate;
    }

    public Integer getApplyToId() {
        return applyToId;
    }

    public String getApplyToName() {
        return applyToName;
    }

    /**
     * Returns contactNo, read from key "ContactNo".
     */
    public String getContact() {
        return contactNo;
    }

    public String getDayType() {
        return dayType;
    }

    public String getDocument() {
        return document;
    }

    /**
     * Returns requestBy, read from key "RequestBy".
     */
    public String getEmp() {
        return requestBy;
    }

    public String getFromDate() {
        return fromDate;
    }

    public String getLeaveType() {
        return leaveType;
    }

    public ArrayList<LeaveUtilization> getLeaveUtilizations() {
        return leaveUtilizations;
    }

    public Object getNewShift() {
        return newShift;
    }

    public Double getNoOfDays() {
        return noOfDays;
    }

    public String getProjectName() {
        return projectName;
    }

    public ArrayList<PunchDetails> getPunchDetails() {
        return punchDetails;
    }

    public String getReason() {
        return reason;
    }

    public Object getShiftChangeType() {
        return shiftChangeType;
    }

    public Double getTime() {
        return time;
    }

    public String getToDate() {
        return toDate;
    }

    /**
     * The only setter, so applyToId is the one field callers can change after parsing.
     */
    public void setApplyToId(Integer applyToId) {
        this.applyToId = applyToId;
    }
}
