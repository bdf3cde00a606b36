/*
 * Declares the same 27 JSON keys as ExpenseRequestIndividualDetailsListModel, with the same types,
 * getters and setters, but no field initializers, so each property is null until a setter runs or
 * Gson finds its key in the JSON. It likewise extends APIEncryptor and implements Serializable.
 * With Gson's default settings, null fields are skipped on output, so an instance written to JSON
 * carries only the keys whose values are non-null.
 */
package com.elrotra.model.entities.expenseDetailsModel;

import com.elrotra.model.entities.APIEncryptor;

import java.io.Serializable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ExpenseRequestIndividualDetailsModel extends APIEncryptor implements Serializable {
    /**
     * This field is declared first here but mid-list in the list model. Gson matches fields by
     * key, not by position, so declaration order does not affect reading JSON.
     */
    @Expose
    @SerializedName("IsStayRequired")
    private Boolean isStayRequired;
    /**
     * The IDs default to null, so a caller that unboxes one into an int throws
     * NullPointerException when the key was absent.
     */
    @Expose
    @SerializedName("ExpenseRequestIndividualID")
    private Integer expenseRequestIndividualID;
    @Expose
    @SerializedName("ExpenseRequestID")
    private Integer expenseRequestID;
    @Expose
    @SerializedName("ItemName")
    private String itemName;
    @Expose
    @SerializedName("Remark")
    private String remark;
    /**
     * Gson matches the payload against this exact key spelling, so it must not be changed on the
     * Java side alone.
     */
    @Expose
    @SerializedName("ProductItemQuentity")
    private Integer productItemQuentity;
    @Expose
    @SerializedName("VendorName")
    private String vendorName;
    @Expose
    @SerializedName("PaymentFrequencyType")
    private String paymentFrequencyType;
    @Expose
    @SerializedName("PaymentFrequencyTypeID")
    private Integer paymentFrequencyTypeID;
    /**
     * The amount is a String, while the per-diem cost is an Integer, so only the per-diem cost is
     * checked as a number during parsing.
     */
    @Expose
    @SerializedName("EstimatedExpenseAmount")
    private String estimatedExpenseAmount;
    @Expose
    @SerializedName("TravelSource")
    private String travelSource;
    @Expose
    @SerializedName("TravelDestination")
    private String travelDestination;
    @Expose
    @SerializedName("ExpensePerdiemconfigureDestID")
    private Integer expensePerdiemconfigureDestID;
    @Expose
    @SerializedName("ExpenseTravelID")
    private Integer expenseTravelID;
    /**
     * The dates are plain Strings with no format enforced. Days is set on its own; changing either
     * date does not recompute it.
     */
    @Expose
    @SerializedName("FromDate")
    private String fromDate;
    @Expose
    @SerializedName("ToDate")
    private String toDate;
    @Expose
    @SerializedName("Days")
    private Integer days;
    /**
     * A fractional JSON number such as 12.5 fails to parse into this Integer.
     */
    @Expose
    @SerializedName("PerDiemCost")
    private Integer perDiemCost;
    @Expose
    @SerializedName("Currency")
    private String currency;
    /**
     * Remark, Remarks and TravelRemarks are three separate keys backed by three separate fields.
     */
    @Expose
    @SerializedName("Remarks")
    private String remarks;
    @Expose
    @SerializedName("FileName")
    private String fileName;
    @Expose
    @SerializedName("FilePath")
    private String filePath;
    /**
     * Gson fills an Object field with a String, Double, map or list depending on the JSON value.
     * Java serialization of this bean needs that value to be Serializable too.
     */
    @Expose
    @SerializedName("File")
    private Object file;
    @Expose
    @SerializedName("InvoiceFileName")
    private String invoiceFileName;
    @Expose
    @SerializedName("InvoiceFilePath")
    private String invoiceFilePath;
    @Expose
    @SerializedName("InvoiceFile")
    private Object invoiceFile;

    @Expose
    @SerializedName("TravelRemarks")
    private String travelRemarks;


    /**
     * Each getter returns the stored value unchanged, so any key absent from the JSON comes back
     * as null.
     */
    public String getCurrency() {
        return currency;
    }

    public Integer getDays() {
        return days;
    }

    public String getEstimatedExpenseAmount() {
        return estimatedExpenseAmount;
    }

    public Integer getExpensePerdiemconfigureDestID() {
        return expensePerdiemconfigureDestID;
    }

    public Integer getExpenseRequestID() {
        return expenseRequestID;
    }

    public Integer getExpenseRequestIndividualID() {
        return expenseRequestIndividualID;
    }

    public Integer getExpenseTravelID() {
        return expenseTravelID;
    }

    public Object getFile() {
        return file;
    }

    public String getFileName() {
        return fileName;
    }

    public String getFilePath() {
        return filePath;
    }

    public String getFromDate() {
        return fromDate;
    }

    public Object getInvoiceFile() {
        return invoiceFile;
    }

    public String getInvoiceFileName() {
        return invoiceFileName;
    }

    public String getInvoiceFilePath() {
        return invoiceFilePath;
    }

    public String getItemName() {
        return itemName;
    }

    public String getPaymentFrequencyType() {
        return paymentFrequencyType;
    }

    public Integer getPaymentFrequencyTypeID() {
        return paymentFrequencyTypeID;
    }

    public Integer getPerDiemCost() {
        return perDiemCost;
    }

    public Integer getProductItemQuentity() {
        return productItemQuentity;
    }

    public String getRemark() {
        return remark;
    }

    public String getRemarks() {
        return remarks;
    }

    public Boolean getStayRequired() {
        return isStayRequired;
    }

    public String getToDate() {
        return toDate;
    }

    public String getTravelDestination() {
        return travelDestination;
    }

    public String getTravelRemarks() {
        return travelRemarks;
    }

    public String getTravelSource() {
        return travelSource;
    }

    public String getVendorName() {
        return vendorName;
    }

    /**
     * Each setter assigns without validation or copying. For the Object fields, the caller's
     * reference is kept, so later changes to it show through the getter.
     */
    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setDays(Integer days) {
        this.days = days;
    }

    public void setEstimatedExpenseAmount(String estimatedExpenseAmount) {
        this.estimatedExpenseAmount = estimatedExpenseAmount;
    }

    public void setExpensePerdiemconfigureDestID(Integer expensePerdiemconfigureDestID) {
        this.expensePerdiemconfigureDestID = expensePerdiemconfigureDestID;
    }

    public void setExpenseRequestID(Integer expenseRequestID) {
        this.expenseRequestID = expenseRequestID;
    }

    public void setExpenseRequestIndividualID(Integer expenseRequestIndividualID) {
        this.expenseRequestIndividualID = expenseRequestIndividualID;
    }

    public void setExpenseTravelID(Integer expenseTravelID) {
        this.expenseTravelID = expenseTravelID;
    }

    public void setFile(Object file) {
        this.file = file;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setFromDate(String fromDate) {
        this.fromDate = fromDate;
    }

    public void setInvoiceFile(Object invoiceFile) {
        this.invoiceFile = invoiceFile;
    }

    public void setInvoiceFileName(String invoiceFileName) {
        this.invoiceFileName = invoiceFileName;
    }

    public void setInvoiceFilePath(String invoiceFilePath) {
        this.invoiceFilePath = invoiceFilePath;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public void setPaymentFrequencyType(String paymentFrequencyType) {
        this.paymentFrequencyType = paymentFrequencyType;
    }

    public void setPaymentFrequencyTypeID(Integer paymentFrequencyTypeID) {
        this.paymentFrequencyTypeID = paymentFrequencyTypeID;
    }

    public void setPerDiemCost(Integer perDiemCost) {
        this.perDiemCost = perDiemCost;
    }

    public void setProductItemQuentity(Integer productItemQuentity) {
        this.productItemQuentity = productItemQuentity;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    /**
     * Unboxing getStayRequired into a boolean throws NullPointerException when this was never set.
     */
    public void setStayRequired(Boolean stayRequired) {
        isStayRequired = stayRequired;
    }

    public void setToDate(String toDate) {
        this.toDate = toDate;
    }

    public void setTravelDestination(String travelDestination) {
        this.travelDestination = travelDestination;
    }

    public void setTravelRemarks(String travelRemarks) {
        this.travelRemarks = travelRemarks;
    }

    public void setTravelSource(String travelSource) {
        this.travelSource = travelSource;
    }

    public void setVendorName(String vendorName) {
        this.vendorName = vendorName;
    }
}
