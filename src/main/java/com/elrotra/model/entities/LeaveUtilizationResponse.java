/*
 * A Serializable holder of a public LeaveUtilization list; LeaveUtilization implements
 * Serializable, so a filled list can be written with Java serialization.
 */
package com.elrotra.model.entities;

import java.io.Serializable;
import java.util.List;

public class LeaveUtilizationResponse implements Serializable {

    public List<LeaveUtilization> mLeaveUtilizations;

    public List<LeaveUtilization> getLeaveUtilizations() {
        return mLeaveUtilizations;
    }

    public void setLeaveUtilizations(List<LeaveUtilization> leaveUtilizations) {
        mLeaveUtilizations = leaveUtilizations;
    }

}
