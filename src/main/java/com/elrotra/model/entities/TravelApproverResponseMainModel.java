/*
 * Response wrapper whose productAuthorityList key Gson reads into a list of
 * PaymentFrequencyTypeListModel items.
 */
package com.elrotra.model.entities;

import com.elrotra.model.entities.expenseDropDownModel.PaymentFrequencyTypeListModel;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TravelApproverResponseMainModel {

    @Expose
    @SerializedName("productAuthorityList")
    private List<PaymentFrequencyTypeListModel> productAuthorityList = null;

    public List<PaymentFrequencyTypeListModel> getProductAuthorityList() {
        return productAuthorityList;
    }

    public void setProductAuthorityList(List<PaymentFrequencyTypeListModel> productAuthorityList) {
        this.productAuthorityList = productAuthorityList;
    }
}
