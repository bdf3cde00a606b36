/*
 * Holds, without change, the values of one request type entry in the add-request menu, together
 * with its approver. FABRevealMenu reads only the title and icon to build its rows.
 */
package items;

import android.graphics.drawable.Drawable;

/**
 * One entry of the "add request" menu: a request type with its approver.
 */
public class ApprovalMenuItem {

    private final int id;
    private final String title;
    private final Drawable icon;
    private final int approverId;
    private final String approverName;

    /**
     * All fields are final and set only here.
     */
    public ApprovalMenuItem(int id, String title, Drawable icon, int approverId, String approverName) {
        this.id = id;
        this.title = title;
        this.icon = icon;
        this.approverId = approverId;
        this.approverName = approverName;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    /**
     * May be null; FABRevealMenu then shows no image for this entry.
     */
    public Drawable getIcon() {
        return icon;
    }

    /**
     * The approver's name, as passed to the constructor.
     */
    public String getApproverName() {
        return approverName;
    }
}
