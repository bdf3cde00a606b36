/*
 * Serializable holder for one request type that Gson fills from the JSON keys in its annotations,
 * with plain getters and setters and no checks on any value.
 */
package com.elrotra.model.entities;

import java.io.Serializable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape; adding or removing a
 * field changes it, and instances serialized before the change no longer read back.
 */
public class RequestType implements Serializable {

    @SerializedName("ApprovalType")
    @Expose
    private String approvalType;

    /**
     * Boxed Integer, so it stays null rather than 0 when the key is absent; unboxing it without a
     * null check throws.
     */
    @SerializedName("ApprovalTypeId")
    @Expose
    private Integer approvalTypeId;

    @SerializedName("ApprovalTypeName")
    @Expose
    private String approvalTypeName;

    /**
     * The key is spelled "LeaveCategoryID" with a capital ID, and Gson matches keys
     * case-sensitively.
     */
    @SerializedName("LeaveCategoryID")
    @Expose
    private Integer leaveCategoryID;

    /**
     * 
     * @return
     *     The approvalType
     */
    public String getApprovalType() {
        return approvalType;
    }

    /**
     * 
     * @return
     *     The approvalTypeId
     */
    public Integer getApprovalTypeId() {
        return approvalTypeId;
    }

    /**
     * 
     * @return
     *     The approvalTypeName
     */
    public String getApprovalTypeName() {
        return approvalTypeName;
    }

    public Integer getLeaveCategoryID() {
        return leaveCategoryID;
    }

    /**
     * 
     * @param approvalType
     *     The approvalType
     */
    public void setApprovalType(String approvalType) {
        this.approvalType = approvalType;
    }

    /**
     * 
     * @param approvalTypeId
     *     The approvalTypeId
     */
    public void setApprovalTypeId(Integer approvalTypeId) {
        this.approvalTypeId = approvalTypeId;
    }

    /**
     * 
     * @param approvalTypeName
     *     The approvalTypeName
     */
    public void setApprovalTypeName(String approvalTypeName) {
        this.approvalTypeName = approvalTypeName;
    }

    public void setLeaveCategoryID(Integer leaveCategoryID) {
        this.leaveCategoryID = leaveCategoryID;
    }

}
