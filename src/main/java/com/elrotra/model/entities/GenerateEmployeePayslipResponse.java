/*
 * Holds the DownloadUrl from the response; with only a getter, the value comes solely from
 * deserialization.
 */
package com.elrotra.model.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GenerateEmployeePayslipResponse extends APIEncryptor
{
    @SerializedName("DownloadUrl")
    @Expose
    private String downloadUrl;


    public String getDownloadUrl() {
        return downloadUrl;
    }

}
