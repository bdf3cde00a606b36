package com.elrotra.model.entities.expenseDetailsModel;

import java.io.Serializable;
import java.util.List;

import o5.a_2;
import o5.c_2;

/**
 * Java serialization of this class succeeds only if the nested detail objects and the list
 * contents are Serializable at runtime.
 */
public class ExpenseDetailsMainModel implements Serializable {

    /**
     * Both lists start null, not empty, so check them before iterating.
     */
    @a_2
    @c_2("ExpenseHistoryList")
    private List<Object> expenseHistoryList = null;
    @a_2
    @c_2("AccountDetails")
    private AccountDetailsModel accountDetails;
    @a_2
    @c_2("QuotationDetails")
    private QuotationDetailsModel quotationDetails;
    @a_2
    @c_2("QuotationList")
    private List<QuotationListModel> quotationList = null;
    /**
     * The Requiester spelling appears alike in the field, the accessors and the annotation string.
     */
    @a_2
    @c_2("RequiesterDetails")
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
