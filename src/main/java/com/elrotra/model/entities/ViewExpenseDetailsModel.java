/*
 * Serializable holder for one expense line item, with six text fields and a list of receipts. It
 * has no Gson annotations, so calling code fills it through the setters rather than binding it
 * from JSON keys. Every text field starts as "", so the getters return empty strings instead of
 * null until a setter stores something else, including null.
 */
package com.elrotra.model.entities;

import java.io.Serializable;
import java.util.List;

public class ViewExpenseDetailsModel implements Serializable {
    private String mProductServiceDescription="";
    /**
     * Quantity and estimated expense are kept as text, so any arithmetic needs parsing by the
     * caller, and the empty default makes Integer.parseInt throw a NumberFormatException.
     */
    private String mQuantity="";
    private String mSpecificVender="";
    private String mRecurringFrequency="";
    private String mEstimatedExpense="";
    private String mRemark="";
    /**
     * Transient, so Java serialization skips the receipt list: a deserialized copy has this field
     * null, and receipts must be attached again by whoever uses that copy.
     */
    private transient List<ExpenseReceiptModel> expenseReceiptModels = null;

    public List<ExpenseReceiptModel> getExpenseReceiptModels() {
        return expenseReceiptModels;
    }

    public String getmEstimatedExpense() {
        return mEstimatedExpense;
    }

    public String getmProductServiceDescription() {
        return mProductServiceDescription;
    }

    public String getmQuantity() {
        return mQuantity;
    }

    public String getmRecurringFrequency() {
        return mRecurringFrequency;
    }

    public String getmRemark() {
        return mRemark;
    }

    public String getmSpecificVender() {
        return mSpecificVender;
    }

    public void setExpenseReceiptModels(List<ExpenseReceiptModel> expenseReceiptModels) {
        this.expenseReceiptModels = expenseReceiptModels;
    }

    public void setmEstimatedExpense(String mEstimatedExpense) {
        this.mEstimatedExpense = mEstimatedExpense;
    }

    public void setmProductServiceDescription(String mProductServiceDescription) {
        this.mProductServiceDescription = mProductServiceDescription;
    }

    public void setmQuantity(String mQuantity) {
        this.mQuantity = mQuantity;
    }

    public void setmRecurringFrequency(String mRecurringFrequency) {
        this.mRecurringFrequency = mRecurringFrequency;
    }

    public void setmRemark(String mRemark) {
        this.mRemark = mRemark;
    }

    public void setmSpecificVender(String mSpecificVender) {
        this.mSpecificVender = mSpecificVender;
    }

}
