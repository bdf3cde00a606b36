/*
 * Holds one project entry as Gson reads it from a response, with the JSON keys fixed by
 * @SerializedName. It implements Serializable, so an instance can be passed by Java serialization.
 * The manager ID and name have getters but no setters, so only deserialization fills them.
 */
package com.elrotra.model.entities;

import java.io.Serializable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ActiveProject implements Serializable{

    @SerializedName("ProName")
    @Expose
    private String projectName;
    @SerializedName("ProjectManagerID")
    @Expose
    private Integer projectManagerID;
    @SerializedName("ProjectManagerName")
    @Expose
    private String projectManagerName;
    /**
     * Primitive boolean, so a missing EmpDefaultProject key leaves it false.
     */
    @SerializedName("EmpDefaultProject")
    @Expose
    private boolean isDefault;
    @SerializedName("TemplateID")
    @Expose
    private Integer templateID;
    @SerializedName("ProjectID")
    @Expose
    private Integer projectID;
    /**
     * Kept as an int flag. isProjectMilestone() is true only for 1, so 0, 2 or a missing key
     * (default 0) all read as false.
     */
    @SerializedName("IsProjectMilestone")
    @Expose
    private int isProjectMilestone;

    public boolean isDefault() {
        return isDefault;
    }

    public boolean isProjectMilestone() {
        return isProjectMilestone == 1;
    }

    public Integer getProjectID() {
        return projectID;
    }

    public Integer getProjectManagerID() {
        return projectManagerID;
    }

    public String getProjectManagerName() {
        return projectManagerName;
    }

    public String getProjectName() {
        return projectName;
    }

    public Integer getTemplateID() {
        return templateID;
    }

    public void setDefault(boolean aDefault) {
        isDefault = aDefault;
    }

    public void setProjectID(Integer projectID) {
        this.projectID = projectID;
    }

    public void setProjectMilestone(int projectMilestone) {
        isProjectMilestone = projectMilestone;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public void setTemplateID(Integer templateID) {
        this.templateID = templateID;
    }

}
