/*
 * Holds the data for one attendance menu row: a plain or styled title, a count or badge, position,
 * gravity, an optional attendance day, detail text and selection and enabled state. One
 * constructor takes a plain title and count and the other a styled title, gravity and badge, so
 * each row fills only one of the two title fields. The remaining fields are set afterwards through
 * setters.
 */
package attendance.menu;

import android.text.Spanned;
import android.view.Gravity;

import com.elrotra.model.entities.AttendanceDay;

public class AttendanceMenuItem {

    private String label;

    private AttendanceDay attendanceDay;
    private int type;
    private String title;
    private int count;
    /**
     * Starts at -1 and stays there under the plain-title constructor; only the styled-title
     * constructor or setBadge changes it.
     */
    private int badge = -1;
    private Spanned spannedTitle;
    private int position;
    /**
     * Centered unless the styled-title constructor supplies a gravity; there is no setter, so
     * gravity is fixed once the object is built.
     */
    private int gravity = Gravity.CENTER;
    private Spanned detailText;
    /**
     * Stays -1 until setSelectedIndex is called.
     */
    private int selectedIndex = -1;


    /**
     * Public and read or written directly, with no getter or setter.
     */
    public boolean selected;
    /**
     * A new item is disabled until setEnabled(true) is called.
     */
    private boolean enabled = false;




    public AttendanceDay getAttendanceDay() {
        return attendanceDay;
    }

    public int getBadge() {
        return badge;
    }

    public int getCount() {
        return count;
    }

    public String getTitle() {
        return title;
    }

    public String getLabel() {
        return label;
    }

    public int getGravity() {
        return gravity;
    }



    public Spanned getSpannedTitle() {
        return spannedTitle;
    }

    public int getPosition() {
        return position;
    }

    public Spanned getDetailText() {
        return detailText;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public int getType() {
        return type;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setAttendanceDay(AttendanceDay attendanceDay) {
        this.attendanceDay = attendanceDay;
    }

    public void setBadge(int badge) {
        this.badge = badge;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setDetailText(Spanned detailText) {
        this.detailText = detailText;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    /**
     * Plain-title constructor: spannedTitle and detailText stay null, badge stays -1 and gravity
     * stays centered.
     */
    public AttendanceMenuItem(int type,int count,String title,int position){
        this.type = type;
        this.count = count;
        this.position = position;
        this.title = title;
    }

    /**
     * Styled-title constructor: title stays null and count stays 0, so getTitle returns null for
     * rows built this way.
     */
    public AttendanceMenuItem(int type,Spanned spannedTitle, int position, int gravity, int badge) {
        this.type = type;
        this.spannedTitle = spannedTitle;
        this.position = position;
        this.gravity = gravity;
        this.badge = badge;
    }
}
