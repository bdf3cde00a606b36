/*
 * Holds four integer codes for a leave request type, read by Gson and exposed through getters
 * only. All are primitive ints, so a key missing from the JSON reads as 0 and cannot be told apart
 * from a real 0.
 */
package com.elrotra.model.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LeaveRequestTypeResponse extends APIEncryptor {

    @Expose
    @SerializedName("ApprovalType")
    private int approvalType;

    @Expose
    @SerializedName("ApprovalTypeId")
    private int approvalTypeId;

    @Expose
    @SerializedName("ApprovalTypeCode")
    private int approvalTypeCode;

    @Expose
    @SerializedName("LeaveCategoryID")
    private int leaveCategoryId;

    public int getApprovalType() {
        return approvalType;
    }

    public int getApprovalTypeCode() {
        return approvalTypeCode;
    }

    public int getApprovalTypeId() {
        return approvalTypeId;
    }

    public int getLeaveCategoryID() {
        return leaveCategoryId;
    }
}
