/*
 * Top-level expense details reply that Gson splits into five sections: history, account, quotation
 * details, quotation list and requester. The nested AccountDetailsModel, QuotationDetailsModel,
 * QuotationListModel and RequiesterDetailsModel are each bound recursively through their own
 * annotations. Any section missing from the JSON stays null.
 */
package com.elrotra.model.entities.expenseDetailsModel;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ExpenseDetailsMainModel implements Serializable {

    /**
     * History entries are untyped, so each JSON object entry becomes a map that callers read by
     * key.
     */
    @Expose
    @SerializedName("ExpenseHistoryList")
    private List<Object> expenseHistoryList = null;
    @Expose
    @SerializedName("AccountDetails")
    private AccountDetailsModel accountDetails;
    @Expose
    @SerializedName("QuotationDetails")
    private QuotationDetailsModel quotationDetails;
    /**
     * Both list fields start null and stay null when their keys are absent, so iterate only after
     * a null check.
     */
    @Expose
    @SerializedName("QuotationList")
    private List<QuotationListModel> quotationList = null;
    /**
     * The key RequiesterDetails must match the payload exactly for the requester section to bind.
     */
    @Expose
    @SerializedName("RequiesterDetails")
    private RequiesterDetailsModel requiesterDetails;

    public AccountDetailsModel getAccountDetails() {
        return accountDetails;
    }

    public List<Object> getExpenseHistoryList() {
        return expenseHistoryList;
    }

    public QuotationDetailsModel getQuotationDetails() {
        return quotationDetails;
    }

    public List<QuotationListModel> getQuotationList() {
        return quotationList;
    }

    public RequiesterDetailsModel getRequiesterDetails() {
        return requiesterDetails;
    }

    public void setAccountDetails(AccountDetailsModel accountDetails) {
        this.accountDetails = accountDetails;
    }

    public void setExpenseHistoryList(List<Object> expenseHistoryList) {
        this.expenseHistoryList = expenseHistoryList;
    }

    public void setQuotationDetails(QuotationDetailsModel quotationDetails) {
        this.quotationDetails = quotationDetails;
    }

    public void setQuotationList(List<QuotationListModel> quotationList) {
        this.quotationList = quotationList;
    }

    public void setRequiesterDetails(RequiesterDetailsModel requiesterDetails) {
        this.requiesterDetails = requiesterDetails;
    }

}
