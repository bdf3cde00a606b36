package com.elrotra.model.entities;

import o5.a_2;
import o5.c_2;

public class TravelExpenseDiemResponseModel {
    @a_2
    @c_2("expensePerdiemconfigureID")
    private Integer expensePerdiemconfigureID;
    /**
     * Integer holds whole units only, so a fractional amount cannot be stored here. Null means it
     * was never set.
     */
    @a_2
    @c_2("Amount")
    private Integer amount;
    /**
     * Currency is kept apart from Amount; read the two together.
     */
    @a_2
    @c_2("Currency")
    private String currency;

    public Integer getAmount() {
        return amount;
    }

    public String getCurrency() {
        return currency;
    }

    public Integer getExpensePerdiemconfigureID() {
        return expensePerdiemconfigureID;
    }

    public void setAmount(Integer amount) {
        this.amount = amount;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setExpensePerdiemconfigureID(Integer expensePerdiemconfigureID) {
        this.expensePerdiemconfigureID = expensePerdiemconfigureID;
    }
}
