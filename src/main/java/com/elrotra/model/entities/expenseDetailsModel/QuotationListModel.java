/*
 * Holds a quotation whose contents are typed. Gson reads the generic type of vendorList and maps
 * each VendorList JSON element into a VendorListModel, while the quotation remarks and product
 * name arrive as Strings and the CFO remarks stay untyped. The accessors only read and write
 * fields, with no checks or conversion.
 */
package com.elrotra.model.entities.expenseDetailsModel;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class QuotationListModel implements Serializable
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
    private String quotationRemarks;
    @Expose
    @SerializedName("CFOQuotationRemarks")
    private Object cFOQuotationRemarks;
    @Expose
    @SerializedName("ProductName")
    private String productName;
    /**
     * The explicit null is the same as the default. An absent key or a JSON null leaves the list
     * null, while an empty JSON array gives an empty list.
     */
    @Expose
    @SerializedName("VendorList")
    private List<VendorListModel> vendorList = null;

    /**
     * 
     * @return
     *     The expenseRequestID
     */
    public Integer getExpenseRequestID() {
        // The IDs and the quantity are Integers, so they are null when their keys were absent, and
        // unboxing one then throws NullPointerException.
        return expenseRequestID;
    }

    /**
     * 
     * @param expenseRequestID
     *     The ExpenseRequestID
     */
    public void setExpenseRequestID(Integer expenseRequestID) {
        this.expenseRequestID = expenseRequestID;
    }

    /**
     * 
     * @return
     *     The expenseQuotationID
     */
    public Integer getExpenseQuotationID() {
        return expenseQuotationID;
    }

    /**
     * 
     * @param expenseQuotationID
     *     The ExpenseQuotationID
     */
    public void setExpenseQuotationID(Integer expenseQuotationID) {
        this.expenseQuotationID = expenseQuotationID;
    }

    /**
     * 
     * @return
     *     The productQty
     */
    public Integer getProductQty() {
        return productQty;
    }

    /**
     * 
     * @param productQty
     *     The ProductQty
     */
    public void setProductQty(Integer productQty) {
        this.productQty = productQty;
    }

    /**
     * 
     * @return
     *     The quotationRemarks
     */
    public String getQuotationRemarks() {
        // This returns a String, unlike the Object in QuotationDetailsModel, so callers need no
        // cast.
        return quotationRemarks;
    }

    /**
     * 
     * @param quotationRemarks
     *     The QuotationRemarks
     */
    public void setQuotationRemarks(String quotationRemarks) {
        this.quotationRemarks = quotationRemarks;
    }

    /**
     * 
     * @return
     *     The cFOQuotationRemarks
     */
    public Object getCFOQuotationRemarks() {
        // The CFO remarks stay an Object, so this returns whatever Gson produced (a String, Double
        // or map) unchanged, and callers must cast or convert it.
        return cFOQuotationRemarks;
    }

    /**
     * 
     * @param cFOQuotationRemarks
     *     The CFOQuotationRemarks
     */
    public void setCFOQuotationRemarks(Object cFOQuotationRemarks) {
        this.cFOQuotationRemarks = cFOQuotationRemarks;
    }

    /**
     * 
     * @return
     *     The productName
     */
    public String getProductName() {
        return productName;
    }

    /**
     * 
     * @param productName
     *     The ProductName
     */
    public void setProductName(String productName) {
        this.productName = productName;
    }

    /**
     * 
     * @return
     *     The vendorList
     */
    public List<VendorListModel> getVendorList() {
        // This returns the stored list itself, not a copy, so adding or removing elements through
        // it changes this model; it may be null.
        return vendorList;
    }

    /**
     * 
     * @param vendorList
     *     The VendorList
     */
    public void setVendorList(List<VendorListModel> vendorList) {
        // The caller's list reference is kept as given, not copied.
        this.vendorList = vendorList;
    }

}
