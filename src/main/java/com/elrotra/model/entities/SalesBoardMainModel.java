/*
 * Gson response wrapper that groups SalesBoardModel rows into eight separate lists, one per JSON
 * key in the annotations. The lists share no state, and nothing here checks their contents or
 * sizes. Accessors are plain get and set pairs whose names carry an "m" prefix the fields do not
 * have.
 */
package com.elrotra.model.entities;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SalesBoardMainModel {

    /**
     * Explicit null matches the Java default; a key missing from the payload leaves its list null,
     * not empty, so every getter result needs a null check before iteration.
     */
    @SerializedName("SalesNewPinPendingApprovalList")
    @Expose
    private List<SalesBoardModel> salesNewPinPendingApprovalList = null;
    @SerializedName("ApprovedButDeliveryProgressList")
    @Expose
    private List<SalesBoardModel> approvedButDeliveryProgressList = null;
    @SerializedName("DeliveryDoneInvoicePaymentPendingResultList")
    @Expose
    private List<SalesBoardModel> deliveryDoneInvoicePaymentPendingResultList = null;
    /**
     * Key "ClosedPINList" differs in case from the field name; the annotation alone fixes the wire
     * key, so the field can be renamed freely but the annotation string must match the server
     * exactly.
     */
    @SerializedName("ClosedPINList")
    @Expose
    private List<SalesBoardModel> closedPinList = null;
    /**
     * PendingInvoiceList and PendingInvoiceAtAccountList are separate keys; Gson ignores keys that
     * match no annotation, so a misspelt string leaves the field null without any error.
     */
    @SerializedName("PendingInvoiceList")
    @Expose
    private List<SalesBoardModel> pendingInvoiceList = null;
    @SerializedName("PendingInvoiceAtAccountList")
    @Expose
    private List<SalesBoardModel> pendingInvoiceAtAccountList = null;
    @SerializedName("GeneratedInvoiceByAccountList")
    @Expose
    private List<SalesBoardModel> generatedInvoiceByAccountList = null;
    @SerializedName("CustomerSignoffPendingList")
    @Expose
    private List<SalesBoardModel> customerSignoffPendingList = null;

    /**
     *
     * @return
     * The mSalesNewPinPendingApprovalList
     */
    public List<SalesBoardModel> getmSalesNewPinPendingApprovalList() {
        // Returns the list itself, not a copy, so sorting or removing rows here changes what every
        // other holder of this model sees.
        return salesNewPinPendingApprovalList;
    }

    /**
     *
     * @param salesNewPinPendingApprovalList
     * The mSalesNewPinPendingApprovalList
     */
    public void setmSalesNewPinPendingApprovalList(List<SalesBoardModel> salesNewPinPendingApprovalList) {
        // Accepts null and replaces the list outright; nothing merges with earlier contents.
        this.salesNewPinPendingApprovalList = salesNewPinPendingApprovalList;
    }

    /**
     *
     * @return
     * The mApprovedButDeliveryProgressList
     */
    public List<SalesBoardModel> getmApprovedButDeliveryProgressList() {
        return approvedButDeliveryProgressList;
    }

    /**
     *
     * @param approvedButDeliveryProgressList
     * The mApprovedButDeliveryProgressList
     */
    public void setmApprovedButDeliveryProgressList(List<SalesBoardModel> approvedButDeliveryProgressList) {
        this.approvedButDeliveryProgressList = approvedButDeliveryProgressList;
    }

    /**
     *
     * @return
     * The mDeliveryDoneInvoicePaymentPendingResultList
     */
    public List<SalesBoardModel> getmDeliveryDoneInvoicePaymentPendingResultList() {
        return deliveryDoneInvoicePaymentPendingResultList;
    }

    /**
     *
     * @param deliveryDoneInvoicePaymentPendingResultList
     * The mDeliveryDoneInvoicePaymentPendingResultList
     */
    public void setmDeliveryDoneInvoicePaymentPendingResultList(List<SalesBoardModel> deliveryDoneInvoicePaymentPendingResultList) {
        this.deliveryDoneInvoicePaymentPendingResultList = deliveryDoneInvoicePaymentPendingResultList;
    }

    /**
     * The getter name keeps "PIN" uppercase while the field is closedPinList; look up callers by
     * this name.
     */
    public List<SalesBoardModel> getmClosedPINList() {
        return closedPinList;
    }

    public void setmClosedPINList(List<SalesBoardModel> closedPinList) {
        this.closedPinList = closedPinList;
    }

    public List<SalesBoardModel> getmPendingInvoiceList() {
        return pendingInvoiceList;
    }

    public void setmPendingInvoiceList(List<SalesBoardModel> pendingInvoiceList) {
        this.pendingInvoiceList = pendingInvoiceList;
    }

    public List<SalesBoardModel> getmPendingInvoiceAtAccountList() {
        return pendingInvoiceAtAccountList;
    }

    public void setmPendingInvoiceAtAccountList(List<SalesBoardModel> pendingInvoiceAtAccountList) {
        this.pendingInvoiceAtAccountList = pendingInvoiceAtAccountList;
    }

    public List<SalesBoardModel> getmGeneratedInvoiceByAccountList() {
        return generatedInvoiceByAccountList;
    }

    public void setmGeneratedInvoiceByAccountList(List<SalesBoardModel> generatedInvoiceByAccountList) {
        this.generatedInvoiceByAccountList = generatedInvoiceByAccountList;
    }

    public List<SalesBoardModel> getmCustomerSignoffPendingList() {
        return customerSignoffPendingList;
    }

    public void setmCustomerSignoffPendingList(List<SalesBoardModel> customerSignoffPendingList) {
        this.customerSignoffPendingList = customerSignoffPendingList;
    }

}
