package com.elrotra.model.entities;

import o5.a_2;
import o5.c_2;

/**
 * Holds three boxed fields on top of whatever APIEncryptor adds. Any field never set stays null,
 * not zero.
 */
public class TravelApproverRequestModel extends APIEncryptor {
    /**
     * A null ID means "never set", which is kept apart from an ID of 0. Unboxing a null one into
     * an int throws NullPointerException.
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
