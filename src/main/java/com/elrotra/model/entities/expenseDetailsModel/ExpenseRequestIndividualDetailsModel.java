package com.elrotra.model.entities.expenseDetailsModel;

import com.elrotra.model.entities.APIEncryptor;

import java.io.Serializable;

import o5.a_2;
import o5.c_2;

/**
 * No field has an initializer, so every getter returns null until the field is set.
 * ExpenseRequestIndividualDetailsListModel carries the same keys but starts most fields at 0 or
 * "". Code copying values between the two should therefore expect null here where that class gives
 * a default. No serialVersionUID is declared, so changing fields breaks reading previously
 * serialized instances.
 */
public class ExpenseRequestIndividualDetailsModel extends APIEncryptor implements Serializable {
    /**
     * This field can be true, false or null. Unboxing getStayRequired() into a boolean throws
     * NullPointerException when it was never set.
     */
    @a_2
    @c_2("IsStayRequired")
    private Boolean isStayRequired;
    @a_2
    @c_2("ExpenseRequestIndividualID")
    private Integer expenseRequestIndividualID;
    @a_2
    @c_2("ExpenseRequestID")
    private Integer expenseRequestID;
    @a_2
    @c_2("ItemName")
    private String itemName;
    @a_2
    @c_2("Remark")
    private String remark;
    @a_2
    @c_2("ProductItemQuentity")
    private Integer productItemQuentity;
    @a_2
    @c_2("VendorName")
    private String vendorName;
    @a_2
    @c_2("PaymentFrequencyType")
    private String paymentFrequencyType;
    @a_2
    @c_2("PaymentFrequencyTypeID")
    private Integer paymentFrequencyTypeID;
    /**
     * The amount is text, not a number. It may be null or non-numeric, so it must be parsed before
     * any arithmetic.
     */
    @a_2
    @c_2("EstimatedExpenseAmount")
    private String estimatedExpenseAmount;
    @a_2
    @c_2("TravelSource")
    private String travelSource;
    @a_2
    @c_2("TravelDestination")
    private String travelDestination;
    @a_2
    @c_2("ExpensePerdiemconfigureDestID")
    private Integer expensePerdiemconfigureDestID;
    @a_2
    @c_2("ExpenseTravelID")
    private Integer expenseTravelID;
    @a_2
    @c_2("FromDate")
    private String fromDate;
    @a_2
    @c_2("ToDate")
    private String toDate;
    /**
     * Both days and perDiemCost may be null. A total such as days times perDiemCost (3 days at 50
     * gives 150) throws NullPointerException on unboxing if either is unset.
     */
    @a_2
    @c_2("Days")
    private Integer days;
    @a_2
    @c_2("PerDiemCost")
    private Integer perDiemCost;
    @a_2
    @c_2("Currency")
    private String currency;
    /**
     * Remarks, Remark and TravelRemarks are three distinct keys held in three fields. Writing one
     * leaves the others unchanged.
     */
    @a_2
    @c_2("Remarks")
    private String remarks;
    @a_2
    @c_2("FileName")
    private String fileName;
    @a_2
    @c_2("FilePath")
    private String filePath;
    /**
     * The field is typed Object. Java serialization of this model fails with
     * NotSerializableException unless the held object is Serializable.
     */
    @a_2
    @c_2("File")
    private Object file;
    @a_2
    @c_2("InvoiceFileName")
    private String invoiceFileName;
    @a_2
    @c_2("InvoiceFilePath")
    private String invoiceFilePath;
    /**
     * The same rule as file applies here.
     */
    @a_2
    @c_2("InvoiceFile")
    private Object invoiceFile;

    @a_2
    @c_2("TravelRemarks")
    private String travelRemarks;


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
     * The getter name lacks the "is" of the field name. It returns the Boolean as stored, possibly
     * null.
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
