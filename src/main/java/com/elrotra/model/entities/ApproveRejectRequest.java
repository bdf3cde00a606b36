/*
 * Request body for approving or rejecting a request, encrypted into RequestJSON by
 * APIEncryptor.toRequest, with each JSON key fixed by @SerializedName.
 */
package com.elrotra.model.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ApproveRejectRequest extends APIEncryptor{
    @SerializedName("ApprovalFrom")
    @Expose
    private Integer approvalFrom;
    /**
     * Boxed Boolean: if setIsApproved is never called, it is sent as null rather than false,
     * because ModelApp.getGson serializes nulls.
     */
    @SerializedName("IsApproved")
    @Expose
    private Boolean isApproved;
    @SerializedName("LoginEmpId")
    @Expose
    private Integer loginEmpId;
    /**
     * RejectionReason is sent as given, even when IsApproved is true; nothing here clears or
     * checks it.
     */
    @SerializedName("RejectionReason")
    @Expose
    private String rejectionReason;
    @SerializedName("RequestId")
    @Expose
    private Integer requestId;

    public Integer getApprovalFrom() {
        return approvalFrom;
    }

    public Boolean getIsApproved() {
        return isApproved;
    }

    public Integer getLoginEmpId() {
        return loginEmpId;
    }

    public String getRejectionReason() {
        return rejectionReason;
    }

    public Integer getRequestId() {
        return requestId;
    }

    public void setApprovalFrom(Integer approvalFrom) {
        this.approvalFrom = approvalFrom;
    }

    public void setIsApproved(Boolean isApproved) {
        this.isApproved = isApproved;
    }

    public void setLoginEmpId(Integer loginEmpId) {
        this.loginEmpId = loginEmpId;
    }

    public void setRejectionReason(String rejectionReason) {
        this.rejectionReason = rejectionReason;
    }

    public void setRequestId(Integer requestId) {
        this.requestId = requestId;
    }
}
