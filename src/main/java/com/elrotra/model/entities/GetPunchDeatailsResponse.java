/*
 * A Serializable holder of a public PunchDetails list; serializing a non-empty list requires each
 * element to be Serializable.
 */
package com.elrotra.model.entities;

import java.io.Serializable;
import java.util.List;

public class GetPunchDeatailsResponse implements Serializable {

    public List<PunchDetails> mPunchDetails;

    public List<PunchDetails> getPunchDetails() {
        return mPunchDetails;
    }

    public void setPunchDetails(List<PunchDetails> punchDetails) {
        mPunchDetails = punchDetails;
    }
}
