/*
 * Holds one vendor quote as carried in JSON, with Gson mapping each private field to the key named
 * in its @SerializedName. Values are stored and returned as given with no checks, so an absent key
 * or JSON null leaves the matching boxed field null.
 */
package com.elrotra.model.entities.expenseDetailsModel;

import java.io.Serializable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VendorListModel implements Serializable
{

    @SerializedName("AcctRemarks")
    @Expose
    private String acctRemarks;
    @SerializedName("CFOVendorRemarks")
    @Expose
    private String cFOVendorRemarks;
    @SerializedName("ExpenseQuotationID")
    @Expose
    private Integer expenseQuotationID;
    @SerializedName("ExpenseQuotationVendorID")
    @Expose
    private Integer expenseQuotationVendorID;
    /**
     * Boolean, so null means the key was absent or null; Boolean.TRUE.equals(getIsApproved())
     * treats that case as not approved.
     */
    @SerializedName("IsApproved")
    @Expose
    private Boolean isApproved;
    /**
     * Boxed Double from a JSON number, null when absent, and unboxing that for arithmetic throws
     * NullPointerException. Sums are binary floating point, so 0.1 + 0.2 gives
     * 0.30000000000000004.
     */
    @SerializedName("Price")
    @Expose
    private Double price;
    @SerializedName("VendorID")
    @Expose
    private Integer vendorID;
    @SerializedName("VendorName")
    @Expose
    private String vendorName;

    public String getAcctRemarks() {
        return acctRemarks;
    }

    public String getCFOVendorRemarks() {
        return cFOVendorRemarks;
    }

    public Integer getExpenseQuotationID() {
        return expenseQuotationID;
    }

    public Integer getExpenseQuotationVendorID() {
        return expenseQuotationVendorID;
    }

    public Boolean getIsApproved() {
        return isApproved;
    }

    public Double getPrice() {
        return price;
    }

    public Integer getVendorID() {
        return vendorID;
    }

    public String getVendorName() {
        return vendorName;
    }

    public void setAcctRemarks(String acctRemarks) {
        this.acctRemarks = acctRemarks;
    }

    public void setCFOVendorRemarks(String cFOVendorRemarks) {
        this.cFOVendorRemarks = cFOVendorRemarks;
    }

    public void setExpenseQuotationID(Integer expenseQuotationID) {
        this.expenseQuotationID = expenseQuotationID;
    }

    public void setExpenseQuotationVendorID(Integer expenseQuotationVendorID) {
        this.expenseQuotationVendorID = expenseQuotationVendorID;
    }

    public void setIsApproved(Boolean isApproved) {
        this.isApproved = isApproved;
    }

    public void setPrice(Double price) {
        this.price = price;
    }

    public void setVendorID(Integer vendorID) {
        this.vendorID = vendorID;
    }

    public void setVendorName(String vendorName) {
        this.vendorName = vendorName;
    }

}
