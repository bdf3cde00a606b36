/*
 * Serializable holder for one expense request's header fields and its list of
 * ViewExpenseDetailsModel line items. It has no Gson annotations, so it is filled through the
 * setters. Status is held twice, as the int mRequestStatus and the text msRequestStatus, and
 * nothing here keeps the two in step.
 */
package com.elrotra.model.entities;

import java.io.Serializable;
import java.util.List;

public class ViewExpenseResponseModel implements Serializable {

    /**
     * Defaults to 0, and the String fields below default to "", so a new instance's getters return
     * no nulls except the detail list.
     */
    private int mRequestStatus = 0;
    private String mRequestType = "";
    private String mRequestDateTime = "";
    private String mRequestForName = "";
    private String mReimbursedByClient = "";
    private String mClientName = "";
    private String msRequestStatus = "";
    private String mPurchaseFor = "";
    private String mProjectName = "";
    private String mRemark = "";
    private String mOfficeLocation = "";
    /**
     * Transient with no initializer: null on a new instance and null again after Java
     * deserialization, so line items do not survive a serialized hand-off, and callers of
     * getmViewExpenseDetailsModel must check for null. Each item's own receipt list is transient
     * as well.
     */
    private transient List<ViewExpenseDetailsModel> viewExpenseDetailsModels;

    public String getMsRequestStatus() {
        return msRequestStatus;
    }

    public String getmClientName() {
        return mClientName;
    }

    public String getmOfficeLocation() {
        return mOfficeLocation;
    }

    public String getmProjectName() {
        return mProjectName;
    }

    public String getmPurchaseFor() {
        return mPurchaseFor;
    }

    public String getmReimbursedByClient() {
        return mReimbursedByClient;
    }

    public String getmRemark() {
        return mRemark;
    }

    public String getmRequestDateTime() {
        return mRequestDateTime;
    }

    public String getmRequestForName() {
        return mRequestForName;
    }

    public int getmRequestStatus() {
        return mRequestStatus;
    }

    public String getmRequestType() {
        return mRequestType;
    }

    /**
     * The singular name mViewExpenseDetailsModel belongs to this getter and its setter, but both
     * work on the whole list field.
     */
    public List<ViewExpenseDetailsModel> getmViewExpenseDetailsModel() {
        return viewExpenseDetailsModels;
    }

    public void setMsRequestStatus(String msRequestStatus) {
        this.msRequestStatus = msRequestStatus;
    }

    public void setmClientName(String mClientName) {
        this.mClientName = mClientName;
    }

    public void setmOfficeLocation(String mOfficeLocation) {
        this.mOfficeLocation = mOfficeLocation;
    }

    public void setmProjectName(String mProjectName) {
        this.mProjectName = mProjectName;
    }

    public void setmPurchaseFor(String mPurchaseFor) {
        this.mPurchaseFor = mPurchaseFor;
    }

    public void setmReimbursedByClient(String mReimbursedByClient) {
        this.mReimbursedByClient = mReimbursedByClient;
    }

    public void setmRemark(String mRemark) {
        this.mRemark = mRemark;
    }

    public void setmRequestDateTime(String mRequestDateTime) {
        this.mRequestDateTime = mRequestDateTime;
    }

    public void setmRequestForName(String mRequestForName) {
        this.mRequestForName = mRequestForName;
    }

    public void setmRequestStatus(int mRequestStatus) {
        this.mRequestStatus = mRequestStatus;
    }

    public void setmRequestType(String mRequestType) {
        this.mRequestType = mRequestType;
    }

    /**
     * Stores the caller's list reference itself, so later changes to that list show through the
     * getter.
     */
    public void setmViewExpenseDetailsModel(List<ViewExpenseDetailsModel> viewExpenseDetailsModels) {
        this.viewExpenseDetailsModels = viewExpenseDetailsModels;
    }

}
