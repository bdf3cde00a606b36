/*
 * Deserialization target for a per-diem configuration reply, holding an ID, an amount and a
 * currency string.
 */
package com.elrotra.model.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TravelExpenseDiemResponseModel {
    /**
     * Unlike the other keys here, this one starts in lowercase, and it must match the payload key
     * exactly to bind.
     */
    @Expose
    @SerializedName("expensePerdiemconfigureID")
    private Integer expensePerdiemconfigureID;
    /**
     * Bound as Integer, so a fractional JSON number such as 12.5 makes Gson throw a
     * JsonSyntaxException rather than round the value.
     */
    @Expose
    @SerializedName("Amount")
    private Integer amount;
    @Expose
    @SerializedName("Currency")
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
