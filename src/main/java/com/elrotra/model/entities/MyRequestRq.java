/*
 * Carries four filter values (employee id, month, status and request type) that Gson writes under
 * the keys shown, and extends APIEncryptor.
 */
package com.elrotra.model.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MyRequestRq extends APIEncryptor {
    /**
     * Integer rather than int, so an unset id stays null, and Gson by default leaves null fields
     * out of the JSON instead of sending 0.
     */
    @Expose
    @SerializedName("EmpId")
    private Integer empId;
    @Expose
    @SerializedName("Month")
    private String month;
    @Expose
    @SerializedName("Status")
    private String status;
    @Expose
    @SerializedName("RequestType")
    private String requestType;

    public Integer getEmpId() {
        return empId;
    }

    public String getMonth() {
        return month;
    }

    public String getRequestType() {
        return requestType;
    }

    public String getStatus() {
        return status;
    }

    public void setEmpId(Integer empId) {
        this.empId = empId;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public void setRequestType(String requestType) {
        this.requestType = requestType;
    }

    public void setStatus(String status) {
        this.status = status;
    }

}
