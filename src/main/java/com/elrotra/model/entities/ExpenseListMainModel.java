/*
 * Wraps the ExpenseList array; the list stays null when the key is absent, and the setter replaces
 * it rather than copying it.
 */
package com.elrotra.model.entities;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ExpenseListMainModel {
    @SerializedName("ExpenseList")
    @Expose
    private List<ExpenseListModel> expenseList = null;

    public List<ExpenseListModel> getExpenseList() {
        return expenseList;
    }

    public void setExpenseList(List<ExpenseListModel> expenseList) {
        this.expenseList = expenseList;
    }
}
