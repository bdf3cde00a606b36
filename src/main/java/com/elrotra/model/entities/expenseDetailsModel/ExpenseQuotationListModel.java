package com.elrotra.model.entities.expenseDetailsModel;

import java.io.Serializable;
import java.util.List;

import o5.a_2;
import o5.c_2;

/**
 * Matches ExpenseQuotationDetailsModel key for key, but with String product name and remarks and a
 * typed vendor list. CFOQuotationRemarks stays Object.
 */
public class ExpenseQuotationListModel implements Serializable {
    @a_2
    @c_2("CFOQuotationRemarks")
    private Object cFOQuotationRemarks;
    @a_2
    @c_2("ExpenseQuotationID")
    private Integer expenseQuotationID;
    @a_2
    @c_2("ExpenseRequestID")
    private Integer expenseRequestID;
    @a_2
    @c_2("ProductName")
    private String productName;
    @a_2
    @c_2("ProductQty")
    private Integer productQty;
    @a_2
    @c_2("QuotationRemarks")
    private String quotationRemarks;
    /**
     * Null rather than empty until set. Serializing this model also needs VendorListModel and the
     * list's runtime class to be Serializable.
     */
    @a_2
    @c_2("VendorList")
    private List<VendorListModel> vendorList = null;

    public Object getCFOQuotationRemarks() {
        return cFOQuotationRemarks;
    }

    public Integer getExpenseQuotationID() {
        return expenseQuotationID;
    }

    public Integer getExpenseRequestID() {
        return expenseRequestID;
    }

    public String getProductName() {
        return productName;
    }

    public Integer getProductQty() {
        return productQty;
    }

    public String getQuotationRemarks() {
        return quotationRemarks;
    }

    public List<VendorListModel> getVendorList() {
        return vendorList;
    }

    public void setCFOQuotationRemarks(Object cFOQuotationRemarks) {
        this.cFOQuotationRemarks = cFOQuotationRemarks;
    }

    public void setExpenseQuotationID(Integer expenseQuotationID) {
        this.expenseQuotationID = expenseQuotationID;
    }

    public void setExpenseRequestID(Integer expenseRequestID) {
        this.expenseRequestID = expenseRequestID;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setProductQty(Integer productQty) {
        this.productQty = productQty;
    }

    public void setQuotationRemarks(String quotationRemarks) {
        this.quotationRemarks = quotationRemarks;
    }

    public void setVendorList(List<VendorListModel> vendorList) {
        this.vendorList = vendorList;
    }

}
