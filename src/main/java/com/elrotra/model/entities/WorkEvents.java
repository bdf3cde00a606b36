/*
 * Wraps a list of WorkEvent. Its field has no annotations, so Gson binds it by the Java name
 * workEvents.
 */
package com.elrotra.model.entities;

import java.util.List;

public class WorkEvents {

    List<WorkEvent> workEvents;

    public List<WorkEvent> getWorkEvents() {
        return workEvents;
    }

    public void setWorkEvents(List<WorkEvent> workEvents) {
        this.workEvents = workEvents;
    }
}
