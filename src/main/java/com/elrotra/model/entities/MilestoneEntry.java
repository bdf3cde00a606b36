/*
 * Describes one milestone of a project, as deserialized by Gson from a JSON object whose keys
 * appear in each annotation. There are no setters, so values come only from deserialization. The
 * class is Serializable, so a filled instance can also go through Java serialization.
 */
package com.elrotra.model.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MilestoneEntry implements Serializable {

    /**
     * Declared as Object, so Gson picks the runtime type from the JSON value: null stays null, a
     * string becomes String and a number becomes Double. Callers must check the type before
     * casting.
     */
    @Expose
    @SerializedName("ActualEndDate")
    private Object actualEndDate;
    @Expose
    @SerializedName("ActualStartDate")
    private Object actualStartDate;
    /**
     * Primitive ints and booleans stay 0 and false when the key is absent or the JSON holds null,
     * and that cannot be told apart from a real 0 or false.
     */
    @Expose
    @SerializedName("CreatedBy")
    private int createdBy;
    @Expose
    @SerializedName("CreatedDate")
    private String createdDate;
    /**
     * The key is empID, cased differently from the other keys, and Gson matches keys
     * case-sensitively.
     */
    @Expose
    @SerializedName("empID")
    private int empID;
    @Expose
    @SerializedName("ExpectedEndDate")
    private String expectedEndDate;
    @Expose
    @SerializedName("ExpectedStartDate")
    private String expectedStartDate;
    @Expose
    @SerializedName("IsCompleted")
    private boolean isCompleted;
    @Expose
    @SerializedName("IsDeleted")
    private boolean isDeleted;
    @Expose
    @SerializedName("MilestoneID")
    private int milestoneID;
    @Expose
    @SerializedName("MilestoneName")
    private String milestoneName;
    @Expose
    @SerializedName("ProjectID")
    private int projectID;
    @Expose
    @SerializedName("ProjectMilestoneID")
    private int projectMilestoneID;
    @Expose
    @SerializedName("ProjectName")
    private String projectName;
    @Expose
    @SerializedName("UpdatedBy")
    private Object updatedBy;
    @Expose
    @SerializedName("UpdatedDate")
    private Object updatedDate;

    public Object getActualEndDate() {
        return actualEndDate;
    }

    public Object getActualStartDate() {
        return actualStartDate;
    }

    public int getCreatedBy() {
        return createdBy;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public int getEmpID() {
        return empID;
    }

    public String getExpectedEndDate() {
        return expectedEndDate;
    }

    public String getExpectedStartDate() {
        return expectedStartDate;
    }

    public int getMilestoneID() {
        return milestoneID;
    }

    public String getMilestoneName() {
        return milestoneName;
    }

    public int getProjectID() {
        return projectID;
    }

    public int getProjectMilestoneID() {
        return projectMilestoneID;
    }

    public String getProjectName() {
        return projectName;
    }

    public Object getUpdatedBy() {
        return updatedBy;
    }

    public Object getUpdatedDate() {
        return updatedDate;
    }
}
