/*
 * One option row shared by every dropdown list: it carries an ID and a display name, plus
 * approver, product and project-manager fields that are filled only for lists whose JSON carries
 * them. Gson reads and writes it through the @SerializedName keys. The isSelected flag records
 * whether the option is chosen, and equality and hashing look at that flag alone.
 */
package com.elrotra.model.entities.expenseDropDownModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

public class PaymentFrequencyTypeListModel implements Serializable{

    /**
     * The IDs are boxed Integers that stay null when the JSON omits them, so unboxing one into an
     * int without a null check throws NullPointerException.
     */
    @Expose
    @SerializedName("ApprovingAuthorityID")
    private Integer approvingAuthorityID;


    @Expose
    @SerializedName("ApprovingAuthorityName")
    private String approvingAuthorityName;

    @Expose
    @SerializedName("ExpenseTravelProductAuthorityID")
    private Integer expenseTravelProductAuthorityID;

    @Expose
    @SerializedName("ID")
    private Integer iD;

    /**
     * As a primitive, isSelected is false when its key is missing rather than null.
     */
    @Expose
    @SerializedName("IsSelected")
    private boolean isSelected;

    @Expose
    @SerializedName("Name")
    private String name;

    @Expose
    @SerializedName("ProductServiceName")
    private String productServiceName;

    @Expose
    @SerializedName("ProjManagerID")
    private Integer projManagerID;

    @Expose
    @SerializedName("ProjManagername")
    private String projManagername;

    public Integer getApprovingAuthorityID() {
        return approvingAuthorityID;
    }

    public String getApprovingAuthorityName() {
        return approvingAuthorityName;
    }

    public Integer getExpenseTravelProductAuthorityID() {
        return expenseTravelProductAuthorityID;
    }

    public Integer getID() {
        return iD;
    }

    public boolean getIsSelected() {
        return isSelected;
    }

    public String getName() {
        return name;
    }

    public String getProductServiceName() {
        return productServiceName;
    }

    public Integer getProjManagerID() {
        return projManagerID;
    }

    public String getProjManagername() {
        return projManagername;
    }

    public void setApprovingAuthorityID(Integer approvingAuthorityID) {
        this.approvingAuthorityID = approvingAuthorityID;
    }

    public void setApprovingAuthorityName(String approvingAuthorityName) {
        this.approvingAuthorityName = approvingAuthorityName;
    }

    public void setExpenseTravelProductAuthorityID(Integer expenseTravelProductAuthorityID) {
        this.expenseTravelProductAuthorityID = expenseTravelProductAuthorityID;
    }

    public void setID(Integer iD) {
        this.iD = iD;
    }

    public void setIsSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setProductServiceName(String productServiceName) {
        this.productServiceName = productServiceName;
    }

    public void setProjManagerID(Integer projManagerID) {
        this.projManagerID = projManagerID;
    }

    public void setProjManagername(String projManagername) {
        this.projManagername = projManagername;
    }

    /**
     * The hash uses only isSelected, in step with equals below, so there are at most two distinct
     * hash values and all selected options share one bucket in a HashMap or HashSet.
     */
    @Override
    public int hashCode() {
        return Objects.hash(isSelected);
    }

    /**
     * Two options are equal whenever their isSelected flags match, whatever their ID or name. For
     * example, ID 3 "Monthly" and ID 7 "Weekly", both unselected, are equal, so List.contains,
     * indexOf and remove match the first item with the same flag, and a HashSet keeps at most one
     * selected and one unselected item. Calling setIsSelected on an item already held in a hashed
     * set changes its hash, and lookups can then miss it.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        PaymentFrequencyTypeListModel that = (PaymentFrequencyTypeListModel) o;
        return isSelected == that.isSelected;
    }
}
