/*
 * Clickable text span that draws its text in a fixed color without underline; subclasses must
 * supply onClick.
 */
package app.util;

import android.text.TextPaint;
import android.text.style.ClickableSpan;

public abstract class ColorSpan extends ClickableSpan {

    private final int color;

    public ColorSpan(final int color) {
        this.color = color;
    }

    @Override
    public void updateDrawState(final TextPaint ds) {
        ds.setColor(color);
        ds.setUnderlineText(false);
    }

}
