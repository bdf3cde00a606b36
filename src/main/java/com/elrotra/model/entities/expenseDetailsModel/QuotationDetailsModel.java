/*
 * Maps a quotation record to and from JSON through Gson keys, with plain getters and setters and
 * no logic. The remarks, CFO remarks and product name are typed Object, and vendorList is a
 * List<Object>, so Gson fills them with generic values such as strings, doubles, maps and lists,
 * not typed models. QuotationListModel reads the same keys but types QuotationRemarks and
 * ProductName as String and VendorList as List<VendorListModel>. Unlike the expense models, this
 * class does not extend APIEncryptor.
 */
package com.elrotra.model.entities.expenseDetailsModel;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class QuotationDetailsModel implements Serializable
{

    @Expose
    @SerializedName("ExpenseRequestID")
    private Integer expenseRequestID;
    @Expose
    @SerializedName("ExpenseQuotationID")
    private Integer expenseQuotationID;
    @Expose
    @SerializedName("ProductQty")
    private Integer productQty;
    @Expose
    @SerializedName("QuotationRemarks")
    private Object quotationRemarks;
    @Expose
    @SerializedName("CFOQuotationRemarks")
    private Object cFOQuotationRemarks;
    @Expose
    @SerializedName("ProductName")
    private Object productName;
    /**
     * The list stays null when the key is absent or null, so callers must check for null before
     * iterating.
     */
    @Expose
    @SerializedName("VendorList")
    private List<Object> vendorList = null;

    public Integer getExpenseRequestID() {
        return expenseRequestID;
    }

    public void setExpenseRequestID(Integer eXPENSEREQUESTID) {
        this.expenseRequestID = eXPENSEREQUESTID;
    }

    public Integer getExpenseQuotationID() {
        return expenseQuotationID;
    }

    public void setExpenseQuotationID(Integer eXPENSEQUOTATIONID) {
        this.expenseQuotationID = eXPENSEQUOTATIONID;
    }

    public Integer getProductQty() {
        return productQty;
    }

    public void setProductQty(Integer pRODUCTQTY) {
        this.productQty = pRODUCTQTY;
    }

    public Object getQuotationRemarks() {
        return quotationRemarks;
    }

    public void setQuotationRemarks(Object qUOTATIONREMARKS) {
        this.quotationRemarks = qUOTATIONREMARKS;
    }

    public Object getCFOQuotationRemarks() {
        return cFOQuotationRemarks;
    }

    public void setCFOQuotationRemarks(Object cFOQUOTATIONREMARKS) {
        this.cFOQuotationRemarks = cFOQUOTATIONREMARKS;
    }

    public Object getProductName() {
        return productName;
    }

    public void setProductName(Object pRODUCTNAME) {
        this.productName = pRODUCTNAME;
    }

    /**
     * This returns the stored list itself, not a copy.
     */
    public List<Object> getVendorList() {
        return vendorList;
    }

    /**
     * The list reference is stored as given, so later changes to the caller's list show through
     * getVendorList.
     */
    public void setVendorList(List<Object> vENDORLIST) {
        this.vendorList = vENDORLIST;
    }

}
