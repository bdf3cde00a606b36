/*
 * Carries three lists read from one JSON response: project managers, roles and projects. All are
 * typed as PaymentFrequencyTypeListModel, so each entry exposes that class's fields. The lists
 * start null, so a key the response omits leaves its getter returning null rather than an empty
 * list.
 */
package com.elrotra.model.entities;

import com.elrotra.model.entities.expenseDropDownModel.PaymentFrequencyTypeListModel;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ProjectAccessRequestMainModel {
    @Expose
    @SerializedName("ProjectManagerList")
    private List<PaymentFrequencyTypeListModel> projectManagerList = null;
    @Expose
    @SerializedName("RoleList")
    private List<PaymentFrequencyTypeListModel> roleList = null;
    @Expose
    @SerializedName("ProjectList")
    private List<PaymentFrequencyTypeListModel> projectList = null;

    public List<PaymentFrequencyTypeListModel> getProjectList() {
        return projectList;
    }

    public List<PaymentFrequencyTypeListModel> getProjectManagerList() {
        return projectManagerList;
    }

    public List<PaymentFrequencyTypeListModel> getRoleList() {
        return roleList;
    }

    public void setProjectList(List<PaymentFrequencyTypeListModel> projectList) {
        this.projectList = projectList;
    }

    public void setProjectManagerList(List<PaymentFrequencyTypeListModel> projectManagerList) {
        this.projectManagerList = projectManagerList;
    }

    public void setRoleList(List<PaymentFrequencyTypeListModel> roleList) {
        this.roleList = roleList;
    }
}
