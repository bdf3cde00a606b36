/*
 * Holds one expense receipt as a name, an android.net.Uri and a URL string, plus a flag set
 * through setSelected. Name and URL start as empty strings, so their getters return "" rather than
 * null until set. Setting the Uri leaves the URL unchanged, and the reverse holds too.
 */
package com.elrotra.model.entities;

import android.net.Uri;

import java.io.Serializable;

public class ExpenseReceiptModel implements Serializable {

    private String receiptName="";
    private Uri  receiptPathUri;

    public void setReceiptPathUri(Uri receiptPathUri) {
        this.receiptPathUri = receiptPathUri;
    }

    private String receiptPathUrl="";

    private boolean isSelected;

    public String getReceiptName() {
        return receiptName;
    }

    public void setReceiptName(String receiptName) {
        this.receiptName = receiptName;
    }

    public Uri getReceiptPathUri()
    {
        return receiptPathUri;
    }

    public String getReceiptPathUrl() {
        return receiptPathUrl;
    }

    public void setReceiptPathUrl(String receiptPathUrl) {
        this.receiptPathUrl = receiptPathUrl;
    }

    public void setSelected(boolean checked) {
        this.isSelected = checked;
    }
}
