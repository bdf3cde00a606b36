/*
 * ModelApp.getAddressXmlResponse parses the stored addressXml preference into this; its one field
 * uses the JSON key mString.
 */
package com.elrotra.model.entities;

public class AddressXmlResponse {
    String mString;

    public String getmString() {
        return mString;
    }

    public void setmString(String mString) {
        this.mString = mString;
    }
}
