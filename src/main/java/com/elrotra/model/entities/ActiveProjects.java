/*
 * Wraps a list of ActiveProject. The field has no @SerializedName, so Gson uses the key
 * activeProjectList, and the list stays null until it is set.
 */
package com.elrotra.model.entities;

import java.util.List;

public class ActiveProjects {
    List<ActiveProject> activeProjectList;
    public List<ActiveProject> getActiveProjectList() {
        return activeProjectList;
    }

    public void setActiveProjectList(List<ActiveProject> activeProjectList) {
        this.activeProjectList = activeProjectList;
    }

}
