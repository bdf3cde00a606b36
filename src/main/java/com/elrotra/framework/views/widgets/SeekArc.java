/*
 * Draws a full grey ring and a coloured arc that starts at the top and sweeps clockwise in
 * proportion to progress over max. Touches are turned into an angle around the centre and then
 * into a progress value. Both user and programmatic changes pass through updateProgress, which
 * clamps the value, notifies the listener and redraws.
 */
package com.elrotra.framework.views.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A circular seek bar: the arc from the top, clockwise, shows progress of max; touching the circle
 * picks the value at that angle.
 */
public class SeekArc extends View {

    public interface OnSeekArcChangeListener {
        void onProgressChanged(SeekArc seekArc, int progress, boolean fromUser);

        void onStartTrackingTouch(SeekArc seekArc);

        void onStopTrackingTouch(SeekArc seekArc);
    }

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcRect = new RectF();
    /**
     * Defaults to 100. setMax does not re-clamp a progress value that is already set.
     */
    private int max = 100;
    private int progress;
    private OnSeekArcChangeListener listener;

    public SeekArc(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The stroke is 8dp in pixels and is shared by both paints; its width is also used as the
        // drawing inset.
        float stroke = 8 * getResources().getDisplayMetrics().density;
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(stroke);
        trackPaint.setColor(Color.LTGRAY);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(stroke);
        progressPaint.setColor(Color.rgb(21, 101, 192));
    }

    public void setMax(int max) {
        this.max = max;
    }

    public void setProgress(int progress) {
        updateProgress(progress, false);
    }

    public void setOnSeekArcChangeListener(OnSeekArcChangeListener listener) {
        this.listener = listener;
    }

    private void updateProgress(int value, boolean fromUser) {
        // Clamps into the range 0 to max; with max 100, 130 becomes 100 and -5 becomes 0. The
        // listener is called even when the value did not change.
        progress = Math.max(0, Math.min(max, value));
        if (listener != null) listener.onProgressChanged(this, progress, fromUser);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Insetting by the stroke width keeps the thick stroke from being clipped at the view's
        // edges.
        float inset = trackPaint.getStrokeWidth();
        float size = Math.min(getWidth(), getHeight());
        arcRect.set(inset, inset, size - inset, size - inset);
        // An angle of -90 is twelve o'clock, so the ring begins at the top.
        canvas.drawArc(arcRect, -90, 360, false, trackPaint);
        // The sweep is progress/max of a full turn, so 25 of 100 gives 90 degrees. Skipping the
        // arc when max is 0 avoids dividing by zero.
        if (max > 0) canvas.drawArc(arcRect, -90, 360f * progress / max, false, progressPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (listener != null) listener.onStartTrackingTouch(this);
                updateFromTouch(event);
                return true;
            case MotionEvent.ACTION_MOVE:
                updateFromTouch(event);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (listener != null) listener.onStopTrackingTouch(this);
                return true;
        }
        // Any other action goes to the default View handling.
        return super.onTouchEvent(event);
    }

    private void updateFromTouch(MotionEvent event) {
        float size = Math.min(getWidth(), getHeight());
        // atan2(dx, -dy) measures clockwise from the top around the centre of the square arc area.
        // A touch directly right of the centre gives 90 degrees.
        double angle = Math.toDegrees(Math.atan2(event.getX() - size / 2, size / 2 - event.getY()));
        // Moves the left half from -180..0 into 180..360.
        if (angle < 0) angle += 360;
        // With max 100, 90 degrees maps to round(25.0) = 25, and angles near 360 map to max.
        updateProgress((int) Math.round(angle / 360 * max), true);
    }
}
