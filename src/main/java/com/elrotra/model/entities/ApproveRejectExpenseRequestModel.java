/*
 * Request body for an expense decision, encrypted into RequestJSON by APIEncryptor.toRequest;
 * unset boxed fields go out as JSON nulls.
 */
package com.elrotra.model.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ApproveRejectExpenseRequestModel extends APIEncryptor {
    @SerializedName("ExpenseRequestID")
    @Expose
    private Integer expenseRequestID;
    /**
     * Primitive boolean with a setter but no getter: it is always written, and it is false unless
     * setApprove(true) was called.
     */
    @SerializedName("IsApprove")
    @Expose
    private boolean isApprove;
    /**
     * Sent under PMRemarks and PMID; the accessors use the lowercase-p names getpMRemarks and
     * getpMID.
     */
    @SerializedName("PMRemarks")
    @Expose
    private String pMRemarks;
    @SerializedName("ExpenseTypeId")
    @Expose
    private Integer expenseTypeId;
    @SerializedName("PMID")
    @Expose
    private Integer pMID;

    public Integer getExpenseRequestID() {
        return expenseRequestID;
    }

    public Integer getExpenseTypeId() {
        return expenseTypeId;
    }

    public Integer getpMID() {
        return pMID;
    }

    public String getpMRemarks() {
        return pMRemarks;
    }

    public void setApprove(boolean approve) {
        isApprove = approve;
    }

    public void setExpenseRequestID(Integer expenseRequestID) {
        this.expenseRequestID = expenseRequestID;
    }

    public void setExpenseTypeId(Integer expenseTypeId) {
        this.expenseTypeId = expenseTypeId;
    }

    public void setpMID(Integer pMID) {
        this.pMID = pMID;
    }

    public void setpMRemarks(String pMRemarks) {
        this.pMRemarks = pMRemarks;
    }
}
