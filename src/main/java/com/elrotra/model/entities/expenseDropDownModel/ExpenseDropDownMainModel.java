/*
 * Holds the choice lists that a JSON response supplies for the expense forms, with one list per
 * category, as Gson maps each key named in @SerializedName onto a field. Every list, whatever
 * category it carries, holds PaymentFrequencyTypeListModel items, so one item type serves all ten
 * dropdowns. Callers read a list through its getter after parsing, and the setters only replace
 * the stored reference.
 */
package com.elrotra.model.entities.expenseDropDownModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable lets a parsed instance travel through Java serialization; the list items are
 * Serializable too, and Gson fills List fields with ArrayList, which is also Serializable.
 */
public class ExpenseDropDownMainModel implements Serializable{


    /**
     * Each field starts null and stays null when its key is absent from the JSON, so a caller must
     * check for null as well as for an empty list before filling a dropdown.
     */
    @Expose
    @SerializedName("PaymentFrequencyTypeList")
    private List<PaymentFrequencyTypeListModel> paymentFrequencyTypeList = null;

    @Expose
    @SerializedName("PurchaseTypeList")
    private List<PaymentFrequencyTypeListModel> purchaseTypeList = null;

    @Expose
    @SerializedName("PurchaseForList")
    private List<PaymentFrequencyTypeListModel> purchaseForList = null;

    @Expose
    @SerializedName("ManageExpenseStatusTypeList")
    private List<PaymentFrequencyTypeListModel> manageExpenseStatusTypeList = null;

    @Expose
    @SerializedName("ManageExpenseApproverList")
    private List<PaymentFrequencyTypeListModel> manageExpenseApproverList = null;

    @Expose
    @SerializedName("ProjectList")
    private List<PaymentFrequencyTypeListModel> projectList = null;

    @Expose
    @SerializedName("PurchaseRequestForList")
    private List<PaymentFrequencyTypeListModel> purchaseRequestForList = null;

    @Expose
    @SerializedName("ClientList")
    private List<PaymentFrequencyTypeListModel> ClientList = null;

    @Expose
    @SerializedName("PurposeList")
    private List<PaymentFrequencyTypeListModel> PurposeList = null;

    @Expose
    @SerializedName("TripTypeList")
    private List<PaymentFrequencyTypeListModel> TripTypeList = null;


    /**
     * Each getter returns the stored list itself, so changes a caller makes to it show up in this
     * model as well.
     */
    public List<PaymentFrequencyTypeListModel> getClientList() {
        return ClientList;
    }

    public List<PaymentFrequencyTypeListModel> getManageExpenseApproverList() {
        return manageExpenseApproverList;
    }

    public List<PaymentFrequencyTypeListModel> getManageExpenseStatusTypeList() {
        return manageExpenseStatusTypeList;
    }

    public List<PaymentFrequencyTypeListModel> getPaymentFrequencyTypeList() {
        return paymentFrequencyTypeList;
    }

    public List<PaymentFrequencyTypeListModel> getProjectList() {
        return projectList;
    }

    public List<PaymentFrequencyTypeListModel> getPurchaseForList() {
        return purchaseForList;
    }

    public List<PaymentFrequencyTypeListModel> getPurchaseRequestForList() {
        return purchaseRequestForList;
    }

    public List<PaymentFrequencyTypeListModel> getPurchaseTypeList() {
        return purchaseTypeList;
    }

    public List<PaymentFrequencyTypeListModel> getPurposeList() {
        return PurposeList;
    }

    public List<PaymentFrequencyTypeListModel> getTripTypeList() {
        return TripTypeList;
    }

    /**
     * Setters keep the caller's list reference without copying it, and passing null clears that
     * category.
     */
    public void setClientList(List<PaymentFrequencyTypeListModel> clientList) {
        ClientList = clientList;
    }

    public void setManageExpenseApproverList(List<PaymentFrequencyTypeListModel> manageExpenseApproverList) {
        this.manageExpenseApproverList = manageExpenseApproverList;
    }

    public void setManageExpenseStatusTypeList(List<PaymentFrequencyTypeListModel> manageExpenseStatusTypeList) {
        this.manageExpenseStatusTypeList = manageExpenseStatusTypeList;
    }

    public void setPaymentFrequencyTypeList(List<PaymentFrequencyTypeListModel> paymentFrequencyTypeList) {
        this.paymentFrequencyTypeList = paymentFrequencyTypeList;
    }

    public void setProjectList(List<PaymentFrequencyTypeListModel> projectList) {
        this.projectList = projectList;
    }

    public void setPurchaseForList(List<PaymentFrequencyTypeListModel> purchaseForList) {
        this.purchaseForList = purchaseForList;
    }

    public void setPurchaseRequestForList(List<PaymentFrequencyTypeListModel> purchaseRequestForList) {
        this.purchaseRequestForList = purchaseRequestForList;
    }

    public void setPurchaseTypeList(List<PaymentFrequencyTypeListModel> purchaseTypeList) {
        this.purchaseTypeList = purchaseTypeList;
    }

    public void setPurposeList(List<PaymentFrequencyTypeListModel> purposeList) {
        this.PurposeList = purposeList;
    }

    public void setTripTypeList(List<PaymentFrequencyTypeListModel> tripTypeList) {
        this.TripTypeList = tripTypeList;
    }
}
