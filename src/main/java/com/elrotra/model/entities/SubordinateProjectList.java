/*
 * Describes one project assigned to a subordinate, decoded from "ProjectId", "ProjectName" and
 * "ProjectCode"; despite the plural-sounding class name, each instance holds a single project.
 */
package com.elrotra.model.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SubordinateProjectList {

    /**
     * Boxed, so a missing "ProjectId" reads back as null, not 0.
     */
    @SerializedName("ProjectId")
    @Expose
    private Integer projectId;
    @SerializedName("ProjectName")
    @Expose
    private String projectName;
    @SerializedName("ProjectCode")
    @Expose
    private String projectCode;

    public String getProjectCode() {
        return projectCode;
    }

    public Integer getProjectId() {
        return projectId;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectCode(String projectCode) {
        this.projectCode = projectCode;
    }

    public void setProjectId(Integer projectId) {
        this.projectId = projectId;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }
}
