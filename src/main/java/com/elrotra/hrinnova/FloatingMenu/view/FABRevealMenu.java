/*
 * Builds a vertical menu under this layout from ApprovalMenuItem entries and shows or hides it
 * from a bound anchor view. Each entry becomes a row tagged with its list index. A click on a row
 * closes the menu and passes the row view to the listener. Title, image and direction settings
 * take effect only when setMenuItems builds the rows, so they must be set before it is called.
 */
package com.elrotra.hrinnova.FloatingMenu.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elrotra.hrinnova.FloatingMenu.enums.Direction;

import java.util.ArrayList;

import items.ApprovalMenuItem;
import listener.OnFABMenuSelectedListener;

/**
 * A menu revealed from its anchor button: a click on the anchor opens it, a click on an entry tells the
 * listener (the entry's view carries its list index as tag) and closes it.
 */
public class FABRevealMenu extends LinearLayout {

    /**
     * Holds the rows and starts out GONE, so the menu is closed until openMenu runs.
     */
    private final LinearLayout itemsLayout;
    private ArrayList<ApprovalMenuItem> menuItems = new ArrayList<>();
    private OnFABMenuSelectedListener listener;
    /**
     * This setting, imageVisible and direction are read only in setMenuItems.
     */
    private boolean titleVisible = true;
    private boolean imageVisible = true;
    private Direction direction = Direction.UP;
    /**
     * Drives the anchor toggle and is changed only in openMenu and closeMenu.
     */
    private boolean showing;

    public FABRevealMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        itemsLayout = new LinearLayout(context);
        itemsLayout.setOrientation(VERTICAL);
        itemsLayout.setVisibility(GONE);
        addView(itemsLayout);
    }

    /**
     * Replaces any click listener already on the anchor with an open/close toggle.
     */
    public void bindAnchorView(View anchor) {
        anchor.setOnClickListener(v -> {
            if (showing) closeMenu();
            else openMenu();
        });
    }

    public void setTitleVisible(boolean visible) {
        titleVisible = visible;
    }

    public void setImageVisible(boolean visible) {
        imageVisible = visible;
    }

    public void setMenuDirection(Direction direction) {
        this.direction = direction;
    }

    /**
     * Removes the old rows and rebuilds them all from the new list.
     */
    public void setMenuItems(ArrayList<ApprovalMenuItem> items) {
        menuItems = items;
        itemsLayout.removeAllViews();
        float density = getResources().getDisplayMetrics().density;
        for (int i = 0; i < items.size(); i++) {
            ApprovalMenuItem item = items.get(i);
            LinearLayout row = new LinearLayout(getContext());
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setPadding((int) (16 * density), (int) (12 * density), (int) (16 * density), (int) (12 * density));
            // Items without an icon get no image, even when images are enabled.
            if (imageVisible && item.getIcon() != null) {
                ImageView image = new ImageView(getContext());
                image.setImageDrawable(item.getIcon());
                row.addView(image);
            }
            if (titleVisible) {
                TextView title = new TextView(getContext());
                title.setText(item.getTitle());
                row.addView(title);
            }
            // The tag is the item's index in the given list, whatever position the row takes on
            // screen.
            row.setTag(i);
            // The menu is closed before the listener runs, so the listener sees it as not showing.
            row.setOnClickListener(v -> {
                closeMenu();
                if (listener != null) listener.onFABMenuSelected(v);
            });
            // opening upwards, the first entry sits next to the anchor at the bottom
            if (direction == Direction.UP) itemsLayout.addView(row, 0);
            else itemsLayout.addView(row);
        }
    }

    public void setOnFABMenuSelectedListener(OnFABMenuSelectedListener listener) {
        this.listener = listener;
    }

    public boolean isShowing() {
        return showing;
    }

    /**
     * Shows and hides without any animation.
     */
    public void openMenu() {
        showing = true;
        itemsLayout.setVisibility(VISIBLE);
    }

    public void closeMenu() {
        showing = false;
        itemsLayout.setVisibility(GONE);
    }
}
