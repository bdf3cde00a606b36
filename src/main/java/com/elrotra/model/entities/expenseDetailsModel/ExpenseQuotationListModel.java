/*
 * Typed form of a quotation entry. It reads the same keys as ExpenseQuotationDetailsModel but
 * binds ProductName and QuotationRemarks as String and VendorList as VendorListModel objects,
 * while CFOQuotationRemarks stays untyped. The typed fields make Gson reject a mismatched shape,
 * such as an object where a string is expected, by throwing a JsonSyntaxException instead of
 * storing it.
 */
package com.elrotra.model.entities.expenseDetailsModel;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ExpenseQuotationListModel implements Serializable {
    /**
     * Left as Object, so it accepts any JSON shape: a string arrives as a String and a number as a
     * Double.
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
    private String productName;
    /**
     * An absent or null quantity stays null, so check it before unboxing into an int.
     */
    @Expose
    @SerializedName("ProductQty")
    private Integer productQty;
    @Expose
    @SerializedName("QuotationRemarks")
    private String quotationRemarks;
    /**
     * Gson builds each element as a VendorListModel from that class's annotations. An absent key
     * leaves null, and an empty JSON array gives an empty list.
     */
    @Expose
    @SerializedName("VendorList")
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

    /**
     * Returns the stored list itself, so changes made by callers alter this model's contents.
     */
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
