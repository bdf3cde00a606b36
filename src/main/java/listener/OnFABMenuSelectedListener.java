package listener;

import android.view.View;

/**
 * Told which item of a {@link com.elrotra.hrinnova.FloatingMenu.view.FABRevealMenu} was clicked; the view's tag is its index.
 */
public interface OnFABMenuSelectedListener {
    void onFABMenuSelected(View view);
}
