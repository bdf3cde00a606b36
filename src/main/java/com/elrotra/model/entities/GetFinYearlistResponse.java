/*
 * Wraps a list of FinancialYearListResponse entries for Gson.
 */
package com.elrotra.model.entities;

import java.util.List;

import com.google.gson.annotations.Expose;

public class GetFinYearlistResponse {

    @Expose
    private List<FinancialYearListResponse> requests = null;

    /**
     * @return The requests
     */
    public List<FinancialYearListResponse> getRequests() {
        return requests;
    }

    /**
     * @param requests The Requests
     */
    public void setRequests(List<FinancialYearListResponse> requests) {
        this.requests = requests;
    }

}
