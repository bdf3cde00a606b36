/*
 * Serializable id-and-name pair that Gson binds from WorkEventId and WorkEventName; WorkEvents
 * holds a list of them.
 */
package com.elrotra.model.entities;

import java.io.Serializable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Both field types are serializable, so unlike the expense detail models, no field is dropped when
 * an instance goes through Java serialization.
 */
public class WorkEvent implements Serializable {
    @Expose
    @SerializedName("WorkEventId")
    private Integer workEventId;
    @Expose
    @SerializedName("WorkEventName")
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
