/*
 * Request body for a travel product approver call, made of three nullable fields. Gson writes each
 * field under the JSON key in its @SerializedName, so renaming the Java field leaves the wire
 * format unchanged, while changing the annotation text changes it.
 */
package com.elrotra.model.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson reflection also visits any fields declared in APIEncryptor, under the same exclusion rules
 * as the fields here.
 */
public class TravelApproverRequestModel extends APIEncryptor {
    /**
     * Boxed Integer rather than int, so an unset ID stays null, and Gson leaves null fields out of
     * its output by default instead of sending 0.
     */
    @Expose
    @SerializedName("ExpenseTravelProductAuthorityID")
    private Integer expenseTravelProductAuthorityID;
    @Expose
    @SerializedName("ProductServiceName")
    private String productServiceName;
    @Expose
    @SerializedName("ApprovingAuthorityID")
    private Integer approvingAuthorityID;

    public Integer getApprovingAuthorityID() {
        return approvingAuthorityID;
    }

    public Integer getExpenseTravelProductAuthorityID() {
        return expenseTravelProductAuthorityID;
    }

    public String getProductServiceName() {
        return productServiceName;
    }

    public void setApprovingAuthorityID(Integer approvingAuthorityID) {
        this.approvingAuthorityID = approvingAuthorityID;
    }

    public void setExpenseTravelProductAuthorityID(Integer expenseTravelProductAuthorityID) {
        this.expenseTravelProductAuthorityID = expenseTravelProductAuthorityID;
    }

    public void setProductServiceName(String productServiceName) {
        this.productServiceName = productServiceName;
    }
}
