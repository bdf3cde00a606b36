package com.elrotra.model.entities;

import com.elrotra.model.entities.expenseDropDownModel.PaymentFrequencyTypeListModel;

import java.util.List;

import o5.a_2;
import o5.c_2;

public class TravelApproverResponseMainModel {

    @a_2
    @c_2("productAuthorityList")
    private List<PaymentFrequencyTypeListModel> productAuthorityList = null;

    public List<PaymentFrequencyTypeListModel> getProductAuthorityList() {
        return productAuthorityList;
    }

    public void setProductAuthorityList(List<PaymentFrequencyTypeListModel> productAuthorityList) {
        this.productAuthorityList = productAuthorityList;
    }
}
