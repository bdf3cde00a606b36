/*
 * Wraps the list of approval types. Without @SerializedName, Gson uses the key
 * approvalRequestTypes, and the list is null until it is set.
 */
package com.elrotra.model.entities;

import java.util.List;

public class ApprovalRequestTypeList {
    private List<ApprovalRequestType> approvalRequestTypes = null;

    public List<ApprovalRequestType> getApprovalRequestTypes() {
        return approvalRequestTypes;
    }

    public void setApprovalRequestTypes(List<ApprovalRequestType> approvalRequestTypes) {
        this.approvalRequestTypes = approvalRequestTypes;
    }
}
