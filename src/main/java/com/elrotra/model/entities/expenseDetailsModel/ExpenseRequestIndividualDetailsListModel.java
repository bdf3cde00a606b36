/*
 * Holds one line item of an expense request as a mutable bean that Gson maps to and from JSON:
 * each field carries @Expose and a @SerializedName key, and each field has a plain getter and
 * setter with no checks and no derived values. The fields cover an item with quantity, vendor,
 * payment frequency and amount; travel and per-diem data with source, destination, dates, days,
 * cost and currency; and two file slots, each made of a name, a path and an untyped payload.
 * ExpenseRequestIndividualDetailsModel declares the same keys and types, but most fields here
 * start at 0 or an empty string instead of null.
 */
package com.elrotra.model.entities.expenseDetailsModel;

import com.elrotra.model.entities.APIEncryptor;

import java.io.Serializable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ExpenseRequestIndividualDetailsListModel extends APIEncryptor implements Serializable {

    /**
     * The ID fields start at 0. The class gets an implicit no-arg constructor, so when Gson builds
     * it reflectively the initializers run, and a key missing from the JSON leaves 0 in place; an
     * explicit JSON null still overwrites the field with null.
     */
    @Expose
    @SerializedName("ExpenseRequestIndividualID")
    private Integer expenseRequestIndividualID=0;
    @Expose
    @SerializedName("ExpenseRequestID")
    private Integer expenseRequestID=0;

    @Expose
    @SerializedName("ItemName")
    private String itemName="";

    @Expose
    @SerializedName("Remark")
    private String remark="";

    /**
     * Gson matches the payload against this exact key spelling, so changing the annotation breaks
     * mapping even though Java callers would not notice.
     */
    @Expose
    @SerializedName("ProductItemQuentity")
    private Integer productItemQuentity=0;

    @Expose
    @SerializedName("VendorName")
    private String vendorName="";

    @Expose
    @SerializedName("PaymentFrequencyType")
    private String paymentFrequencyType="";

    @Expose
    @SerializedName("PaymentFrequencyTypeID")
    private Integer paymentFrequencyTypeID=0;

    /**
     * The amount is kept as a String, so nothing here parses or validates it as a number, unlike
     * perDiemCost, which is an Integer.
     */
    @Expose
    @SerializedName("EstimatedExpenseAmount")
    private String estimatedExpenseAmount="";

    @Expose
    @SerializedName("TravelSource")
    private String travelSource="";

    @Expose
    @SerializedName("TravelDestination")
    private String travelDestination="";

    /**
     * Unlike its neighbours, this field has no initializer, so it stays null until it is set or
     * its key appears in the JSON. With Gson's default settings, null fields are left out of the
     * output.
     */
    @Expose
    @SerializedName("ExpenseTravelID")
    private Integer expenseTravelID;

    @Expose
    @SerializedName("ExpensePerdiemconfigureDestID")
    private Integer expensePerdiemconfigureDestID=0;

    /**
     * This Boolean also starts null. Its accessors are named getStayRequired and setStayRequired,
     * but the JSON key comes from the annotation, so those accessor names do not affect mapping.
     */
    @Expose
    @SerializedName("IsStayRequired")
    private Boolean isStayRequired;
    /**
     * Both dates are free-form Strings. Nothing in this class ties fromDate and toDate to days:
     * setting dates three days apart leaves days at 0 until setDays is called.
     */
    @Expose
    @SerializedName("FromDate")
    private String fromDate="";


    @Expose
    @SerializedName("ToDate")
    private String toDate="";

    @Expose
    @SerializedName("Days")
    private Integer days=0;

    /**
     * Because this is an Integer, a JSON value with a fractional part, such as 12.5, fails to
     * parse into it.
     */
    @Expose
    @SerializedName("PerDiemCost")
    private Integer perDiemCost=0;
    @Expose
    @SerializedName("Currency")
    private String currency="";
    /**
     * "Remarks" is a separate key from "Remark" and from "TravelRemarks". Each has its own field,
     * so setting one never changes the others.
     */
    @Expose
    @SerializedName("Remarks")
    private String remarks="";

    @Expose
    @SerializedName("FileName")
    private String fileName="";
    @Expose
    @SerializedName("FilePath")
    private String filePath="";
    /**
     * Gson fills an Object field with its generic mapping: a JSON string becomes a String, a
     * number a Double, an object a map and an array a list. For Java serialization of this bean to
     * succeed, whatever is stored here must also be Serializable.
     */
    @Expose
    @SerializedName("File")
    private Object file;
    /**
     * The three invoice fields are independent of fileName, filePath and file, and no code here
     * keeps a name, its path and its payload consistent with one another.
     */
    @Expose
    @SerializedName("InvoiceFileName")
    private String invoiceFileName="";
    @Expose
    @SerializedName("InvoiceFilePath")
    private String invoiceFilePath="";
    @Expose
    @SerializedName("InvoiceFile")
    private Object invoiceFile;
    @Expose
    @SerializedName("TravelRemarks")
    private String travelRemarks="";


    /**
     * Each getter returns the field exactly as stored. It can be null for expenseTravelID,
     * isStayRequired, file and invoiceFile when they were never set, or for any field a setter or
     * the JSON has set to null.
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

    /**
     * Unboxing this result into a boolean throws NullPointerException when the flag was never set.
     */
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
     * Each setter assigns without checks, so passing null replaces the 0 or empty-string default
     * with null.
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

    /**
     * Only the reference is stored, so later changes to a mutable payload show through getFile.
     */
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
     * The parameter name differs from the field, so the assignment needs no this qualifier.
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
