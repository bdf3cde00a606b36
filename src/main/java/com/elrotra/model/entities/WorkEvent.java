package com.elrotra.model.entities;

import java.io.Serializable;

import o5.a_2;
import o5.c_2;

/**
 * It has only Integer and String fields, so Java serialization of it needs nothing extra. Both
 * fields are null until set.
 */
public class WorkEvent implements Serializable {
    @a_2
    @c_2("WorkEventId")
    private Integer workEventId;
    @a_2
    @c_2("WorkEventName")
    private String workEventName;

    public Integer getWorkEventId() {
        return workEventId;
    }

    public String getWorkEventName() {
        return workEventName;
    }

    public void setWorkEventId(Integer workEventId) {
        this.workEventId = workEventId;
    }

    public void setWorkEventName(String workEventName) {
        this.workEventName = workEventName;
    }

}
