/*
 * One expense request row from the ExpenseList array, filled by Gson and editable through setters.
 * Identity rests only on ExpenseID: equals and hashCode ignore every other field, so sets and list
 * lookups treat rows with the same id as the same expense.
 */
package com.elrotra.model.entities;

import java.io.Serializable;
import java.util.Objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ExpenseListModel implements Serializable
{
    @SerializedName("ApprovedBy")
    @Expose
    private String approvedBy;

    /**
     * approvedByID is a primitive int, so a missing ApprovedByID reads as 0, while expenseID is an
     * Integer and stays null.
     */
    @SerializedName("ApprovedByID")
    @Expose
    private int approvedByID;


    @SerializedName("ClientName")
    @Expose
    private String clientName;
    @SerializedName("ExpenseID")
    @Expose
    private Integer expenseID;
    @SerializedName("ProjectName")
    @Expose
    private String projectName;
    @SerializedName("RequestBy")
    @Expose
    private String requestBy;
    @SerializedName("RequestDate")
    @Expose
    private String requestDate;
    @SerializedName("RequestStatus")
    @Expose
    private String requestStatus;
    @SerializedName("RequestType")
    @Expose
    private String requestType;

    public String getApprovedBy() {
        return approvedBy;
    }

    public int getApprovedByID()
    {
        return approvedByID;
    }

    public String getClientName() {
        return clientName;
    }

    public Integer getExpenseID() {
        return expenseID;
    }

    public String getProjectName() {
        return projectName;
    }

    public String getRequestBy() {
        return requestBy;
    }

    public String getRequestDate() {
        return requestDate;
    }

    public String getRequestStatus() {
        return requestStatus;
    }

    public String getRequestType()
    {
        return requestType;
    }

    public void setApprovedBy(String approvedBy) {
        this.approvedBy = approvedBy;
    }

    public void setApprovedByID(int approvedByID)
    {
        this.approvedByID = approvedByID;
    }
    public void setClientName(String clientName)
    {
        this.clientName = clientName;
    }

    public void setExpenseID(Integer expenseID) {
        this.expenseID = expenseID;
    }

    public void setProjectName(String projectName)
    {
        this.projectName = projectName;
    }

    public void setRequestBy(String requestBy) {
        this.requestBy = requestBy;
    }

    public void setRequestDate(String requestDate)
    {
        this.requestDate = requestDate;
    }

    public void setRequestStatus(String requestStatus)
    {
        this.requestStatus = requestStatus;
    }

    public void setRequestType(String requestType)
    {
        this.requestType = requestType;
    }

    @Override
    public boolean equals(Object o)
    {
        if (this == o) return true;
        // Comparing getClass instead of using instanceof means a subclass instance never equals a
        // plain ExpenseListModel, even with the same id.
        if (o == null || getClass() != o.getClass()) return false;
        ExpenseListModel that = (ExpenseListModel) o;
        // Only the id counts: two rows with ExpenseID 42 but different statuses are equal. Two
        // rows with null ids are also equal, since Objects.equals(null, null) is true.
        return Objects.equals(expenseID, that.expenseID);
    }

    @Override
    public int hashCode()
    {
        // Hashes the id alone to match equals. Changing expenseID through the setter while a row
        // is in a HashSet or is a HashMap key leaves it in the wrong bucket, so set the id before
        // inserting.
        return Objects.hash(expenseID);
    }

}
