/*
 * Deserialization target for one quotation record, holding IDs, a product name and quantity, two
 * remark fields and a vendor list. The name, remarks and vendors are untyped, so Gson stores
 * whatever JSON shape arrives. ExpenseQuotationListModel reads the same seven keys but with String
 * names and remarks and VendorListModel vendors.
 */
package com.elrotra.model.entities.expenseDetailsModel;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ExpenseQuotationDetailsModel implements Serializable {

    /**
     * CFOQuotationRemarks and QuotationRemarks are separate keys and separate fields, so setting
     * one never changes the other.
     */
    @Expose
    @SerializedName("CFOQuotationRemarks")
    private Object cFOQuotationRemarks;
    @Expose
    @SerializedName("ExpenseQuotationID")
    private Integer expenseQuotationID;
    @Expose
    @SerializedName("ExpenseRequestID")
    private Integer expenseRequestID;
    @Expose
    @SerializedName("ProductName")
    private Object productName;
    /**
     * An Integer, so a fractional JSON number fails the parse, and an absent quantity is null,
     * which throws if unboxed.
     */
    @Expose
    @SerializedName("ProductQty")
    private Integer productQty;
    @Expose
    @SerializedName("QuotationRemarks")
    private Object quotationRemarks;
    /**
     * Each vendor entry is a raw Object, so a vendor JSON object becomes a map, and callers read
     * it by key instead of through VendorListModel getters.
     */
    @Expose
    @SerializedName("VendorList")
    private List<Object> vendorList = null;

    public Object getCFOQuotationRemarks() {
        return cFOQuotationRemarks;
    }

    public Integer getExpenseQuotationID() {
        return expenseQuotationID;
    }

    public Integer getExpenseRequestID() {
        return expenseRequestID;
    }

    public Object getProductName() {
        return productName;
    }

    public Integer getProductQty() {
        return productQty;
    }

    public Object getQuotationRemarks() {
        return quotationRemarks;
    }

    public List<Object> getVendorList() {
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

    public void setProductName(Object productName) {
        this.productName = productName;
    }

    public void setProductQty(Integer productQty) {
        this.productQty = productQty;
    }

    public void setQuotationRemarks(Object quotationRemarks) {
        this.quotationRemarks = quotationRemarks;
    }

    public void setVendorList(List<Object> vendorList) {
        this.vendorList = vendorList;
    }

}
