package com.elrotra.model.entities.expenseDetailsModel;

import java.io.Serializable;

import o5.a_2;
import o5.c_2;

/**
 * Serializable, but most fields are typed Object. Java serialization throws
 * NotSerializableException if any of them holds a value whose class is not Serializable.
 */
public class AccountDetailsModel implements Serializable {

    /**
     * Object fields carry no fixed type, so check with instanceof before casting any getter
     * result.
     */
    @a_2
    @c_2("AccRemarks")
    private Object accRemarks;
    /**
     * autoRenewal (Object) and isAutoRenewal (Boolean) are separate fields; setting one leaves the
     * other unchanged.
     */
    @a_2
    @c_2("AutoRenewal")
    private Object autoRenewal;
    @a_2
    @c_2("BillingName")
    private Object billingName;
    @a_2
    @c_2("CCNumber")
    private Object cCNumber;
    @a_2
    @c_2("CCOwnerDetails")
    private Object cCOwnerDetails;
    @a_2
    @c_2("ConverstionRate")
    private Object converstionRate;
    /**
     * Only CurrencyID, ExpenseInvoiceID, ExpenseRequestID and IsAutoRenewal are typed. Each is
     * boxed and may be null.
     */
    @a_2
    @c_2("CurrencyID")
    private Integer currencyID;
    @a_2
    @c_2("CurrencyName")
    private Object currencyName;
    @a_2
    @c_2("ExpenseInvoiceID")
    private Integer expenseInvoiceID;
    @a_2
    @c_2("ExpenseRequestID")
    private Integer expenseRequestID;
    @a_2
    @c_2("File")
    private Object file;
    @a_2
    @c_2("FileName")
    private Object fileName;
    @a_2
    @c_2("FilePath")
    private Object filePath;
    @a_2
    @c_2("InvoiceNumber")
    private Object invoiceNumber;
    @a_2
    @c_2("IsAutoRenewal")
    private Boolean isAutoRenewal;
    @a_2
    @c_2("PurchaseDate")
    private Object purchaseDate;
    /**
     * The field, getter and setter all share the RenuwalDate spelling of the annotation string.
     * Renaming the field does not change that string.
     */
    @a_2
    @c_2("RenuwalDate")
    private Object renuwalDate;
    /**
     * The total is an Object, not a number type, so check what it holds before treating it as an
     * amount.
     */
    @a_2
    @c_2("TotalAmount")
    private Object totalAmount;

    public Object getAccRemarks() {
        return accRemarks;
    }

    public Object getAutoRenewal() {
        return autoRenewal;
    }

    public Object getBillingName() {
        return billingName;
    }

    public Object getCCNumber() {
        return cCNumber;
    }

    public Object getCCOwnerDetails() {
        return cCOwnerDetails;
    }

    public Object getConverstionRate() {
        return converstionRate;
    }

    public Integer getCurrencyID() {
        return currencyID;
    }

    public Object getCurrencyName() {
        return currencyName;
    }

    public Integer getExpenseInvoiceID() {
        return expenseInvoiceID;
    }

    public Integer getExpenseRequestID() {
        return expenseRequestID;
    }

    public Object getFile() {
        return file;
    }

    public Object getFileName() {
        return fileName;
    }

    public Object getFilePath() {
        return filePath;
    }

    public Object getInvoiceNumber() {
        return invoiceNumber;
    }

    public Boolean getIsAutoRenewal() {
        return isAutoRenewal;
    }

    public Object getPurchaseDate() {
        return purchaseDate;
    }

    public Object getRenuwalDate() {
        return renuwalDate;
    }

    public Object getTotalAmount() {
        return totalAmount;
    }

    public void setAccRemarks(Object accRemarks) {
        this.accRemarks = accRemarks;
    }

    public void setAutoRenewal(Object autoRenewal) {
        this.autoRenewal = autoRenewal;
    }

    public void setBillingName(Object billingName) {
        this.billingName = billingName;
    }

    public void setCCNumber(Object cCNumber) {
        this.cCNumber = cCNumber;
    }

    public void setCCOwnerDetails(Object cCOwnerDetails) {
        this.cCOwnerDetails = cCOwnerDetails;
    }

    public void setConverstionRate(Object converstionRate) {
        this.converstionRate = converstionRate;
    }

    public void setCurrencyID(Integer currencyID) {
        this.currencyID = currencyID;
    }

    public void setCurrencyName(Object currencyName) {
        this.currencyName = currencyName;
    }

    public void setExpenseInvoiceID(Integer expenseInvoiceID) {
        this.expenseInvoiceID = expenseInvoiceID;
    }

    public void setExpenseRequestID(Integer expenseRequestID) {
        this.expenseRequestID = expenseRequestID;
    }

    public void setFile(Object file) {
        this.file = file;
    }

    public void setFileName(Object fileName) {
        this.fileName = fileName;
    }

    public void setFilePath(Object filePath) {
        this.filePath = filePath;
    }

    public void setInvoiceNumber(Object invoiceNumber) {
        this.invoiceNumber = invoiceNumber;
    }

    public void setIsAutoRenewal(Boolean isAutoRenewal) {
        this.isAutoRenewal = isAutoRenewal;
    }

    public void setPurchaseDate(Object purchaseDate) {
        this.purchaseDate = purchaseDate;
    }

    public void setRenuwalDate(Object renuwalDate) {
        this.renuwalDate = renuwalDate;
    }

    public void setTotalAmount(Object totalAmount) {
        this.totalAmount = totalAmount;
    }

}
