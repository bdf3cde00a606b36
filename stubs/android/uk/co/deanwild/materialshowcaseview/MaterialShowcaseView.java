// Stand-in for uk.co.deanwild:materialshowcaseview (MaterialShowcaseView), which no registry here serves: an overlay
// over the activity in the mask colour with the content text and a dismiss button; a single-use showcase is shown
// once per id.
package uk.co.deanwild.materialshowcaseview;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

public class MaterialShowcaseView extends FrameLayout {

    static final String PREFERENCES = "material_showcaseview_prefs";

    private final Activity activity;
    private final TextView contentText;
    private final Button dismissButton;
    private View target;
    private long delay;
    private String singleUseId;
    private Runnable onDismissed;

    MaterialShowcaseView(Activity activity) {
        super(activity);
        this.activity = activity;
        setBackgroundColor(Color.argb(0xDD, 0, 0, 0));
        setClickable(true);
        LinearLayout box = new LinearLayout(activity);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        contentText = new TextView(activity);
        contentText.setTextColor(Color.WHITE);
        dismissButton = new Button(activity);
        dismissButton.setOnClickListener(v -> hide());
        box.addView(contentText);
        box.addView(dismissButton);
        // The overlay is one flat mask with no cut-out, and the target is only stored, unlike the
        // library, which draws the mask with a hole shaped around the target view.
        addView(box, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public View getTarget() {
        return target;
    }

    public CharSequence getContentText() {
        return contentText.getText();
    }

    static boolean hasFired(Context context, String id) {
        return id != null && context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).getBoolean(id, false);
    }

    static void setFired(Context context, String id) {
        if (id != null) context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).edit().putBoolean(id, true).apply();
    }

    void setOnDismissed(Runnable onDismissed) {
        this.onDismissed = onDismissed;
    }

    /** Shows the overlay after its delay; returns false when a single-use showcase was already shown. */
    public boolean show() {
        if (hasFired(activity, singleUseId)) return false;
        setFired(activity, singleUseId);
        postOrRun(() -> ((ViewGroup) activity.getWindow().getDecorView()).addView(this,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)));
        return true;
    }

    private void postOrRun(Runnable show) {
        if (delay > 0) activity.getWindow().getDecorView().postDelayed(show, delay);
        else show.run();
    }

    public void hide() {
        if (getParent() != null) ((ViewGroup) getParent()).removeView(this);
        if (onDismissed != null) onDismissed.run();
    }

    void setDelay(long delay) {
        this.delay = delay;
    }

    public static class Builder {
        private final MaterialShowcaseView view;

        public Builder(Activity activity) {
            view = new MaterialShowcaseView(activity);
        }

        public Builder setTarget(View target) {
            view.target = target;
            return this;
        }

        public Builder setDismissText(CharSequence text) {
            view.dismissButton.setText(text);
            return this;
        }

        public Builder setContentText(CharSequence text) {
            view.contentText.setText(text);
            return this;
        }

        public Builder setDelay(int delay) {
            view.delay = delay;
            return this;
        }

        public Builder singleUse(String id) {
            view.singleUseId = id;
            return this;
        }

        public Builder setMaskColour(int colour) {
            // Unlike the library, which takes the colour with its own alpha and leaves the text
            // colour alone, this stub forces the alpha to 0xDD and switches the content text
            // between black and white.
            view.setBackgroundColor(Color.argb(0xDD, Color.red(colour), Color.green(colour), Color.blue(colour)));
            // the text in dark on a light mask, so it reads
            view.contentText.setTextColor(Color.luminance(colour) > 0.5f ? Color.BLACK : Color.WHITE);
            return this;
        }

        /**
         * The navigation-bar and shape options are ignored here, while the library draws over the
         * navigation bar or changes the highlight shape.
         */
        public Builder renderOverNavigationBar() {
            return this;
        }

        public Builder withRectangleShape() {
            return this;
        }

        public Builder withRectangleShape(boolean fullWidth) {
            return this;
        }

        public MaterialShowcaseView build() {
            return view;
        }

        public MaterialShowcaseView show() {
            view.show();
            return view;
        }
    }
}
