/*
 * One approval type offered to the user; Gson is the only way to fill it, since it has getters and
 * no setters.
 */
package com.elrotra.model.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ApprovalRequestType {
    /**
     * The int fields default to 0 when their key is absent, so a value of 0 cannot be told apart
     * from a missing one.
     */
    @SerializedName("ApprovalTypeId")
    @Expose
    private int approvalTypeId;
    @SerializedName("ApprovalType")
    @Expose
    private String approvalType;
    @SerializedName("ApprovalTypeCode")
    @Expose
    private String approvalTypeCode;

    /**
     * LeaveCategoryID links to a leave category by number only; no lookup happens here.
     */
    @SerializedName("LeaveCategoryID")
    @Expose
    private int leaveCategoryID;

    @SerializedName("ApproverID")
    @Expose
    private int approverId;

    @SerializedName("ApproverName")
    @Expose
    private String approverName;

    public String getApprovalType() {
        return approvalType;
    }

    public String getApprovalTypeCode() {
        return approvalTypeCode;
    }

    public int getApprovalTypeId() {
        return approvalTypeId;
    }

    public int getApproverId() {
        return approverId;
    }

    /**
     * Null when the server names no approver; the request forms then load the managers.
     */
    public String getApproverName() {
        return approverName;
    }

    public int getLeaveCategoryID() {
        return leaveCategoryID;
    }
}
