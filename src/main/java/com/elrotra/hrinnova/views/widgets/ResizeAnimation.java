/*
 * Animates a view's layout height from a start value to an end value and, while the camera effect
 * is on, also rotates the view about its horizontal axis to fold or unfold it in 3D. Callers set
 * the view, both heights and a mode before the animation starts. initialize derives the pivot and
 * angle range from the mode, and each frame applyTransformation moves both height and angle by the
 * same interpolated time.
 */
package com.elrotra.hrinnova.views.widgets;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public class ResizeAnimation extends Animation {

    public enum FoldAnimationMode {
        FOLD_UP,
        UNFOLD_DOWN,
        FOLD_DOWN,
        UNFOLD_UP
    }

    private Camera camera;
    private float pivotX;
    private float pivotY;
    private float startDegrees;
    private float endDegrees;

    View view;
    int startHeight;
    int endHeight;

    private int depth = 30;
    private boolean cameraEnabled = true;
    private FoldAnimationMode mode;

    /**
     * Constructor without parameters
     */
    public ResizeAnimation() {
    }

    public View getView() {
        return this.view;
    }


    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        ViewGroup.LayoutParams p = view.getLayoutParams();
        // Linear height step, truncated by the int cast: a start of 0 and an end of 200 at time
        // 0.25 give 50.
        p.height = (int)(startHeight + (endHeight - startHeight) * interpolatedTime);
        // Layout is requested every frame so the new height is measured and drawn.
        view.requestLayout();

        if (cameraEnabled) {
            Camera camera = this.camera;
            Matrix matrix = t.getMatrix();
            // For FOLD_UP at time 0.5 this is 0 + 90 * 0.5 = 45 degrees.
            float degrees = startDegrees + ((endDegrees - startDegrees) * interpolatedTime);

            // Save and restore keep each frame's rotation from building on the previous one, so
            // only the current angle reaches the matrix.
            camera.save();
            camera.rotateX(degrees);
            camera.getMatrix(matrix);
            camera.restore();

            // Shifting to the pivot before the rotation and back after it makes the view turn
            // about (pivotX, pivotY) rather than its top-left corner.
            matrix.preTranslate(-pivotX, -pivotY);
            matrix.postTranslate(pivotX, pivotY);
        }
    }

    /**
     * Enables camera which has 3D effects
     * @param enabled True if enabled
     */
    public void setCameraEnabled(boolean enabled) {
        cameraEnabled = enabled;
    }

    /**
     * Set animation mode
     * @param mode Mode
     */
    public void setMode(FoldAnimationMode mode) {
        this.mode = mode;
    }



    /**
     * Set the start height
     *
     * @param startHeight int
     */
    public void setStartHeight(int startHeight) {
        this.startHeight = startHeight;
    }

    /**
     * Set the end height
     *
     * @param endHeight int
     */
    public void setEndHeight(int endHeight) {
        this.endHeight = endHeight;
    }

    public void setView(View view)
    {
        this.view = view;
    }

    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
        if (cameraEnabled) {
            camera = new Camera();
            camera.setLocation(0, 0, -depth);
            // Integer division, so a width of 101 gives a pivot of 50.
            pivotX = width / 2;

            // A pivotY of 0 hinges the view on its top edge, and height hinges it on the bottom
            // edge. Unfold modes end at 0 degrees, and fold modes start there.
            switch (mode) {
                case UNFOLD_DOWN:
                    pivotY = 0.0f;
                    startDegrees = 90.0f;
                    endDegrees = 0.0f;
                    break;
                case FOLD_DOWN:
                    pivotY = height;
                    startDegrees = 0.0f;
                    endDegrees = -90.0f;
                    break;
                case FOLD_UP:
                    pivotY = 0.0f;
                    startDegrees = 0.0f;
                    endDegrees = 90.0f;
                    break;
                case UNFOLD_UP:
                    pivotY = height;
                    startDegrees = -90.0f;
                    endDegrees = 0.0f;
                    break;
                default:
                    throw new IllegalStateException("Unknown animation mode.");
            }
        }
    }

    @Override
    public boolean willChangeBounds() {
        // Returns true because the view's height changes while the animation runs.
        return true;
    }
}
