/*
 * Deserialization target for an expense request's account and invoice section, which maps eighteen
 * JSON keys through Gson. Most fields are typed Object, so Gson stores whatever JSON arrives: a
 * string becomes a String, a number a Double, an object a map and an array a list. Callers must
 * check and convert these values before use. Only CurrencyID, ExpenseInvoiceID, ExpenseRequestID
 * and IsAutoRenewal are strongly typed.
 */
package com.elrotra.model.entities.expenseDetailsModel;

import java.io.Serializable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Serializable, but the Object fields can hold any value given to a setter, and one that is not
 * Serializable makes Java serialization of the whole model fail with NotSerializableException.
 */
public class AccountDetailsModel implements Serializable {

    @Expose
    @SerializedName("AccRemarks")
    private Object accRemarks;
    /**
     * AutoRenewal is an untyped value that sits apart from the Boolean IsAutoRenewal below; the
     * two keys are bound independently.
     */
    @Expose
    @SerializedName("AutoRenewal")
    private Object autoRenewal;
    @Expose
    @SerializedName("BillingName")
    private Object billingName;
    @Expose
    @SerializedName("CCNumber")
    private Object cCNumber;
    @Expose
    @SerializedName("CCOwnerDetails")
    private Object cCOwnerDetails;
    /**
     * Each key string must match the payload character for character, spelling included, or the
     * field stays null.
     */
    @Expose
    @SerializedName("ConverstionRate")
    private Object converstionRate;
    @Expose
    @SerializedName("CurrencyID")
    private Integer currencyID;
    @Expose
    @SerializedName("CurrencyName")
    private Object currencyName;
    @Expose
    @SerializedName("ExpenseInvoiceID")
    private Integer expenseInvoiceID;
    /**
     * This ID links the section to its request; the same key also appears on the quotation models
     * in this package.
     */
    @Expose
    @SerializedName("ExpenseRequestID")
    private Integer expenseRequestID;
    /**
     * Also untyped, so a JSON object here becomes a map of its keys, not a java.io.File.
     */
    @Expose
    @SerializedName("File")
    private Object file;
    @Expose
    @SerializedName("FileName")
    private Object fileName;
    @Expose
    @SerializedName("FilePath")
    private Object filePath;
    @Expose
    @SerializedName("InvoiceNumber")
    private Object invoiceNumber;
    /**
     * Binds as a Boolean and stays null when absent, so unboxing it into a boolean without a check
     * throws a NullPointerException.
     */
    @Expose
    @SerializedName("IsAutoRenewal")
    private Boolean isAutoRenewal;
    @Expose
    @SerializedName("PurchaseDate")
    private Object purchaseDate;
    @Expose
    @SerializedName("RenuwalDate")
    private Object renuwalDate;
    /**
     * Untyped, so a numeric JSON value arrives as a Double and a quoted one as a String; convert
     * it explicitly before doing any arithmetic.
     */
    @Expose
    @SerializedName("TotalAmount")
    private Object totalAmount;

    /**
     * Getters return the stored reference, so a map or list returned here can be changed in place
     * by the caller.
     */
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

    /**
     * Setters accept any Object without checks, so the caller decides the runtime type that later
     * getters return.
     */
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
