/*
 * A Serializable holder of a public SuggestedDates list, reachable directly or through its getter
 * and setter; serializing a non-empty list needs Serializable elements.
 */
package com.elrotra.model.entities;

import java.io.Serializable;
import java.util.List;

public class GetSuggestedDatesResponse implements Serializable {

    public List<SuggestedDates> mSuggestedDates;

    public List<SuggestedDates> getSuggestedDates() {
        return mSuggestedDates;
    }

    public void setSuggestedDates(List<SuggestedDates> suggestedDates) {
        mSuggestedDates = suggestedDates;
    }

}
