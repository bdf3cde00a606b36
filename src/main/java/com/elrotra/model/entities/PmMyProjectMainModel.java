/*
 * Groups projects into eight lists, one per JSON key, each holding PmMyProjectModel items. Gson
 * fills the lists from the response, and the setters let a caller replace any list afterwards.
 * Every list starts as null and stays null when its key is missing, so callers need a null check
 * before iterating or calling size().
 */
package com.elrotra.model.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PmMyProjectMainModel {

    /**
     * Keys must match the server spelling exactly, including the mixed separators and the spelling
     * Outstading further down; the field names follow them.
     */
    @Expose
    @SerializedName("Assigned_PIN_Pending_Project_List")
    private List<PmMyProjectModel> assignedPINPendingProjectList = null;
    @Expose
    @SerializedName("On_Going_Project_List")
    private List<PmMyProjectModel> onGoingProjectList = null;
    @Expose
    @SerializedName("On_Hold_Project_List")
    private List<PmMyProjectModel> onHoldProjectList = null;
    @Expose
    @SerializedName("Customer_SignOff_Pending_Project_List")
    private List<PmMyProjectModel> customerSignOffPendingProjectList = null;
    @Expose
    @SerializedName("Completed_Project_List")
    private List<PmMyProjectModel> completedProjectList = null;
    @Expose
    @SerializedName("Outstading_Payments_Project_List")
    private List<PmMyProjectModel> outstadingPaymentsProjectList = null;
    @Expose
    @SerializedName("Payment_Done_Project_List")
    private List<PmMyProjectModel> paymentDoneProjectList = null;
    /**
     * Typed as PmMyProjectModel like the project lists, so each access request entry is read into
     * the same model, and any keys it lacks stay at their defaults.
     */
    @Expose
    @SerializedName("Pending_ProjectAccessRequestList_Details")
    private List<PmMyProjectModel> pendingProjectAccessRequestListDetails = null;

    /**
     * Getters return the stored list, not a copy, so changes made through one are visible to
     * anyone else holding the same list.
     */
    public List<PmMyProjectModel> getAssignedPINPendingProjectList() {
        return assignedPINPendingProjectList;
    }

    public List<PmMyProjectModel> getCompletedProjectList() {
        return completedProjectList;
    }

    public List<PmMyProjectModel> getCustomerSignOffPendingProjectList() {
        return customerSignOffPendingProjectList;
    }

    public List<PmMyProjectModel> getOnGoingProjectList() {
        return onGoingProjectList;
    }

    public List<PmMyProjectModel> getOnHoldProjectList() {
        return onHoldProjectList;
    }

    public List<PmMyProjectModel> getOutstadingPaymentsProjectList() {
        return outstadingPaymentsProjectList;
    }

    public List<PmMyProjectModel> getPaymentDoneProjectList() {
        return paymentDoneProjectList;
    }

    public List<PmMyProjectModel> getPendingProjectAccessRequestListDetails() {
        return pendingProjectAccessRequestListDetails;
    }

    /**
     * Setters store the given reference as is, including null, which then replaces any list Gson
     * had filled.
     */
    public void setAssignedPINPendingProjectList(List<PmMyProjectModel> assignedPINPendingProjectList) {
        this.assignedPINPendingProjectList = assignedPINPendingProjectList;
    }

    public void setCompletedProjectList(List<PmMyProjectModel> completedProjectList) {
        this.completedProjectList = completedProjectList;
    }

    public void setCustomerSignOffPendingProjectList(List<PmMyProjectModel> customerSignOffPendingProjectList) {
        this.customerSignOffPendingProjectList = customerSignOffPendingProjectList;
    }

    public void setOnGoingProjectList(List<PmMyProjectModel> onGoingProjectList) {
        this.onGoingProjectList = onGoingProjectList;
    }

    public void setOnHoldProjectList(List<PmMyProjectModel> onHoldProjectList) {
        this.onHoldProjectList = onHoldProjectList;
    }

    public void setOutstadingPaymentsProjectList(List<PmMyProjectModel> outstadingPaymentsProjectList) {
        this.outstadingPaymentsProjectList = outstadingPaymentsProjectList;
    }

    public void setPaymentDoneProjectList(List<PmMyProjectModel> paymentDoneProjectList) {
        this.paymentDoneProjectList = paymentDoneProjectList;
    }

    public void setPendingProjectAccessRequestListDetails(List<PmMyProjectModel> pendingProjectAccessRequestListDetails) {
        this.pendingProjectAccessRequestListDetails = pendingProjectAccessRequestListDetails;
    }
}
