/*
 * Gson response holding two lists, subordinate employees and subordinate projects, with getters
 * only, so values come solely from deserialization.
 */
package com.elrotra.model.entities;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Subordinate Employee and Subordinate Project Response
 */

public class SubordinatInfoResponse {
    /**
     * Explicit null equals the default; a missing key leaves the list null, so check before
     * iterating.
     */
    @SerializedName("lstSubordinateEmployee")
    @Expose
    private List<SubordinateEmployee> lstSubordinateEmployee = null;
    @SerializedName("lstSubordinateProject")
    @Expose
    private List<SubordinateProjectList> lstSubordinateProject = null;
    /**
     *
     * @return
     * The lstSubordinateEmployee
     */
    public List<SubordinateEmployee> getLstSubordinateEmployee() {
        // Returns the stored list itself, not a copy.
        return lstSubordinateEmployee;
    }
    /**
     *
     * @return
     * The lstSubordinateProject
     */
    public List<SubordinateProjectList> getLstSubordinateProject() {
        return lstSubordinateProject;
    }


}
