/*
 * A request body that identifies one timesheet entry by "DataEntryId". With Gson's default
 * settings, a null id is left out of the JSON.
 */
package com.elrotra.model.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TimesheetOnlyId extends APIEncryptor {

    @SerializedName("DataEntryId")
    @Expose
    private Integer dataEntryId;

    public Integer getDataEntryId() {
        return dataEntryId;
    }

    public void setDataEntryId(Integer dataEntryId) {
        this.dataEntryId = dataEntryId;
    }
}
