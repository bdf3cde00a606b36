package com.elrotra.model.entities.expenseDetailsModel;

import com.elrotra.model.entities.APIEncryptor;

import java.io.Serializable;

import o5.a_2;
import o5.c_2;

/**
 * Most fields start at 0 or "" instead of null, so their getters return a value until a setter
 * stores null. The exceptions are expenseTravelID, isStayRequired, file and invoiceFile. No
 * serialVersionUID is declared, so the JVM computes one from the class shape, and adding or
 * renaming a field breaks reading instances that were serialized before the change.
 */
public class ExpenseRequestIndividualDetailsListModel extends APIEncryptor implements Serializable {

    @a_2
    @c_2("ExpenseRequestIndividualID")
    private Integer expenseRequestIndividualID=0;
    @a_2
    @c_2("ExpenseRequestID")
    private Integer expenseRequestID=0;

    @a_2
    @c_2("ItemName")
    private String itemName="";

    @a_2
    @c_2("Remark")
    private String remark="";

    @a_2
    @c_2("ProductItemQuentity")
    private Integer productItemQuentity=0;

    @a_2
    @c_2("VendorName")
    private String vendorName="";

    @a_2
    @c_2("PaymentFrequencyType")
    private String paymentFrequencyType="";

    @a_2
    @c_2("PaymentFrequencyTypeID")
    private Integer paymentFrequencyTypeID=0;

    /**
     * The amount is kept as text, not as a number, so arithmetic needs parsing first. The ""
     * default makes Integer.parseInt and Double.parseDouble throw NumberFormatException.
     */
    @a_2
    @c_2("EstimatedExpenseAmount")
    private String estimatedExpenseAmount="";

    @a_2
    @c_2("TravelSource")
    private String travelSource="";

    @a_2
    @c_2("TravelDestination")
    private String travelDestination="";

    /**
     * This field has no initializer, unlike the other Integer fields, so it stays null until set.
     * Unboxing getExpenseTravelID() into an int then throws NullPointerException.
     */
    @a_2
    @c_2("ExpenseTravelID")
    private Integer expenseTravelID;

    @a_2
    @c_2("ExpensePerdiemconfigureDestID")
    private Integer expensePerdiemconfigureDestID=0;

    /**
     * This holds one of three states: true, false, or null when never set. A plain if on
     * getStayRequired() throws NullPointerException in the null case.
     */
    @a_2
    @c_2("IsStayRequired")
    private Boolean isStayRequired;
    /**
     * FromDate and ToDate are plain strings. Nothing here parses or orders them, and days is
     * stored separately rather than derived from them.
     */
    @a_2
    @c_2("FromDate")
    private String fromDate="";


    @a_2
    @c_2("ToDate")
    private String toDate="";

    @a_2
    @c_2("Days")
    private Integer days=0;

    @a_2
    @c_2("PerDiemCost")
    private Integer perDiemCost=0;
    @a_2
    @c_2("Currency")
    private String currency="";
    /**
     * This field is separate from remark and travelRemarks, because each has its own key. Setting
     * one never fills the others.
     */
    @a_2
    @c_2("Remarks")
    private String remarks="";

    @a_2
    @c_2("FileName")
    private String fileName="";
    @a_2
    @c_2("FilePath")
    private String filePath="";
    /**
     * Any value fits an Object field. Under Java serialization the held object must itself be
     * Serializable, or writing this model throws NotSerializableException.
     */
    @a_2
    @c_2("File")
    private Object file;
    @a_2
    @c_2("InvoiceFileName")
    private String invoiceFileName="";
    @a_2
    @c_2("InvoiceFilePath")
    private String invoiceFilePath="";
    /**
     * The same rule as file applies: the stored object must be Serializable for this model to
     * serialize.
     */
    @a_2
    @c_2("InvoiceFile")
    private Object invoiceFile;
    @a_2
    @c_2("TravelRemarks")
    private String travelRemarks="";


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
     * The getter drops the "is" of the field name and returns the stored Boolean, null included.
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
     * Setters store exactly what they are given, null included, and that replaces the 0 or ""
     * default.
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
