/*
 * Read model of one time-off request as the server returns it, with the keys fixed by
 * @SerializedName. The dates stay strings, so any parsing or formatting happens outside this
 * class.
 */
package com.elrotra.model.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AppliedRequest {

    /**
     * TimeOffRequestID and EmpID are boxed, so a missing key leaves null rather than 0.
     */
    @SerializedName("TimeOffRequestID")
    @Expose
    private Integer timeOffRequestID;
    @SerializedName("EmpID")
    @Expose
    private Integer empID;
    @SerializedName("RequestName")
    @Expose
    private String requestName;
    @SerializedName("FromDate")
    @Expose
    private String fromDate;
    @SerializedName("ToDate")
    @Expose
    private String toDate;
    /**
     * Double, so fractional counts such as 0.5 are kept as sent; the value is null when the key is
     * absent.
     */
    @SerializedName("NoOfDays")
    @Expose
    private Double noOfDays;
    @SerializedName("Status")
    @Expose
    private String status;
    /**
     * IsEditable and IsCancleable are boxed flags: an absent key leaves null, and unboxing a null
     * getter result in a condition throws NullPointerException. The key IsCancleable must match
     * the server's spelling.
     */
    @SerializedName("IsEditable")
    @Expose
    private Boolean isEditable;
    @SerializedName("IsCancleable")
    @Expose
    private Boolean isCancleable;
    /**
     * Primitive int with a getter but no setter: only the response fills it, and it defaults to 0
     * when the key is missing.
     */
    @SerializedName("ApprovalTypeId")
    @Expose
    private int approvalTypeId;
    @SerializedName("Name")
    @Expose
    private String name;

    public int getApprovalTypeId() {
        return approvalTypeId;
    }

    public Integer getEmpID() {
        return empID;
    }

    public String getFromDate() {
        return fromDate;
    }

    public Boolean getIsCancleable() {
        return isCancleable;
    }

    public Boolean getIsEditable() {
        return isEditable;
    }

    public String getName() {
        return name;
    }

    public Double getNoOfDays() {
        return noOfDays;
    }

    public String getRequestName() {
        return requestName;
    }

    public String getStatus() {
        return status;
    }

    public Integer getTimeOffRequestID() {
        return timeOffRequestID;
    }

    public String getToDate() {
        return toDate;
    }

    public void setEmpID(Integer empID) {
        this.empID = empID;
    }

    public void setFromDate(String fromDate) {
        this.fromDate = fromDate;
    }

    public void setIsCancleable(Boolean cancleable) {
        isCancleable = cancleable;
    }

    public void setIsEditable(Boolean editable) {
        isEditable = editable;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNoOfDays(Double noOfDays) {
        this.noOfDays = noOfDays;
    }

    public void setRequestName(String requestName) {
        this.requestName = requestName;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTimeOffRequestID(Integer timeOffRequestID) {
        this.timeOffRequestID = timeOffRequestID;
    }

    public void setToDate(String toDate) {
        this.toDate = toDate;
    }

}
