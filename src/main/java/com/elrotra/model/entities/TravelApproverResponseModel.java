/*
 * Deserialization target for one approver record. It uses the same three keys as
 * TravelApproverRequestModel plus ApprovingAuthorityName. Gson fills each field from its
 * @SerializedName key, and because the types are boxed or String, a key that is missing or JSON
 * null leaves that field null.
 */
package com.elrotra.model.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TravelApproverResponseModel {
    @Expose
    @SerializedName("ExpenseTravelProductAuthorityID")
    private Integer expenseTravelProductAuthorityID;
    @Expose
    @SerializedName("ProductServiceName")
    private String productServiceName;
    /**
     * Gson matches keys case-sensitively, so the key must match the payload exactly; for example,
     * "approvingAuthorityID" would not bind to this field.
     */
    @Expose
    @SerializedName("ApprovingAuthorityID")
    private Integer approvingAuthorityID;
    /**
     * The only field the request model lacks: the request carries just the approver ID, and the
     * name is read here.
     */
    @Expose
    @SerializedName("ApprovingAuthorityName")
    private String approvingAuthorityName;

    public Integer getApprovingAuthorityID() {
        return approvingAuthorityID;
    }

    public String getApprovingAuthorityName() {
        return approvingAuthorityName;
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

    public void setApprovingAuthorityName(String approvingAuthorityName) {
        this.approvingAuthorityName = approvingAuthorityName;
    }

    public void setExpenseTravelProductAuthorityID(Integer expenseTravelProductAuthorityID) {
        this.expenseTravelProductAuthorityID = expenseTravelProductAuthorityID;
    }

    public void setProductServiceName(String productServiceName) {
        this.productServiceName = productServiceName;
    }
}
