package com.elrotra.model.entities;

import o5.a_2;
import o5.c_2;

/**
 * Same three fields as TravelApproverRequestModel plus ApprovingAuthorityName, but this class does
 * not extend APIEncryptor.
 */
public class TravelApproverResponseModel {
    /**
     * All IDs are boxed Integers and stay null when absent. Unboxing a null one into an int throws
     * NullPointerException.
     */
    @a_2
    @c_2("ExpenseTravelProductAuthorityID")
    private Integer expenseTravelProductAuthorityID;
    @a_2
    @c_2("ProductServiceName")
    private String productServiceName;
    @a_2
    @c_2("ApprovingAuthorityID")
    private Integer approvingAuthorityID;
    @a_2
    @c_2("ApprovingAuthorityName")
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
