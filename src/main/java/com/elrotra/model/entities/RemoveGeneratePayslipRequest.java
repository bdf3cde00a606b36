/*
 * Request body with one field, the URL under key "DownloadedUrl", which can only be set and stays
 * null until then.
 */
package com.elrotra.model.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RemoveGeneratePayslipRequest extends APIEncryptor {
    @Expose
    @SerializedName("DownloadedUrl")
    private String downloadedUrl;

    public void setDownloadedUrl(String downloadedUrl) {
        this.downloadedUrl = downloadedUrl;
    }
}
