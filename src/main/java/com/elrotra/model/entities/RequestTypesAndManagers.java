/*
 * Gson response wrapper holding two lists read from one JSON payload, request types and reporting
 * managers, each under its annotated key.
 */
package com.elrotra.model.entities;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RequestTypesAndManagers {

    /**
     * No initializer, so the list is null, not empty, when the key is missing; callers must check
     * before iterating.
     */
    @SerializedName("lstRequestType")
    @Expose
    private List<RequestType> lstRequestType ;

    @SerializedName("lstReportingManager")
    @Expose
    private List<ReportingManager> lstReportingManager ;



    /**
     * 
     * @return
     *     The lstReportingManager
     */
    public List<ReportingManager> getLstReportingManager() {
        // Returns the stored reference, so changes made by a caller also change this object's
        // list.
        return lstReportingManager;
    }

    /**
     * 
     * @return
     *     The lstRequestType
     */
    public List<RequestType> getLstRequestType() {
        return lstRequestType;
    }

    /**
     * 
     * @param lstReportingManager
     *     The lstReportingManager
     */
    public void setLstReportingManager(List<ReportingManager> lstReportingManager) {
        this.lstReportingManager = lstReportingManager;
    }

    /**
     * 
     * @param lstRequestType
     *     The lstRequestType
     */
    public void setLstRequestType(List<RequestType> lstRequestType) {
        this.lstRequestType = lstRequestType;
    }


}
